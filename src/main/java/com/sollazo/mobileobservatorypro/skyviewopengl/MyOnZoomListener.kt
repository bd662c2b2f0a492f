/*
 * Receives zoom updates and a final zoom notification, each carrying the field of view in degrees.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

interface MyOnZoomListener {
    fun onZoom(newFOVdegree: Float)
    fun onZoomFinished(newFOVdegree: Float)
}
