/*
 * Base for list view holders: keeps the Context given at construction and requires subclasses to
 * expose the AbstractItem they display.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

public abstract class AbstractItemViewHolder {
    public final Context context;

    public AbstractItemViewHolder(Context context) {
        this.context = context;
    }

    public abstract AbstractItem getItem();
}
