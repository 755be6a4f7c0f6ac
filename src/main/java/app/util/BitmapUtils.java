/*
 * Image helpers for decoding, orienting, cropping, scaling, merging and saving bitmaps, and for
 * capturing views and web views into bitmaps. compressImage chains them: decodeSampledBitmap reads
 * the file at reduced size using calculateInSampleSize, readExifRotation and rotateBitmap turn it
 * upright, and the result is written as a JPEG. compressImageFile decodes at full size and goes
 * through saveScaledBitmap, which crops to the requested aspect ratio and writes through
 * saveBitmaps. scaleBitmap and mergeBitmapsVertically recycle the bitmaps they are given, so
 * callers must not use those inputs afterwards.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import app.analytics.Analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class BitmapUtils {
    /**
     * Maps the EXIF orientation tag to degrees of rotation: ORIENTATION_ROTATE_180 gives 180, 6
     * gives 90 and 8 gives 270; any other value, mirrored orientations included, and any read
     * error give 0.
     */
    public static int readExifRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 读取指定大小的bitmap
     */
    public static Bitmap decodeSampledBitmap(String path) {
        // First pass: with inJustDecodeBounds set, only outWidth and outHeight are filled in and
        // no pixels are allocated.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        options.inJustDecodeBounds = false;
        // The second pass decodes pixels at the chosen factor, targeting 480 wide by 800 high.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片旋转
     * @return Bitmap
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public static Bitmap toCircleBitmap(Bitmap source) {
        int min = source.getWidth() < source.getHeight() ? source.getWidth() : source.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawCircle(min / 2, min / 2, min / 2, paint);
        // SRC_IN keeps source pixels only where the circle was drawn, so the corners turn
        // transparent; the source is drawn unscaled at 0,0, so a 200x300 source gives a 200x200
        // result showing only its top 200 rows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        return output;
    }

    /*
     * 图片压缩（质量压缩）
     */
    public static String compressImage(String srcPath, String desPath) {
        //按尺寸缩放图片
        Bitmap bitmap = decodeSampledBitmap(srcPath);

        //图片旋转
        int degree = readExifRotation(srcPath);
        // Rotation happens before saving so the stored JPEG is already upright; a null decode
        // makes compress throw below, and the catch then returns srcPath.
        if (degree != 0)
            bitmap = rotateBitmap(degree, bitmap);

        //图片保存
        File desFile = new File(desPath);
        try {
            // A missing destination gets its parent directories created; an existing one is
            // deleted before writing.
            if (!desFile.exists()) {
                desFile.getParentFile().mkdirs();
            } else {
                desFile.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(desFile)) {
                // Quality 50; the destination path is returned on success, and the unchanged
                // source path on any exception.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        }
        return desFile.getPath();
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Takes the smaller of the rounded height and width ratios; for example 3000 wide by 4000
        // high against 480x800 gives round(5.0) = 5 and round(6.25) = 6, so 5, which decodes about
        // 600x800. An image within both limits keeps 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        return inSampleSize;
    }

    public static void saveImageToGallery (Context context, String filename, Bitmap bitmap){
        try {
            // 首先保存图片
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            // From Android Q the file is placed by RELATIVE_PATH under DCIM/, and on older
            // versions by an absolute DATA path in the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            }
            else {
                values.put(MediaStore.MediaColumns.DATA, new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), filename).getPath());
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");

            // The insert creates the MediaStore row first; the pixels are then streamed into its
            // URI as JPEG at quality 90, and a scan broadcast names the same URI.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outStream = context.getContentResolver().openOutputStream(uri);
                if (outStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                    outStream.flush();
                    outStream.close();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        }
        catch (Exception e) {

        }
    }

    public static Bitmap captureWebView(WebView webView){
        // UNSPECIFIED in both directions lets the WebView report its full content size rather than
        // its on-screen size, and the layout call applies that size before drawing.
        webView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int iHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, 0, iHeight, paint);
        webView.draw(canvas);
        return bitmap;
    }

    public static void setBase64Image(String base64Str, ImageView imageView) {
        // Drops everything up to and including the first comma, so "data:image/png;base64,QUJD"
        // becomes "QUJD"; with no comma, indexOf gives -1 and the whole string is kept.
        base64Str = base64Str.substring(base64Str.indexOf(",") + 1);
        byte[] decodedString = Base64.decode(base64Str, Base64.DEFAULT);
        Bitmap qrImageBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        imageView.setImageBitmap(qrImageBitmap);
    }

    /**
     * Recursively paints a view tree onto bitmapCanvas, leaving out views whose ids are in
     * ignoreViewIds. The root call passes start true, paints the root background and keeps x,y;
     * child calls add each child's left and top, so a child at (10,20) and its own child at (5,5)
     * land at (10,20) and (15,25).
     */
    public static void drawViewToCanvas(boolean start, View view, Canvas bitmapCanvas, int x, int y, int... ignoreViewIds) {
        if (start){
            view.getBackground().draw(bitmapCanvas);
        }else{
            x += view.getLeft();
            y += view.getTop();
        }

        boolean hasChild = false;
        // A view whose own id is ignored is dropped with its whole subtree; a view that only
        // contains an ignored id is split into its children, which requires it to be a ViewGroup,
        // so that only the matching branch is lost.
        for(int i = 0; i < ignoreViewIds.length; ++i) {
            if (view.getId() == ignoreViewIds[i]) {
                return;
            }

            if (view.findViewById(ignoreViewIds[i]) != null) {
                hasChild = true;
                continue;
            }
        }

        if (hasChild) {
            ViewGroup group = (ViewGroup)view;
            int count = group.getChildCount();

            for(int i = 0; i < count; ++i) {
                View child = group.getChildAt(i);
                drawViewToCanvas(false, child, bitmapCanvas, x, y, ignoreViewIds);
            }
        } else  {
            // A view with no ignored descendant is painted in one piece from a copy of its drawing
            // cache; a null cache paints nothing.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null) {
                bitmapCanvas.drawBitmap(Bitmap.createBitmap(drawingCache),
                                x, y, null);
            }

            view.setDrawingCacheEnabled(false);
        }
    }

    /**
     * 控件绘制成bitmap对象
     */
    public static Bitmap viewToBitmap(View v) { // 把一个View转换成图片
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // The cache is copied before it is disabled, so the returned bitmap stays valid after the
        // cache is released.
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * 按比例缩放图片
     *
     * @param ratio 缩放比例
     */
    public static Bitmap scaleBitmap(float ratio, Bitmap origin) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The same ratio on both axes: 0.5 turns 400x300 into 200x150.
        matrix.postScale(ratio, ratio);
        // The origin is recycled unless it is itself returned, so callers must not use it afterwards.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * 纵向合并图片
     *
     * @param gap 图片各自间隔的间距
     */
    public static Bitmap mergeBitmapsVertically(int gap, Bitmap... bms) {
        // Null or empty input gives null; a single element is returned as it is, neither copied
        // nor recycled, even when it is null.
        if (bms == null || bms.length == 0) {
            return null;
        }
        if (bms.length == 1) {
            return bms[0];
        }
        // Null entries are skipped in both passes and take no gap; the width is that of the widest
        // bitmap, and narrower ones stay left-aligned.
        int nullBmSum = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < bms.length; i++) {
            if (bms[i] == null) {
                nullBmSum++;
                continue;
            }
            height += bms[i].getHeight();
            width = Math.max(width, bms[i].getWidth()); // 取最宽的宽度
        }
        // Example: 100x50, 80x30 and null with gap 10 give height 80 + 10 * (3 - 1 - 1) = 90 and
        // width 100, and the second image is drawn at y 60; all-null input leaves the width at 0,
        // so null is returned.
        height += gap * (bms.length - 1 - nullBmSum); // 间隔的高度
        if (width * height == 0) {
            return null;
        }
        // RGB_565 has no alpha channel, so any transparency in the sources is lost.
        Bitmap combineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(combineBitmap);
        int drawHeight = 0;
        for (int i = 0; i < bms.length; i++) {
            if (bms[i] == null) {
                continue;
            }
            canvas.drawBitmap(bms[i], 0, drawHeight, null);
            drawHeight += bms[i].getHeight() + gap;
            if (!bms[i].isRecycled()) {
                bms[i].recycle();
            }
        }
        return combineBitmap;
    }

    /**
     * 保存多张图到文件
     *
     * @return 文件地址集合
     */
    public static ArrayList<String> saveBitmaps(String path, Bitmap... bitmaps) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < bitmaps.length; i++) {
            FileOutputStream outStream = null;
            try {
                if (bitmaps[i] == null) {
                    continue;
                }
                // path is joined to the file name with no separator added, so it must already end
                // with one.
                Analytics.makeDirs(path);
                // The name is TimeUtils.now() followed by a random number below 1000, unpadded, so
                // a now() value N with random 7 gives N7.jpg.
                String fileName = String.format("%s%d.jpg",
                        TimeUtils.now(), new Random().nextInt(1000));
                String urlPath = path + fileName;
                File file = new File(urlPath);
                if (file.exists()) {
                    file.delete();
                }
                outStream = new FileOutputStream(file);
                bitmaps[i].compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
                Uri uri = Uri.fromFile(file);
                urls.add(urlPath);
                // The list is returned only once the last element has been written; a null or
                // failed last element makes the method return null even when earlier files were
                // saved.
                if (i == bitmaps.length - 1) {
                    return urls;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Drawable 转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable yields its own backing bitmap, not a copy; any other drawable is drawn
        // at its intrinsic size into a new bitmap, with ARGB_8888 when it is not opaque and
        // RGB_565 otherwise.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        Bitmap.Config config;
        if (drawable.getOpacity() != PixelFormat.OPAQUE){
            config = Bitmap.Config.ARGB_8888;
        }else{
            config = Bitmap.Config.RGB_565;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String compressImageFile(android.content.Context context, String pathName, String dirPath, int reqWidth, int reqHeight) {
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        return saveScaledBitmap(context, bitmap, dirPath, reqWidth, reqHeight);
    }

    /**
     * Crops origin around its centre to the reqWidth:reqHeight aspect ratio and brings it to
     * reqWidth x reqHeight, saves it through saveBitmaps, and returns the saved path, or null when
     * saving fails; origin is not recycled.
     */
    public static String saveScaledBitmap(android.content.Context context, Bitmap origin, String dirPath, int reqWidth, int reqHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = ((float) reqWidth) / width;
        float scaleHeight = ((float) reqHeight) / height;
        int left, top, newWidth, newHeight;
        Matrix matrix = new Matrix();
        int ret_width = 0, ret_height = 0;
        // 宽和高 都 小于requestWidth 和 requestHeight
        if ((width < reqWidth) && (height < reqHeight)) {
            // With both sides short, the crop follows the side that needs the larger scale: for
            // 300x100 against 400x200, scaleWidth 1.33 is below scaleHeight 2, so the width is cut
            // to 400*100/200 = 200 from left 50 and scaled by 2 to 400x200.
            if (scaleWidth < scaleHeight) { // 按照 高的比例
                ret_width = reqWidth * height / reqHeight;// 这样剪切后，width/height==requestWidth/requestHeight
                left = (width - ret_width) / 2;
                top = 0;
                matrix.postScale(scaleHeight, scaleHeight);// 按照高来放大缩放
                newWidth = ret_width;
                newHeight = height;

            } else { // 按照宽的比例
                ret_height = reqHeight * width / reqWidth;
                left = 0;
                top = (height - ret_height) / 2;
                matrix.postScale(scaleWidth, scaleWidth);
                newWidth = width;
                newHeight = ret_height;
            }
        } else if (width >= reqWidth) { // 原图宽大于reqWidth
            if (height >= reqHeight) {// 原图宽高 大于 reqWidth reqHeight
                // Large enough on both sides: a plain centre crop with no scaling, so 1000x800
                // against 400x200 is cropped from (300,300).
                left = (width - reqWidth) / 2;
                top = (height - reqHeight) / 2;
                newWidth = reqWidth;
                newHeight = reqHeight;
            } else { // 原图宽大于 reqWidth 高 小于 reqHeight
                // Wide but short: 800x100 against 400x200 cuts the width to 200 from left 300,
                // then scaleHeight 2 gives 400x200.
                ret_width = reqWidth * height / reqHeight;// 保持原来宽度进行等比例缩放
                left = (width - ret_width) / 2;
                top = 0;
                matrix.postScale(scaleHeight, scaleHeight);
                newWidth = ret_width;
                newHeight = height;
            }
        } else { // 原图高大于reqHeight
            // Narrow but tall: 200x1000 against 400x200 keeps 100 rows from top 450, then
            // scaleWidth 2 gives 400x200.
            ret_height = reqHeight * width / reqWidth;// 保持原来高度进行等比例缩放
            left = 0;
            top = (height - ret_height) / 2;
            matrix.postScale(scaleWidth, scaleWidth);
            newWidth = width;
            newHeight = ret_height;
        }
        Bitmap scaled = Bitmap.createBitmap(origin, left, top, newWidth, newHeight, matrix, true);
        ArrayList<String> paths = saveBitmaps(dirPath, scaled);
        return paths == null ? null : paths.get(0);
    }

    public static Bitmap centerCropBitmap(Bitmap bitmap, float width, float height) {
        float w = (float) bitmap.getWidth();
        float h = (float) bitmap.getHeight();
        float scaleWidth = width/w;
        float scaleHeight = height/h;
        Matrix matrix = new Matrix();
        float newX = 0;
        float newY = 0;
        // A source relatively taller than the target matches the target width and trims top and
        // bottom; a wider one matches the height and trims the sides.
        if (w/h <= width/height) {
            scaleHeight = scaleWidth;
            newY = (float) ((h * scaleHeight - height) / 2.0f / scaleHeight);
        } else {
            scaleWidth = scaleHeight;
            // Example: 400x200 into 100x100 gives scale 0.5 and newX (200 - 100) / 2 / 0.5 = 100,
            // so a 200x200 region starting at x 100 is scaled down to 100x100.
            newX = (float) ((w * scaleWidth - width) / 2.0f / scaleWidth);
        }

        //缩放有的必要
        matrix.postScale(scaleWidth/1, scaleHeight/1);

        try {
            float ww = w - 2 * newX;
            float hh = h - 2 * newY;
            // A non-positive crop size gives null; if createBitmap throws, the source bitmap is
            // returned unchanged.
            if (ww > 0 && hh > 0) {
                if (bitmap != null) {
                    bitmap = Bitmap.createBitmap(bitmap, (int) Math.abs(newX), (int) Math.abs(newY), (int) Math.abs(ww), (int) Math.abs(hh), matrix, false);
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * A mirrored copy: flipped left to right when horizontal is true, top to bottom otherwise.
     */
    public static Bitmap mirror(Bitmap source, boolean horizontal) {
        Matrix matrix = new Matrix();
        if (horizontal) {
            matrix.postScale(-1, 1);
        } else {
            matrix.postScale(1, -1);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG file at path.
     */
    public static void save(Bitmap bitmap, String path) {
        // Written at quality 100 whatever extension path has; an existing file is overwritten, and
        // I/O errors are printed rather than thrown.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bytes as they are to path.
     */
    public static void save(byte[] data, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
