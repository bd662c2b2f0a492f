/*
 * Checks SkyAreaSearchValidation.validate on SkyAreaSearchForm values: a passing form gives Valid
 * criteria with parsed numbers, and a failing one gives Invalid with an error naming the broken
 * rule. Each error case changes only the fields under test and keeps the defaults for the rest, so
 * it relies on the default form passing.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidation
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidationError
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sky-area search: the form is checked before a search starts. */
class SkyAreaSearchValidationTest {

    /**
     * Gives null for a Valid result, so comparing it with an expected error also fails when the
     * form passes.
     */
    private fun errorOf(form: SkyAreaSearchForm): SkyAreaSearchValidationError? =
        (SkyAreaSearchValidation.validate(form, "now", "here") as? SkyAreaSearchValidationResult.Invalid)?.error

    @Test
    fun defaultFormIsValidAndCarriesPresetAndCommaDecimals() {
        // A comma as the decimal separator: "6,5" must parse to 6.5.
        val form = SkyAreaSearchForm(magnitudeMax = "6,5")
        val result = SkyAreaSearchValidation.validate(form, "now", "here")
        assertTrue(result is SkyAreaSearchValidationResult.Valid)
        val criteria = (result as SkyAreaSearchValidationResult.Valid).criteria
        // No preset is set here, so this is the form's default preset reaching the criteria.
        assertEquals(SkyAreaSearchPreset.VisibleSkyNow, criteria.preset)
        assertEquals(6.5, criteria.magnitudeMax!!, 0.0)
        assertEquals(0.0, criteria.secondAxisMin, 0.0)
    }

    @Test
    fun rangeErrorsAreReported() {
        val equatorial = SkyAreaSearchForm(coordinateSystem = SkyAreaCoordinateSystem.Equatorial)
        // RA 3 to 3 gives EqualCircularBounds, while Dec 10 to 10 below gives InvalidDec: the two
        // axes report equal bounds with different errors.
        assertEquals(SkyAreaSearchValidationError.EqualCircularBounds, errorOf(equatorial.copy(raMin = "3", raMax = "3")))
        assertEquals(SkyAreaSearchValidationError.InvalidDec, errorOf(equatorial.copy(decMin = "10", decMax = "10")))
        assertEquals(SkyAreaSearchValidationError.InvalidRa, errorOf(equatorial.copy(raMax = "25")))
        assertEquals(SkyAreaSearchValidationError.InvalidMagnitudeRange, errorOf(SkyAreaSearchForm(magnitudeMin = "8", magnitudeMax = "2")))
        // Text that is not a number is reported for its own field.
        assertEquals(SkyAreaSearchValidationError.InvalidAlt, errorOf(SkyAreaSearchForm(altMin = "x")))
        // mapValues keeps every default type as a key but switches each one off, leaving no type
        // to search.
        val noTypes = SkyAreaSearchForm(enabledObjectTypes = SkyAreaSearchForm.defaultObjectTypes.mapValues { false })
        assertEquals(SkyAreaSearchValidationError.NoObjectTypes, errorOf(noTypes))
    }
}
