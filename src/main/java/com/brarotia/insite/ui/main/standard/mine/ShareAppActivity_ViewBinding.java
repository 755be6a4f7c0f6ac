/*
 * Connects ShareAppActivity to its layout: it fills the pager and indicator fields by id and
 * attaches click listeners that call clickSharePosters and clickShareLink. unbind undoes all of
 * this and may run only once per binding.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ViewPagerIndicator;

public class ShareAppActivity_ViewBinding implements Unbinder {
	public ShareAppActivity target;

	public View viewSharePosters;
	public View viewShareLink;

	@UiThread
	public ShareAppActivity_ViewBinding(ShareAppActivity target) {
		// With no root given, views are looked up from the window's decor view.
		this(target,  target.getWindow().getDecorView());
	}

	@UiThread
	public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
		this.target = target;

		target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
		target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
		// The clickable views are kept in fields so unbind can detach their listeners later.
		viewSharePosters = Utils.findRequiredView(source, R.id.share_posters, "method 'clickSharePosters'");
		// Clicks go through DebouncingOnClickListener before reaching the activity method.
		viewSharePosters.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickSharePosters(clickedView);
			}
		});
		viewShareLink = Utils.findRequiredView(source, R.id.share_link, "method 'clickShareLink'");
		viewShareLink.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickShareLink(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ShareAppActivity target = this.target;
		// A second unbind call fails, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewpager = null;
		target.mViewPagerIndicator = null;

		// Detaching the listeners drops their references to the activity.
		viewSharePosters.setOnClickListener(null);
		viewSharePosters = null;
		viewShareLink.setOnClickListener(null);
		viewShareLink = null;
	}
}
