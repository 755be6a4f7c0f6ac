/*
 * Wires the views of the user info screen to its activity. The binding constructor looks up each
 * view by id in the given root, stores the typed ones into the activity's fields, and attaches a
 * debouncing click listener that forwards to the matching click method. Each view that gets a
 * listener is also kept in a field here, because unbind later needs those same instances to detach
 * the listeners. The constructor must run after the layout is in place, and unbind must run only
 * once, since a second call throws.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.brarotia.insite.widget.ItemUserInfo;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the activity's own copy is cleared
     * separately. The other view fields below work the same way.
     */
    public View viewUserImg;

    public View viewUserName;

    public View viewUserSex;

    public View viewUserMobile;

    public View viewUserEmail;

    public View viewSelectPhoto;

    public View viewCamera;

    public View viewShoot;

    public View viewPhoto;

    public View viewCancel;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups throw.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message that ButterKnife raises when this id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.user_img, "field 'ivImg' and method 'clickUserImg'");
        target.ivImg = Utils.castView(view, R.id.user_img, "field 'ivImg'", ImageView.class);
        viewUserImg = view;
        // The listener captures the final target parameter, not this.target, so it keeps calling
        // the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserImg(v);
            }
        });
        // The four ItemUserInfo rows follow the same pattern of find, cast, remember and attach a
        // listener. castView throws if the view in the layout is of another type.
        view = Utils.findRequiredView(source, R.id.user_name, "field 'iuName' and method 'clickUserName'");
        target.iuName = Utils.castView(view, R.id.user_name, "field 'iuName'", ItemUserInfo.class);
        viewUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserName(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_sex, "field 'iuSex' and method 'clickUserSex'");
        target.iuSex = Utils.castView(view, R.id.user_sex, "field 'iuSex'", ItemUserInfo.class);
        viewUserSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserSex(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_mobile, "field 'iuMobile' and method 'clickUserMobile'");
        target.iuMobile = Utils.castView(view, R.id.user_mobile, "field 'iuMobile'", ItemUserInfo.class);
        viewUserMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserMobile(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_email, "field 'iuEmail' and method 'clickUserEmail'");
        target.iuEmail = Utils.castView(view, R.id.user_email, "field 'iuEmail'", ItemUserInfo.class);
        viewUserEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserEmail(v);
            }
        });
        // Both this view and the cancel view below route to clickcancel, so tapping either one
        // runs the same handler.
        view = Utils.findRequiredView(source, R.id.user_select_photo, "field 'vSelectPhoto' and method 'clickcancel'");
        target.vSelectPhoto = view;
        viewSelectPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickcancel(v);
            }
        });
        // Camera, shoot and photo are looked up only for their clicks; the activity has no fields
        // for them.
        view = Utils.findRequiredView(source, R.id.camera, "method 'clickCamera'");
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCamera(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoot, "method 'clickShoot'");
        viewShoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShoot(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo, "method 'clickPhoto'");
        viewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPhoto(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'clickcancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickcancel(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a repeated unbind hit the exception instead
        // of clearing the fields again.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so code that reads these fields after
        // unbind gets null.
        target.ivImg = null;
        target.iuName = null;
        target.iuSex = null;
        target.iuMobile = null;
        target.iuEmail = null;
        target.vSelectPhoto = null;

        // Removing each listener breaks the link from the view back to the activity, since every
        // listener captures target.
        viewUserImg.setOnClickListener(null);
        viewUserImg = null;
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewUserSex.setOnClickListener(null);
        viewUserSex = null;
        viewUserMobile.setOnClickListener(null);
        viewUserMobile = null;
        viewUserEmail.setOnClickListener(null);
        viewUserEmail = null;
        viewSelectPhoto.setOnClickListener(null);
        viewSelectPhoto = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewShoot.setOnClickListener(null);
        viewShoot = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
