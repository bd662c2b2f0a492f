package com.sollazo.feature.skyview

import com.sollazo.common.skyview.CameraState

/**
 * Check if camera state has all finite values (not NaN, not Infinity).
 */
fun isFiniteState(state: CameraState): Boolean =
    state.rotateX.isFinite() &&
    state.rotateY.isFinite() &&
    state.fieldOfView.isFinite() &&
    state.centerAz.isFinite() &&
    state.centerAlt.isFinite()

/**
 * Normalize orientation to valid display range.
 * Wraps azimuth (rotateX) to [-180, 180], clamps elevation (rotateY) to [-90, 90].
 */
fun normalizeOrientation(cameraState: CameraState): CameraState {
    // Normalize rotateX (horizontal angle) to safe range [-180, 180]
    val normalizedRotateX = run {
        // Kotlin's % keeps the sign of the dividend, so the result is in (-360, 360) before
        // wrapping. For example, 190 becomes -170, -200 becomes 160, and 540 becomes 180.
        var result = cameraState.rotateX % 360f
        if (result < -180f) result += 360f
        if (result > 180f) result -= 360f
        result
    }
    
    // Clamp rotateY (vertical angle) to safe range [-90, 90]
    val normalizedRotateY = cameraState.rotateY.coerceIn(-90f, 90f)
    
    // Field of view is passed through unchanged
    val normalizedFov = cameraState.fieldOfView
    
    // Normalize center az/alt to safe ranges
    val normalizedCenterAz = run {
        // Same wrapping as rotateX. For example, 370 becomes 10.
        var result = cameraState.centerAz % 360f
        if (result < -180f) result += 360f
        if (result > 180f) result -= 360f
        result
    }
    
    // Altitude is clamped, not wrapped, so 95 becomes 90. A NaN input passes through coerceIn and
    // % unchanged.
    val normalizedCenterAlt = cameraState.centerAlt.coerceIn(-90f, 90f)
    
    return cameraState.copy(
        rotateX = normalizedRotateX,
        rotateY = normalizedRotateY,
        fieldOfView = normalizedFov,
        centerAz = normalizedCenterAz,
        centerAlt = normalizedCenterAlt
    )
}
