/*
 * Throws a NullPointerException on every call and never reads the given database.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase

internal class MinorPlanetDatabaseManagerGetAllMinorPlanetsForSkyView1 {
    suspend operator fun invoke(database: MinorPlanetDatabase) {
        throw NullPointerException()
    }
}
