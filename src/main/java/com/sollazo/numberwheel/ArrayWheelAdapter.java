/*
 * Feeds a fixed array to a WheelView: the count is the array length, each text is String.valueOf
 * of its element, and the widest index is returned as given.
 */
package com.sollazo.numberwheel;

import android.content.Context;

/** Wheel items taken from an array; widestItem is the index of the widest text. */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    public final Context context;
    public final T[] items;
    public final int widestItem;

    public ArrayWheelAdapter(Context context, T[] items, int widestItem) {
        this.context = context;
        this.items = items;
        this.widestItem = widestItem;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside the array gives null, which the wheel skips when drawing.
        if (index < 0 || index >= items.length) {
            return null;
        }
        return String.valueOf(items[index]);
    }

    @Override
    public int getWidestItem() {
        return widestItem;
    }
}
