/*
 * Shows the about-app screen. initData asks the presenter for about-us data and reads the center
 * data from the intent. The presenter's reply arrives in showAboutUs, which fills the hotline,
 * website, filing text and version row. Clicks dial the hotline, open the website, open the store
 * page, or show an update dialog when the center data lists upgrades. That dialog's button goes
 * through DownloadClickListener and DownloadPermissionCallback to the presenter's downloadApp.
 * Progress and failure come back through showDownloadProgress and the EventBus handler
 * downloadFailMsg, which share one lazily made progress dialog.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.AboutUsBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.dialog.PrivacyPolicyDialog;
import com.brarotia.insite.ui.update.UpdateDialog;
import com.brarotia.insite.widget.ItemUserInfo;

import contract.mine.AboutUsContract;
import app.download.FileDownloader;
import app.presenter.mine.AboutAppPresenter;
import app.update.ui.UpdateProgressDialog;
import app.util2.LinkUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.util.PhoneUtils;
import app.core.util.SizeUtils;
import app.util.SpUtils;
import app.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于app
 */
public class AboutAppActivity extends BrarotiaActivity<AboutAppPresenter>
        implements AboutUsContract.View2 {

    @BindView(R.id.service_hotline)
    public ItemUserInfo ivHotline;

    @BindView(R.id.visit_the_website)
    public ItemUserInfo ivWebsite;

    @BindView(R.id.current_version)
    public TextView tvCurrentVersion;

    @BindView(R.id.version_info)
    public ItemUserInfo ivVersionInfo;
    @BindView(R.id.company_info)
    public TextView tvCompanyInfo;
    @BindView(R.id.file_name)
    public TextView tvFileName;

    /**
     * Parcelable extra "params_data", set in initData. showAboutUs and clickVersionInfo both read
     * its versionInfo.
     */
    public CenterBean centerBean;
    public String agreementAddress;
    public String websiteUrl;
    /**
     * Filled by showAboutUs and used by clickHotline; it stays null until the about-us data has
     * arrived.
     */
    public String phoneNumber;

    @Override
    public void showAboutUs(AboutUsBean data) {
        //官网地址
        websiteUrl = data.application.contactWebsite;
        phoneNumber = data.application.contactPhone;
        if (!StringUtils.isEmpty(websiteUrl)) {
            ivWebsite.setTextView2(data.application.contactWebsite.replace("http://", "").replace("https://",""));
        }
        ivHotline.setTextView2(data.application.contactPhone);
        // When an upgrade is needed, the row shows the orange check-update text with an arrow.
        // Otherwise it shows the grey up-to-date text, and setArrowVisible is not called on that
        // path.
        if (centerBean.versionInfo != null && centerBean.versionInfo.needUpgrade) {
            ivVersionInfo.setTextView2(getString(R.string.check_update));
            ivVersionInfo.setTextView2Color(getResources().getColor(R.color.color_orange_fe6a30));
            ivVersionInfo.setArrowVisible(true);
        } else {
            ivVersionInfo.setTextView2(getResources().getString(R.string.for_the_latest));
            ivVersionInfo.setTextView2Color(getResources().getColor(R.color.color_gray_a6a19f));
        }
        tvCompanyInfo.setText(data.introduction.contactBeian);

        agreementAddress = data.agreement.contactAddr;
    }

    /**
     * 拨打热线电话
     */
    @OnClick(R.id.service_hotline)
    public void clickHotline(View view) {
        PhoneUtils.dial(this, phoneNumber);
    }

    /**
     * 点击评分按钮
     */
    @OnClick(R.id.to_score)
    public void clickToScore(View view) {
        // The rating button opens this app's store listing.
        mPresenter.openMarket();
    }

    /**
     * 更新版本
     */
    @OnClick(R.id.version_info)
    public void clickVersionInfo(View view) {
        VersionInfoBean versionInfoBean = centerBean.versionInfo;
        // Nothing happens unless versionInfo exists and has at least one upgrade entry. Only the
        // first entry, index 0, is offered.
        if (versionInfoBean != null && versionInfoBean.upgradeList != null && !versionInfoBean.upgradeList.isEmpty()) {
            VersionInfoBean.UpgradeListBean upgradeListBean = centerBean.versionInfo.upgradeList.get(0);
            // The last argument becomes isForce. An upgradeType of 1 passes false, and any other
            // value, for example 2, passes true.
            showUpdateDialog(upgradeListBean.appVersion, upgradeListBean.appUpgradeRemarks, upgradeListBean.appAddress, centerBean.versionInfo.upgradeType != 1);
        }
    }

    /**
     * 访问官网
     */
    @OnClick(R.id.visit_the_website)
    public void clickWebsite(View view) {
        LinkUtils.openWebPage(this, websiteUrl);
    }

    /**
     * Created on first use by either downloadFailMsg or showDownloadProgress. Both then drive the
     * same dialog instance.
     */
    public UpdateProgressDialog loadingDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadFailMsg(TypedData typedData) {
        // 10002：下载失败
        if (typedData.type == 10002) {
            if (loadingDialog == null) {
                loadingDialog = new UpdateProgressDialog(this);
            }
            // The retry reuses downloadUrl and downloadVersion, which
            // DownloadPermissionCallback.onAccepted stored when the download first started.
            loadingDialog.showRedownload(() -> mPresenter.downloadApp(downloadUrl, downloadVersion));
        }
    }

    /**
     * Closing the dialog stores the offered version under "brarotia_version"; a denied storage
     * permission removes that key again.
     */
    private void showUpdateDialog(String version, String remark, String url, boolean isForce) {
        // The update button's listener gets this activity, the URL and the version, so the
        // permission callback can start the download later.
        Dialog updateDialog = new UpdateDialog(this, R.style.UpdateDialog)
                .setVersion(version, remark, isForce)
                .setUpdateListener(new DownloadClickListener(this, url, version))
                .setCloseListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SpUtils.with(AboutAppActivity.this).put("brarotia_version", version);
            }
        });
        updateDialog.show();
        // Reports the shown dialog to the GrowingIO agent after show().
        VdsAgent.showDialog(updateDialog);
    }

    /**
     * Written only by DownloadPermissionCallback.onAccepted. They stay null if no download has
     * been started.
     */
    public String downloadUrl;
    public String downloadVersion;

    @Override
    public void showDownloadProgress(long index, long max, long speed, boolean isComplete) {
        if (loadingDialog == null) {
            loadingDialog = new UpdateProgressDialog(this);
        }

        // While downloading, the dialog shows "done/total" and "speed/s" built from formatSize,
        // plus the raw index and max. For index 512 and max 1024, the first text is
        // formatSize(512) + "/" + formatSize(1024). When isComplete is true, the dialog is
        // dismissed.
        if (!isComplete) {
            loadingDialog.updateProgress(String.format("%s/%s", SizeUtils.formatSize(index), SizeUtils.formatSize(max)),
                    String.format("%s/s", SizeUtils.formatSize(speed)), index, max);
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        // requestAboutUs is called before centerBean is read from the intent.
        mPresenter.requestAboutUs();
        centerBean = getIntent().getParcelableExtra("params_data");
    }

    @Override
    public void initPresent() {
        mPresenter = new AboutAppPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView() {
        // The presenter needs the view and a FileDownloader built on the application context
        // before initData calls requestAboutUs.
        mPresenter.attach(this, new FileDownloader(MyApplication.getAppContext()));
        setTitleText(R.string.about_app);
        setCenterTextColor(R.color.color_black_4d4948);
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        titleBar.setTitleBackground(R.color.white);
        // The version text comes from the literal "1.5.0" put into the app_version string.
        tvCurrentVersion.setText(getString(R.string.app_version, "1.5.0"));

        // Span offsets end exclusively. Characters 0–4 open the user agreement and characters 7–11
        // open the privacy policy. These fixed offsets must be changed if the string resource's
        // text changes.
        SpannableString spannableString = new SpannableString(getString(R.string.user_agreement_privacy_policy));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View view) {
                VdsAgent.onClick(this, view);
                Dialog dialog = new PrivacyPolicyDialog(AboutAppActivity.this, "user_agreement.txt", R.style.QuitDialog);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link text is drawn blue and without the default underline.
                ds.setColor(getResources().getColor(R.color.color_blue_000ab3));
                ds.setUnderlineText(false);
            }
        }, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View view) {
                VdsAgent.onClick(this, view);
                Dialog dialog = new PrivacyPolicyDialog(AboutAppActivity.this, "privacy_policy.txt", R.style.QuitDialog);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue_000ab3));
                ds.setUnderlineText(false);
            }
        }, 7, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps a tapped span from showing a coloured background.
        tvFileName.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // ClickableSpan onClick only fires when the TextView uses LinkMovementMethod.
        tvFileName.setMovementMethod(LinkMovementMethod.getInstance());
        tvFileName.setText(spannableString);
    }
}
