package com.sollazo.numberwheel;

import android.content.Context;

import java.util.Locale;

/**
 * Wheel items for the whole numbers minValue..maxValue, each written with format (String.format);
 * widestValue is the value whose text sets the wheel's width.
 */
public class NumericWheelAdapter implements WheelViewAdapter {
    public final Context context;
    public final int minValue;
    public final int maxValue;
    public final String format;
    public final int widestValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, int widestValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.widestValue = widestValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(Locale.getDefault(), format, value) : Integer.toString(value);
    }

    @Override
    public int getWidestItem() {
        return widestValue < minValue || widestValue > maxValue ? 0 : widestValue - minValue;
    }

    /** Wheel index of value; a value outside the range gives 0. */
    public int getItemIndex(int value) {
        if (value < minValue || value > maxValue) {
            return 0;
        }
        return value - minValue;
    }

    /** The value the wheel's current item stands for. */
    public int getCurrentValue(WheelView wheel) {
        return wheel.getCurrentItem() + minValue;
    }
}
