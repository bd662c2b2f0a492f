/*
 * Declares the Room database for satellites; Room generates the DAO accessor.
 */
package com.sollazo.database

import androidx.room.RoomDatabase
import com.sollazo.database.dao.ArtificialSatelliteDao

abstract class ArtificialSatellitesDatabase : RoomDatabase() {
    abstract fun artificialSatelliteDao(): ArtificialSatelliteDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: ArtificialSatellitesDatabase? = null

        const val DATABASE_NAME = "artificial_satellites.db"
    }
}
