/*
 * Appends fixed English unit suffixes to an already formatted number. It needs no Context, so the
 * repository's single-argument constructor uses it.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

object EnglishSolarSystemPhysicalUnitFormatter : SolarSystemPhysicalUnitFormatter {
    override fun formatKilometers(value: String): String = "$value km"

    override fun formatDays(value: String): String = "$value d"

    override fun formatDensity(value: String): String = "$value kg/m³"

    /**
     * Only the coefficient is passed in, so "5.97" becomes "5.97 × 10²⁴ kg".
     */
    override fun formatMass(value: String): String = "$value × 10²⁴ kg"

    override fun formatMillions(value: String): String = "$value million km"

    override fun formatYears(value: String): String = "$value yr"

    override fun formatGravity(value: String): String = "$value m/s²"

    override fun formatHours(value: String): String = "$value h"
}
