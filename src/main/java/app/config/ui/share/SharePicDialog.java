/*
 * Shows a non-cancelable sharing dialog with a transparent background, turns a tap on one of four
 * targets into an index for PlatformCallback, then closes. The indexes are 0 wechat_friends, 1
 * circle_friends, 3 save_to_phone and 4 tiktok, the same numbering ShareUrlDialog uses; 2 is never
 * produced here.
 */
package app.config.ui.share;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 图片分享
 *
 */
public class SharePicDialog {

    public DialogPlus dialog;
    public Context context;
    public PlatformCallback callback;

    public SharePicDialog(Context context, PlatformCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Builds a new dialog on each call and replaces the field that dismiss uses.
     */
    public void show() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_share_pic);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.trans)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus popup, View v) {
                        // With no callback, a tap still reaches the dismiss below.
                        if (callback != null) {
                            if (v.getId() == R.id.wechat_friends) {
                                callback.callback(0);
                            } else if (v.getId() == R.id.circle_friends) {
                                callback.callback(1);
                            } else if (v.getId() == R.id.save_to_phone) {
                                callback.callback(3);
                            } else if (v.getId() == R.id.tiktok) {
                                callback.callback(4);
                            }
                        }
                        // Runs for every click the listener receives, so a view not listed above
                        // also closes the dialog, without a callback.
                        popup.dismiss();
                    }
                }).create();
        dialog.show();
    }

    public interface PlatformCallback {
        void callback(int index);
    }
}
