package app.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Bottom dialog with a header, a row of NumberPicker wheels and a footer. Without a footer it gets
 * a Cancel and an OK button; OK calls submit(). Subclasses build the wheels and report the pick in
 * submit().
 */
public abstract class WheelPickerDialog {

    protected final Activity activity;
    private Dialog dialog;
    private View headerView;
    private View footerView;
    private int headerBackgroundColor;
    private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int cornerRadius;
    private int offsetX;
    private int offsetY;
    private float dimAmount = 0.5f;
    private boolean outsideTouchEnabled = true;
    protected boolean loopEnabled;
    private int selectedTextColor;

    protected WheelPickerDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The wheels side by side, in a horizontal layout.
     */
    protected abstract void addWheels(LinearLayout wheels);

    /**
     * Reports the current pick to the listener.
     */
    public abstract void submit();

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * color is the header's background colour value.
     */
    public void setHeaderBackgroundColor(int color) {
        this.headerBackgroundColor = color;
    }

    /**
     * Colour drawn over the screen behind the dialog; only its alpha is used.
     */
    public void setShadowColor(int color) {
        dimAmount = Color.alpha(color) / 255f;
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public void setOutsideTouchEnabled(boolean enabled) {
        outsideTouchEnabled = enabled;
    }

    /**
     * Height in pixels of the wheels.
     */
    public void setContentHeight(int height) {
        contentHeight = height;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    /**
     * Colour of the selected text and of the other rows. NumberPicker draws all rows in one colour
     * (API 29 and later), the selected one.
     */
    public void setTextColors(int selectedColor, int unselectedColor) {
        selectedTextColor = selectedColor;
    }

    // NumberPicker draws its rows, divider and indicator itself; the settings below are kept only
    // as values callers may set.

    public void setUnselectedTextColor(int color) {
    }

    public void setLineColor(int color) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorHeight(int height) {
    }

    public void setLineSpacing(float spacing) {
    }

    public void setTextTypeface(Typeface selected, Typeface unselected) {
    }

    public void setVisibleItemCount(int count) {
    }

    /**
     * Whether a pick may also come from outside the wheels (a search); the wheels always allow it.
     */
    public void setExternalSelect(boolean externalSelect) {
    }

    /**
     * Back closes the dialog; nothing more is needed from the activity.
     */
    public void listenBackKey(Activity activity) {
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (selectedTextColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(selectedTextColor);
        }
        return wheel;
    }

    /**
     * Sets the wheel's range and value; loop wrapping is set after the range, as NumberPicker needs.
     */
    protected void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(loopEnabled);
    }

    /**
     * Shows names as the wheel's rows, keeping the selected index when it still exists.
     */
    protected void setRows(NumberPicker wheel, String[] names, int selected) {
        String[] rows = names.length == 0 ? new String[]{""} : names;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(rows.length - 1);
        wheel.setDisplayedValues(rows);
        wheel.setValue(Math.max(0, Math.min(rows.length - 1, selected)));
        wheel.setWrapSelectorWheel(loopEnabled);
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outsideTouchEnabled);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        root.setBackground(background);

        if (headerView != null) {
            if (headerBackgroundColor != 0) {
                headerView.setBackgroundColor(headerBackgroundColor);
            }
            detach(headerView);
            root.addView(headerView);
        }
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        if (footerView == null) {
            footerView = defaultFooter();
        }
        detach(footerView);
        root.addView(footerView);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.x = offsetX;
        params.y = offsetY;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View defaultFooter() {
        LinearLayout footer = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(activity);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            submit();
            dismiss();
        });
        footer.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        footer.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return footer;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
