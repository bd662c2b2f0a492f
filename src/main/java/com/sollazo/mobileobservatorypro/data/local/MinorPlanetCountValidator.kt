/*
 * Reads the minor planet row count through the DAO and logs it at debug level, adding a warning
 * when the count is zero; it neither throws nor returns anything.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import timber.log.Timber

class MinorPlanetCountValidator(private val database: MinorPlanetDatabase) {
    suspend fun validate() {
        val dao = database.minorPlanetDao()
        val count = dao.getMinorPlanetCount()
        Timber.d(
            "MinorPlanet database validation successful: $count records found"
        )
        if (count == 0) {
            Timber.w("MinorPlanet database is empty")
        }
    }
}
