/*
 * Immutable snapshot of a satellite map's state: a loading flag (true by default), optional
 * positions, track points and a generation counter.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.SatelliteTrackPoint

data class SatelliteGoogleMapUiState(
    val isLoading: Boolean = true,
    val satellitePosition: SatellitePosition? = null,
    val observerPosition: ObserverPosition? = null,
    val trackPoints: List<SatelliteTrackPoint> = emptyList(),
    val dataGeneration: Long = 0
)
