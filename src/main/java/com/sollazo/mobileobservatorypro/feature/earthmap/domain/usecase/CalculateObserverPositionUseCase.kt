package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import com.sollazo.mobileobservatorypro.managers.JDPositionManager

import javax.inject.Inject

/**
 * The observer's place on the Earth map: the app's current position.
 */
class CalculateObserverPositionUseCase @Inject constructor(
    private val positionManager: JDPositionManager
) {
    /** Latitude and longitude in degrees, or null while no position is set. */
    fun getLatLon(): Pair<Double, Double>? =
        positionManager.getDatePositionCopy()?.let { Pair(it.latitudeDeg.toDouble(), it.longitudeDeg.toDouble()) }
}
