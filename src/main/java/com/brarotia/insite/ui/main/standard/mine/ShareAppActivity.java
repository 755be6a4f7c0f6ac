/*
 * Shows a list of share entries as swipeable image cards and lets the user share the current card
 * as a poster or as a link. initData asks the presenter for the entries, and the presenter hands
 * them back through showShareApps, which stores them in shareList, refreshes the pager and binds
 * the page indicator. The inner adapter reads shareList directly, so it shows no pages until that
 * list arrives. Both share buttons take the entry at the pager's current item and open one
 * reusable dialog whose choice is routed back to presenter calls.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.insite.widget.CardTransformer;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.daily.share.dialog.DialogDailyShare;
import com.brarotia.insite.widget.ViewPagerIndicator;
import com.umeng.UmLoginUtils;
import com.umeng.UmType;

import app.presenter.mine.ShareAppPresenter;
import contract.mine.ShareAppContract;
import app.media.image.loader.ImageLoader;

import java.util.List;

/**
 * Shows the share images in a card-style pager and lets the user share either a poster or a link.
 * The launching intent may carry a CenterBean under "params_data".
 */
public class ShareAppActivity extends BrarotiaActivity<ShareAppPresenter> implements ShareAppContract.View2 {

    @BindView(R.id.indicator_line)
    public ViewPagerIndicator mViewPagerIndicator;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    /**
     * Created on the first call to showShareDialog and kept for the life of the activity.
     */
    public DialogDailyShare shareDialog;
    public SharePagerAdapter pagerAdapter;
    /**
     * Null until showShareApps runs; the adapter and both click handlers treat null as "no pages
     * yet".
     */
    public List<ShareAppBean> shareList;
    public CenterBean centerBean;
    /**
     * The entry the open dialog acts on, rewritten on each showShareDialog call.
     */
    private ShareAppBean dialogShareBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    public void initPresent() {
        mPresenter = new ShareAppPresenter();
    }

    @Override
    public void initView() {
        mPresenter.attachView(this,null);

        setTitleText(R.string.share_app);
        centerBean = getIntent().getParcelableExtra("params_data");

        initViewPager();
    }

    @Override
    public void initData() {
        ShareAppRequest request = new ShareAppRequest();
        // The request is sent with no fields set; the result comes back through showShareApps.
        mPresenter.requestShareApps(request);
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {

        // The adapter's constructor also registers itself as the pager's page-change listener, so
        // it must be built with the same pager it is set on.
        pagerAdapter = new SharePagerAdapter(this, mViewpager);
        mViewpager.setAdapter(pagerAdapter);

        mViewpager.setOffscreenPageLimit(3);                //预加载的页面数3×2

        int pageMargin = (int) getResources().getDimension(R.dimen.dp_21);
        mViewpager.setPageMargin(pageMargin);               //ViewPager之间的间隔

        CardTransformer transformer = new CardTransformer();
        // Passing false keeps the normal child drawing order while the transformer restyles each
        // page as it scrolls.
        mViewpager.setPageTransformer(false, transformer);
    }

    /**
     * 分享对话框
     */
    public void showShareDialog(final ShareAppBean shareBean) {

        // The dialog is built once and reused. Its callback reads the bean passed by the latest
        // call.
        dialogShareBean = shareBean;
        // Only builds the dialog; the click handlers call show right after this returns.
        if (shareDialog == null) {
            shareDialog = new DialogDailyShare(this, new DialogDailyShare.CallBack() {
                @Override
                public void callback(int subType, int index) {
                    // Read from the field at click time, so a dialog built for an earlier entry
                    // still acts on the entry chosen last.
                    ShareAppBean shareBean = dialogShareBean;

                    // subType 0 takes the image branch and any other value takes the link branch;
                    // within each, index 0 goes to UmType.wechat, 1 to UmType.friend and any other
                    // index to the third action.
                    if (subType == 0) {
                        if (index == 0) {
                            mPresenter.shareImage(shareBean.shareTitle, shareBean.shareContent, shareBean.shareContent, UmType.wechat);
                        } else if (index == 1) {
                            mPresenter.shareImage(shareBean.shareTitle, shareBean.shareContent, shareBean.shareContent, UmType.friend);
                        } else {
                            // The third image action saves the image from shareContent instead of
                            // sharing it.
                            mPresenter.saveQrCode(shareBean.shareContent);
                        }
                    } else {
                        if (index == 0) {
                            mPresenter.shareApp(shareBean.shareUrl, shareBean.shareTitle, shareBean.shareSubTitle, UmType.wechat);
                        } else if (index == 1) {
                            mPresenter.shareApp(shareBean.shareUrl, shareBean.shareTitle, shareBean.shareSubTitle, UmType.friend);
                        } else {
                            // The third link action copies shareUrl instead of sharing it.
                            mPresenter.copyShareLink(shareBean.shareUrl);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void showShareApps(List<ShareAppBean> list) {
        shareList = list;

        // shareList must be set before this call, because getCount reads it when the pager
        // refreshes.
        pagerAdapter.notifyDataSetChanged();
        // Returns to the first card, so a reload never leaves the pager on a stale position.
        mViewpager.setCurrentItem(0);
        // The indicator's page count comes from the delivered list.
        mViewPagerIndicator.bindViewPager(mViewpager, list.size());
    }

    /** 分享图片的适配器 */
    public class SharePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        public Context context;
        /**
         * Updated on each page selection; the click handlers read the pager's current item
         * instead.
         */
        public int currentPosition = 0;

        public SharePagerAdapter(Context context, ViewPager viewPager) {
            this.context = context;

            // Drops any listeners already on the pager, so at this point the adapter is its only
            // page-change listener.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            // Zero while the list is null, so the pager can be given this adapter before any data
            // exists.
            return shareList == null ? 0 : shareList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with no parent; the view is attached to the container by hand below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_share, null);
            final ShareAppBean appBean = shareList.get(position);

            ImageView img = view.findViewById(R.id.img);

            container.addView(view);

            // The card image is loaded from shareContent, the same value the image-share branch
            // sends.
            ImageLoader.load(context, appBean.shareContent, img);
            // The page view itself serves as the page key, which is why isViewFromObject compares
            // by identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so it can be removed from the container directly.
            container.removeView((View) object);
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            currentPosition = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


    @OnClick(R.id.share_posters)
    public void clickSharePosters(View v) {
        // Ignores taps until at least one entry has been delivered.
        if (shareList == null || shareList.isEmpty()) {
            return;
        }
        // Uses the pager's own current item to pick the entry shown to the user.
        showShareDialog(shareList.get(mViewpager.getCurrentItem()));
        shareDialog.show(0);
    }

    @OnClick(R.id.share_link)
    public void clickShareLink(View v) {
        if (shareList == null || shareList.isEmpty()) {
            return;
        }
        showShareDialog(shareList.get(mViewpager.getCurrentItem()));
        shareDialog.show(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UmLoginUtils as well, so results coming back from the sharing
        // flow reach it.
        UmLoginUtils.onActivityResult(this, requestCode, resultCode, data);
    }
}
