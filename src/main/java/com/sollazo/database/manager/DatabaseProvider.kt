package com.sollazo.database.manager

import android.content.Context
import androidx.room.Room
import com.sollazo.database.ArtificialSatellitesDatabase

/**
 * Opens the bundled artificial-satellite database once per process. A database file already in
 * place is used as it is; otherwise Room copies the one shipped in the assets.
 */
object DatabaseProvider {
    fun getDatabase(context: Context): ArtificialSatellitesDatabase =
        ArtificialSatellitesDatabase.INSTANCE ?: synchronized(this) {
            ArtificialSatellitesDatabase.INSTANCE
                ?: Room.databaseBuilder(
                    context.applicationContext,
                    ArtificialSatellitesDatabase::class.java,
                    ArtificialSatellitesDatabase.DATABASE_NAME,
                ).createFromAsset("databases/" + ArtificialSatellitesDatabase.DATABASE_NAME)
                    .build()
                    .also { ArtificialSatellitesDatabase.INSTANCE = it }
        }
}
