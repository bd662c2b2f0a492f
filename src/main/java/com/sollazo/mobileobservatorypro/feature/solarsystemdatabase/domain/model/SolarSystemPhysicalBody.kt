package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject

/**
 * A body of the physical-properties table: its catalogue id (the key of its physical-data record),
 * name, icon and kind. [bodies] is the table's row order, from the Sun outwards, each moon after its
 * planet.
 */
enum class SolarSystemPhysicalBody(
    val objectId: String,
    @StringRes val localizedName: Int,
    @DrawableRes val iconRes: Int,
    val group: SolarSystemDatabaseGroup,
) {
    Sun(SolarSystemObject.Planet.Sun, SolarSystemDatabaseGroup.Star),
    Mercury(SolarSystemObject.Planet.Mercury, SolarSystemDatabaseGroup.MajorPlanet),
    Venus(SolarSystemObject.Planet.Venus, SolarSystemDatabaseGroup.MajorPlanet),
    Earth("ID10SolarSystem10", R.string.Earth, com.sollazo.mobileobservatorypro.R.drawable.image_earth, SolarSystemDatabaseGroup.MajorPlanet),
    Moon(SolarSystemObject.Planet.Moon, SolarSystemDatabaseGroup.NaturalSatellite),
    Mars(SolarSystemObject.Planet.Mars, SolarSystemDatabaseGroup.MajorPlanet),
    Jupiter(SolarSystemObject.Planet.Jupiter, SolarSystemDatabaseGroup.MajorPlanet),
    Saturn(SolarSystemObject.Planet.Saturn, SolarSystemDatabaseGroup.MajorPlanet),
    Uranus(SolarSystemObject.Planet.Uranus, SolarSystemDatabaseGroup.MajorPlanet),
    Neptune(SolarSystemObject.Planet.Neptune, SolarSystemDatabaseGroup.MajorPlanet),
    Pluto(SolarSystemObject.Planet.Pluto, SolarSystemDatabaseGroup.DwarfPlanet);

    constructor(planet: SolarSystemObject.Planet, group: SolarSystemDatabaseGroup) :
        this(planet.objectId, planet.nameResId, planet.imageResId, group)

    companion object {
        val bodies: List<SolarSystemPhysicalBody> = entries
    }
}
