/*
 * Shows a non-cancelable share sheet and turns button clicks into platform codes for a
 * SharePlatform.UrlPlatformCallback. Every click on the sheet is handled the same way. A
 * recognised button reports its code first, and then the dialog dismisses itself.
 */
package app.ui.share2;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import app.ui.share.SharePlatform;

public class ShareUrlDialog {
    public Context context;
    public DialogPlus dialog;
    public SharePlatform.UrlPlatformCallback callback;

    public ShareUrlDialog(Context context, SharePlatform.UrlPlatformCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A new DialogPlus is built on each call and replaces the one held for dismiss().
     */
    public void showShareUrlDialog() {
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_share_url);
        dialog = DialogPlus.newDialog(context).setContentHolder(viewHolder).setCancelable(false).setContentBackgroundResource(R.color.trans).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View v) {
                if (null != callback) {
                    // Codes are 0 wechat_friends, 1 circle_friends, 2 copylink, 3 save_to_phone, 4
                    // tiktok. A click on any other view reports nothing.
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
                // This runs for every click, even with no callback or an unmatched view, so any
                // tap on a clickable view closes the sheet.
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    public interface ShareUrlCallback {
        void callback(int platform);
    }
}
