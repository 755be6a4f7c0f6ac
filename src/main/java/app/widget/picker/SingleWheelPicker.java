/*
 * Shows the list's items on one wheel and tracks the chosen index, which submit turns back into
 * the item for the listener.
 */
package app.widget.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One wheel of items, shown by their toString.
 */
public class SingleWheelPicker<T> extends WheelPickerDialog {

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;

    public SingleWheelPicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    /**
     * Stored for the next show; an out-of-range value is clamped by setRows.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        NumberPicker wheel = newWheel();
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        setRows(wheel, names, selectedIndex);
        // Reads the clamped value back, so a preset index past the list's end does not reach
        // submit.
        selectedIndex = wheel.getValue();
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> selectedIndex = newValue);
        wheels.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void submit() {
        // An empty list shows one blank row at index 0, and this size check keeps it from reaching
        // the listener.
        if (listener != null && selectedIndex < items.size()) {
            listener.onPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onPicked(int index, T item);
    }
}
