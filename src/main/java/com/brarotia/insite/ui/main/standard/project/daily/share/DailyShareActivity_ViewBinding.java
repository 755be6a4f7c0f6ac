/*
 * Wires DailyShareActivity to its layout and removes that wiring on unbind. The constructor finds
 * img and the two share buttons, which must all exist. It routes clicks through
 * DebouncingOnClickListener to clickSharePosters and clickShareLink. unbind clears the activity's
 * field, the listeners and its own references, and it can succeed only once.
 */
package com.brarotia.insite.ui.main.standard.project.daily.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class DailyShareActivity_ViewBinding implements Unbinder {
    public DailyShareActivity target;

    public View sharePostersView;
    public View shareLinkView;

    @UiThread
    public DailyShareActivity_ViewBinding(DailyShareActivity target) {
        // Uses the window's decor view as the search root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyShareActivity_ViewBinding(final DailyShareActivity target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.share_posters, "method 'clickSharePosters'");
        // Keeps each button view so unbind can remove its listener later without a second lookup.
        sharePostersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSharePosters(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_link, "method 'clickShareLink'");
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareLink(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyShareActivity target = this.target;
        // target is nulled just below, so a second unbind call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;

        sharePostersView.setOnClickListener(null);
        sharePostersView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
    }
}
