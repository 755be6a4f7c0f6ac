package lib.image.loader.bitmap;

/**
 * Receives the results of ImageLoader.loadBitmaps on the main thread.
 */
public interface LoadCallback<T> {

    void onLoaded(T... items);
}
