/*
 * Receives pan updates and a final pan notification, each carrying the new centre as
 * Coordinates3D.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D

interface MyOnPanningListener {
    fun onPan(newCenter: Coordinates3D)
    fun onPanFinished(newCenter: Coordinates3D)
}
