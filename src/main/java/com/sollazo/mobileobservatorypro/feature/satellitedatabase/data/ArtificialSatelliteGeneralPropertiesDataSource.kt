/*
 * Supplies the full general-properties satellite list by passing each request straight to the
 * injected properties manager, shared as one instance.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data

import com.sollazo.database.manager.ArtificialSatellitePropertiesManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArtificialSatelliteGeneralPropertiesDataSource @Inject constructor(
    private val propertiesManager: ArtificialSatellitePropertiesManager
) : SatelliteGeneralPropertiesDataSource {
    /**
     * The return type is inferred from the manager call and must match the interface's list type.
     */
    override suspend fun getAllSatellites() = propertiesManager.getAllSatellites()
}
