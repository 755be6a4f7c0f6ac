/*
 * Offers a two-choice dialog and reports the choice as an int through CallBack: 0 for the shoot
 * view, 1 for the photo view. The DialogPlus is created on the first show and reused afterwards,
 * so its click listener stays the one set when it was built.
 */
package com.brarotia.insite.ui.main.standard.project.daily.dialog;

import android.content.Context;
import android.view.View;

import com.brarotia.insite.R;

import app.click.FastClickUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;

public class DialogPhotoVideo {
    public Context context;
    public DialogPlus dialog;
    public CallBack callback;

    public DialogPhotoVideo(Context context, CallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dismiss(){
        if (dialog!=null)
            dialog.dismiss();
    }

    public void show(){
        if (dialog==null){
            ViewHolder dialogNiftyBuilder = new ViewHolder(R.layout.dialog_photo_video);
            dialog = DialogPlus.newDialog(context).setContentHolder(dialogNiftyBuilder).setContentBackgroundResource(R.color.trans)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View v) {
                            // When FastClickUtils.isFastClick returns true the handler returns
                            // before dismiss, leaving the dialog open and sending nothing.
                            if (FastClickUtils.isFastClick())
                                return;

                            if (callback!=null){
                                if (v.getId()==R.id.shoot)
                                    callback.callback(0);
                                else if (v.getId()==R.id.photo)
                                    callback.callback(1);
                            }
                            // Any click that reaches here closes the dialog, including clicks on
                            // views other than shoot and photo, which send no callback.
                            dialog.dismiss();
                        }
                    }).create();
        }
        dialog.show();
    }


    public interface CallBack{
        public void callback(int type);
    }
}
