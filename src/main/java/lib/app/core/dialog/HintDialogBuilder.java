/*
 * Collects title, message and confirm listener through chained setters, each of which returns the
 * builder, and create hands them to a new ConfirmDialog.
 */
package lib.app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.dialog.ConfirmDialog;

/**
 * Builds a hint dialog: title, message, and a confirm button that runs the listener.
 */
public class HintDialogBuilder {

    private final Context context;
    private String title;
    private String message;
    private View.OnClickListener confirmListener;

    public HintDialogBuilder(Context context) {
        this.context = context;
    }

    public HintDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public HintDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public HintDialogBuilder setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public Dialog create() {
        // Each call builds a new dialog from the current values; any value never set is passed as
        // null.
        return new ConfirmDialog(context)
                .setTitle(title)
                .setMessage(message)
                .setOkListener(confirmListener);
    }
}
