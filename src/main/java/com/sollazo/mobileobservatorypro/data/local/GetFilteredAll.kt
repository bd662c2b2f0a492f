/*
 * Returns the enabled groups' satellites as a CelestialObjectCollection, or an empty collection
 * when the satellite database has not been downloaded yet.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import timber.log.Timber

/**
 * Get fully filtered satellites for all uses
 */
suspend fun getFilteredAll(
    context: Context,
): CelestialObjectCollection {
    val filtered = CelestialObjectCollection()

    val groups = SatelliteDatabaseManager.getEnabledGroups(context, true)

    if (!SatelliteDatabaseManager.isDownloaded(context)) {
        Timber.w("Satellite database not downloaded. Call updateFromApi() first")
        return filtered
    }

    val satellites = SatelliteDatabaseManager.getFilteredForICONPopup(context, groups)

    // A new collection is returned here; the empty one made above serves only the not-downloaded
    // case.
    return SatelliteDatabaseManager.convertEntitiesToCelestialObjects(satellites)
}
