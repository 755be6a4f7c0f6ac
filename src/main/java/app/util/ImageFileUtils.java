package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image and video files: loading a picture for upload, writing downloaded bytes, saving a video
 * into the gallery.
 */
public class ImageFileUtils {

    /**
     * Decodes the picture at a reduced size (see BitmapUtils.decodeSampledBitmap) and turns it
     * upright by its EXIF orientation. For a video, a frame of it. null when the file cannot be
     * decoded.
     */
    public static Bitmap loadBitmap(String path) {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path);
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }
        return BitmapUtils.rotateBitmap(BitmapUtils.readExifRotation(path), bitmap);
    }

    /**
     * Writes data to path, creating the folder, and asks the media scanner to index the file.
     */
    public static void saveToFile(Context context, String path, byte[] data) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Copies the stream into a new gallery video named fileName (under Movies). The stream is read
     * to its end and closed.
     */
    public static void saveVideoToGallery(Context context, String fileName, InputStream in) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, fileName).getPath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
