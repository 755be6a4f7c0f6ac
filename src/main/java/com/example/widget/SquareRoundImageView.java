/*
 * Draws the view's drawable as a bitmap filling a rounded rectangle the size of the view, which is
 * measured square. onDraw turns the drawable into a bitmap and wraps it in a clamped BitmapShader
 * scaled to cover the view. It then paints one rounded rectangle with the shared paint.
 * super.onDraw is not called, so nothing else from ImageView is drawn.
 */
package com.example.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareRoundImageView extends AppCompatImageView {
    public BitmapShader shader;
    /**
     * Corner radius in pixels, passed straight to drawRoundRect for both axes.
     */
    public int cornerRadius = 10;
    public Matrix shaderMatrix = new Matrix();
    public Paint paint = new Paint();

    public SquareRoundImageView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, or at the view size when it reports none (<= 0).
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {

            return ((BitmapDrawable) drawable).getBitmap();
        }

        //图片宽高
        int width = (drawable.getIntrinsicWidth() <= 0) ? getWidth() : drawable.getIntrinsicWidth();
        int height = (drawable.getIntrinsicHeight() <= 0) ? getHeight() : drawable.getIntrinsicHeight();

        //创建bitmap，和图片大小一致
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        //设置BitmapShader 通过TileMode来指定它的边框显示方式
        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;
        //判断图片缩放比例
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
//            图片的宽或者高与view的宽高不匹配

            float widthScale = (1.0f * getWidth()) / bitmap.getWidth();
            float heightScale = (1.0f * getHeight()) / bitmap.getHeight();
            // Taking the larger ratio covers the whole view and crops the overflow. For example, a
            // 200x100 bitmap in a 300x300 view gives 1.5 and 3, so 3 is used; the bitmap becomes
            // 600x300 from the top-left corner and is cut at the right edge.
            scale = Math.max(widthScale, heightScale);
        }

        //设置矩阵
        shaderMatrix.setScale(scale, scale);
        //设置shader矩阵
        shader.setLocalMatrix(shaderMatrix);
        //把shader矩阵赋值到画笔
        paint.setShader(shader);
        RectF rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the width spec for the height to keep the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


    public SquareRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化画笔
        paint.setAntiAlias(true);
    }
}
