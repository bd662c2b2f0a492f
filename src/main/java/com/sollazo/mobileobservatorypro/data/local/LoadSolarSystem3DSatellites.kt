/*
 * Reads every stored satellite that passes the enabled-group filter, running the database work on
 * the IO dispatcher.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun loadSolarSystem3DSatellites(
    context: Context,
    groups: Set<SatelliteDisplayGroup>,
): List<SatelliteEntity> =
    withContext(Dispatchers.IO) {
        // Any exception from the database work is logged and becomes an empty list, so callers see
        // a failure as no satellites.
        try {
            SatelliteDatabase.withDatabase(context) { database ->
                querySatellitesByGroups(database, groups)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to query Solar System 3D satellite database")
            emptyList<SatelliteEntity>()
        }
    }
