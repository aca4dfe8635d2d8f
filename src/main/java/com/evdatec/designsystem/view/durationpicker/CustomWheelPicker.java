package com.evdatec.designsystem.view.durationpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A NumberPicker wheel that reports the new position to a single OnValueChangedListener and takes
 * its labels as an array or a list.
 */
public class CustomWheelPicker extends NumberPicker {

    public interface OnValueChangedListener {
        void onValueChange(int newValue);
    }

    /** The same listener under the name the wheel picker dialog uses. */
    public interface OnValueChangeListener extends OnValueChangedListener {
    }

    private OnValueChangedListener onValueChangedListener;
    private List<String> displayedValuesList;

    public CustomWheelPicker(Context context) {
        this(context, null);
    }

    public CustomWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only user scrolls reach the listener; setWheelValue does not.
        super.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (onValueChangedListener != null) {
                onValueChangedListener.onValueChange(newValue);
            }
        });
    }

    public OnValueChangedListener getOnValueChangedListener() {
        return onValueChangedListener;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        onValueChangedListener = listener;
    }

    public List<String> getDisplayedValuesList() {
        return displayedValuesList;
    }

    /**
     * The list must hold maxValue - minValue + 1 labels; null removes them.
     */
    public void setDisplayedValuesList(List<String> values) {
        displayedValuesList = values;
        setDisplayedValues(values == null ? null : values.toArray(new String[0]));
    }

    public void setWheelValue(int value) {
        setValue(value);
    }
}
