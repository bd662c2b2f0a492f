/*
 * Makes the same selection as getFilteredAll: enabled groups, a download check, then the
 * icon-popup query converted to celestial objects, with the pre-conversion count logged.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import timber.log.Timber

/**
 * Get fully filtered satellites for Sky View / AR display
 */
suspend fun getFilteredForSkyView(
    context: Context,
): CelestialObjectCollection {
    val filtered = CelestialObjectCollection()

    val groups = SatelliteDatabaseManager.getEnabledGroups(context, true)

    if (!SatelliteDatabaseManager.isDownloaded(context)) {
        Timber.w("Satellite database not downloaded. Call updateFromApi() first")
        return filtered
    }

    val satellites = SatelliteDatabaseManager.getFilteredForICONPopup(context, groups)
    // The count is logged before conversion, so it is the number of database entities, not of
    // resulting objects.
    Timber.d("\ud83d\udef0\ufe0f SkyView loading all ${satellites.size} enabled satellites before TLE conversion")

    return SatelliteDatabaseManager.convertEntitiesToCelestialObjects(satellites)
}
