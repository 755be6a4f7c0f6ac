/*
 * Shows a non-cancelable centered dialog around a ValidationView. The dialog closes itself once
 * the view reports a CaptchaResult. The result is handed to the ValidationCallback and the dialog
 * is dismissed, both on the activity's UI thread.
 */
package app.ui.validation;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.graphics.validation.widget.ValidationView;
import com.brarotia.insite.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import app.validation.listener.ValidationListener;
import app.captcha.sdk.model.CaptchaResult;

public class ValidationDialog {
    public Activity activity;
    public DialogPlus dialog;

    public ValidationDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view is inflated fresh each time, and the field dialog is replaced, so dismiss() acts on
     * the latest one.
     */
    public void showValidationDialog(final ValidationCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_validation, null);
        dialog = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(view))
                .setCancelable(false).setGravity(Gravity.CENTER).create();

        ValidationView validation = view.findViewById(R.id.validation);
        validation.setListener(new ValidationListener() {
            @Override
            public void onValidated(final CaptchaResult result) {
                // The listener may be called off the main thread, so both the callback and the
                // dismiss are posted to the UI thread. The callback runs before the dismiss.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onValidated(result);
                        }

                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ValidationCallback {
        void onValidated(CaptchaResult result);
    }
}
