/*
 * Wraps an already localized number string in unit wording. buildPropertyRows chooses which method
 * to call per field, and implementations decide the text.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

interface SolarSystemPhysicalUnitFormatter {
    fun formatKilometers(value: String): String
    fun formatDays(value: String): String
    fun formatDensity(value: String): String
    fun formatMass(value: String): String
    fun formatMillions(value: String): String
    fun formatYears(value: String): String
    fun formatGravity(value: String): String
    fun formatHours(value: String): String
}
