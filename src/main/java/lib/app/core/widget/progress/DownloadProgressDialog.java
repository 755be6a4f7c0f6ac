package lib.app.core.widget.progress;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress of the app update download: a bar, the bytes received of the total, and the speed.
 * It cannot be cancelled; close() hides it.
 */
public class DownloadProgressDialog {

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView sizeView;
    private final TextView speedView;

    public DownloadProgressDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(1000);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sizeView = new TextView(activity);
        sizeView.setGravity(Gravity.CENTER);
        root.addView(sizeView);
        speedView = new TextView(activity);
        speedView.setGravity(Gravity.CENTER);
        root.addView(speedView);
        dialog.setContentView(root);
    }

    /**
     * Shows the dialog if needed and updates it: sizeText such as "1.2M/5.0M", speedText such as
     * "300K/s", and the bar from current of total bytes.
     */
    public void showProgress(String sizeText, String speedText, long current, long total) {
        sizeView.setText(sizeText);
        speedView.setText(speedText);
        progressBar.setProgress(total > 0 ? (int) (current * 1000 / total) : 0);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
