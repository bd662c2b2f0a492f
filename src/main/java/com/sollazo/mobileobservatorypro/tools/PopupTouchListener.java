/*
 * Touch listener for popup views; a true result from onTouch consumes the event, and the
 * performClick lint warning is suppressed.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        throw null;
    }

}
