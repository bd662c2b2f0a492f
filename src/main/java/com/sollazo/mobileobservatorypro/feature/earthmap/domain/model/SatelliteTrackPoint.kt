/*
 * One map point of a satellite track, flagged by whether its orbit was valid.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.model

data class SatelliteTrackPoint(val position: MapPosition, val orbitValid: Boolean)
