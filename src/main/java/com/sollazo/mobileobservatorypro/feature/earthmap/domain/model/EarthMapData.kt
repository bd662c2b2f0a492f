/*
 * Bundles what one earth map frame needs: the sun, moon and observer map positions, the terminator
 * line, and an optional satellite with its track. It can also carry a twilight bitmap and a moon
 * phase angle. Only the three positions and the terminator are required, and calculationTimestamp
 * defaults to the construction time in milliseconds.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.model

import androidx.compose.ui.graphics.ImageBitmap

data class EarthMapData(
  val sunPosition: MapPosition,
  val moonPosition: MapPosition,
  val observerPosition: MapPosition,
  val terminatorPoints: List<MapPosition>,
  val satellitePosition: MapPosition? = null,
  val satelliteTrackPoints: List<SatelliteTrackPoint> = emptyList(),
  val twilightOverlayBitmap: ImageBitmap? = null,
  val moonPhaseAngle: Double = 0.0,
  val sunY: Float = 0.5f,
  val nightComputationReady: Boolean = false,
  val calculationTimestamp: Long = System.currentTimeMillis(),
) {
  /** The same map with another satellite track, stamped with [timestamp]. */
  fun withTrackPoints(points: List<SatelliteTrackPoint>, timestamp: Long): EarthMapData =
    copy(satelliteTrackPoints = points, calculationTimestamp = timestamp)
}
