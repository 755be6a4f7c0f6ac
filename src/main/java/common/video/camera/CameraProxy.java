// Stand-in for the Camera2 controller: the camera is a device that cannot be had here.
package common.video.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Random;

/**
 * Camera controller without a camera device: the preview shows nothing. A picture is a grey JPEG
 * of a camera's size handed to the image listener through an ImageReader, as a camera capture
 * would be; a recording is an empty .mp4 file under the save path.
 */
public class CameraProxy {

    /**
     * Width in pixels of the buffer rows that carry the JPEG bytes, four bytes a pixel.
     */
    private static final int ROW_PIXELS = 1024;

    private ImageReader.OnImageAvailableListener imageAvailableListener;
    private ImageReader imageReader;
    private String savePath;
    private String videoPath;
    private boolean flashEnabled;

    public void setImageAvailableListener(ImageReader.OnImageAvailableListener listener) {
        this.imageAvailableListener = listener;
    }

    /**
     * Directory (with trailing separator) where recordings are written.
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public void startPreview() {
    }

    /**
     * Posts a JPEG into an ImageReader; its listener then acquires it like a camera capture. The
     * surface takes only drawing, so the JPEG bytes go as the pixels of an RGBA buffer, copied
     * unchanged; plane 0 then holds the JPEG, zero-padded to whole rows.
     */
    public void takePicture() {
        if (imageReader != null) {
            imageReader.close();
        }
        byte[] jpeg = grayJpeg();
        int rows = (jpeg.length + ROW_PIXELS * 4 - 1) / (ROW_PIXELS * 4);
        ByteBuffer pixels = ByteBuffer.allocate(ROW_PIXELS * 4 * rows);
        pixels.put(jpeg).rewind();
        Bitmap bitmap = Bitmap.createBitmap(ROW_PIXELS, rows, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        imageReader = ImageReader.newInstance(ROW_PIXELS, rows, PixelFormat.RGBA_8888, 1);
        imageReader.setOnImageAvailableListener(imageAvailableListener, new Handler(Looper.getMainLooper()));
        Surface surface = imageReader.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();
        Paint copy = new Paint();
        copy.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawBitmap(bitmap, 0, 0, copy);
        surface.unlockCanvasAndPost(canvas);
        bitmap.recycle();
    }

    /**
     * Names the next recording: savePath plus the current time, ".mp4".
     */
    public void prepareRecord() {
        videoPath = savePath + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Creates the recording's file, empty: there is no camera to record from.
     */
    public void startRecord() {
        try {
            File file = new File(videoPath);
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * keep false deletes the recording (too short to keep).
     */
    public void stopRecord(boolean keep) {
        if (!keep && videoPath != null) {
            new File(videoPath).delete();
        }
    }

    /**
     * A 4000 x 3000 grey picture with a sensor's noise of a few levels, so its JPEG is about as
     * large as a camera's.
     */
    private static byte[] grayJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        Random random = new Random();
        int[] row = new int[bitmap.getWidth()];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < row.length; x++) {
                int level = 0x80 + random.nextInt(16) - 8;
                row[x] = Color.rgb(level, level, level);
            }
            bitmap.setPixels(row, 0, row.length, 0, y, row.length, 1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
