/*
 * Resets the planisphere display settings by deleting their stored keys, so that readers fall back
 * to their own defaults. resetAll first marks the view model's state: the first field becomes true
 * and the third false. It then removes two asterism keys from defaultPreferences and applies that
 * change. Next it stages removals for many planisphere display settings in one editor on
 * preferences and applies them as one batch. On success the first field goes back to false and the
 * second becomes true; on any exception only the first goes back to false.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem

/**
 * Holds only the view model, which gives access to its internal preferences and mutableUiState;
 * performReset builds a new instance for each reset.
 */
internal class ResetAllToDefaultsLambda(viewModel: PlanisphereResetDefaultsViewModel) {
    private val viewModel: PlanisphereResetDefaultsViewModel

    init {
        this.viewModel = viewModel
    }

    fun resetAll() {
        // copy is called with positional arguments, so they follow the constructor order of
        // PlanisphereResetDefaultsUiState; reordering its properties would change which fields
        // these calls set.
        var uiState = viewModel.mutableUiState
        // Only the first and third fields are set; the second keeps its current value
        uiState.value = uiState.value.let { it.copy(true, it.component2(), false) }
        try {
            // The two asterism keys live in defaultPreferences, not the planisphere store, and are
            // applied before the main editor exists, so an exception later leaves them already
            // removed.
            val defaultEditor = viewModel.defaultPreferences.edit()
            defaultEditor.remove("AsterismLineColor")
            defaultEditor.remove("AsterismLinesAlpha")
            defaultEditor.apply()

            // Removals are only staged from here on; preferences is unchanged until apply() below,
            // and removing a key that was never written has no effect.
            val editor = viewModel.preferences.edit()

            // --- Stars ---
            editor.remove(PreferenceItemCheckBox.ShowStars.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowStarsLabels.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.StarsMagnitudeLimit.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.RelativeStarSize.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.AbsoluteStarSize.getPreferenceKey())

            // --- Deep Sky ---
            editor.remove(PreferenceItemCheckBox.ShowDeepSky.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowDeepSkyLabels.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.AlwaysShowFaintDeepSky.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.getPreferenceKey())

            // Raw preference keys
            @Suppress("SpellCheckingInspection")
            editor.remove("v4_preferenceShowCometsNew")
            editor.remove("v4_preferenceShowMinorPlanets")

            // --- Constellations ---
            editor.remove(PreferenceItemCheckBox.ShowConstellationLines.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.ConstellationLinesAlpha.getPreferenceKey())
            editor.remove(PreferenceItemCheckBox.ShowConstellationBoundaries.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getPreferenceKey())
            editor.remove(PreferenceItemCheckBox.ShowConstellationArts.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.ConstellationArtsBrightness.getPreferenceKey())

            // --- Labels ---
            editor.remove(PreferenceItemCheckBox.ShowLabels.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.LabelsAlpha.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.LabelSizeObjects.getPreferenceKey())
            editor.remove(
                SkyViewPreferenceValueItem.LabelSizeConstellations.getPreferenceKey()
            )
            editor.remove(SkyViewPreferenceValueItem.LabelSizeDirections.getPreferenceKey())

            // --- Satellites ---
            editor.remove(PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString())
            // Legacy satellite category and Starlink keys are cleared together with the current
            // keys, so values stored under the older names are reset too.
            PreferenceItemCheckBox.LEGACY_SATELLITE_CATEGORY_KEYS.forEach { editor.remove(it) }
            PreferenceItemCheckBox.LEGACY_STARLINK_KEYS.forEach { editor.remove(it) }
            // Each group in allGroups has its own key, so every group's stored value is cleared.
            SatelliteDisplayGroup.allGroups.forEach { editor.remove(it.key) }

            // --- Atmosphere ---
            editor.remove(PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowClouds.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.HazeBrightness.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.DustDensity.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.OzoneConcentration.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.GroundAlbedo.getPreferenceKey())
            editor.remove(SkyViewPreferenceValueItem.MultiScatteringIntensity.getPreferenceKey())

            // --- Observer elevation, coordinate grids and reference lines ---
            editor.remove(PreferenceItemCheckBox.SetElevationFromLocation.getPreferenceString())
            // The elevation value is cleared together with the switch that derives it from the
            // location.
            editor.remove(SkyViewPreferenceValueItem.ObserverElevation.getPreferenceKey())
            editor.remove(PreferenceItemCheckBox.ShowEcliptic.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowHorizon.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowLocalMeridian.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowCelestialEquator.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowGalacticPlane.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowEquatoriallGrid.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowHorizontalGrid.getPreferenceString())
            editor.remove(PreferenceItemCheckBox.ShowMilkyway.getPreferenceString())
            editor.remove(SkyViewPreferenceValueItem.MilkyWayBrightness.getPreferenceKey())

            // apply() puts every staged removal into the in-memory store as one batch and writes
            // to disk in the background without reporting the result, so the catch below only sees
            // exceptions thrown while staging.
            editor.apply()

            uiState = viewModel.mutableUiState
            // Success: the first field is cleared, the second set to true, and the third kept as
            // it is now.
            uiState.value =
                uiState.value.let { it.copy(false, true, it.component3()) }
        } catch (e: Exception) {
            // Failure: only the first field is cleared; the second keeps its previous value, so a
            // failed reset never sets it to true.
            uiState = viewModel.mutableUiState
            uiState.value =
                uiState.value.let { it.copy(false, it.component2(), it.component3()) }
        }
    }
}
