/*
 * Shows a non-cancelable dialog with two share kinds and passes a type string to TypeCallback
 * before closing: share_posters gives T001 and share_pic gives T002. Any other click that reaches
 * the listener closes the dialog without a callback. Each show call builds a fresh DialogPlus and
 * keeps it in the field that dismiss closes.
 */
package app.config.ui.share;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 选择分享类型
 *
 */
public class ShareTypeDialog {

    public TypeCallback callback;
    public DialogPlus dialog;
    public Context context;

    public ShareTypeDialog(Context context, TypeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void show() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_share_type);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.trans)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus popup, View v) {
                        if (v.getId() == R.id.share_posters) {
                            if (callback != null)
                                callback.callback("T001");
                        }else if (v.getId() == R.id.share_pic) {
                            if (callback != null)
                                callback.callback("T002");
                        }
                        popup.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Receives T001 or T002, once per tap on a share kind.
     */
    public interface TypeCallback {
        void callback(String type);
    }
}
