/*
 * Invoking this object runs the manager's initDatabase once per call.
 */
package com.sollazo.mobileobservatorypro.data.local

internal class MinorPlanetDatabaseManagerDatabaseInstance3(
    private val manager: MinorPlanetDatabaseManager,
) {
    operator fun invoke() {
        manager.initDatabase()
    }
}
