/*
 * On the apply click, closes the sun-altitude dialog, moves jdPosition forward in place, switches
 * to a constant-sun-altitude path, then refreshes the observation model and the path in that
 * order.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.view.View
import com.sollazo.skyview.SkyPathType

class SunAltitudeApplyListener(
        private val skyPathComputer: OpenGLSkyPathComputer,
        private val context: Context) : View.OnClickListener {

    override fun onClick(view: View) {
        skyPathComputer.sunAltitudeDialog.dismiss()
        val position = skyPathComputer.jdPosition
        val newPosition = position.copy()
        // 0.000015 days is 0.000015 × 86400 = 1.296 seconds.
        newPosition.addDays(0.000015)
        skyPathComputer.skyPathType = SkyPathType.ConstantSunAltitude
        position.jd = newPosition.jd
        skyPathComputer.observationStateModel.applyJDPosition(context, position, false)
        skyPathComputer.updatePath(context, false)
    }
}
