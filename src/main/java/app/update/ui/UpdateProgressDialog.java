/*
 * Shows a non-cancelable DialogPlus download-progress dialog. Whichever of updateProgress or
 * showRedownload runs first builds it, and every later call reuses it, so both methods write into
 * the same dialog_update_progress views. updateProgress fills size, speed and the progress bar and
 * hides the redownload button. showRedownload reveals that button, sets the speed to "-/-" and
 * wires the retry click. Each shows the dialog only if it isn't already showing; dismiss closes it
 * but keeps the field, so a later update shows the same dialog again.
 */
package app.update.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.DownLoadProgressbar;

import app.analytics.Analytics;
import app.click.MultiClickListener;
import app.config2.AppConstants;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class UpdateProgressDialog {
    public Context context;
    /**
     * Null until the first updateProgress or showRedownload call, and never reset afterwards, not
     * even by dismiss.
     */
    public DialogPlus dialog;


    /**
     * showRedownload's click handler calls its own argument of the same name, which shadows this
     * field.
     */
    public RetryListener retryListener;

    public UpdateProgressDialog(Activity context) {
        this.context = context;
    }

    public void updateProgress(String appSize, String appSpeed, long currentSize, long maxSize) {
        if (dialog == null) {
            // With setCancelable(false), a back press or an outside tap doesn't close the dialog;
            // dismiss() does.
            dialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.dialog_update_progress))
                    .setGravity(17)
                    .setCancelable(false)
                    .setContentWidth((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_305))
                    .setPadding((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25))
                    .setContentBackgroundResource(R.color.trans)
                    .create();
        }
        ((TextView) dialog.findViewById(R.id.app_size)).setText(appSize);
        ((TextView) dialog.findViewById(R.id.app_speed)).setText(appSpeed);
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when
        // showRedownload reveals it; VdsAgent is told of the same change.
        TextView redownload = (TextView) dialog.findViewById(R.id.redownload);
        redownload.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(redownload, View.INVISIBLE);
        ((DownLoadProgressbar) dialog.findViewById(R.id.app_progress)).setMaxValue(maxSize);
        ((DownLoadProgressbar) dialog.findViewById(R.id.app_progress)).setCurrentValue(currentSize);
        // Showing is skipped while the dialog is already visible, so repeated progress calls only
        // refresh the views.
        if (!dialog.isShowing()) dialog.show();
    }

    public void showRedownload(RetryListener retryListener) {
        if (dialog == null) {
            dialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.dialog_update_progress))
                    .setGravity(17)
                    .setCancelable(false)
                    .setContentWidth((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_305))
                    .setPadding((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25))
                    .setContentBackgroundResource(R.color.trans)
                    .create();
        }
        View redownload = dialog.findViewById(R.id.redownload);
        redownload.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(redownload, View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.app_speed)).setText("-/-");

        // Each call sets a new listener that replaces the previous one, so only the latest
        // retryListener argument fires.
        dialog.findViewById(R.id.redownload).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The handler hides the button itself after a tap. Only showRedownload makes it
                // visible again, so this guard lets onRetry run at most once per reveal.
                if (v.getVisibility() != View.VISIBLE) {
                    return;
                }
                Analytics.onEvent(AppConstants.TrackEvent.REDOWNLOAD_CLICK);
                if (retryListener != null) retryListener.onRetry();
                v.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(v, View.INVISIBLE);
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        // Does nothing before the dialog has been built.
        if (dialog != null) dialog.dismiss();
    }

    public interface RetryListener {
        void onRetry();
    }
}
