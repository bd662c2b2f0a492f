/*
 * A GridView subclass with GridView's three constructors and no added state.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AutoMeasureGridView extends GridView {
    public AutoMeasureGridView(Context context) {
        super(context);
    }

    /**
     * Declared final and only delegating, so layout stays GridView's and subclasses cannot
     * override it.
     */
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    public AutoMeasureGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoMeasureGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
