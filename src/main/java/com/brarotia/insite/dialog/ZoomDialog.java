/*
 * Shows a full-screen pager of images loaded from the given URLs, with a page indicator and a
 * close button, on a transparent-background dialog style. The constructor inflates the layout and
 * creates one ImageView per URL. It starts each load through PicassoUtil and then attaches the
 * adapter, margin, card transformer and indicator, so every image is requested when the dialog is
 * built, before it is shown. show(position, isShow) moves to the requested page, shows or hides
 * the indicator, and then displays the dialog.
 */
package com.brarotia.insite.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.picasso.PicassoUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.CardTransformer;
import com.brarotia.insite.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class ZoomDialog extends Dialog {
    private Context mContext;
    private String[] urls;
    private View mView;
    /**
     * Holds one view per URL in the same order; the adapter hands out these same instances instead
     * of creating a new view for each page.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    PagerAdapter mAdapter;
    ViewPager viewPager;
    ViewPagerIndicator mViewPagerIndicator;

    public ZoomDialog(Context context, String[] urls) {
        super(context, R.style.transparentBgDialog);
        this.mContext = context;
        this.urls = urls;
        initView();
        // Must follow initView, because initData uses the viewPager and indicator that initView
        // looks up.
        initData();
    }

    private void initView() {
        mView = View.inflate(mContext, R.layout.dialog_zoom_photo, null);
        viewPager = mView.findViewById(R.id.tab_viewpager);
        mViewPagerIndicator = mView.findViewById(R.id.indicator_line);
        mView.findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    private void initData() {
        for (int i = 0; i < urls.length; i++) {
            ImageView imageView = new ImageView(mContext);
            PicassoUtil.loadBitmap(mContext, urls[i], imageView);
            // An empty urls array gives an empty pager, while a null array throws on urls.length
            // in the loop above.
            imageViewList.add(imageView);
        }
        mAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.setPageMargin((int) mContext.getResources().getDimension(R.dimen.dp_21));
        viewPager.setPageTransformer(false, new CardTransformer());
        // Keeps up to three pages on each side of the current one attached, so in galleries of up
        // to seven images no page view is removed.
        viewPager.setOffscreenPageLimit(3);
        mViewPagerIndicator.setViewPager(viewPager, urls.length);
    }

    final class MyViewPagerAdapter extends PagerAdapter {
        public MyViewPagerAdapter() {
        }
        @Override
        public int getCount() {
            // Equals imageViewList's size, since initData adds exactly one view per URL.
            return urls.length;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view and returns that same view as the page key, which
            // isViewFromObject then matches by identity.
            container.addView(imageViewList.get(position));
            return imageViewList.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViewList.get(position));
        }
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    public void show(int position) {
        show(position, true);
    }

    public void show(int position, boolean isShow) {
        // The page is set before the dialog appears so that it opens on that image; isShow affects
        // only the indicator.
        viewPager.setCurrentItem(position);
        if (isShow) {
            mViewPagerIndicator.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mViewPagerIndicator, View.VISIBLE);
        } else {
            mViewPagerIndicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mViewPagerIndicator, View.GONE);
        }
        super.show();
        VdsAgent.showDialog(this);
    }
}
