/*
 * An osmdroid overlay that turns the pixel position of a confirmed single tap into latitude and
 * longitude through the map projection and passes them to tapListener.
 */
package com.sollazo.feature.location.presentation

import android.view.MotionEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

class TapOverlay(
    private val tapListener: (Double, Double) -> Unit
) : Overlay() {

    override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView): Boolean {
        val geoPoint = mapView.projection.fromPixels(
            e.x.toInt(),
            e.y.toInt(),
            null,
            false
        ) as GeoPoint
        tapListener.invoke(geoPoint.latitude, geoPoint.longitude)
        // Returning true marks the tap as handled, so overlays and listeners after this one do not
        // receive it.
        return true
    }
}
