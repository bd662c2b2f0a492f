/*
 * Runs once when the composable enters composition. It reads whether the camera permission is
 * currently granted, stores that result in the view model's UI state, and then starts AR mode with
 * the current rotation and that result. The state update comes before initializeARMode, so
 * isCameraEnabled already holds the result during that call.
 */
package com.sollazo.feature.augmented.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Composable
internal fun CameraPermissionEffect(
    context: Context,
    model: AugmentedSkyViewViewModel,
    rotationState: IntState
) {
    LaunchedEffect(Unit) {
        Timber.tag("AugmentedSkyViewScreen").d("LaunchedEffect(Unit) started - checking camera permission")
        
        // This only checks the permission and never requests it, so a permission that has not been
        // granted gives false.
        val hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        Timber.tag("AugmentedSkyViewScreen").d("Camera permission check result: hasPermission=$hasCameraPermission")
        
        // Store the permission result in the UI state
        model._uiState.update { currentState ->
            currentState.copy(
                isCameraEnabled = hasCameraPermission
            )
        }
        
        Timber.tag("AugmentedSkyViewScreen").d("Calling initializeARMode with hasCameraPermission=$hasCameraPermission, deviceRotation=${rotationState.intValue}")
        // The rotation is read once at launch, and because the effect is keyed on Unit, later
        // rotation changes do not run it again.
        model.initializeARMode(rotationState.intValue, hasCameraPermission)
        Timber.tag("AugmentedSkyViewScreen").d("initializeARMode called, LaunchedEffect(Unit) complete")
    }
}
