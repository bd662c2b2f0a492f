package com.sollazo.designsystem.component

/** Una posizione in coordinate orizzontali: azimut e altitudine in radianti. */
data class AzAltPoint(val azimuthRad: Double, val altitudeRad: Double)
