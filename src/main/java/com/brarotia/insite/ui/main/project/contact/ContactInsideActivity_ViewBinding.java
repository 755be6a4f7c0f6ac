/*
 * Binds ContactInsideActivity's two titles, two RecyclerViews, the scroll view and the empty view
 * by id, and sets them to null on unbind. When only the activity is given, lookups start at the
 * window's decor view. The titles and lists are also checked for type, while the scroll view and
 * empty view are taken as plain views, so the layout may use any view class for those two.
 */
package com.brarotia.insite.ui.main.project.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContactInsideActivity_ViewBinding implements Unbinder {
  private ContactInsideActivity target;

  @UiThread
  public ContactInsideActivity_ViewBinding(ContactInsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInsideActivity_ViewBinding(ContactInsideActivity target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'tvTitle1'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recyclerView1'", RecyclerView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInsideActivity target = this.target;
    // Unbind works once: it sets target to null, so a second call throws, while the activity's
    // fields stay null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.recyclerView1 = null;
    target.tvTitle2 = null;
    target.recyclerView2 = null;
    target.scrollView = null;
    target.emptyLayout = null;
  }
}
