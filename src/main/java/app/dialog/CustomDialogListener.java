/*
 * Receives a clicked view together with its AlertDialog, so the handler can dismiss the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public interface CustomDialogListener {
    void onViewClick(View v, AlertDialog dialog);
}
