/*
 * Base for share outcome handlers. It holds an activity and a UMShareListener that forwards share
 * events to shareSuccess or shareFail on that activity's UI thread. Subclasses implement those two
 * methods, and UmShareUtils attaches the listener to a share through getUmShareListener.
 */
package com.umeng;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class UmShareResult {

    public Activity activity;

    public UmShareResult(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener is created together with the object and reads the public activity field at each
     * event, so reassigning activity later redirects where the events go.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareSuccess();
                }
            });
        }


        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // An error with no throwable, or arriving when there is no activity, is dropped
            // without calling shareFail.
            if (throwable != null && activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareFail(throwable.getMessage());
                    }
                });
            }
        }


        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cancel is reported through shareFail with a fixed message, so subclasses can
                    // tell it apart from an error only by its text.
                    shareFail("您取消了分享");
                }
            });
        }
    };

    public UMShareListener getUmShareListener() {
        return umShareListener;
    }

    public abstract void shareSuccess();

    public abstract void shareFail(String errMsg);

}
