package lib.image.loader.cache;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The image loader's (Glide's) cache.
 */
public class ImageCache {

    private final Context context;

    private ImageCache(Context context) {
        this.context = context;
    }

    public static ImageCache get(Context context) {
        return new ImageCache(context);
    }

    /**
     * Frees the decoded images held in memory. Must run on the main thread.
     */
    public void clearMemory() {
        Glide.get(context).clearMemory();
    }
}
