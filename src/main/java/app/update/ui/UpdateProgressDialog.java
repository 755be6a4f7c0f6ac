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
import g.s.a.b_2;
import g.s.a.r;

/**
 * Holds one dialog per instance, built on first use. updateProgress and showRedownload share it,
 * so whichever runs first builds it with the same settings.
 */
public class UpdateProgressDialog {
    public Context context;
    public b_2 dialog;


    public RetryListener retryListener;

    public UpdateProgressDialog(Activity context) {
        this.context = context;
    }

    /**
     * Called repeatedly with fresh values. Every call hides the redownload button, so progress
     * that resumes after a retry hides it again.
     */
    public void updateProgress(String appSize, String appSpeed, long currentSize, long maxSize) {
        if (dialog == null) {
            dialog = b_2.a(context)
                    .a(new r(R.layout.dialog_update_progress))
                    .f(17)
                    .a(false)
                    .d((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_305))
                    .c((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25))
                    .b(R.color.trans)
                    .a();
        }
        ((TextView) dialog.a(R.id.app_size)).setText(appSize);
        ((TextView) dialog.a(R.id.app_speed)).setText(appSpeed);
        TextView redownload = (TextView) dialog.a(R.id.redownload);
        redownload.setVisibility(View.INVISIBLE);
        // Each visibility change is followed by the matching VdsAgent call; keep the two together.
        VdsAgent.onSetViewVisibility(redownload, View.INVISIBLE);
        ((DownLoadProgressbar) dialog.a(R.id.app_progress)).setMaxValue(maxSize);
        ((DownLoadProgressbar) dialog.a(R.id.app_progress)).setCurrentValue(currentSize);
        if (!dialog.e()) dialog.f();
    }

    public void showRedownload(RetryListener retryListener) {
        if (dialog == null) {
            dialog = b_2.a(context)
                    .a(new r(R.layout.dialog_update_progress))
                    .f(17)
                    .a(false)
                    .d((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_305))
                    .c((int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_15),
                            (int) context.getResources().getDimension(com.example.voice.R.dimen.dp_25))
                    .b(R.color.trans)
                    .a();
        }
        View redownload = dialog.a(R.id.redownload);
        redownload.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(redownload, View.VISIBLE);
        ((TextView) dialog.a(R.id.app_speed)).setText("-/-");

        // Each call replaces the previous listener. The handler uses this call's retryListener
        // parameter, never the field of the same name.
        dialog.a(R.id.redownload).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps on the hidden button are ignored, so after one retry further taps do
                // nothing until showRedownload shows it again.
                if (v.getVisibility() != View.VISIBLE) {
                    return;
                }
                Analytics.onEvent(AppConstants.TrackEvent.REDOWNLOAD_CLICK);
                if (retryListener != null) retryListener.onRetry();
                v.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(v, View.INVISIBLE);
            }
        });
        if (!dialog.e()) dialog.f();
    }

    public void dismiss() {
        // Does nothing before either update method has run. The field is kept, so later calls
        // reuse the same instance.
        if (dialog != null) dialog.a();
    }

    public interface RetryListener {
        void onRetry();
    }
}
