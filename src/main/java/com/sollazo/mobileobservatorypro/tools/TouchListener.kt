/*
 * Touch listener whose onTouch throws NullPointerException for every event, so it never returns a
 * result.
 */
package com.sollazo.mobileobservatorypro.tools

import android.view.MotionEvent
import android.view.View

class TouchListener : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        throw NullPointerException()
    }
}
