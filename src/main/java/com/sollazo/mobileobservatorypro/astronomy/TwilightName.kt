/*
 * Holds fixed angles, converted from degrees to radians, for three twilight levels and horizon and
 * sunrise offsets, beside a Context.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context

class TwilightName(val context: Context) {
    companion object
    val astronomicalTwilightRad: Double = Math.toRadians(-18.0)
    val nauticalTwilightRad: Double = Math.toRadians(-12.0)
    val civilTwilightRad: Double = Math.toRadians(-6.0)
    val horizonOffsetRad: Double = Math.toRadians(-1.0)
    val sunriseOffsetRad: Double = Math.toRadians(4.0)

}
