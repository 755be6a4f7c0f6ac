package app.media.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import lib.image.loader.bitmap.LoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Loads pictures into views with Glide. A model is a URL or file path (String) or a drawable
 * resource id (int). load, loadImage, loadUrl and loadResource are the same job under the names
 * the callers use; the four-argument forms show placeholder while loading and on failure.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void load(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Loads with the given options; listener hears whether the picture arrived.
     */
    public static void load(Context context, String url, RequestListener<Drawable> listener,
                            RequestOptions options, ImageView imageView) {
        Glide.with(context).load(url).apply(options).listener(listener).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        load(context, resId, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public static void loadUrl(Fragment fragment, String url, ImageView imageView) {
        load(fragment, url, imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        load(context, resId, imageView);
    }

    public static void loadResource(Fragment fragment, int resId, ImageView imageView) {
        Glide.with(fragment).load(resId).into(imageView);
    }

    /**
     * Fetches the pictures at urls as bitmaps on a background thread and hands them, in order, to
     * callback on the main thread. A picture that cannot be fetched is left out. Each is a copy of
     * Glide's cached bitmap, so the caller may recycle it.
     */
    public static void loadBitmaps(Context context, LoadCallback<Bitmap> callback, String... urls) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (String url : urls) {
                FutureTarget<Bitmap> target = Glide.with(appContext).asBitmap().load(url).submit();
                try {
                    Bitmap cached = target.get();
                    bitmaps.add(cached.copy(Bitmap.Config.ARGB_8888, true));
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Glide.with(appContext).clear(target);
                }
            }
            Bitmap[] result = bitmaps.toArray(new Bitmap[0]);
            new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(result));
        }).start();
    }
}
