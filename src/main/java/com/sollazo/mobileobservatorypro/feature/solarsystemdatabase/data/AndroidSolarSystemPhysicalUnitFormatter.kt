/*
 * Wraps an already formatted number string in a localized Android string resource, with one
 * resource for each kind of unit. The number formatting happens before these calls, so each method
 * only adds the unit text that the resource supplies. The repository's Context-taking constructor
 * creates one of these.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

import android.content.Context
import com.sollazo.mobileobservatory.R

/**
 * Keeps the Context it is given and resolves every string through it, so the text follows the
 * resources for the active configuration.
 */
class AndroidSolarSystemPhysicalUnitFormatter(
    private val context: Context,
) : SolarSystemPhysicalUnitFormatter {
    override fun formatKilometers(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_kilometers, value)

    override fun formatDays(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_days, value)

    override fun formatDensity(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_density, value)

    /**
     * The value is expected to be the coefficient only, because the resource already carries the
     * 10^24 kg scale.
     */
    override fun formatMass(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_mass_10e24_kg, value)

    /**
     * The value is a count of millions of kilometres, not raw kilometres.
     */
    override fun formatMillions(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_million_kilometers, value)

    override fun formatYears(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_years, value)

    override fun formatGravity(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_surface_gravity, value)

    override fun formatHours(value: String): String =
        context.getString(R.string.solar_system_database_physical_value_hours, value)
}
