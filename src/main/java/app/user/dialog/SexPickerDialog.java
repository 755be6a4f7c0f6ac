/*
 * Shows a sex picker with a transparent background and a library's dp_10 margin on every side. It
 * reports "0" for the man option and "1" for the woman option through SexCallback.
 */
package app.user.dialog;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 自定义性别列表
 */
public class SexPickerDialog {

    public Context context;

    public SexPickerDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds and shows a new dialog and keeps no reference to it, so show can be called
     * again freely. A null callback still lets a click close the dialog.
     */
    public void show(final SexCallback callback) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_user_sex);
        DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setContentBackgroundResource(R.color.trans)
                .setMargin(
                        (int) context.getResources().getDimension(com.chad.library.R.dimen.dp_10),
                        (int) context.getResources().getDimension(com.chad.library.R.dimen.dp_10),
                        (int) context.getResources().getDimension(com.chad.library.R.dimen.dp_10),
                        (int) context.getResources().getDimension(com.chad.library.R.dimen.dp_10))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.man) {
                            if (callback != null)
                                callback.callback("0");
                        } else if (view.getId() == R.id.woman) {
                            if (callback != null)
                                callback.callback("1");
                        }
                        // Every click that reaches this listener closes the dialog, including
                        // clicks on views other than the two options, which close it without
                        // calling back.
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public interface SexCallback {
        void callback(String sex);// 0 男 1 女
    }
}
