/*
 * Loads URL images into ImageViews through one shared instance, tagging each request with the
 * caller's context so that the group of requests can be paused or resumed. setPause only records a
 * flag, and loadUrl applies it to the caller's tag before queuing its own request.
 */
package com.common.picasso;

import android.content.Context;
import android.widget.ImageView;

import com.brarotia.common.R;
import com.squareup.picasso.Picasso;

public class ScrollPicasso {

    private static ScrollPicasso instance = new ScrollPicasso();

    /**
     * These fields cache the Picasso built for the last application context, which is rebuilt only
     * when a different application context arrives.
     */
    Context context;
    Picasso picasso;
    boolean isPause = false;

    public static ScrollPicasso getInstance(){
        if (instance == null) {
            synchronized (ScrollPicasso.class) {
                if (instance == null) {
                    instance = new ScrollPicasso();
                }
            }
        }
        return instance;
    }

    /**
     * Takes effect at the next loadUrl call, not immediately.
     */
    public void setPause(boolean isPause){
        this.isPause = isPause;
    }

    public void loadUrl(Context context, String url, ImageView imageView){
        Context appContext = context.getApplicationContext();
        // Compared by reference, so every Activity of the same app reuses the cached Picasso.
        if (this.context != appContext) {
            picasso = Picasso.with(appContext);
            this.context = appContext;
        }

        if (isPause){
            picasso.pauseTag(context);
        } else {
            picasso.resumeTag(context);
        }

        // The tag is the caller's context, not the application context, so pausing affects only
        // the requests made with that context.
        picasso.load(url)
                .tag(context)
                .placeholder(R.mipmap.img_default)      // 预加载时的图片
                .error(R.mipmap.img_default)           // 加载出错时的图片
                .into(imageView);    //填充到哪个控件上
    }
}
