/*
 * RelativeLayout that holds state for drawing Saturn's moons: a SaturnObject and MoonDraw set from
 * outside, plus its own MoonDrawProperties.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject

class SaturnMoons(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var saturnObject: SaturnObject? = null
    var moonDraw: MoonDraw? = null
    val moonDrawProperties = MoonDrawProperties()

    /**
     * Constructs two Coordinates3D objects and a SunObject without keeping them.
     */
    init {
        Coordinates3D()
        Coordinates3D()
        SunObject()
    }
}
