/*
 * Draws a horizontal progress bar whose filled length is width × progress / max, with an optional
 * round thumb at the fill end and an optional rounded text bubble above it. The bubble has a small
 * pointer triangle. setProgress stores the values and triggers a redraw. onSizeChanged records the
 * width that every draw step depends on. setTextView picks the view height and the bar's top
 * offset, depending on whether a bubble will be shown. onDraw paints the layers in a fixed order:
 * background, fill, thumb, then bubble.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarotia.insite.R;

import app.util.StringUtils;

/**
 * 界面progress<p>
 */
public class ItemProgress extends View {
    public Context context;
    /*进度条参数*/
    public int width;// 控件宽度
    public int progress;// 进度
    public int max;// 最大进度
    public int barHeight;// 控件高度
    public int barOffset;// 进度条竖直方向偏移量
    public int barThickness;// 进度条宽度
    public int barTop;// 进度条绘制起始高度
    /**
     * Color resource id, not an ARGB value: each draw step resolves it through
     * getResources().getColor.
     */
    public int color;// 进度条颜色
    /*背景色*/
    public int bgColor;// 背景色
    /*气泡文字参数*/
    public int minHeight;// 背景高度
    public int bubblePaddingV;// 文字气泡竖直边距
    public int bubblePaddingH;// 文字气泡水平边距
    /*绘图相关*/
    public String text;// 气泡文字
    public Paint textPaint;
    public Paint progressPaint;
    public Paint thumbPaint;// progress白色标识符
    public Paint bubblePaint;
    /*额外参数*/
    public Paint backgroundPaint;// 进度条背景
    public Paint extraPaint;
    /*是否绘制中心圆*/
    public boolean drawCircle = true;

    public ItemProgress(Context context) {
        this(context, null);
    }

