package com.sollazo.numberwheel;

/**
 * What a WheelView shows: a number of items and the text of each. widestItem is the index of the
 * item whose text sets the wheel's width.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);

    int getWidestItem();
}
