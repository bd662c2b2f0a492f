/*
 * Moves the map camera to the search result location at zoom 15 when following is both requested
 * and enabled, remembering the last location it moved to as a "latitude,longitude" string in
 * lastCameraKey.
 */
package com.sollazo.mobileobservatorypro.presentation.location

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * Effect that makes the camera follow the search result location when enabled.
 */
internal class CameraFollowEffect(
    private val shouldFollow: Boolean,
    private val cameraState: CameraPositionState,
    private val followEnabled: MutableState<Boolean>,
    private val uiState: androidx.compose.runtime.State<LocationPickerUiState>,
    private val lastCameraKey: MutableState<String?>,
) {
    suspend operator fun invoke() {
        if (shouldFollow && followEnabled.value) {
            val searchLocation = uiState.value.searchResultLocation
            val key = searchLocation?.let { "${it.latitude},${it.longitude}" }
            // A result at 48.1,11.5 gives the key "48.1,11.5", and a later call with that same key
            // skips the move.
            if (key != null && key != lastCameraKey.value) {
                val updatedLocation = uiState.value.searchResultLocation
                val latLng = updatedLocation?.let { LatLng(it.latitude, it.longitude) }
                if (latLng != null) {
                    cameraState.move(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    lastCameraKey.value = key
                }
            } else if (key == null) {
                // Clearing the key lets a result at the same spot move the camera again once it
                // reappears.
                lastCameraKey.value = null
            }
        }
    }
}
