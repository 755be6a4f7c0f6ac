/*
 * Shows the daily share image passed in through the intent and lets the user share it either as a
 * poster or as a link. initData reads a DailyShareBean under the key "params_data" and loads its
 * url into img. initPresent must set mPresenter before initView calls attachView on it. Both
 * buttons open one shared DialogDailyShare in a given mode, and its callback turns the chosen mode
 * and target into a presenter call. Activity results are passed on to UmLoginUtils.
 */
package com.brarotia.insite.ui.main.standard.project.daily.share;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.daily.share.dialog.DialogDailyShare;
import com.umeng.UmLoginUtils;
import com.umeng.UmType;

import contract.project.daily.share.ShareContracts;
import app.project.share.daily.DailySharePresenter;
import app.media.image.loader.ImageLoader;

public class DailyShareActivity extends BrarotiaActivity<DailySharePresenter> implements ShareContracts.View2 {

    @BindView(R.id.img)
    public ImageView img;

    public DailyShareBean dailyShareBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_daily_share;
    }

    @Override
    public void initData() {
        dailyShareBean = getIntent().getParcelableExtra("params_data");
        ImageLoader.loadImage(this, dailyShareBean.url, img);
    }

    @Override
    public void initPresent() {
        mPresenter = new DailySharePresenter();
    }

    @Override
    public void initView() {
        // attachView dereferences mPresenter, so this only works after initPresent has created it.
        mPresenter.attachView(this, null);
        setTitleText(R.string.share_dynamic);
    }

    @OnClick(R.id.share_posters)
    public void clickSharePosters(View view) {
        createDialog();
        // Mode 0 is poster mode: the dialog shows save_picture and hides copylink, and any later
        // callback arrives with type 0.
        dailyShare.show(0);
    }

    @OnClick(R.id.share_link)
    public void clickShareLink(View view) {
        createDialog();
        // Mode 1 is link mode: the dialog shows copylink instead of save_picture.
        dailyShare.show(1);
    }

    public DialogDailyShare dailyShare;

    /**
     * Creates the dialog on the first click only, and every later click reuses it. The callback
     * reads dailyShareBean when an option is picked, not when the dialog is built.
     */
    public void createDialog() {
        if (dailyShare == null) {
            dailyShare = new DialogDailyShare(this, new DialogDailyShare.CallBack() {
                @Override
                public void callback(int type, int way) {
                    // way 0 shares to UmType.wechat and way 1 to UmType.friend. Any other value,
                    // which the dialog sends as 2, saves the image at url.
                    if (type == 0) { //分享图片
                        if (way == 0) {
                            //分享海报到微信
                            mPresenter.shareImageToPlatform(dailyShareBean.shareTitle, dailyShareBean.shareContent, dailyShareBean.url, UmType.wechat);
                        } else if (way == 1) {
                            //分享海报到朋友圈
                            mPresenter.shareImageToPlatform(dailyShareBean.shareTitle, dailyShareBean.shareContent, dailyShareBean.url, UmType.friend);
                        } else {
                            //保存图片
                            mPresenter.saveImage(dailyShareBean.url);
                        }
                    } else { //分享链接
                        // The argument order here differs from shareImageToPlatform: shareUrl
                        // comes first, then title and content, then the platform.
                        if (way == 0) {
                            mPresenter.shareToPlatform(dailyShareBean.shareUrl, dailyShareBean.shareTitle, dailyShareBean.shareContent, UmType.wechat);
                        } else if (way == 1) {
                            mPresenter.shareToPlatform(dailyShareBean.shareUrl, dailyShareBean.shareTitle, dailyShareBean.shareContent, UmType.friend);
                        } else {
                            //复制链接
                            mPresenter.copyLink(dailyShareBean.shareUrl);
                        }
                    }
                }
            });
        }

    }

    /**
     * 将结果交给友盟处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the same result goes to UmLoginUtils so the Umeng share flow gets
        // the callback it started.
        UmLoginUtils.onActivityResult(this, requestCode, resultCode, data);
    }

}
