/*
 * An osmdroid overlay that turns a confirmed single tap's screen pixel position into latitude and
 * longitude through the map's projection and passes both to onTap.
 */
package com.sollazo.mobileobservatorypro.presentation.location

import android.view.MotionEvent
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * Handles map tap events, translating them into geographic coordinates.
 */
internal class MapTapOverlay(
    private val onTap: (Double, Double) -> Unit,
) : Overlay() {
    override fun onSingleTapConfirmed(
        e: MotionEvent,
        mapView: MapView,
    ): Boolean {
        val projection = mapView.projection
        val geoPoint =
            projection.fromPixels(
                e.x.toInt(),
                e.y.toInt(),
                null,
                false,
            )
        onTap(geoPoint.latitude, geoPoint.longitude)
        // Returning true marks the tap as handled, so other overlays do not receive it.
        return true
    }
}
