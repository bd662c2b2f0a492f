/*
 * Turns the sky-area search form's text fields into a SkyAreaSearchCriteria, or into the first
 * error found, wrapped in a SkyAreaSearchValidationResult. validate checks in a fixed order: the
 * object types first, then the optional magnitudes, then the four required axis bounds of the
 * chosen coordinate system. Every axis value goes through parseNumber. The bounds are then passed
 * through ParsedAxes, which holds either equatorial or horizontal values. The same error can come
 * from a parse failure or a range failure.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

object SkyAreaSearchValidation {
    /**
     * Accepts a comma as the decimal mark, so " 12,5 " gives 12.5, but "1,234.5" becomes "1.234.5"
     * and gives null. Blank input also gives null.
     */
    fun parseNumber(s: String): Double? = s.trim().replace(',', '.').toDoubleOrNull()

    fun validate(
        form: SkyAreaSearchForm,
        dateTimeLabel: String,
        locationLabel: String,
    ): SkyAreaSearchValidationResult {
        // Keeps only the types whose toggle is on, and their keys become the type set stored in
        // the criteria.
        val filteredToggles = form.getObjectTypeToggles().filterValues { it }
        val types = filteredToggles.keys
        if (types.isEmpty()) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.NoObjectTypes)
        
        // Konvertiere String-Eingaben in Doubles
        val magMin = if (form.magnitudeMin.trim().isEmpty()) null else parseNumber(form.magnitudeMin)
        // A blank magnitude means no bound (null), but non-blank text that fails to parse is an
        // error rather than being dropped.
        if (magMin == null && form.magnitudeMin.trim().isNotEmpty()) {
            return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidMagnitude)
        }
        val magMax = if (form.magnitudeMax.trim().isEmpty()) null else parseNumber(form.magnitudeMax)
        if (magMax == null && form.magnitudeMax.trim().isNotEmpty()) {
            return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidMagnitude)
        }
        // Only checked when both bounds are present, and equal values such as 6 and 6 are
        // accepted.
        if (magMin != null && magMax != null && magMax < magMin) {
            return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidMagnitudeRange)
        }

        // The returns inside the branches leave validate itself, so the first failing field
        // decides the error.
        val axes = when (form.coordinateSystem) {
            SkyAreaCoordinateSystem.Equatorial -> {
                // Unlike magnitudes, all four bounds are required, because a blank field parses to
                // null and is rejected. Parse errors are checked before range errors.
                val raMin = parseNumber(form.raMin) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidRa)
                val raMax = parseNumber(form.raMax) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidRa)
                val decMin = parseNumber(form.decMin) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidDec)
                val decMax = parseNumber(form.decMax) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidDec)
                // Both ends are inclusive, so 24.0 is accepted but 24.5 fails.
                if (raMin !in 0.0..24.0 || raMax !in 0.0..24.0) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidRa)
                // The min and max are not checked for order here, so 22 to 2 passes. Only
                // identical values are refused.
                if (raMin == raMax) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.EqualCircularBounds)
                // Declination must rise strictly, so -10 to -10 or 20 to 10 fails.
                if (decMin !in -90.0..90.0 || decMax !in -90.0..90.0 || decMax <= decMin) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidDec)
                ParsedAxes(raMin, raMax, decMin, decMax)
            }
            SkyAreaCoordinateSystem.Horizontal -> {
                val azMin = parseNumber(form.azMin) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidAz)
                val azMax = parseNumber(form.azMax) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidAz)
                val altMin = parseNumber(form.altMin) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidAlt)
                val altMax = parseNumber(form.altMax) ?: return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidAlt)
                // Same inclusive check as RA but over 0 to 360, and the order of min and max is
                // again left open.
                if (azMin !in 0.0..360.0 || azMax !in 0.0..360.0) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidAz)
                if (azMin == azMax) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.EqualCircularBounds)
                if (altMin !in -90.0..90.0 || altMax !in -90.0..90.0 || altMax <= altMin) return SkyAreaSearchValidationResult.Invalid(SkyAreaSearchValidationError.InvalidAlt)
                ParsedAxes(azMin, azMax, altMin, altMax)
            }
        }
        // The topographic horizon flag is forced to false unless the search is horizontal.
        return SkyAreaSearchValidationResult.Valid(
            SkyAreaSearchCriteria(
                form.coordinateSystem,
                axes.firstMin,
                axes.firstMax,
                axes.secondMin,
                axes.secondMax,
                magMin,
                magMax,
                types,
                dateTimeLabel,
                locationLabel,
                form.selectedPreset,
                form.equipmentPreset,
                form.coordinateSystem == SkyAreaCoordinateSystem.Horizontal && form.useTopographicHorizon
            )
        )
    }

    /**
     * first holds RA or azimuth and second holds Dec or altitude, depending on the branch that
     * built it.
     */
    data class ParsedAxes(
        val firstMin: Double,
        val firstMax: Double,
        val secondMin: Double,
        val secondMax: Double
    )
}

/**
 * Is true for exactly two types, Comet and MinorPlanet.
 */
fun CelestialObjectFactory.Type.isCometOrMinorPlanet(): Boolean =
    this == CelestialObjectFactory.Type.Comet || this == CelestialObjectFactory.Type.MinorPlanet
