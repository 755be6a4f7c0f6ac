/*
 * Binds the activity's views by id to its public fields and routes clicks on three of them to its
 * handler methods, then undoes all of it in unbind. The one-argument constructor binds against the
 * window's decor view. Each lookup fails with the given field description if the id is not found
 * or has the wrong type. The three clickable views are kept in their own fields so that unbind can
 * detach their listeners after the target fields are nulled.
 */
package com.brarotia.insite.ui.main.minimalism.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.communicate.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public SelectCityActivity target;

    public View viewClear;
    public View viewLocationBtn;
    public View viewLocationCity;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.addr_edit, "field 'etAddr'", EditText.class);
        // The clear view is both a field and a click target, so it is looked up once and stored in
        // both places.
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'clickClear'");
        target.clear = view;
        viewClear = view;
        // The debouncing wrapper drops clicks that arrive right after one it has just handled, so
        // a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClear(v);
            }
        });
        target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recycler_all, "field 'recyclerViewAll'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewSearch'", RecyclerView.class);
        target.layout_all = Utils.findRequiredView(source, R.id.layout_all, "field 'layout_all'");
        target.layout_empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.layout_search = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
        view = Utils.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'clickLocationBtn'");
        // Looked up as a plain View first so the same object can carry the listener; castView then
        // checks it is a TextView.
        target.locationBtn = Utils.castView(view, R.id.location_btn, "field 'locationBtn'", TextView.class);
        viewLocationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLocationBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_city, "field 'locationCity' and method 'clickLocationCity'");
        target.locationCity = Utils.castView(view, R.id.location_city, "field 'locationCity'", TextView.class);
        viewLocationCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLocationCity(v);
            }
        });
        target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind throws instead of quietly clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddr = null;
        target.clear = null;
        target.recyclerViewAll = null;
        target.sideBar = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.refreshLayout = null;
        target.recyclerViewSearch = null;
        target.layout_all = null;
        target.layout_empty = null;
        target.layout_search = null;
        target.locationBtn = null;
        target.locationCity = null;
        target.locationImg = null;

        // Listeners are removed so the views no longer call back into the released activity.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewLocationBtn.setOnClickListener(null);
        viewLocationBtn = null;
        viewLocationCity.setOnClickListener(null);
        viewLocationCity = null;
    }
}
