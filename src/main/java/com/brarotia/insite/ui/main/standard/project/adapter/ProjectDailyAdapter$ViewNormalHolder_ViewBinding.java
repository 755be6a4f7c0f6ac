/*
 * Binds the view fields of a ProjectDailyAdapter.ViewNormalHolder to the children of its row
 * layout, and releases them again. The constructor looks up each child by resource id in the
 * source view and stores it on the holder. unbind clears the holder reference and every field the
 * constructor set, and it may run only once per binding.
 */
package com.brarotia.insite.ui.main.standard.project.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.example.widget.CollapsibleTextView;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.AutoGridImageView;

/**
 * ButterKnife.bind finds this class by the holder's binary class name plus _ViewBinding, so this
 * class name must stay in step with the holder's.
 */
public class ProjectDailyAdapter$ViewNormalHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It stays non-null from construction until unbind, where null marks
     * the binding as cleared.
     */
    public ProjectDailyAdapter.ViewNormalHolder target;

    @UiThread
    public ProjectDailyAdapter$ViewNormalHolder_ViewBinding(ProjectDailyAdapter.ViewNormalHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted string names the field in that error message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.can_view = Utils.findRequiredViewAsType(source, R.id.can_view, "field 'can_view'", TextView.class);
        target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
        target.project_info = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'project_info'", CollapsibleTextView.class);
        target.gridImageView = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'gridImageView'", AutoGridImageView.class);
        target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
        target.seeAllFile = Utils.findRequiredViewAsType(source, R.id.see_all_file, "field 'seeAllFile'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
        // comentTitle and line are declared as plain View, so they use findRequiredView with no
        // type cast.
        target.comentTitle = Utils.findRequiredView(source, R.id.comment_title, "field 'comentTitle'");
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.see_all = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'see_all'", TextView.class);
        target.ll_listen_voice = Utils.findRequiredViewAsType(source, R.id.ll_listen_voice, "field 'll_listen_voice'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.item_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDailyAdapter.ViewNormalHolder target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as released before the fields are cleared, through the local copy
        // held below.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, so the holder must
        // not use them after this.
        target.img = null;
        target.imgWeather = null;
        target.temperature = null;
        target.name = null;
        target.info = null;
        target.can_view = null;
        target.project_name = null;
        target.project_info = null;
        target.gridImageView = null;
        target.fileLayout = null;
        target.seeAllFile = null;
        target.comment = null;
        target.share = null;
        target.comentTitle = null;
        target.commentLayout = null;
        target.see_all = null;
        target.ll_listen_voice = null;
        target.line = null;
    }
}
