/*
 * Returns the manager's P01 count, passing a null database.
 */
package com.sollazo.mobileobservatorypro.data.local

internal class MinorPlanetDatabaseManagerGetP01Count1(
    private val manager: MinorPlanetDatabaseManager,
) {
    suspend operator fun invoke(): Int {
        return manager.getP01Count(database = null)
    }
}
