/*
 * Shows a comment-entry dialog and hands the typed text back to the caller. The hint reads either
 * as a plain comment or as a reply to a given name, and input goes through MyLengthFilter(300).
 * Pressing send writes the text into the caller's CommentRequest and passes that same object to
 * the CallBack. Each show call builds a new DialogPlus and overwrites the stored one, so dismiss
 * closes only the most recent dialog.
 */
package com.brarotia.insite.ui.main.project.daily.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.common.utils.StringUtils;
import com.common.utils.WindowUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.widget.editfilter.MyLengthFilter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogComment {

    Context context;
    CallBack callback;
    DialogPlus dialog;

    public DialogComment(Context context, CallBack callback){
        this.context = context;
        this.callback = callback;
    }

    /**
     * The request object is changed in place: commentContent is set on send, and the callback gets
     * that same instance.
     */
    public void show(CommentRequest request, String replayname){

        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_send_comment))
                .setExpanded(false)
                .setContentBackgroundResource(R.color.white)
                .setOnCancelListener(dialog -> WindowUtil.hideKeyboard(dialog.getHolderView()))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.send){
                            WindowUtil.hideKeyboard(dialog.getHolderView());
                            // Empty text shows a toast and leaves the dialog open without calling
                            // the callback.
                            if (StringUtils.isEmpty(((EditText) dialog.findViewById(R.id.edit)).getText().toString())){
                                MyToast.showCustomerToastShot(context, context.getResources().getString(R.string.empty_comment));
                            } else {
                                request.commentContent = ((EditText) dialog.findViewById(R.id.edit)).getText().toString();
                                if (callback != null){
                                    callback.callback(request);
                                }
                                dialog.dismiss();
                            }
                        }
                    }
                })
                .create();

        // An empty or null replayname gives the generic comment hint; otherwise the name is
        // formatted into replay_s.
        if (StringUtils.isEmpty(replayname)) ((EditText) dialog.findViewById(R.id.edit)).setHint(context.getString(R.string.comment_comment));
        else ((EditText) dialog.findViewById(R.id.edit)).setHint(context.getString(R.string.replay_s, replayname));

        ((EditText) dialog.findViewById(R.id.edit)).setFilters(new InputFilter[]{new MyLengthFilter(300, context)});
        dialog.show();
        // The keyboard is requested only after show(), so the edit field is already on screen.
        WindowUtil.showKeyboard(dialog.findViewById(R.id.edit));
    }

    /**
     * Does nothing if show was never called.
     */
    public void dismiss(){
        if (dialog != null) dialog.dismiss();
    }

    public interface CallBack {
        void callback(CommentRequest request);
    }
}
