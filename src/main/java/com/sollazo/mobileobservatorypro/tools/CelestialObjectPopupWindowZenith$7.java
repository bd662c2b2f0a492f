/*
 * Touch listener that gets each MotionEvent for a view, and whose boolean result tells Android
 * whether the event was consumed.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.MotionEvent;
import android.view.View;

class CelestialObjectPopupWindowZenith$7 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View v, final MotionEvent motionEvent) {
        throw null;
    }
}
