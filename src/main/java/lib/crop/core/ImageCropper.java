package lib.crop.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Crops an image without a crop screen: start() opens CropActivity, which cuts the centre of the
 * source to the aspect ratio, scales it down to the maximum size, writes it as JPEG to the
 * destination and returns RESULT_OK to the caller's onActivityResult with REQUEST_CROP. getOutput
 * reads the destination from that result.
 */
public class ImageCropper {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "lib.crop.core.InputUri";
    static final String EXTRA_OUTPUT_URI = "lib.crop.core.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "lib.crop.core.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "lib.crop.core.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "lib.crop.core.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "lib.crop.core.MaxSizeY";

    private final Intent intent = new Intent();

    private ImageCropper(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public ImageCropper withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE_X, width);
        intent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public ImageCropper withOptions(Options options) {
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Look and gestures of a crop screen. There is no crop screen here, so these settings change
     * nothing.
     */
    public static class Options {

        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setCircleCrop(boolean circleCrop) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setToolbarTransparent(boolean transparent) {
        }

        public void setWidgetColor(int color) {
        }

        public void setTitleColor(int color) {
        }
    }
}
