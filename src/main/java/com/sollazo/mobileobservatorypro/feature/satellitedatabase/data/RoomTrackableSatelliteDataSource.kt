/*
 * Reads the NORAD ids of locally stored satellites from the Room satellite database, using the
 * application context so this singleton keeps no shorter-lived context.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data

import android.content.Context

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoomTrackableSatelliteDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : TrackableSatelliteDataSource {
    override suspend fun getTrackableNoradIds(): Set<Int> {
        // The query runs inside useDatabase's lambda, and toSet drops any duplicate ids the DAO
        // returns.
        return SatelliteDatabase.useDatabase(context) { database ->
            database.satelliteDao().getAllNoradIds().toSet()
        }
    }
}
