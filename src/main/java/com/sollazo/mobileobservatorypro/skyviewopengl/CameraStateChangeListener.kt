/*
 * Single-method callback, usable as a lambda, that receives a camera state.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.common.skyview.CameraState

fun interface CameraStateChangeListener {
    fun onCameraStateChanged(cameraState: CameraState)
}
