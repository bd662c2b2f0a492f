/*
 * Links one planet object to its group, objectId and the Int resource values for its name and
 * image.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject

data class SolarSystemDatabaseTarget(
    val planet: SolarSystemObject.Planet,
    val group: SolarSystemDatabaseGroup,
    val objectId: String,
    val nameResId: Int,
    val imageResId: Int,
)
