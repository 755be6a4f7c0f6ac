/*
 * Static helpers that load an image into an ImageView with Picasso from a URL, a drawable resource
 * id or a local file. Every public overload calls one of the two private loadBitmap overloads,
 * passing the sources it does not use as null or 0. The five-argument private overload supplies
 * R.mipmap.img_default as both placeholder and error image, while the public URL overload taking
 * resId uses that id instead.
 */
package com.common.picasso;

import android.content.Context;
import android.widget.ImageView;

import app.util.StringUtils;
import com.brarotia.common.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class PicassoUtil {

    /**
     * @param context
     * @param url       图片地址
     * @param imageView 图片显示控件
     */
    public static void loadBitmap(Context context, String url, ImageView imageView) {
        loadBitmap(context, url, 0, null, imageView);
    }

    /**
     * @param context
     * @param imageId   本地图片Id
     * @param imageView 图片显示控件
     */
    public static void loadBitmap(Context context, int imageId, ImageView imageView) {
        loadBitmap(context, null, imageId, null, imageView);
        Picasso.with(context).load(imageId).into(imageView);
    }

    /**
     * @param context
     * @param file      本地图片文件
     * @param imageView 图片显示控件
     */
    public static void loadBitmap(Context context, File file, ImageView imageView) {
        loadBitmap(context, null, 0, file, imageView);
        Picasso.with(context).load(file).into(imageView);
    }

    /**
     * @param context
     * @param url       图片地址
     * @param imageView 图片显示控件
     * @param resId     预加载及出现错误时的图片Id
     */
    public static void loadBitmap(Context context, String url, ImageView imageView, int resId) {
        // Passes imageId 0 and a null file so that only the url is used as the source.
        loadBitmap(context, url, 0, null, imageView, resId);
    }

    private static void loadBitmap(Context context, String url, int imageId, File file, ImageView imageView) {
        loadBitmap(context, url, imageId, file, imageView, R.mipmap.img_default);
    }

    /**
     * Picks one source by priority: a non-empty url wins, else a non-zero imageId, else the file.
     * For example, url null, imageId 5 and a file given loads resource 5 and ignores the file.
     */
    private static void loadBitmap(Context context, String url, int imageId, File file, ImageView imageView, int resId) {
        RequestCreator requestCreator = null;// 请求图片创造器
        if (!StringUtils.isEmpty(url)) {
            requestCreator = Picasso.with(context).load(url);
        } else if (imageId != 0) {
            requestCreator = Picasso.with(context).load(imageId);
        } else {
            requestCreator = file != null ? Picasso.with(context).load(file) : Picasso.with(context).load(url);
        }
        // The same resId is shown while the request loads and stays in place if the request fails.
        requestCreator.placeholder(resId)      // 预加载时的图片
                .error(resId)           // 加载出错时的图片
                .into(imageView);
    }

}
