/*
 * Shows a non-cancelable comment input dialog and hands the typed text back through CallBack
 * inside the caller's CommentRequest. Each show call builds a fresh DialogPlus into the dialog
 * field, sets the hint from the reply target, adds a length filter built with 300, and then opens
 * the keyboard. dismiss closes whichever dialog was built last.
 */
package com.brarotia.insite.ui.main.standard.project.daily.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;

import app.util.KeyboardUtils;
import app.util.StringUtils;
import common.core.config.input.filter.LengthFilter;
import app.toast.CustomerToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;

public class DialogComment {
    public Context context;
    public DialogPlus dialog;
    public CallBack callback;

    public DialogComment(Context context, CallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss(){
        if (dialog!=null)
            dialog.dismiss();
    }

    public void show(CommentRequest request, String replay){
        // A new dialog is built on every call and replaces the field, so dismiss only reaches the
        // latest one; the dismiss listener hides the keyboard however the dialog closes.
        dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_send_comment))
                .setCancelable(false).setContentBackgroundResource(R.color.white)
                .setOnDismissListener(dialog -> KeyboardUtils.hideKeyboard(dialog.getHolderView()))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        if (v.getId()==R.id.send){
                            KeyboardUtils.hideKeyboard(dialog.getHolderView());
                            EditText editText= (EditText) dialog.findViewById(R.id.edit);
                            // Empty text shows a toast and returns before dismissing, so the
                            // dialog stays open for another try.
                            if (StringUtils.isEmpty(editText.getText().toString())){
                                CustomerToast.showShortToast(context,context.getResources().getString(R.string.empty_comment));
                                return;
                            }
                            // The caller's request object itself is filled and passed on, not a
                            // copy.
                            request.commentContent = editText.getText().toString();
                            if (callback!=null)
                                callback.callback(request);
                            dialog.dismiss();
                        }
                    }
                }).create();
        // With no reply target the plain comment hint is used; otherwise replay is formatted into
        // the reply hint string.
        if (StringUtils.isEmpty(replay)){
            EditText editText= (EditText) dialog.findViewById(R.id.edit);
            editText.setHint(context.getString(R.string.comment_comment));
        }else {
            EditText editText= (EditText) dialog.findViewById(R.id.edit);
            editText.setHint(context.getString(R.string.replay_s,replay));
        }
        EditText editText= (EditText) dialog.findViewById(R.id.edit);
        editText.setFilters(new InputFilter[]{new LengthFilter(300,context)});
        dialog.show();
        KeyboardUtils.showKeyboard(dialog.findViewById(R.id.edit));
    }


    public interface CallBack{
        public void callback(CommentRequest request);
    }
}
