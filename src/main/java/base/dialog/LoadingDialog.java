/*
 * Puts a centered ProgressBar in a title-less dialog whose window background is transparent, so
 * only the spinner shows over the screen.
 */
package base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.net.view.LoadingView;

/**
 * Modal spinner shown while a request runs. It cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog implements LoadingView {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both Back and outside touches are ignored, so only hideLoading or dismissLoading closes
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        FrameLayout content = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showLoading() {
        // The isShowing checks make repeated calls harmless, e.g. two overlapping requests both
        // calling showLoading.
        if (!isShowing()) {
            show();
        }
    }

    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }
}
