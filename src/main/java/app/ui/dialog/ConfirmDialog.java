/*
 * Builds its whole layout in code in the constructor, without a layout resource: a vertical
 * LinearLayout holding the title, the message and a row with Cancel and OK. The setters return the
 * dialog, so calls can be chained before show(), and the title stays hidden until setTitle is
 * called.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title, message and an OK and a Cancel button. Each button runs its listener, if any, and then
 * closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button cancelButton;
    /**
     * These aren't final because they are set after construction; the click handlers read them at
     * click time, so a listener set after show() still takes effect.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public ConfirmDialog(Context context) {
        super(context);
        // This must come before setContentView; the system title bar is removed because the title
        // is a TextView of its own.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels, e.g. 48 at density 3.0; the bottom padding and the message's
        // vertical padding use half of it.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        // Ids as in AlertDialog, so a test can find the parts.
        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        // GONE takes no space, so a dialog without setTitle shows no empty title line.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText(android.R.string.cancel);
        // The listener runs first and dismiss follows unconditionally, so a listener cannot keep
        // the dialog open.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        });
        Button okButton = new Button(context);
        okButton.setId(android.R.id.button1);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(v);
            }
            dismiss();
        });
        // Width 0 with weight 1 each splits the row evenly; when hideCancelButton makes Cancel
        // GONE, OK takes the whole row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public ConfirmDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public ConfirmDialog setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public ConfirmDialog hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * setCancelable that can be chained.
     */
    public ConfirmDialog setCancelable2(boolean cancelable) {
        // Dialog.setCancelable returns void, hence this wrapper; false stops the Back key and
        // outside touches from closing the dialog.
        setCancelable(cancelable);
        return this;
    }
}
