/*
 * Builds a DialogPlus share menu from the dialog_daily_share layout and reports the tapped button
 * to the caller through CallBack. The caller gets back the type that was passed to show, plus a
 * way code. A new dialog is built on every show call. The dismiss listener clears the held
 * reference, so a later call to dismiss does nothing.
 */
package com.brarotia.insite.ui.main.project.daily.share.dialog;

import android.content.Context;
import android.view.View;

import com.common.click.ClickUtil;
import com.brarotia.insite.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogDailyShare {
    Context context;

    DialogPlus dialog;
    CallBack callback;

    /**
     * Receives the type passed to show and a way code: 0 for wechat_friends, 1 for circle_friends
     * and 2 for save_picture.
     */
    public interface CallBack {
        void callback(int type, int way);
    }

    public DialogDailyShare(Context c, CallBack back) {
        this.context = c;
        this.callback = back;
    }

    public void show(final int type) {

        // Sets the field to null once the dialog closes, so that dismiss() skips a dialog that is
        // already gone.
        OnDismissListener mDismisslistener = new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialogPlus) {
                dialogPlus.dismiss();
                dialog = null;
            }
        };

        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(DialogPlus dialog, View v) {
                // A click that is judged too fast returns here before both the callback and the
                // dismiss, so the menu stays open.
                if (ClickUtil.isFastClick()) return;
                if (callback != null) {
                    if (v.getId() == R.id.wechat_friends) {//1.微信好友
                        callback.callback(type, 0);
                    } else if (v.getId() == R.id.circle_friends) {//2朋友圈
                        callback.callback(type, 1);
                    } else if (v.getId() == R.id.save_picture) {//3.保存图片
                        callback.callback(type, 2);
                    }else if (v.getId()==R.id.copylink){//4.复制链接
                        callback.callback(type, 2);
                    }
                }
                // Refers to the listener's parameter, not the field, and closes the menu after any
                // tap that got past the fast-click check, whether or not the id matched a button.
                dialog.dismiss();
            }
        };

        ViewHolder holder = new ViewHolder(R.layout.dialog_daily_share);
        dialog = DialogPlus.newDialog(context).setContentHolder(holder)
                .setContentBackgroundResource(R.color.trans)//设置内容区域背景，传values目录下相应的ID
                .setOnDismissListener(mDismisslistener).setOnClickListener(clickListener).create();

        // Type 0 shows save_picture and hides copylink, and any other type does the reverse, so
        // exactly one of the two is on screen.
        if (type == 0) {//只显示保存图片功能按钮
            dialog.findViewById(R.id.save_picture).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.copylink).setVisibility(View.GONE);
        } else {//显示复制链接功能按钮
            dialog.findViewById(R.id.save_picture).setVisibility(View.GONE);
            dialog.findViewById(R.id.copylink).setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
