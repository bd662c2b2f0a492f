/*
 * Cancels the path computer's sun-altitude dialog when the bound view is clicked.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.view.View

class SunAltitudeCancelListener(
        private val skyPathComputer: OpenGLSkyPathComputer) : View.OnClickListener {

    override fun onClick(view: View) {
        skyPathComputer.sunAltitudeDialog.cancel()
    }
}
