/*
 * Loading dialog that implements ProcessingView: show, hide and isShowing map onto the Dialog's
 * own state, and showing also starts the frame animation on the layout's loadingImageView.
 */
package com.brarotia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.R;
import com.brarotia.base.io.ui.ProcessingView;

public class MyDialog extends Dialog implements ProcessingView {

    public MyDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public MyDialog(Context context, int theme) {
        super(context, theme);
        // Not cancelable, so a back press or an outside touch cannot dismiss it; only
        // processingHide closes it.
        this.setCancelable(false);
        this.setContentView(R.layout.customprogressdialog);
    }

    @Override
    public void processingShow() {
        this.show();
        VdsAgent.showDialog((Dialog) this);
        ImageView imageView = findViewById(R.id.loadingImageView);

        // The layout must give loadingImageView an AnimationDrawable background, or this cast
        // throws.
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
    }

    @Override
    public boolean isProcessingShow() {
        return this.isShowing();
    }

    @Override
    public void processingHide() {
        this.dismiss();
    }
}
