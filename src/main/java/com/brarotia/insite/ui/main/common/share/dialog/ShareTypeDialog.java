/*
 * Shows a DialogPlus bottom sheet with two share choices and reports the tapped one to the caller
 * as an int: 0 for the poster view, 1 for the picture view. show builds a new dialog each time and
 * keeps it in dialog so dismiss can close it. Every click the sheet handles closes it, with or
 * without a callback.
 */
package com.brarotia.insite.ui.main.common.share.dialog;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class ShareTypeDialog {

    Context context;
    DialogPlus dialog;
    CallBack callback;

    public ShareTypeDialog(Context context, CallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_share_type);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.bg_white_top_20)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.share_posters) {
                            if (callback != null) {
                                callback.callback(0);
                            }
                        } else if (view.getId() == R.id.share_pic) {
                            if (callback != null) {
                                callback.callback(1);
                            }
                        }
                        // Runs after every handled click, so a tap on any other clickable view
                        // just closes the sheet.
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    public void dismiss() {
        // dialog is null before the first show, so calling dismiss then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface CallBack {
        void callback(int clickType);
    }
}
