/*
 * A ScrollView that can scroll inside another scrolling parent.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ChildScrollView extends ScrollView {
    public ChildScrollView(Context context) {
        super(context);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Runs on each intercept check, before the normal handling, and tells ancestors not to
        // intercept this gesture, so drags go to this inner view rather than to an enclosing
        // scroll container.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(motionEvent);
    }

    public ChildScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChildScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
