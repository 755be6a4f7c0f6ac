/*
 * Does its own drawing in place of ImageView's. The drawable becomes a bitmap, scaled to cover the
 * circle that fits inside the padding and painted through a shader, and a stroked ring follows
 * when borderWidth is positive. The setters only store and redraw; the border colour reaches its
 * paint at draw time.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar view: draws its drawable centre-cropped into a circle, with an optional ring around it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw; setScale resets it first, so no earlier transform carries over.
     */
    private final Matrix shaderMatrix = new Matrix();
    private int borderWidth;
    private int borderColor = 0xFFFFFFFF;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * super.onDraw is not called, so scaleType and the usual ImageView drawing have no effect
     * here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Example: 100 by 80 px after padding gives a circle of radius 40 centred in that area.
        float radius = Math.min(width, height) / 2f;

        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap != null) {
            // Centre-crop the bitmap onto the circle's square.
            float size = radius * 2;
            // Example: radius 40 (size 80) and a 200 by 400 bitmap give scale max(0.4, 0.2) = 0.4,
            // an 80 by 160 image shifted so its centre meets the circle's; the circle cuts off the
            // overflow at top and bottom.
            float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            // The circle is shrunk by half the border so its edge lies under the middle of the
            // ring's stroke, which is centred on the same radius.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, bitmapPaint);
        }
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }

    /**
     * Returns null only for a null drawable. Any other drawable that is not a BitmapDrawable
     * holding a bitmap is drawn into a new bitmap.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour drawables have no size of their own; a small bitmap of their colour is enough.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 2;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 2;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
