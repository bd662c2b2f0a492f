/*
 * Converts the icon-popup selection for the enabled groups into celestial objects for the 3D
 * scene.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection

/**
 * Get fully filtered satellites for Solar System 3D scene
 */
suspend fun getFilteredForSolarSystem3D(context: Context): CelestialObjectCollection {
    val groups = SatelliteDatabaseManager.getEnabledGroups(context, true)
    // No download check precedes this query, unlike the other getFiltered functions.
    val iconPopupSatellites = SatelliteDatabaseManager.getFilteredForICONPopup(context, groups)

    return SatelliteDatabaseManager.convertEntitiesToCelestialObjects(iconPopupSatellites)
}
