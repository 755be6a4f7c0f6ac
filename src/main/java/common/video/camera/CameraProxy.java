// Stand-in for the Camera2 controller: the camera is a device that cannot be had here.
package common.video.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.ImageWriter;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Camera controller without a camera device: the preview shows nothing. A picture is a small grey
 * JPEG handed to the image listener through an ImageReader, as a camera capture would be; a
 * recording is an empty .mp4 file under the save path.
 */
public class CameraProxy {

    /**
     * Byte size of the JPEG buffer (a JPEG image buffer is one row of bytes).
     */
    private static final int JPEG_BUFFER_SIZE = 64 * 1024;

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
     * Queues a JPEG into an ImageReader; its listener then acquires it like a camera capture.
     */
    public void takePicture() {
        if (imageReader != null) {
            imageReader.close();
        }
        imageReader = ImageReader.newInstance(JPEG_BUFFER_SIZE, 1, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(imageAvailableListener, new Handler(Looper.getMainLooper()));
        ImageWriter writer = ImageWriter.newInstance(imageReader.getSurface(), 1);
        Image image = writer.dequeueInputImage();
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        buffer.put(grayJpeg());
        writer.queueInputImage(image);
        writer.close();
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

    private static byte[] grayJpeg() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
