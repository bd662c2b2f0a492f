/*
 * Because onTouch returns true, Android treats the event as handled, so the view's own
 * onTouchEvent, and with it click and long-press detection, is skipped.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event
class AbstractObjectListViewHolder$1 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
