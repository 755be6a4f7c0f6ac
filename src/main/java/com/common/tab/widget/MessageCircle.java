/*
 * Draws a badge: a filled circle for text of up to two characters, or a rounded rectangle for
 * longer text, with the text centred on top. onMeasure sizes the view from the text bounds plus
 * textSpacing and keeps those bounds in textBounds. onDraw reads them to place the text, so
 * drawing relies on a measure having run first.
 */
package com.common.tab.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brarotia.common.R;

public class MessageCircle extends View {
    public Rect textBounds = new Rect();
    public Paint paint;
    public String text;
    public int textColor;
    public int textSize;
    public int textSpacing;
    public int circleColor;
    public int cornerRadius=20;

    public MessageCircle(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public MessageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MessageCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**获取属性值*/
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.MessageCircleStyle);
        text=a.getString(R.styleable.MessageCircleStyle_text);
        text=text==null?"":text;
        // Fallbacks are in pixels: 10 for spacing and 24 for text size, with opaque white text and
        // an opaque red fill.
        textSpacing=a.getDimensionPixelSize(R.styleable.MessageCircleStyle_textSpacing,10);
        textSize=a.getDimensionPixelSize(R.styleable.MessageCircleStyle_messageTextSize,24);
        textColor=a.getColor(R.styleable.MessageCircleStyle_messageTextColor,0xFFFFFFFF);
        circleColor=a.getColor(R.styleable.MessageCircleStyle_cricleColor,0xFFFF0000);
        a.recycle();
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制圆形消息提醒
        paint.setColor(circleColor);
        // Longer text fills the measured rectangle with corners of cornerRadius; shorter text gets
        // a circle of half the width centred at (radius, radius), matching the square onMeasure
        // produces.
        if(text.length()>2) {
            RectF rectF=new RectF();
            rectF.left=0;
            rectF.top=0;
            rectF.right=(getMeasuredWidth());
            rectF.bottom=(getMeasuredHeight());
            canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,paint);
        }else {
            int radio =getWidth()/2;
            canvas.drawCircle(radio, radio, radio, paint);
        }
        //添加提示文字
        if(TextUtils.isEmpty(text))
            return;
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits half the text height below the middle, so the glyphs appear vertically
        // centred.
        canvas.drawText(text,getMeasuredWidth()/2,getMeasuredHeight()/2+textBounds.height()/2,paint);
    }


    /**
     * The parent's measure specs are ignored. For "99" with bounds 24 by 17 and spacing 10, the
     * view is 34 by 34; empty text gives a dot of textSpacing size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text,0,text.length(),textBounds);
        int w=0;
        int h=0;
        if(text.length()>2) {
            w = textBounds.width() + textSpacing;
            h= textBounds.height() + textSpacing;
        }else{
            w = Math.max(textBounds.height(),textBounds.width()) + textSpacing;
            h=w;
        }
        setMeasuredDimension(w,h);
    }

    /** 设置消息圆颜色*/
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }
    /** 设置提示信息*/
    public void setText(String text) {
        // No setter requests a redraw or relayout, so callers must call invalidate or
        // requestLayout for a change to show.
        this.text = text==null?"":text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setText( int count) {
        // 100 becomes three characters and switches the badge to the rounded rectangle.
        this.text = String.valueOf(count);
    }
}
