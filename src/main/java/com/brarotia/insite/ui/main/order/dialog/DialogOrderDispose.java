/*
 * Shows a dialog that builds an OrderDisposeRequest naming a target user and an optional remark.
 * The user picks that user through CommunicateBookActivity, and the hosting Activity must report
 * the choice back by calling setUid. show builds a fresh dialog, clears uid and keeps the name
 * label in tvName. Submit refuses to proceed until uid is non-empty, then hands the request to the
 * CallBack without dismissing the dialog.
 */
package com.brarotia.insite.ui.main.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.StringUtils;
import app.util.KeyboardUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogOrderDispose {

    Context context;
    int requestCode;
    DialogPlus dialog;
    TextView tvName;
    CallBack callback;
    /**
     * Stays empty until setUid runs; submit checks this before building the request.
     */
    String uid;

    public interface CallBack {
        void callback(OrderDisposeRequest request);
    }

    public DialogOrderDispose(Context context, CallBack callback, int requestCode) {
        this.context = context;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Must come after show, because tvName is only assigned there; stores the chosen uid and shows
     * name on the same view that opened the picker.
     */
    public void setUid(String uid, String name) {
        this.uid = uid;
        tvName.setText(name);
    }

    public void show(int title) {
        // Each call builds a new dialog and starts with no conductor chosen.
        uid = null;
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_order_dispose))
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.bg_white_top_20)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.select_conductor) {
                            ((Activity) context).startActivityForResult(new Intent(context, CommunicateBookActivity.class), requestCode);
                        } else if (view.getId() == R.id.submit) {
                            KeyboardUtils.hideKeyboard(dialog.getHolderView());
                            // Only a missing target user blocks submission; the remark may be
                            // empty.
                            if (StringUtils.isEmpty(uid)) {
                                MyToast.showCustomerToastShot(context, context.getResources().getString(R.string.error_conductor_not_null));
                                return;
                            }
                            OrderDisposeRequest request = new OrderDisposeRequest();
                            request.targetUserUid = uid;
                            // The remark is read at submit time, so whatever is typed then is what
                            // gets sent.
                            request.description = ((EditText) dialog.findViewById(R.id.remark)).getText().toString();
                            if (callback != null) {
                                callback.callback(request);
                            }
                        }
                    }
                })
                .create();
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        // The select_conductor view serves both as the button that opens the picker and as the
        // label for the chosen name.
        tvName = (TextView) dialog.findViewById(R.id.select_conductor);
        dialog.show();
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}
