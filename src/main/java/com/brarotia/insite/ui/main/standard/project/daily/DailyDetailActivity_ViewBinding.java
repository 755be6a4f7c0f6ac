/*
 * Looks up the views of the daily detail screen from a root view, stores them in the activity's
 * fields, and connects the comment, share, show-all-images and send views to the activity's click
 * methods through debounced listeners. The constructor does every lookup at once and throws if a
 * required id is missing or has the wrong type, so the layout must already be in place. The four
 * view fields keep the clickable views so that unbind can detach their listeners after it has
 * nulled the activity's fields. unbind works once per binding and throws on a second call.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.example.widget.CollapsibleTextView;
import com.example.widget.TextViewDrawable;
import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DailyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  public DailyDetailActivity target;

  /**
   * Comment view kept only so unbind can remove its click listener; the other three view fields do
   * the same for share, show-all and send.
   */
  public View view7f0800ae;

  public View view7f080343;

  public View view7f0802c7;

  public View view7f080341;

  @UiThread
  public DailyDetailActivity_ViewBinding(DailyDetailActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyDetailActivity_ViewBinding(final DailyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field text given here when the id is
    // missing or the view is not of the stated class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.can_view = Utils.findRequiredViewAsType(source, R.id.can_view, "field 'can_view'", TextView.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    target.project_info = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'project_info'", CollapsibleTextView.class);
    target.rvImageView = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'rvImageView'", RecyclerView.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    // Views that are both a field and a click source are found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'clickComment'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    view7f0800ae = view;
    // The debouncing listener ignores clicks that arrive before the previous debounced click has
    // finished, so repeated taps do not all reach clickComment at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'clickShare'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    view7f080343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.project_img_show_all, "field 'tvProjectImgShowAll' and method 'clickProjectImgShowAll'");
    target.tvProjectImgShowAll = Utils.castView(view, R.id.project_img_show_all, "field 'tvProjectImgShowAll'", TextView.class);
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler expects a TextViewDrawable, so the clicked view is cast at click time. A
        // project_img_show_all view of another type fails here and not during binding, because the
        // field cast above only needs a TextView.
        target.clickProjectImgShowAll(Utils.castParam(p0, "doClick", 0, "clickProjectImgShowAll", 0, TextViewDrawable.class));
      }
    });
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'etEdit'", EditText.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'tvCommentTitle'", TextView.class);
    target.ll_listen_voice = Utils.findRequiredViewAsType(source, R.id.ll_listen_voice, "field 'll_listen_voice'", LinearLayout.class);
    // Send has no field in the activity, so view7f080341 is the only reference the binding keeps
    // to it.
    view = Utils.findRequiredView(source, R.id.send, "method 'clickSend'");
    view7f080341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgWeather = null;
    target.temperature = null;
    target.name = null;
    target.info = null;
    target.can_view = null;
    target.project_name = null;
    target.project_info = null;
    target.rvImageView = null;
    target.fileLayout = null;
    target.comment = null;
    target.share = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvProjectImgShowAll = null;
    target.etEdit = null;
    target.tvCommentTitle = null;
    target.ll_listen_voice = null;

    // Listeners are removed through the held views because the activity's fields are already null
    // at this point, and send never had a field.
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f080343.setOnClickListener(null);
    view7f080343 = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f080341.setOnClickListener(null);
    view7f080341 = null;
  }
}
