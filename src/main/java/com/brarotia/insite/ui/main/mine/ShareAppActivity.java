/*
 * Shows shareable app posters in a card-style ViewPager and shares the poster on screen. initData
 * asks the presenter for the list, and shareListBack stores it in mList, redraws the pager and
 * resets the indicator. BannerAdapter reads mList directly, so it shows no pages until that
 * callback runs. Both share buttons use one DialogDailyShare, in poster mode 0 or link mode 1. The
 * dialog's callback reads the pager's current item when it fires. onActivityResult passes results
 * on to UmLoginUtils.
 */
package com.brarotia.insite.ui.main.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.picasso.PicassoUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.brarotia.insite.mvp.control.main.mine.ShareAppControl;
import com.brarotia.insite.mvp.impl.main.mine.ShareAppPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.daily.share.dialog.DialogDailyShare;
import com.brarotia.insite.widget.CardTransformer;
import com.brarotia.insite.widget.ViewPagerIndicator;
import com.umeng.UmLoginUtils;
import com.umeng.UmType;

import java.util.List;

public class ShareAppActivity extends BrarotiaActivity<ShareAppPresentImpl> implements ShareAppControl.MyView {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.indicator_line)
    ViewPagerIndicator mViewPagerIndicator;

    /**
     * Read from the launching intent's params_data extra in initView.
     */
    CenterBean mCenterBean;
    /**
     * Shared with BannerAdapter, which treats null as an empty list of 0 pages.
     */
    List<ShareAppBean> mList;

    private BannerAdapter mBannerAdapter;

    @Override
    public void initPresent() {
        mPresenter = new ShareAppPresentImpl();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.share_app);
        // The presenter is set up before the banner, and the share list is requested later from
        // initData.
        mCenterBean = getIntent().getParcelableExtra("params_data");
        initFirstBanner();
    }

    @Override
    public void initData() {
        mPresenter.shareList(new ShareAppRequest());
    }

    private void initFirstBanner() {//viewpager初始化
        mBannerAdapter = new BannerAdapter(this, mViewpager);
        mViewpager.setAdapter(mBannerAdapter);

        // Keeps up to 3 pages on each side of the current one built, so neighbouring cards stay
        // drawn while CardTransformer styles them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setPageMargin((int) getResources().getDimension(R.dimen.dp_21));
        mViewpager.setPageTransformer(false, new CardTransformer());
    }

    @OnClick(R.id.share_posters)
    public void clickSharePosters(View view) {
        createDialog(null);
        // createDialog builds the dialog only once. Mode 0 shares the current poster as an image,
        // and mode 1 shares it as a link.
        dailyShare.show(0);
    }

    @OnClick(R.id.share_link)
    public void clickShareLink(View view) {
        createDialog(null);
        dailyShare.show(1);
    }

    @Override
    public void shareListBack(List<ShareAppBean> list) {
        this.mList = list;
        // The adapter reads mList directly, so notifying it is enough to show the new pages.
        mBannerAdapter.notifyDataSetChanged();//刷新viewpager数据
        mViewpager.setCurrentItem(0);//滚动到开始位置
        // The indicator is reset with the new page count, for example 4 dots for 4 posters.
        mViewPagerIndicator.setViewPager(mViewpager, list.size());//reset
    }

    DialogDailyShare dailyShare;
    public void createDialog(ShareAppBean bean) {
        // The dialog and its callback are built only on the first call. Later calls reuse them, and
        // every share reads the poster currently selected in the pager.
        if (dailyShare == null) {
            dailyShare = new DialogDailyShare(ShareAppActivity.this, new DialogDailyShare.CallBack() {
                @Override
                public void callback(int type, int chanel) {
                    if (mList == null || mList.isEmpty()) {
                        return;
                    }
                    ShareAppBean bean = mList.get(mViewpager.getCurrentItem());
                    if (type == 0) {
                        if (chanel == 0) {
                            // shareContent is the poster image source. It is the value
                            // BannerAdapter loads and savePic stores, and it is passed here as
                            // both the second and third argument.
                            mPresenter.sharePicToUmeng(bean.shareTitle, bean.shareContent, bean.shareContent, UmType.wechat);
                        } else if (chanel == 1) {
                            mPresenter.sharePicToUmeng(bean.shareTitle, bean.shareContent, bean.shareContent, UmType.friend);
                        } else {
                            // Any chanel other than 0 or 1 saves the poster, where link mode
                            // copies the URL instead.
                            mPresenter.savePic(bean.shareContent);
                        }
                    } else {
                        if (chanel == 0) {
                            mPresenter.shareLinkToUmeng(bean.shareUrl, bean.shareTitle, bean.shareSubTitle, UmType.wechat);
                        } else if (chanel == 1) {
                            mPresenter.shareLinkToUmeng(bean.shareUrl, bean.shareTitle, bean.shareSubTitle, UmType.friend);
                        } else {
                            mPresenter.copyLine(bean.shareUrl);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK handle results that come back to this activity.
        UmLoginUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    class BannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        private Context mContext;
        /**
         * Set by onPageSelected. The share callback reads the pager's getCurrentItem.
         */
        private int currentPosition = 0;

        public BannerAdapter(Context mContext, ViewPager viewPager) {
            this.mContext = mContext;
            // Removes any listeners already on the pager before adding this adapter, so only this
            // adapter gets page callbacks.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_share, null);
            // The position comes from the ViewPager and is below getCount, so mList is non-null
            // and the index is in range here.
            ShareAppBean bean = mList.get(position);
            ImageView img = view.findViewById(R.id.img);
            // The page is added to the container and then returned as its own key. This is what
            // lets isViewFromObject compare by identity and destroyItem remove it by casting.
            container.addView(view);
            PicassoUtil.loadBitmap(mContext, bean.shareContent, img);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onPageScrolled(int position, float v, int i1) {}

        @Override
        public void onPageSelected(int i) {
            currentPosition = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {}
    }
}
