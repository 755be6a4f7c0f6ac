/*
 * Screen that shows a daily share image and offers poster or link sharing. It reads a
 * DailyShareBean from the "params_data" intent extra and loads its url into img. Both buttons open
 * one lazily created DialogDailyShare: category 0 for poster and 1 for link. The dialog's callback
 * maps (category, type) to presenter calls. Type 0 shares to wechat and type 1 to friend; any
 * other type saves the picture or copies the link. Activity results are forwarded to UmLoginUtils.
 */
package com.brarotia.insite.ui.main.project.daily.share;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.picasso.PicassoUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.mvp.control.main.project.daily.share.DailyShareControl;
import com.brarotia.insite.mvp.impl.main.project.daily.share.DailySharePresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.daily.share.dialog.DialogDailyShare;
import com.umeng.UmLoginUtils;
import com.umeng.UmType;

public class DailyShareActivity  extends BrarotiaActivity<DailySharePresentImpl> implements DailyShareControl.MyView{

    /**
     * Set in initData; the share callback reads its fields whenever the dialog reports a choice.
     */
    DailyShareBean dailyShareBean;

    @BindView(R.id.img)
    ImageView img;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_daily_share;
    }

    @Override
    public void initPresent() {
        mPresenter = new DailySharePresentImpl();
    }

    @Override
    public void initView() {

        // The presenter is bound to this view; the second argument is null.
        mPresenter.initPresenter(this, null);

        setTitleText(R.string.share_dynamic);
    }

    @Override
    public void initData() {
        // The extra must be present, since the next line reads url from it directly.
        dailyShareBean = getIntent().getParcelableExtra("params_data");
        PicassoUtil.loadBitmap(this, dailyShareBean.url, img);

    }

    @OnClick(R.id.share_posters)
    public void clickSharePosters(View view) {
        createDialog();
        // Category 0 selects the poster branch in the dialog callback.
        dailyShare.show(0);
    }

    @OnClick(R.id.share_link)
    public void clickShareLink(View view) {
        createDialog();
        dailyShare.show(1);
    }

    DialogDailyShare dailyShare;
    /**
     * Only the first call creates the dialog; later clicks reuse it, and only the category passed
     * to show changes.
     */
    public void createDialog(){
        if (dailyShare == null){
            dailyShare = new DialogDailyShare(this, new DialogDailyShare.CallBack() {
                @Override
                public void callback(int category, int type) {
                    // 0 means poster; every other category takes the link branch. For example,
                    // category 1 with type 2 calls copyLine(shareUrl).
                    switch (category){
                        case 0: {

                            switch (type){
                                case 0: {
                                    mPresenter.sharePicToUmeng(dailyShareBean.shareTitle,
                                            dailyShareBean.shareContent, dailyShareBean.url, UmType.wechat);
                                } break;
                                case 1: {
                                    mPresenter.sharePicToUmeng(dailyShareBean.shareTitle,
                                            dailyShareBean.shareContent, dailyShareBean.url, UmType.friend);
                                } break;
                                // Any type other than 0 or 1 saves the image at url instead of
                                // sharing it.
                                default: {
                                    mPresenter.savePic(dailyShareBean.url);
                                }
                            }
                        }break;
                        default:{

                            switch (type){
                                case 0: {
                                    mPresenter.shareLinkToUmeng(dailyShareBean.shareUrl,
                                            dailyShareBean.shareTitle,
                                            dailyShareBean.shareContent,
                                            UmType.wechat);
                                } break;
                                case 1: {
                                    mPresenter.shareLinkToUmeng(dailyShareBean.shareUrl,
                                            dailyShareBean.shareTitle,
                                            dailyShareBean.shareContent,
                                            UmType.friend);
                                } break;
                                default: {
                                    mPresenter.copyLine(dailyShareBean.shareUrl);
                                }
                            }

                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then every result is passed on to UmLoginUtils.
        UmLoginUtils.onActivityResult(this, requestCode, resultCode, data);
    }
}
