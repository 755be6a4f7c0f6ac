/*
 * Shows text either cut short with an ellipsis and a clickable collapsed label, or in full with a
 * clickable expanded label, and switches between the two when the label is tapped. Every change of
 * content ends in applyText, which rebuilds what is shown from the stored original through
 * getTrimmedText. This covers the constructor, setText, setTrimLength, the layout listener and a
 * toggle click. In line mode the cut point depends on the laid-out text, so a one-shot global
 * layout listener measures lineEndIndex after the first layout and then renders again. The
 * collapsed flag, the stored text and lineEndIndex are shared state, read by the build methods and
 * flipped by ToggleSpan.
 */
package com.example.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 可在折叠与展开两种状态之间切换显示文字的 TextView
 */
public class ReadMoreTextView extends AppCompatTextView {
    /**
     * Cuts after a number of laid-out lines; the cut position is measured after layout into
     * lineEndIndex.
     */
    public static final int TRIM_MODE_LINES = 0;
    /**
     * Cuts by character count, and only when the text is longer than trimLength.
     */
    public static final int TRIM_MODE_LENGTH = 1;
    public static final int DEFAULT_TRIM_LENGTH = 400;
    public static final int DEFAULT_TRIM_LINES = 2;
    /**
     * Value of lineEndIndex when the text has too few lines; since getTrimmedText needs
     * lineEndIndex > 0, the text is then shown untrimmed.
     */
    public static final int NO_LINE_END = -1;
    public static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;
    /**
     * Four characters that also count in the line-mode cut position in buildCollapsedText.
     */
    public static final String ELLIPSIS_TEXT = "..."+" ";

    /**
     * The original text as last passed to setText; the shown text is rebuilt from this each time,
     * so toggling never stacks labels onto earlier output.
     */
    public CharSequence text;
    public BufferType bufferType;
    /**
     * True shows the collapsed form and false the full one. Each click on
     * ToggleSpan flips it.
     */
    public boolean collapsed = true;
    /**
     * 折叠时显示的最大字符数
     */
    public int trimLength;
    public CharSequence trimCollapsedText;
    public CharSequence trimExpandedText;

    public int trimLines;
    /**
     * End offset of the last kept line, or NO_LINE_END; it stays 0 until computeLineEnd runs,
     * which keeps line mode untrimmed before the first layout.
     */
    public int lineEndIndex;
    /**
     * One span object that is attached to whichever label is currently built.
     */
    public ToggleSpan toggleSpan;

    public int colorClickableText;
    public boolean showTrimExpandedText;

