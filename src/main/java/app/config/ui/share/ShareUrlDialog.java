/*
 * Shows a non-cancelable link-sharing dialog, maps the tapped target to an index for
 * UrlPlatformCallback, then closes. The indexes are 0 wechat_friends, 1 circle_friends, 2
 * copylink, 3 save_to_phone and 4 tiktok, which matches SharePicDialog except that SharePicDialog
 * has no copylink. Each show call replaces the stored dialog used by dismiss.
 */
package app.config.ui.share;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.DialogPlus;

/**
 * 网页分享
 *
 */
public class ShareUrlDialog {

    public DialogPlus dialog;
    public Context context;
    public UrlPlatformCallback callback;

    public ShareUrlDialog(Context context, UrlPlatformCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void show() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_share_url);
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.trans)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus popup, View v) {
                        // With no callback, the tap only closes the dialog.
                        if (callback != null) {
                            if (v.getId() == R.id.wechat_friends) {
                                callback.callback(0);
                            } else if (v.getId() == R.id.circle_friends) {
                                callback.callback(1);
                            } else if (v.getId() == R.id.copylink) {
                                callback.callback(2);
                            } else if (v.getId() == R.id.save_to_phone) {
                                callback.callback(3);
                            } else if (v.getId() == R.id.tiktok) {
                                callback.callback(4);
                            }
                        }
                        // Runs for every click the listener receives, including views not listed
                        // above.
                        popup.dismiss();
                    }
                }).create();
        dialog.show();
    }

    public interface UrlPlatformCallback {
        void callback(int index);
    }
}
