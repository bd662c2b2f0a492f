package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R

/**
 * The kinds of body the solar-system database sorts its targets into; labelRes names the kind in
 * the physical-properties table.
 */
enum class SolarSystemDatabaseGroup(@StringRes val labelRes: Int) {
    Star(R.string.Star),
    MajorPlanet(R.string.Planet),
    NaturalSatellite(R.string.NaturalSatellites),
    DwarfPlanet(R.string.DwarfPlanet),
}
