/*
 * Once on entering composition, reads the display rotation, falling back to ROTATION_0 when there
 * is no activity or display. It stores the rotation in the shared rotation state and in the view
 * model, and restarts sensor observation only if a sensor job already exists. It then refreshes
 * the sensor state and resets the live-mode offset.
 */
package com.sollazo.feature.augmented.presentation

import android.app.Activity
import android.view.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel

@Composable
internal fun SyncDisplayRotation(
    activity: Activity?,
    rotationState: MutableIntState,
    model: AugmentedSkyViewViewModel
) {
    LaunchedEffect(Unit) {
        val newDeviceRotation = activity?.windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        
        // Update rotation state
        rotationState.intValue = newDeviceRotation
        
        // Update view model rotation directly
        model.currentRotation = newDeviceRotation

        // If sensor is already running, restart it with new rotation
        if (model.sensorJob != null) {
            model.observeSensorOrientationChanges(newDeviceRotation)
        }

        model.refreshSensorState()
        model.resetLiveModeOffset()
    }
}
