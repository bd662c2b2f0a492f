/*
 * Turns raw physical-data records into display rows of localized, unit-labelled strings, one row
 * per known body. Records are indexed by objectId. The function then walks
 * SolarSystemPhysicalBody.bodies, skipping bodies with no record. Each numeric field is read as a
 * Double and shown as "-" when zero or negative. Otherwise it goes through
 * SolarSystemPhysicalValueFormatter for digits and then the caller's
 * SolarSystemPhysicalUnitFormatter for the unit wording.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalBody
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow
import java.util.Locale

fun buildPropertyRows(
    records: List<SolarSystemPhysicalDataRecord>,
    locale: Locale,
    units: SolarSystemPhysicalUnitFormatter
): ArrayList<SolarSystemPhysicalPropertyRow> {
    // associateBy keeps the last record when two share an objectId.
    val recordsByKey = records.associateBy { it.objectId }

    val valueFormatter = SolarSystemPhysicalValueFormatter(locale, units)

    // Row order follows SolarSystemPhysicalBody.bodies, not the input list. Records whose objectId
    // matches no body are dropped silently.
    return SolarSystemPhysicalBody.bodies.mapNotNullTo(ArrayList()) { body ->
        val record = recordsByKey[body.objectId] ?: return@mapNotNullTo null
        val physicalData = record.physicalData

        val diameterKm = physicalData.diameter.toDouble()
        val rowDiameter = if (diameterKm <= 0.0) {
            "-"
        } else {
            // Only non-whole diameters under 10,000 get one fraction digit. For example, 3474.8
            // stays "3,474.8" in a US locale, while 12742.6 gets zero digits and rounds to
            // "12,743".
            val maxDigits = if (diameterKm < 10_000.0 && diameterKm % 1.0 != 0.0) 1 else 0
            valueFormatter.run { units.formatKilometers(formatNumber(diameterKm, maxDigits)) }
        }

        val massEarth = physicalData.mass.toDouble()
        val rowMass = if (massEarth <= 0.0) {
            "-"
        } else {
            // Mass keeps up to four fraction digits, so small values such as 0.0553 are not
            // rounded to zero.
            valueFormatter.run { units.formatMass(formatNumber(massEarth, 4)) }
        }

        val gravity = physicalData.surfaceGravity.toDouble()
        val rowGravity = if (gravity <= 0.0) {
            "-"
        } else {
            valueFormatter.run { units.formatGravity(formatNumber(gravity, 1)) }
        }

        val density = physicalData.density.toDouble()
        val rowDensity = if (density <= 0.0) {
            "-"
        } else {
            valueFormatter.run { units.formatDensity(formatNumber(density, 0)) }
        }

        val rotationHours = physicalData.rotationPeriod.toDouble()
        val rowRotation = if (rotationHours <= 0.0) {
            "-"
        } else if (rotationHours >= 48.0) {
            valueFormatter.run { units.formatDays(formatNumber(rotationHours / 24.0, 1)) }
        } else {
            valueFormatter.run { units.formatHours(formatNumber(rotationHours, 1)) }
        }

        val orbitalPeriodDays = physicalData.orbitalPeriod.toDouble()
        val rowOrbitalPeriod = if (orbitalPeriodDays <= 0.0) {
            "-"
        } else if (orbitalPeriodDays >= 730.5) {
            valueFormatter.run { units.formatYears(formatNumber(orbitalPeriodDays / 365.25, 1)) }
        } else {
            valueFormatter.run { units.formatDays(formatNumber(orbitalPeriodDays, 1)) }
        }

        val distanceKkm = physicalData.semiMajorAxis.toDouble()
        val rowOrbitalDistance = if (distanceKkm <= 0.0) {
            "-"
        } else if (distanceKkm < 1_000_000.0) {
            val number = valueFormatter.numberFormat.format(distanceKkm)
            valueFormatter.run { units.formatKilometers(number) }
        } else {
            valueFormatter.run { units.formatMillions(formatNumber(distanceKkm / 1_000_000.0, 1)) }
        }

        val moonCount = physicalData.numberOfMoons

        SolarSystemPhysicalPropertyRow(
            body = body,
            diameter = rowDiameter,
            mass = rowMass,
            surfaceGravity = rowGravity,
            density = rowDensity,
            rotationDayLength = rowRotation,
            orbitalPeriod = rowOrbitalPeriod,
            meanDistance = rowOrbitalDistance,
            moons = valueFormatter.numberFormat.format(moonCount.toDouble())
        )
    }
}
