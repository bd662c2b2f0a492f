/*
 * Moves the map camera to the user's location only when following is on, the map is ready and the
 * position differs from the key kept in lastCoordinates, so repeated calls at one spot do nothing.
 * A null location clears the key, so the next non-null location moves the camera again.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import com.sollazo.feature.location.domain.model.UserLocation

/**
 * 相机跟随效果：当用户位置变化时自动移动地图相机到新位置。
 */
class CameraFollowEffect(
    private val followEnabled: Boolean,
    private val location: UserLocation?,
    private val cameraState: CameraPositionState,
    private val mapReady: MutableState<Boolean>,
    private val lastCoordinates: MutableState<String?>
) {
    suspend operator fun invoke() {
        if (!followEnabled || !mapReady.value) return

        // The key is the printed pair of doubles; for example, latitude 1.5 and longitude 2.0 give
        // "1.5,2.0".
        val coords = location?.let { "${it.latitude},${it.longitude}" }
        if (coords != null && coords != lastCoordinates.value) {
            // coords 非空意味着 location 非空
            val targetLatLng = location!!.toLatLng()
            cameraState.move(CameraUpdateFactory.newLatLng(targetLatLng))
            lastCoordinates.value = coords
        } else if (coords == null) {
            lastCoordinates.value = null
        }
    }
}