    public ItemProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性设置
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        this.context = context;
        // Dimension resources are converted to pixels and truncated to int, so fractional pixels
        // are dropped.
        this.barHeight = (int) this.context.getResources().getDimension(R.dimen.dp_34);
        this.minHeight = (int) this.context.getResources().getDimension(R.dimen.dp_14);
        this.barOffset = (int) context.getResources().getDimension(R.dimen.dp_5);
        this.barThickness = (int) context.getResources().getDimension(R.dimen.dp_4);
        this.bubblePaddingV = (int) context.getResources().getDimension(R.dimen.dp_2_5);
        this.bubblePaddingH = (int) context.getResources().getDimension(R.dimen.dp_3_5);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        progressPaint = new Paint();
        thumbPaint = new Paint();
        bubblePaint = new Paint();
        textPaint = new Paint();
        extraPaint = new Paint();
    }

    /**
     * 设置当前进度值
     *
     * @param progress 当前进度值
     * @param max      最大值
     */
    public void setProgress(int progress, int max) {
        this.max = max;
        this.progress = progress;
        // Requests a redraw, so the new values take effect on the next onDraw.
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width stays 0 until the first layout, and the draw steps that check width draw nothing
        // until then.
        this.width = w;
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        // A bgColor of 0 means no background track has been set, so the track is skipped.
        if (bgColor == 0)
            return;
        backgroundPaint.setColor(context.getResources().getColor(bgColor));
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.right = width;
        rectF.top = barTop + barOffset;
        rectF.bottom = barTop + barOffset + barThickness;
        // The corners use a fixed 10 px radius, not a dimension resource.
        canvas.drawRoundRect(rectF, 10, 10, backgroundPaint);
    }

    /**
     * 绘制自定义进度条（底部）
     */
    private void drawProgress(Canvas canvas) {
        if (max == 0 || width == 0)
            return;
        // Integer math, e.g. width 300, progress 25, max 100 gives 300 * 25 / 100 = 75 px.
        int thumbLeft = width * progress / max; // thumb圆心横标
        progressPaint.setColor(context.getResources().getColor(color));
        RectF rectF = new RectF();
        rectF.left = 0;
        // Caps the fill at the full width when progress exceeds max.
        rectF.right = Math.min(thumbLeft, width);
        rectF.top = barTop + barOffset;
        rectF.bottom = barTop + barOffset + barThickness;
        canvas.drawRoundRect(rectF, 10, 10, progressPaint);
    }

    /**
     * 绘制进度圆点
     */
    private void drawThumb(Canvas canvas) {
        if (max == 0 || width == 0)
            return;
        int left = width * progress / max;
        int defaultRadius = (int) context.getResources().getDimension(R.dimen.dp_7);
        // Keeps the whole circle inside the view, e.g. with a 20 px radius an x of 5 is moved to
        // 20, and on a 300 px width an x of 295 is moved to 280.
        if (left < defaultRadius) {
            left = defaultRadius;
        } else if (left > width - defaultRadius) {
            left = width - defaultRadius;
        }
        thumbPaint.setColor(context.getResources().getColor(color));
        // Centers the circle vertically on the bar; the shift by one halves the thickness.
        canvas.drawCircle(left, barTop + barOffset + (barThickness >> 1),
                context.getResources().getDimension(R.dimen.dp_7), thumbPaint);
    }

    /**
     * 绘制浮动文字背景
     */
    private void drawBubble(Canvas canvas) {
        if (max == 0 || width == 0 || StringUtils.isEmpty(text))
            return;
        int left = width * progress / max; // thumb圆心横标
        textPaint.setColor(Color.WHITE);
        Rect rect = new Rect();

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.size_10));
        textPaint.getTextBounds(text, 0, text.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();

        RectF rectF = new RectF();
        // Centers the bubble on the thumb x, e.g. x 75, text width 40, padding 10 gives 75 - 10 -
        // 20 = 45, so the bubble spans 45 to 105 before clamping to the view edges.
        int rectLeft = (int) (left - bubblePaddingH - (textWidth >> 1));
        if (rectLeft < 0) {
            rectLeft = 0;
        } else if (rectLeft > (width - textWidth - (bubblePaddingH << 1))) {
            rectLeft = width - textWidth - (bubblePaddingH << 1);
        }
        bubblePaint.setColor(context.getResources().getColor(color));
        rectF.left = rectLeft;
        rectF.right = rectLeft + textWidth + (bubblePaddingH << 1);
        rectF.top = 0;
        rectF.bottom = textHeight + (bubblePaddingV << 1);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        float offsetY = rectF.top;
        // With the bubble top at 0, this baseline is the bubble bottom less the font's descent.
        float baseline = rectF.bottom - offsetY - fmi.bottom;
        canvas.drawRoundRect(rectF, 90, 90, bubblePaint);
        // Averages that baseline with the font ascent and subtracts the ascent, so the glyphs sit
        // about midway in the bubble's height.
        float newY = rectF.top + (baseline + fmi.top) / 2f - (int) (fmi.top);
        canvas.drawText(text, rectF.centerX(), (int) newY, textPaint);

        int defaultRadius = (int) context.getResources().getDimension(R.dimen.dp_7);
        if (left < defaultRadius) {
            left = defaultRadius;
        } else if (left > width - defaultRadius) {
            left = width - defaultRadius;
        }
        // The pointer is drawn only when the clamped thumb x leaves enough room from both edges,
        // so it is omitted near the ends of the bar.
        if (left - bubblePaddingH >= ((textHeight >> 1) + bubblePaddingV)
                && left + bubblePaddingH <= width - ((textHeight >> 1) + bubblePaddingV)) {
            Path path = new Path();
            // The apex sits bubblePaddingH below the bubble's bottom edge, and the two base
            // corners lie on that edge.
            path.moveTo(left, textHeight + (bubblePaddingV << 1) + bubblePaddingH);
            path.lineTo(left - bubblePaddingH, textHeight + (bubblePaddingV << 1));
            path.lineTo(left + bubblePaddingH, textHeight + (bubblePaddingV << 1));
            canvas.drawPath(path, bubblePaint);
            path.reset();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later calls paint over earlier ones, so the bubble and thumb stay on top of the fill.
        drawBackground(canvas);
        drawProgress(canvas);
        if (drawCircle)
            drawThumb(canvas);
        drawBubble(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置自定义进度条颜色
     */
    public void setColor(int color) {
        this.color = color;
        // The draw steps reset these paints from the resource id on every frame.
        progressPaint.setColor(color);
        thumbPaint.setColor(color);
    }

    /**
     * 设置进度条背景颜色
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * 设置是否绘制中心圆点
     */
    public void setDrawCircle(boolean drawCircle) {
        this.drawCircle = drawCircle;
    }

    /**
     * 设置自定义进度条气泡文字，如果不设置则不绘制
     */
    public void setTextView(String text) {
        this.text = text;
        if (StringUtils.isEmpty(text)) {
            // Without text, the view is half the bar height and the bar starts near the top. With
            // text, the taller height and larger barTop leave room for the bubble. barTop stays 0
            // until this method is called.
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight >> 1));
            barTop = (int) context.getResources().getDimension(R.dimen.dp_3);
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
            barTop = (int) context.getResources().getDimension(R.dimen.dp_20);
        }
    }
}
