/*
 * Shows the about-app screen: a version label, a line with two tappable spans for the user
 * agreement and privacy policy, and rows for website, hotline and version status. initView binds
 * the presenter with an UpdateModel and builds the spans. initData asks the presenter for about-us
 * data and reads the CenterBean from the "params_data" extra. The presenter answers through
 * aboutUsBack, which fills the rows and stores the website and phone for the click handlers. The
 * version row opens an UpdateDialog from the first upgrade entry, and its update button asks the
 * presenter to download that entry.
 */
package com.brarotia.insite.ui.main.mine;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.utils.PhoneUtils;
import com.common.utils.SharedPreferencesUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.AboutUsBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.mvp.control.main.mine.AboutAppControl;
import com.brarotia.insite.mvp.impl.main.mine.AboutAppPresentImpl;
import com.brarotia.insite.mvp.model.update.UpdateModel;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.dialog.PrivacyPolicyDialog;
import com.brarotia.insite.ui.update.UpdateDialog;
import com.brarotia.insite.util.WebUtils;
import com.brarotia.insite.widget.ItemUserInfo;

// <p>
//     关于App
// </p>
public class AboutAppActivity extends BrarotiaActivity<AboutAppPresentImpl> implements AboutAppControl.MyView {

    @BindView(R.id.current_version)
    TextView tvCurrentVersion; //当前版本
    @BindView(R.id.visit_the_website)
    ItemUserInfo ivWebsite; // 访问官网
    @BindView(R.id.service_hotline)
    ItemUserInfo ivHotline; // 客服热线
    @BindView(R.id.version_info)
    ItemUserInfo ivVersionInfo; // 版本信息
    @BindView(R.id.company_info)
    TextView tvCompanyInfo; //公司名称
    @BindView(R.id.file_name)
    TextView tvFileName;

    /**
     * These are set in aboutUsBack from the presenter's reply and stay null until then;
     * clickWebsite and clickHotline pass the first two on.
     */
    String contactWebsite;
    String phoneNum;
    String contactAddr;
    //封装的model
    CenterBean mCenterBean;
    @Override
    public void initPresent() {
        mPresenter = new AboutAppPresentImpl();
    }

    @Override
    public void initView() {
        // Registers this activity as the view the presenter calls back through aboutUsBack, and
        // hands the presenter an UpdateModel.
        mPresenter.initPresenter(this, new UpdateModel(this));
        setTitleText(R.string.about_app);
        setCenterTextColor(R.color.color_black_4d4948);
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        titleBar.setTitleBackground(R.color.white);
        // The label is formatted from the app_version string with the fixed argument "1.0.0", not
        // read from the package.
        tvCurrentVersion.setText(getString(R.string.app_version, "1.0.0"));
        // Span offsets below are character indices into this string, so rewording the resource
        // means updating them; setSpan throws if the text becomes shorter than 12 characters.
        SpannableString spanString = new SpannableString(getString(R.string.user_agreement_privacy_policy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文件颜色
                ds.setColor(getResources().getColor(R.color.color_blue_000ab3));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(AboutAppActivity.this, "user_agreement.txt", R.style.QuitDialog);
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            }
        };
        // Characters 0 to 5 become the link that opens user_agreement.txt in a
        // PrivacyPolicyDialog.
        spanString.setSpan(clickableSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue_000ab3));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(AboutAppActivity.this, "privacy_policy.txt", R.style.QuitDialog);
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            }
        };
        // Characters 7 to 12 open privacy_policy.txt, so characters 5 and 6 between the two links
        // stay plain text.
        spanString.setSpan(clickableSpan1, 7, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps the TextView from painting a colored box over a span while
        // it is pressed.
        tvFileName.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it neither link
        // responds.
        tvFileName.setMovementMethod(LinkMovementMethod.getInstance());
        tvFileName.setText(spanString);
    }

    @Override
    public void initData() {
        mPresenter.aboutUs();
        // This bean's versionInfo drives both the version row text in aboutUsBack and what
        // clickVersionInfo shows.
        mCenterBean = (CenterBean) getIntent().getParcelableExtra("params_data");
    }

    @Override
    public void aboutUsBack(AboutUsBean aboutUsBean) {
        contactWebsite = aboutUsBean.application.contactWebsite;
        phoneNum = aboutUsBean.application.contactPhone;
        ivWebsite.setTextView2(aboutUsBean.application.contactWebsite.replace("http://","").replace("https://",""));
        ivHotline.setTextView2(aboutUsBean.application.contactPhone);
        // The row offers an update, in orange with an arrow, only when versionInfo exists and
        // needUpgrade is true; otherwise it shows the up-to-date text in gray and showArrow is not
        // called.
        if (mCenterBean.versionInfo != null && mCenterBean.versionInfo.needUpgrade) {
            ivVersionInfo.setTextView2(getString(R.string.check_update));
            ivVersionInfo.setTextView2Color(getResources().getColor(R.color.color_orange_fe6a30));
            ivVersionInfo.showArrow(true);
        } else {
            ivVersionInfo.setTextView2(getResources().getString(R.string.for_the_latest));
            ivVersionInfo.setTextView2Color(getResources().getColor(R.color.color_gray_a6a19f));
        }
        tvCompanyInfo.setText(aboutUsBean.introduction.contactBeian);
        contactAddr = aboutUsBean.agreement.contactAddr;
    }

    @OnClick(R.id.visit_the_website)
    public void clickWebsite(View v) {
        WebUtils.toWeb(this,contactWebsite);
    }

    @OnClick(R.id.service_hotline)
    public void clickHotline(View v) {
        PhoneUtils.callPhone(this, phoneNum);
    }

    @OnClick(R.id.to_score)
    public void clickToScore(View v) {
    }

    @OnClick(R.id.version_info)
    public void clickVersionInfo(View v) {
        // Nothing happens unless versionInfo has a non-empty upgradeList. Only entry 0 is shown,
        // and it is always passed as a forced update.
        if (mCenterBean.versionInfo==null|| null == mCenterBean.versionInfo.upgradeList ||mCenterBean.versionInfo.upgradeList.isEmpty()) {
            return;
        } else {
            VersionInfoBean.UpgradeListBean upgradeListBean = mCenterBean.versionInfo.upgradeList.get(0);
            showUpdateInfo(upgradeListBean.appVersion,
                    upgradeListBean.appUpgradeRemarks, upgradeListBean.appAddress, true);
        }
    }

    /**
     * 显示更新信息
     */
    private void showUpdateInfo(String version, String remarks, String fileUrl, boolean forceUpdate) {
        // The update and close buttons each get an OnMultiClickListener; the chained setters end
        // with the configured UpdateDialog.
        UpdateDialog dialog = new UpdateDialog(this, R.style.UpdateDialog)
                .setInfo(version, remarks, forceUpdate)
                .setUpdateClick(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // fileUrl and version are captured from this call's arguments, so each
                        // dialog downloads the entry it was built for.
                        mPresenter.downApp(fileUrl, version);
                    }
                })
                .setCloseClick(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Closing the dialog records the shown version under "brarotia_version" in
                        // shared preferences.
                        SharedPreferencesUtil.getInstance(AboutAppActivity.this).putSP("brarotia_version", version);
                    }
                });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about_app;
    }
}
