/*
 * Calls buildAstroCalculatorsUiState directly with one fixed input bundle, varying only the fields
 * that calc exposes. It checks figures where a branch decides the result: the barlow applies only
 * to a telescope combination, guiding removes the trailing limit for a telescope but not for a
 * lens, and the declination stretch is capped. It also checks that manual binocular values replace
 * the preset's field and that a telescope reports its visual limits.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel as VM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The calculators' rules where a branch decides the figure (buildAstroCalculatorsUiState). */
class AstroCalculatorsRulesTest {
    /**
     * The defaults are a camera with a lens, 50 mm focal length, barlow 1, unguided and
     * declination 0; every other input is fixed positionally so that only these parameters change
     * between calls.
     */
    private fun calc(
        combination: EquipmentCombination = EquipmentCombination.CAMERA_LENS,
        focal: Double = 50.0,
        barlow: Double = 1.0,
        opticsType: OpticsType = OpticsType.LENS,
        guided: Boolean = false,
        declination: Double = 0.0,
        binoculars: Equipment.Binoculars? = null,
        manualBinoculars: Boolean = false,
    ) = buildAstroCalculatorsUiState(
        VM.CombinedInputs(
            VM.EquipmentLists(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
            VM.ManualParameters(focal, 100.0, barlow, 23.5, 15.6, 3.9),
            VM.PresetSettings(null, null, SelectedFramingObject.defaultPreset, FramingObjectSize(189.1, 61.7), opticsType, guided, null, emptyMap(), emptyMap(), false, null, false, 0.0),
            VM.CalculatorInputs(declination, 60.0, 30, 5.0),
            VM.EquipmentSelection(null, null, null, null, binoculars, null),
            VM.ManualBinocularsParams(10.0, 50.0, 65.0, manualBinoculars),
            VM.ManualEyepieceParams(25.0, 52.0),
        ),
        DsoFramingMode.IMAGING,
        combination,
        PreliminaryState(false, FovLandscapeType.TOPOGRAPHIC, false, false, PreliminaryState.StarTrailsState(false, 30f, null, false, 0f)),
        Triple(false, false, 0f),
    )

    @Test
    fun theBarlowLengthensOnlyATelescope() {
        // With the telescope combination, 500 mm × 2 = 1000 mm; the lens combination below keeps
        // 500 mm.
        assertEquals(1000.0, calc(EquipmentCombination.CAMERA_TELESCOPE, focal = 500.0, barlow = 2.0).imageScale!!.focalLengthMm, 1e-9)
        assertEquals(500.0, calc(EquipmentCombination.CAMERA_LENS, focal = 500.0, barlow = 2.0).imageScale!!.focalLengthMm, 1e-9)
    }

    @Test
    fun aGuidedTelescopeHasNoTrailingLimitAndTheDeclinationStretchStopsAtTenfold() {
        assertNull(calc(opticsType = OpticsType.TELESCOPE, guided = true).maxExposure)
        // For a guided lens, 500 / 50 mm = 10 s still applies, so guiding removes the limit only
        // for telescope optics.
        assertEquals(10.0, calc(opticsType = OpticsType.LENS, guided = true).maxExposure!!.rule500Seconds, 1e-9)
        // At 60° declination the 10 s limit doubles to 20 s, matching 1 / cos 60° = 2.
        assertEquals(20.0, calc(declination = 60.0).maxExposure!!.rule500Seconds, 1e-9)
        // At 89°, 1 / cos 89° is about 57, but the stretch stops at tenfold: 10 s × 10 = 100 s.
        assertEquals(100.0, calc(declination = 89.0).maxExposure!!.rule500Seconds, 1e-9)
    }

    @Test
    fun manualBinocularValuesWinOverThePresetsTrueField() {
        val preset = Equipment.Binoculars(1L, "7x35", null, 7.0, 35.0, null, 5.0, false, null, 0)
        val fromPreset = calc(EquipmentCombination.BINOCULARS, binoculars = preset)
        assertEquals(5.0, fromPreset.binocularsTrueFovDegrees, 1e-9)
        // The preset's 5° true field sets the framing width: 5 × 60 = 300 arcmin.
        assertEquals(300.0, fromPreset.dsoFraming!!.fovWidthArcmin, 1e-9)
        // With the manual flag on, the 6.5° from the manual binocular parameters replaces the
        // preset's 5°.
        assertEquals(6.5, calc(EquipmentCombination.BINOCULARS, binoculars = preset, manualBinoculars = true).binocularsTrueFovDegrees, 1e-9)
    }

    @Test
    fun aTelescopeShowsItsVisualLimits() {
        // The three figures match 2 + 5·log10(100) = 12, 116 / 100 = 1.16 and 2 × 100 = 200, where
        // 100 is the second ManualParameters value; the focal length of 1000 enters none of them.
        val setup = calc(EquipmentCombination.TELESCOPE_EYEPIECE, focal = 1000.0).opticalSetup!!
        assertEquals(12.0, setup.visualLimitingMagnitude!!, 1e-9)
        assertEquals(1.16, setup.visualResolutionArcsec!!, 1e-9)
        assertEquals(200.0, setup.visualMaxUsefulMagnification!!, 1e-9)
    }
}
