/*
 * Lists outward screen actions. The single case asks to open details for an object id and type.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

sealed interface SatelliteDatabaseOverviewEffect {
    data class OpenSatelliteDetails(
        val objectId: String,
        val objectType: String,
    ) : SatelliteDatabaseOverviewEffect
}
