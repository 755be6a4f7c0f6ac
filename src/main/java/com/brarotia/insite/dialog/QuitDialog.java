/*
 * Builds the logout confirmation entirely in code: a white vertical panel with the message on top
 * and a row of two equal-width buttons. OK calls okListener before dismissing, so the listener
 * runs while the dialog is still showing.
 */
package com.brarotia.insite.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotia.insite.R;

/**
 * Asks whether to log out. OK runs the given listener and closes the dialog; Cancel only closes it.
 */
public class QuitDialog extends Dialog {

    public QuitDialog(Context context, int themeResId, View.OnClickListener okListener) {
        super(context, themeResId);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels. At density 2.75 this is 44, and at 1.5 it is 24; the int cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // The bottom padding is half the others, for example 22 when padding is 44.
        root.setPadding(padding, padding, padding, padding / 2);

        TextView message = new TextView(context);
        // Uses the platform ids message, button1 and button2, the ids an AlertDialog gives its
        // message, positive and negative views.
        message.setId(android.R.id.message);
        message.setText(R.string.logout_confirm);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // okListener is called with no null check. The dialog closes only after the listener
            // returns.
            okListener.onClick(v);
            dismiss();
        });
        // Width 0 with weight 1 on both buttons splits the row evenly between Cancel and OK.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
