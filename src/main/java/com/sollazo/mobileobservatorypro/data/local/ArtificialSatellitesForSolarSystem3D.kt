/*
 * Reads the enabled groups' satellites on the IO dispatcher, converts them to
 * ArtificialSatelliteObject values and logs how many resulted.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import timber.log.Timber

/**
 * Get artificial satellites formatted for Solar System 3D.
 */
suspend fun getArtificialSatellitesForSolarSystem3D(context: Context): List<ArtificialSatelliteObject> {
    val groups = SatelliteDatabaseManager.getEnabledGroups(context, true)
    // Query errors become an empty list inside the loader, so they are logged there, not thrown
    // here.
    return loadSolarSystem3DSatellites(context, groups)
        .let { ss ->
            // Convert to ArtificialSatelliteObject format
            val satellites = SatelliteDatabaseManager.convertEntitiesToArtificialSatelliteObjectsParallel(ss)
            Timber.d("Loaded ${satellites.size} Solar System 3D satellites from database")
            satellites
        }
}