    public int trimMode;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        //通常自定义View的编写 和 布局有着密切的联系
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
        //如此 VIEW 显示文字的实际长度
        trimLength = a.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);
        final int defaultTrimCollapsedTextId = R.string.see_more;
        final int defaultTrimExpandedTextId = R.string.pack_up;

       //解析 xml 布局的 动态文字 查看全部 或者 收起
        final int trimCollapsedTextId =
                a.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, defaultTrimCollapsedTextId);
        final int trimExpandedTextId =
                a.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, defaultTrimExpandedTextId);

        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);

        trimLines = a.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        colorClickableText = a.getColor(R.styleable.ReadMoreTextView_colorClickableText,
                ContextCompat.getColor(context, R.color.widget_color_393a3e));

        showTrimExpandedText = a.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText,
                DEFAULT_SHOW_TRIM_EXPANDED_TEXT);

        trimMode = a.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);

        //最后回收系统 的 TypeArray 实例对象
        a.recycle();

        // Must exist before applyText runs, because building either labeled form attaches it.
        toggleSpan = new ToggleSpan();

        // Reads trimMode as parsed above, so a later setTrimMode call neither adds nor removes the
        // listener.
        installLayoutListener();

        applyText();
    }

    /**
     * Stores the raw text first; applyText then calls super.setText with the trimmed form, which
     * bypasses this override and leaves the stored original intact.
     */
    @Override
    public void setText(final CharSequence text, final BufferType type) {
        this.text = text;
        this.bufferType = type;

        applyText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        applyText();
    }

    /**
     * Only stores the color; ToggleSpan.updateDrawState picks it up the next time the text is
     * drawn.
     */
    public void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    /**
     * Only stores the value; lineEndIndex is not recomputed here.
     */
    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    /**
     * Trims only when trimming applies: length mode needs more than trimLength characters, and
     * line mode needs a measured lineEndIndex > 0. Otherwise the text is returned unchanged, null
     * included. Example: with trimLength 400, a 350-character text comes back as is, while a
     * 450-character text comes back in collapsed or expanded form depending on collapsed.
     */
    private CharSequence getTrimmedText(CharSequence text) {
        if (trimMode == TRIM_MODE_LENGTH && text != null && text.length() > trimLength) {
            if (collapsed) {
                return buildCollapsedText();
            } else {
                return getExpandedText();
            }
        }

        if (trimMode == TRIM_MODE_LINES && text != null && lineEndIndex > 0) {
            if (collapsed) {
                return buildCollapsedText();
            } else {
                return getExpandedText();
            }
        }

        return text;
    }

    /**
     * Line mode steps back from the line end by the ellipsis, the label and one more character.
     * For example, lineEndIndex 60 with a 4-character label gives 60 - (4 + 4 + 1) = 51 characters
     * kept. If that goes negative, it falls back to trimLength + 1, capped at the text length.
     * Length mode keeps trimLength + 1 characters, which is 401 with the default.
     */
    private CharSequence buildCollapsedText() {
        int trimEndIndex = text.length();
        if (trimMode == TRIM_MODE_LINES) {
            trimEndIndex = lineEndIndex - (ELLIPSIS_TEXT.length() + trimCollapsedText.length() + 1);
            if(trimEndIndex<0){
                trimEndIndex =Math.min(trimLength+1, text.length());
            }
        } else if (trimMode == TRIM_MODE_LENGTH) {
            trimEndIndex = trimLength + 1;
        }

        // Any exception while copying and appending is printed, and null is returned.
        try {
            SpannableStringBuilder s =
                    new SpannableStringBuilder(text, 0, trimEndIndex).append(ELLIPSIS_TEXT).append(trimCollapsedText);
            return highlightSuffix(s, trimCollapsedText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;  //截取失败时返回 null
    }

    /**
     * Returns the full text; when showTrimExpandedText is set, it returns a copy with the expanded
     * label appended and made clickable.
     */
    private CharSequence getExpandedText() {
        CharSequence spannedString = text;
        if (showTrimExpandedText) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(spannedString, 0, spannedString.length());
            ssb.append(trimExpandedText);
            spannedString = highlightSuffix(ssb, trimExpandedText);
        }
        return spannedString;
    }

    /**
     * Colors the last four characters, then attaches toggleSpan over exactly the suffix, measured
     * back from the builder's end. The suffix must therefore be the last thing appended before
     * this call.
     */
    private CharSequence highlightSuffix(SpannableStringBuilder ssb, CharSequence suffix) {
        //末尾 4 个字符设置前景色
        ssb.setSpan(
                new ForegroundColorSpan(
                        getResources().getColor(R.color.widget_color_a6a19f)), ssb.length() - 4,
                ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(toggleSpan, ssb.length() - suffix.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 在控件完成布局回调中 计算折叠处的行尾位置
     */
    private void computeLineEnd() {
        try {
            if (trimLines == 0) {
                lineEndIndex = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                lineEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                lineEndIndex = NO_LINE_END;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In line mode only, measures the line end once the view is laid out, then renders again. The
     * listener removes itself first, so the layout caused by that render does not trigger it
     * again.
     */
    private void installLayoutListener() {
        if (trimMode == TRIM_MODE_LINES) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = getViewTreeObserver();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        obs.removeOnGlobalLayoutListener(this);
                    } else {
                        obs.removeGlobalOnLayoutListener(this);
                    }
                    computeLineEnd();
                    applyText();
                }
            });
        }
    }

    /**
     * LinkMovementMethod lets taps reach ToggleSpan; the transparent highlight keeps the label
     * from tinting while pressed.
     */
    private void applyText() {
        super.setText(getDisplayableText(), bufferType);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

    public class ToggleSpan extends ClickableSpan {
        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            // Flipping the flag and then rebuilding from the stored text switches between the two
            // forms.
            collapsed = !collapsed;
            applyText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the color and skips super, so the default link color and underline of
            // ClickableSpan are not applied.
            ds.setColor(colorClickableText);
        }
    }
}
