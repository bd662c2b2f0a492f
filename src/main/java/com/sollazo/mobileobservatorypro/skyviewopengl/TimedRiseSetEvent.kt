/*
 * Pairs a RiseSetEvent with a jd value; data class supplies equality and copy.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent

data class TimedRiseSetEvent(val event: RiseSetEvent, val jd: Double)
