// Stand-in for the captcha view of a captcha SDK: its captcha service cannot be reached here, so a
// tap on the view counts as solved.
package com.graphics.validation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.UUID;

import app.captcha.sdk.model.CaptchaResult;
import app.validation.listener.ValidationListener;

/**
 * Captcha view. A tap reports a new ticket and randstr to the listener.
 */
public class ValidationView extends TextView {

    private ValidationListener listener;

    public ValidationView(Context context) {
        this(context, null);
    }

    public ValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap solves the captcha. Done here rather than in a click listener, which a dialog holder
     * may replace with its own.
     */
    @Override
    public boolean performClick() {
        if (listener != null) {
            CaptchaResult result = new CaptchaResult();
            result.ticket = UUID.randomUUID().toString();
            result.randstr = UUID.randomUUID().toString().substring(0, 8);
            listener.onValidated(result);
        }
        return super.performClick();
    }

    public void setListener(ValidationListener listener) {
        this.listener = listener;
    }
}
