package core.common.picker.widget.wheel;

import app.widget.picker.SingleWheelPicker;

/**
 * Holds the item-pick listener of the single wheel picker under its older name.
 */
public class SinglePicker {

    public interface OnItemPickListener<T> extends SingleWheelPicker.OnItemPickListener<T> {
    }
}
