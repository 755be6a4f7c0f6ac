/*
 * Builds a DialogPlus share sheet from dialog_daily_share in a mode given to show: 0 for image,
 * anything else for link. The mode decides whether save_picture or copylink is visible. A click on
 * an option becomes a way code, which is sent together with the mode through CallBack, and then
 * the dialog closes. The dialog field holds the sheet currently shown and is cleared on dismiss.
 */
package com.brarotia.insite.ui.main.standard.project.daily.share.dialog;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

import app.click.FastClickUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogDailyShare {

    public DialogPlus dialog;

    public Context context;

    public DialogDailyShare(Context context, CallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public CallBack callback;

    /**
     * type repeats the value passed to show. way is 0 for wechat_friends and 1 for circle_friends.
     * Both save_picture and copylink send 2, so the receiver tells them apart by type.
     */
    public interface CallBack {
        void callback(int type, int way);
    }

    /**
     * Each call builds a new dialog and overwrites the field, so one instance can be shown
     * repeatedly.
     */
    public void show(final int type) {
        ViewHolder shareLayout = new ViewHolder(R.layout.dialog_daily_share);
        dialog = DialogPlus.newDialog(context).setContentHolder(shareLayout).setContentBackgroundResource(R.color.trans)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        dialog.dismiss();
                        // Clearing the field makes dismiss() do nothing once the sheet has closed.
                        DialogDailyShare.this.dialog = null;
                    }
                })
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        // A rapid repeat click returns before the dismiss below, so the sheet
                        // stays open.
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        // A click on any other view in the content reaches no callback but still
                        // closes the sheet.
                        if (callback != null) {
                            if (v.getId() == R.id.wechat_friends) {
                                callback.callback(type, 0);
                            } else if (v.getId() == R.id.circle_friends) {
                                callback.callback(type, 1);
                            } else if (v.getId() == R.id.save_picture) {
                                callback.callback(type, 2);
                            } else if (v.getId() == R.id.copylink) {
                                callback.callback(type, 2);
                            }
                        }
                        dialog.dismiss();
                    }
                }).create();


        // In image mode only save_picture is visible, and in link mode only copylink is visible.
        // Each visibility change is also reported to VdsAgent.
        if (type == 0) {
            View savePicture = dialog.findViewById(R.id.save_picture);
            savePicture.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(savePicture, View.VISIBLE);
            View copyLink = dialog.findViewById(R.id.copylink);
            copyLink.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(copyLink, View.GONE);
        } else {
            View savePicture = dialog.findViewById(R.id.save_picture);
            savePicture.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(savePicture, View.GONE);
            View copyLink = dialog.findViewById(R.id.copylink);
            copyLink.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(copyLink, View.VISIBLE);
        }

        // The sheet is shown only after it is created and its option visibility is set.
        dialog.show();
    }

}
