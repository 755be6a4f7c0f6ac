package lib.crop.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

/**
 * The project's crop call, handed on to uCrop: start() opens UCropActivity, whose result comes back
 * to the caller's onActivityResult with REQUEST_CROP; getOutput reads the cropped file from it.
 */
public class ImageCropper {

    public static final int REQUEST_CROP = UCrop.REQUEST_CROP;

    private final UCrop crop;

    private ImageCropper(UCrop crop) {
        this.crop = crop;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(UCrop.of(source, destination));
    }

    public ImageCropper withAspectRatio(float x, float y) {
        crop.withAspectRatio(x, y);
        return this;
    }

    public ImageCropper withMaxResultSize(int width, int height) {
        crop.withMaxResultSize(width, height);
        return this;
    }

    public ImageCropper withOptions(Options options) {
        crop.withOptions(options.options);
        return this;
    }

    public void start(Activity activity) {
        crop.start(activity);
    }

    public static Uri getOutput(Intent result) {
        return UCrop.getOutput(result);
    }

    /** Look and gestures of uCrop's crop screen. */
    public static class Options {

        final UCrop.Options options = new UCrop.Options();

        public void setAllowedGestures(int scale, int rotate, int all) {
            options.setAllowedGestures(scale, rotate, all);
        }

        /** A round dimmed layer over the image; the saved crop stays square. */
        public void setCircleCrop(boolean circleCrop) {
            options.setCircleDimmedLayer(circleCrop);
        }

        public void setHideBottomControls(boolean hide) {
            options.setHideBottomControls(hide);
        }

        public void setToolbarTransparent(boolean transparent) {
            if (transparent) {
                options.setToolbarColor(Color.TRANSPARENT);
            }
        }

        public void setWidgetColor(int color) {
            options.setActiveWidgetColor(color);
        }

        public void setTitleColor(int color) {
            options.setToolbarWidgetColor(color);
        }
    }
}
