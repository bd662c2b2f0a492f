/*
 * Supplies the sky view's per-presentation-mode settings: star sprite sizing profiles, point-size
 * scales, built-in default values, and a SharedPreferences wrapper that stores many view settings
 * separately for each mode. wrapPreferences returns a StyleScopedSharedPreferences around the raw
 * store. Each read on it looks up the current mode from the raw store and rewrites any key listed
 * in styleScopedKeys to a mode-prefixed key built by styledKey. When nothing is stored, it falls
 * back to the mode's default map, then to globalDefaults. Writes go through StyleScopedEditor,
 * which uses keysForMode to pick the stored keys, and unscopeKey and hasStylePrefix detect and
 * undo the prefix.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.SharedPreferences
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.opengl2.OpenGLPointSprites
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem

object SkyViewStylePreferences {
    /**
     * Sprite profile for STANDARD mode. The three size fields go through
     * OpenGLPointSprites.displayPointSize, while the exponent and exposure dimming values are
     * passed as plain numbers. Base size and dimming values are the same in all three profiles.
     */
    val standardStarProfile =
        SkyViewStarSpriteProfile(
            usesAdaptiveScaling = true,
            baseSize = OpenGLPointSprites.displayPointSize(28f),
            ceiling = OpenGLPointSprites.displayPointSize(72f),
            minimum = OpenGLPointSprites.displayPointSize(6f),
            exponent = 0.42f,
            exposureDimmingLimit = 4.6f,
            exposureDimmingScale = 260f,
        )
    /**
     * Compared with standardStarProfile, this raises the ceiling (80 vs 72), the minimum (10 vs 6)
     * and the exponent (0.5 vs 0.42). The base size and dimming fields are unchanged.
     */
    val detailedStarProfile =
        SkyViewStarSpriteProfile(
            usesAdaptiveScaling = true,
            baseSize = OpenGLPointSprites.displayPointSize(28f),
            ceiling = OpenGLPointSprites.displayPointSize(80f),
            minimum = OpenGLPointSprites.displayPointSize(10f),
            exponent = 0.5f,
            exposureDimmingLimit = 4.6f,
            exposureDimmingScale = 260f,
        )
    /**
     * Unlike the other two profiles, these sizes are raw values and are not passed through
     * displayPointSize. The minimum is 9.2 and the exponent 0.36.
     */
    val naturalStarProfile =
        SkyViewStarSpriteProfile(
            usesAdaptiveScaling = true,
            baseSize = 28f,
            ceiling = 72f,
            minimum = 9.2f,
            exponent = 0.36f,
            exposureDimmingLimit = 4.6f,
            exposureDimmingScale = 260f,
        )
    /**
     * This key is not in styleScopedKeys and its default lives in globalDefaults, so zoom button
     * visibility is stored under this one plain key for every mode. wrapPreferences moves older
     * per-mode values into it.
     */
    private val showZoomButtonsKey = PreferenceItemCheckBox.ShowZoomButtons.preferenceString

    /**
     * Returns the mode's point-size multiplier. DETAILED and STANDARD derive theirs from
     * OpenGLPointSprites.displayPointSizeScale with 2 and 4.8 respectively.
     */
    fun pointSizeScale(mode: SkyViewPresentationMode): Float =
        when (mode) {
            SkyViewPresentationMode.DETAILED ->
                com.sollazo.mobileobservatorypro.opengl2.OpenGLPointSprites
                    .displayPointSizeScale(2f)
            SkyViewPresentationMode.STANDARD ->
                com.sollazo.mobileobservatorypro.opengl2.OpenGLPointSprites
                    .displayPointSizeScale(4.8f)
            // NATURAL uses a fixed 0.95 that does not depend on displayPointSizeScale.
            SkyViewPresentationMode.NATURAL -> 0.95f
        }

    /**
     * Has no runtime effect, since every mode maps to Unit. Because the when has an enum subject,
     * Kotlin requires it to list every entry, so adding a presentation mode stops this from
     * compiling until the new mode is listed here.
     */
    fun checkPresentationMode(mode: SkyViewPresentationMode) {
        when (mode) {
            SkyViewPresentationMode.STANDARD,
            SkyViewPresentationMode.DETAILED,
            SkyViewPresentationMode.NATURAL,
            -> Unit
        }
    }

    /**
     * Keys whose values are kept separately for each presentation mode; keys outside this set pass
     * through the wrapper unchanged and are shared by all modes. The set is built lazily on first
     * access from resolveKey or keysForMode. Adding a key here hides any existing unprefixed value
     * for it in STANDARD and NATURAL, because resolveKey then reads only the prefixed key;
     * DETAILED still falls back to the unprefixed value.
     */
    internal val styleScopedKeys: Lazy<Set<String>> =
        lazy {
            // buildSet drops duplicates, so listing a key twice has no effect.
            buildSet {
                add(
                    PreferenceItemCheckBox.ShowLabels.preferenceString
                )
                add(
                    PreferenceItemCheckBox.ShowDeepSky.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowEcliptic.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowHorizon.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.FillTopographicHorizon.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowLocalMeridian.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowCelestialEquator.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowAtmosphere.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowLandscape.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowMilkyway.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowZodiacalLight.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowHorizontalGrid.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowEquatoriallGrid.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowGalacticPlane.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowClouds.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowSunLensFlare.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowMoonLensFlare.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowConstellationLines.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowConstellationBoundaries.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowConstellationArts.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowTelradCircles.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.RealisticSunMoonBrightness.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.SetElevationFromLocation.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowAsterisms.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowStarsLabels.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowStars.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.FlipX.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.FlipY.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowOversizedSunMoon.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.preferenceString,
                )
                add(
                    PreferenceItemCheckBox.ShowSatelliteLabels.preferenceString,
                )
                add(
                    SkyViewPreferenceValueItem.RelativeStarSize.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.AbsoluteStarSize.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.StarFieldDepth.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.ObserverElevation.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.ConstellationLinesAlpha.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.ConstellationArtsBrightness
                        .preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.LabelsAlpha.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.LabelSizeObjects.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.LabelSizeConstellations.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.LabelSizeDirections.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.HazeBrightness.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.MilkyWayBrightness.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.ExposureCompensation.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.LightPollution.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.DustDensity.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.OzoneConcentration.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.GroundAlbedo.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem
                        .MultiScatteringIntensity
                        .preferenceKey,
                )
                add(SkyViewPreferenceValueItem.TelradCircle1.preferenceKey)
                add(SkyViewPreferenceValueItem.TelradCircle2.preferenceKey)
                add(SkyViewPreferenceValueItem.TelradCircle3.preferenceKey)
                add(
                    SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem
                        .DeepSkySymbolBrightness
                        .preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.StarsMagnitudeLimit.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.MarkerLinesAlpha.preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem
                        .SatelliteUniformMagnitudeValue
                        .preferenceKey,
                )
                add(
                    SkyViewPreferenceValueItem.SatelliteMagnitudeOffset
                        .preferenceKey,
                )
                // Plain string keys follow. Each must match exactly the string used where the
                // setting is read or written, or that setting will not be scoped.
                add("BortleClass")
                add(
                    "v4_preferenceGridTransparency",
                )
                add(
                    "ConstellationNameType",
                )
                add(
                    "skyview_show_telescope_position_overlay",
                )
                add(
                    "skyview_show_telescope_fov_overlay",
                )
                add(
                    "v4_preferenceMoonAffectsSkyObjectBrightness",
                )
                add(
                    "v4_preferenceShowMinorPlanets",
                )
                add(
                    "v4_preferenceShowMinorPlanetMarkers",
                )
                add(
                    "v4_preferenceShowCometsNew",
                )
                add(
                    "v4_preferenceCometRenderMode",
                )
                add(
                    "v4_preferenceMinorPlanetPopulationMode",
                )
                add(
                    "v4_preferenceMinorPlanetBrightnessMode",
                )
                add(
                    "v4_preferenceMinorPlanetMagnitudeOffset",
                )
                add(
                    "v4_preferenceMinorPlanetUniformMagnitude",
                )
                add(
                    "v4_preferenceCometPopulationMode",
                )
                add(
                    "v4_preferenceCometBrightnessMode",
                )
                add(
                    "v4_preferenceCometMagnitudeOffset",
                )
                add(
                    "v4_preferenceCometUniformMagnitude",
                )
                add(
                    "v4_preferenceShowMeteorShowers",
                )
                add(
                    "v4_preferenceShowMeteorShowerLabels",
                )
                add(
                    "v4_preferenceAnimateMeteorShowers",
                )
                add(
                    "v4_preferenceMeteorRateMode",
                )
                add(
                    "v4_preferenceMeteorCustomRate",
                )
                add(
                    "v4_preferenceMeteorShowTrails",
                )
            }
        }
    /**
     * This order decides which mode's prefix unscopeKey tries first and the order in which
     * wrapPreferences checks modes during migration.
     */
    private val presentationModes =
        listOf(
            SkyViewPresentationMode.STANDARD,
            SkyViewPresentationMode.DETAILED,
            SkyViewPresentationMode.NATURAL,
        )
    /**
     * Mode-independent fallbacks, consulted by overrideFor only when the current mode's map has no
     * entry for the key. None of these keys is in styleScopedKeys, so their stored values are
     * shared by every mode. Value types matter: the id keys hold -1L, so only getLong finds their
     * default, and getInt on them returns the caller's default.
     */
    private val globalDefaults =
        mapOf(
            "ConstellationLineColor" to 65535,
            "ConstellationBoundaryColor" to
                5092351,
            "v4_preferenceShowQuickPopupSkyMap" to true,
            "skyview_default_azimuth" to 180f,
            "skyview_default_altitude" to 30f,
            "skyview_default_fov" to 90f,
            "skyview_default_view_set" to false,
            "fov_frame_enabled" to false,
            "fov_frame_equipment_type" to 0,
            "fov_frame_telescope_id" to -1L,
            "fov_frame_eyepiece_id" to -1L,
            "fov_frame_camera_id" to -1L,
            "fov_frame_lens_id" to -1L,
            "fov_frame_binoculars_id" to -1L,
            "fov_frame_focal_length" to 0f,
            "fov_frame_barlow_factor" to 1f,
            "fov_frame_rotation" to 0f,
            "fov_frame_has_equipment" to false,
            "fov_frame_width" to 0f,
            "fov_frame_height" to 0f,
            "fov_frame_circular" to false,
            "fov_frame_offset_x" to 0f,
            "fov_frame_offset_y" to 0f,
            "v4_preference_drag_sensitivity" to 4f,
            showZoomButtonsKey to false,
        )
    /**
     * Built-in defaults for STANDARD mode, keyed by the unprefixed key. Each value's Kotlin type
     * must match the getter used for that key, because overrideFor casts with as? and a mismatch
     * falls back to the caller's default; for example, 1 is an Int and 1f a Float. This map is
     * also the base that detailedModeDefaults copies.
     */
    private val standardModeDefaults =
        mapOf(
            PreferenceItemCheckBox.ShowLabels.preferenceString to
                true,
            PreferenceItemCheckBox.ShowDeepSky.preferenceString to
                true,
            PreferenceItemCheckBox.ShowEcliptic.preferenceString to
                false,
            PreferenceItemCheckBox.ShowHorizon.preferenceString to
                false,
            PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString to
                true,
            PreferenceItemCheckBox.FillTopographicHorizon.preferenceString to
                true,
            PreferenceItemCheckBox.ShowLocalMeridian.preferenceString to
                false,
            PreferenceItemCheckBox.ShowCelestialEquator.preferenceString to
                false,
            PreferenceItemCheckBox.ShowAtmosphere.preferenceString to
                true,
            PreferenceItemCheckBox.ShowLandscape.preferenceString to
                true,
            PreferenceItemCheckBox.ShowMilkyway.preferenceString to
                true,
            PreferenceItemCheckBox.ShowZodiacalLight.preferenceString to
                false,
            PreferenceItemCheckBox.ShowHorizontalGrid.preferenceString to
                false,
            PreferenceItemCheckBox.ShowEquatoriallGrid.preferenceString to
                false,
            PreferenceItemCheckBox.ShowGalacticPlane.preferenceString to
                false,
            PreferenceItemCheckBox.ShowClouds.preferenceString to
                false,
            PreferenceItemCheckBox.ShowSunLensFlare.preferenceString to
                true,
            PreferenceItemCheckBox.ShowMoonLensFlare.preferenceString to
                true,
            PreferenceItemCheckBox.ShowConstellationLines.preferenceString to
                true,
            PreferenceItemCheckBox.ShowConstellationBoundaries.preferenceString to
                false,
            PreferenceItemCheckBox.ShowConstellationArts.preferenceString to
                false,
            PreferenceItemCheckBox.ShowTelradCircles.preferenceString to
                false,
            PreferenceItemCheckBox.RealisticSunMoonBrightness.preferenceString to
                true,
            PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString to
                false,
            PreferenceItemCheckBox.SetElevationFromLocation.preferenceString to
                false,
            PreferenceItemCheckBox.ShowAsterisms.preferenceString to
                true,
            PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString to
                false,
            PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString to
                false,
            PreferenceItemCheckBox.ShowStarsLabels.preferenceString to
                true,
            PreferenceItemCheckBox.ShowStars.preferenceString to
                true,
            PreferenceItemCheckBox.FlipX.preferenceString to
                false,
            PreferenceItemCheckBox.FlipY.preferenceString to
                false,
            PreferenceItemCheckBox.ShowOversizedSunMoon.preferenceString to
                false,
            PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString to
                true,
            PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.preferenceString to
                false,
            PreferenceItemCheckBox.ShowSatelliteLabels.preferenceString to
                false,
            SkyViewPreferenceValueItem.RelativeStarSize.preferenceKey to 1f,
            SkyViewPreferenceValueItem.AbsoluteStarSize.preferenceKey to 1f,
            SkyViewPreferenceValueItem.StarFieldDepth.preferenceKey to 0f,
            SkyViewPreferenceValueItem.ObserverElevation.preferenceKey to
                0f,
            SkyViewPreferenceValueItem.ConstellationLinesAlpha.preferenceKey to
                100f,
            SkyViewPreferenceValueItem.ConstellationBoundariesAlpha
                .preferenceKey to 100f,
            SkyViewPreferenceValueItem.ConstellationArtsBrightness
                .preferenceKey to 100f,
            SkyViewPreferenceValueItem.LabelsAlpha.preferenceKey to 72f,
            SkyViewPreferenceValueItem.LabelSizeObjects.preferenceKey to
                1.08f,
            SkyViewPreferenceValueItem.LabelSizeConstellations.preferenceKey to
                1.05f,
            SkyViewPreferenceValueItem.LabelSizeDirections.preferenceKey to
                0.8f,
            SkyViewPreferenceValueItem.HazeBrightness.preferenceKey to 25f,
            SkyViewPreferenceValueItem.MilkyWayBrightness.preferenceKey to
                50f,
            SkyViewPreferenceValueItem.ExposureCompensation.preferenceKey to
                0f,
            SkyViewPreferenceValueItem.LightPollution.preferenceKey to 0f,
            SkyViewPreferenceValueItem.DustDensity.preferenceKey to 0f,
            SkyViewPreferenceValueItem.OzoneConcentration.preferenceKey to
                1f,
            SkyViewPreferenceValueItem.GroundAlbedo.preferenceKey to 0f,
            SkyViewPreferenceValueItem.MultiScatteringIntensity.preferenceKey to
                0f,
            SkyViewPreferenceValueItem.TelradCircle1.preferenceKey to 0.5f,
            SkyViewPreferenceValueItem.TelradCircle2.preferenceKey to 1f,
            SkyViewPreferenceValueItem.TelradCircle3.preferenceKey to 2f,
            SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.preferenceKey to
                10f,
            SkyViewPreferenceValueItem.DeepSkySymbolBrightness.preferenceKey to
                120f,
            SkyViewPreferenceValueItem.StarsMagnitudeLimit.preferenceKey to
                8f,
            SkyViewPreferenceValueItem.MarkerLinesAlpha.preferenceKey to
                100f,
            SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.preferenceKey to
                3f,
            SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.preferenceKey to
                0f,
            "BortleClass" to 1,
            "v4_preferenceGridTransparency" to
                0.2f,
            "ConstellationNameType"
                to 3,
            "skyview_show_telescope_position_overlay"
                to false,
            "skyview_show_telescope_fov_overlay"
                to false,
            "v4_preferenceMoonAffectsSkyObjectBrightness" to false,
            "v4_preferenceShowMinorPlanets" to false,
            "v4_preferenceShowMinorPlanetMarkers" to false,
            "v4_preferenceShowCometsNew" to false,
            "v4_preferenceCometRenderMode" to CometRenderMode.DEFAULT.value,
            "v4_preferenceMinorPlanetPopulationMode" to
                MinorPlanetPopulationMode.DEFAULT.value,
            "v4_preferenceMinorPlanetBrightnessMode" to
                MinorPlanetBrightnessMode.DEFAULT.value,
            "v4_preferenceMinorPlanetMagnitudeOffset" to 0f,
            "v4_preferenceMinorPlanetUniformMagnitude" to 6f,
            "v4_preferenceCometPopulationMode" to CometPopulationMode.DEFAULT.value,
            "v4_preferenceCometBrightnessMode" to CometBrightnessMode.DEFAULT.value,
            "v4_preferenceCometMagnitudeOffset" to 0f,
            "v4_preferenceCometUniformMagnitude" to 6f,
            "v4_preferenceShowMeteorShowers" to false,
            "v4_preferenceShowMeteorShowerLabels" to false,
            "v4_preferenceAnimateMeteorShowers" to false,
            "v4_preferenceMeteorRateMode" to 0,
            "v4_preferenceMeteorCustomRate" to 30,
            "v4_preferenceMeteorShowTrails" to true,
        )
    /**
     * STANDARD defaults with a few label and constellation values overridden. Being lazy, the
     * merged map is built on the first DETAILED lookup.
     */
    private val detailedModeDefaults =
        lazy {
            // In Map plus Map, right-hand entries replace equal keys. So LabelsAlpha is 72 in
            // STANDARD but 88 here, while keys absent on the right, such as StarsMagnitudeLimit at
            // 8, keep the standard value.
            standardModeDefaults +
                mapOf(
                    SkyViewPreferenceValueItem.ConstellationLinesAlpha
                        .preferenceKey to
                        85f,
                    SkyViewPreferenceValueItem.ConstellationBoundariesAlpha
                        .preferenceKey to
                        85f,
                    SkyViewPreferenceValueItem.ConstellationArtsBrightness
                        .preferenceKey to
                        110f,
                    SkyViewPreferenceValueItem.LabelsAlpha.preferenceKey to
                        88f,
                    SkyViewPreferenceValueItem.LabelSizeObjects.preferenceKey to
                        1.16f,
                    SkyViewPreferenceValueItem.LabelSizeConstellations
                        .preferenceKey to 1.1f,
                    SkyViewPreferenceValueItem.LabelSizeDirections.preferenceKey to
                        0.8f,
                )
        }
    /**
     * A full, independent map for NATURAL rather than a diff on standard. A key added to
     * standardModeDefaults must also be added here, or NATURAL falls back to globalDefaults and
     * then to the caller's default. Compared with STANDARD, it turns off labels, deep sky,
     * constellation lines and asterisms. It also raises the magnitude limits (20 deep sky, 15
     * stars) and enables minor planets, comets and the moon's effect on brightness.
     */
    private val naturalModeDefaults =
        mapOf(
            PreferenceItemCheckBox.ShowLabels.preferenceString to
                false,
            PreferenceItemCheckBox.ShowDeepSky.preferenceString to
                false,
            PreferenceItemCheckBox.ShowEcliptic.preferenceString to
                false,
            PreferenceItemCheckBox.ShowHorizon.preferenceString to
                false,
            PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString to
                true,
            PreferenceItemCheckBox.FillTopographicHorizon.preferenceString to
                true,
            PreferenceItemCheckBox.ShowLocalMeridian.preferenceString to
                false,
            PreferenceItemCheckBox.ShowCelestialEquator.preferenceString to
                false,
            PreferenceItemCheckBox.ShowAtmosphere.preferenceString to
                true,
            PreferenceItemCheckBox.ShowLandscape.preferenceString to
                true,
            PreferenceItemCheckBox.ShowMilkyway.preferenceString to
                true,
            PreferenceItemCheckBox.ShowZodiacalLight.preferenceString to
                false,
            PreferenceItemCheckBox.ShowHorizontalGrid.preferenceString to
                false,
            PreferenceItemCheckBox.ShowEquatoriallGrid.preferenceString to
                false,
            PreferenceItemCheckBox.ShowGalacticPlane.preferenceString to
                false,
            PreferenceItemCheckBox.ShowClouds.preferenceString to
                false,
            PreferenceItemCheckBox.ShowSunLensFlare.preferenceString to
                true,
            PreferenceItemCheckBox.ShowMoonLensFlare.preferenceString to
                true,
            PreferenceItemCheckBox.ShowConstellationLines.preferenceString to
                false,
            PreferenceItemCheckBox.ShowConstellationBoundaries.preferenceString to
                false,
            PreferenceItemCheckBox.ShowConstellationArts.preferenceString to
                false,
            PreferenceItemCheckBox.ShowTelradCircles.preferenceString to
                false,
            PreferenceItemCheckBox.RealisticSunMoonBrightness.preferenceString to
                true,
            PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString to
                false,
            PreferenceItemCheckBox.SetElevationFromLocation.preferenceString to
                false,
            PreferenceItemCheckBox.ShowAsterisms.preferenceString to
                false,
            PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString to
                false,
            PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString to
                false,
            PreferenceItemCheckBox.ShowStarsLabels.preferenceString to
                false,
            PreferenceItemCheckBox.ShowStars.preferenceString to
                true,
            PreferenceItemCheckBox.FlipX.preferenceString to
                false,
            PreferenceItemCheckBox.FlipY.preferenceString to
                false,
            PreferenceItemCheckBox.ShowOversizedSunMoon.preferenceString to
                false,
            PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString to
                true,
            PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.preferenceString to
                false,
            PreferenceItemCheckBox.ShowSatelliteLabels.preferenceString to
                false,
            SkyViewPreferenceValueItem.RelativeStarSize.preferenceKey to 1f,
            SkyViewPreferenceValueItem.AbsoluteStarSize.preferenceKey to 1f,
            SkyViewPreferenceValueItem.StarFieldDepth.preferenceKey to 0f,
            SkyViewPreferenceValueItem.ObserverElevation.preferenceKey to
                0f,
            SkyViewPreferenceValueItem.ConstellationLinesAlpha.preferenceKey to
                100f,
            SkyViewPreferenceValueItem.ConstellationBoundariesAlpha
                .preferenceKey to 100f,
            SkyViewPreferenceValueItem.ConstellationArtsBrightness.preferenceKey to
                100f,
            SkyViewPreferenceValueItem.LabelsAlpha.preferenceKey to 100f,
            SkyViewPreferenceValueItem.LabelSizeObjects.preferenceKey to
                1f,
            SkyViewPreferenceValueItem.LabelSizeConstellations.preferenceKey to
                1f,
            SkyViewPreferenceValueItem.LabelSizeDirections.preferenceKey to
                0.8f,
            SkyViewPreferenceValueItem.HazeBrightness.preferenceKey to 25f,
            SkyViewPreferenceValueItem.MilkyWayBrightness.preferenceKey to
                50f,
            SkyViewPreferenceValueItem.ExposureCompensation.preferenceKey to
                0f,
            SkyViewPreferenceValueItem.LightPollution.preferenceKey to 0f,
            SkyViewPreferenceValueItem.DustDensity.preferenceKey to 0f,
            SkyViewPreferenceValueItem.OzoneConcentration.preferenceKey to
                1f,
            SkyViewPreferenceValueItem.GroundAlbedo.preferenceKey to 0f,
            SkyViewPreferenceValueItem.MultiScatteringIntensity.preferenceKey to
                0f,
            SkyViewPreferenceValueItem.TelradCircle1.preferenceKey to 0.5f,
            SkyViewPreferenceValueItem.TelradCircle2.preferenceKey to 1f,
            SkyViewPreferenceValueItem.TelradCircle3.preferenceKey to 2f,
            SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.preferenceKey to
                20f,
            SkyViewPreferenceValueItem.DeepSkySymbolBrightness.preferenceKey to
                200f,
            SkyViewPreferenceValueItem.StarsMagnitudeLimit.preferenceKey to
                15f,
            SkyViewPreferenceValueItem.MarkerLinesAlpha.preferenceKey to
                100f,
            SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.preferenceKey to
                3f,
            SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.preferenceKey to
                0f,
            "BortleClass" to 1,
            "v4_preferenceGridTransparency" to
                0.2f,
            "ConstellationNameType"
                to 3,
            "skyview_show_telescope_position_overlay"
                to false,
            "skyview_show_telescope_fov_overlay"
                to false,
            "v4_preferenceMoonAffectsSkyObjectBrightness" to true,
            "v4_preferenceShowMinorPlanets" to true,
            "v4_preferenceShowMinorPlanetMarkers" to false,
            "v4_preferenceShowCometsNew" to true,
            "v4_preferenceCometRenderMode" to CometRenderMode.DEFAULT.value,
            "v4_preferenceMinorPlanetPopulationMode" to
                MinorPlanetPopulationMode.DEFAULT.value,
            "v4_preferenceMinorPlanetBrightnessMode" to
                MinorPlanetBrightnessMode.DEFAULT.value,
            "v4_preferenceMinorPlanetMagnitudeOffset" to 0f,
            "v4_preferenceMinorPlanetUniformMagnitude" to 6f,
            "v4_preferenceCometPopulationMode" to CometPopulationMode.DEFAULT.value,
            "v4_preferenceCometBrightnessMode" to CometBrightnessMode.DEFAULT.value,
            "v4_preferenceCometMagnitudeOffset" to 0f,
            "v4_preferenceCometUniformMagnitude" to 6f,
            "v4_preferenceShowMeteorShowers" to false,
            "v4_preferenceShowMeteorShowerLabels" to false,
            "v4_preferenceAnimateMeteorShowers" to false,
            "v4_preferenceMeteorRateMode" to 0,
            "v4_preferenceMeteorCustomRate" to 30,
            "v4_preferenceMeteorShowTrails" to true,
        )

    /**
     * Builds the stored key for a mode as "v4_sky_style_" plus the mode's preferenceValue, an
     * underscore and the key. For a preferenceValue "x" and key "k", the result is
     * "v4_sky_style_x_k". It does not check whether the key is already prefixed; keysForMode and
     * resolveKey check hasStylePrefix first.
     */
    fun styledKey(
        mode: SkyViewPresentationMode,
        key: String,
    ): String = "v4_sky_style_" + mode.preferenceValue + "_" + key

    /**
     * Inverse of styledKey. It strips the prefix of the first mode in presentationModes whose
     * prefix the key starts with, returns other keys unchanged, and returns null for null.
     */
    fun unscopeKey(key: String?): String? =
        key?.let { currentKey ->
            presentationModes.find { mode ->
                currentKey.startsWith(
                    "v4_sky_style_${mode.preferenceValue}_",
                )
            }?.let { mode -> currentKey.removePrefix("v4_sky_style_${mode.preferenceValue}_") }
                ?: currentKey
        }

    /**
     * True when unscopeKey strips a prefix. keysForMode and resolveKey use it to avoid prefixing
     * an already styled key a second time.
     */
    fun hasStylePrefix(key: String): Boolean = unscopeKey(key) != key

    /**
     * Must be given the raw store, because the migration reads the styled keys directly. If the
     * plain key is absent and no mode's styled value is true, nothing is written, so the check
     * runs again on every call until the plain key exists.
     */
    fun wrapPreferences(preferences: SharedPreferences): SharedPreferences {
        // Carries an enabled per-style zoom button setting over to the shared key once.
        if (!preferences.contains(showZoomButtonsKey)) {
            // any stops at the first mode whose styled value is true; a missing styled key counts
            // as false.
            val migrated =
                presentationModes.any { mode ->
                    preferences.getBoolean(
                        styledKey(mode, showZoomButtonsKey),
                        false,
                    )
                }
            // apply writes to disk asynchronously but updates the in-memory values at once, so the
            // contains check on the next call already sees the key.
            if (migrated) {
                preferences.edit().putBoolean(showZoomButtonsKey, true).apply()
            }
        }
        // Creates a new wrapper on each call. The wrapper caches no mode, so separate wrappers
        // over the same store give the same results.
        return StyleScopedSharedPreferences(preferences)
    }

    /**
     * Lists the stored keys that a write to key must touch in the given mode. For a scoped,
     * unprefixed key in DETAILED mode, it returns the styled key and the plain key, so
     * detailed-mode writes also overwrite the shared value. STANDARD and NATURAL get only the
     * styled key.
     */
    internal fun keysForMode(
        mode: SkyViewPresentationMode,
        key: String,
    ): List<String> {
        // An already prefixed key is not prefixed again; it is written as given, like any key
        // outside styleScopedKeys.
        return if (!hasStylePrefix(key) && key in styleScopedKeys.value) {
            val styledKey = styledKey(mode, key)
            if (mode == SkyViewPresentationMode.DETAILED) {
                listOf(styledKey, key)
            } else {
                listOf(styledKey)
            }
        } else {
            listOf(key)
        }
    }

    /**
     * SharedPreferences view that redirects scoped keys to the current mode and supplies built-in
     * defaults. It holds no state besides the delegate and re-reads the mode on every call, so a
     * mode change stored in the delegate applies to the very next read.
     */
    private class StyleScopedSharedPreferences(
        private val delegate: SharedPreferences,
    ) : SharedPreferences {
        /**
         * Uses the delegate, not this wrapper, so the mode lookup bypasses key scoping and the
         * built-in defaults.
         */
        private fun currentMode(): SkyViewPresentationMode = SkyViewPresentationMode.fromPreferences(delegate)

        /**
         * Picks the stored key a read should use, mirroring keysForMode for reads. Example: in
         * DETAILED with only the plain key stored, the plain key is returned; once a styled value
         * exists, the styled key is returned instead.
         */
        private fun resolveKey(key: String): String {
            val mode = currentMode()
            if (!hasStylePrefix(key) && key in styleScopedKeys.value) {
                val styledKey = styledKey(mode, key)
                // In detailed mode an existing unscoped value is read until a styled one is stored.
                if (mode == SkyViewPresentationMode.DETAILED &&
                    !delegate.contains(styledKey) &&
                    delegate.contains(key)
                ) {
                    return key
                }
                // STANDARD and NATURAL always read the styled key, so a value stored under the
                // plain key is ignored in those modes.
                return styledKey
            }
            return key
        }

        /**
         * Finds the built-in default for key by checking the current mode's map, then
         * globalDefaults, and passes the result through cast. Lookups use the key as given, so a
         * key that already carries a style prefix finds no default. If cast returns null, as on a
         * type mismatch, the getters use the caller's default instead.
         */
        private fun <T> overrideFor(
            key: String,
            cast: (Any) -> T?,
        ): T? {
            val mode = currentMode()
            // Selecting DETAILED here is what forces the lazy merged map to be built on first use.
            val value = when (mode) {
                SkyViewPresentationMode.STANDARD -> standardModeDefaults[key]
                SkyViewPresentationMode.DETAILED ->
                    detailedModeDefaults.value[key]
                SkyViewPresentationMode.NATURAL -> naturalModeDefaults[key]
            }
            // A mode entry shadows globalDefaults even when both hold the same value.
            return (value ?: globalDefaults[key])?.let(cast)
        }

        /**
         * Also true for a key that was never stored, as long as a built-in default exists. So
         * contains cannot tell a stored value from a default.
         */
        override fun contains(key: String): Boolean =
            delegate.contains(resolveKey(key)) ||
                overrideFor(key) { it } != null

        /**
         * The editor reads the mode from the raw delegate at each put, matching how reads resolve
         * the mode.
         */
        override fun edit(): SharedPreferences.Editor =
            StyleScopedEditor(delegate.edit(), delegate)

        /**
         * Returns the raw contents. Scoped keys appear with their style prefixes, values for all
         * modes are present, and built-in defaults are absent.
         */
        override fun getAll(): MutableMap<String, *> = delegate.all

        /**
         * Returns the value stored at the resolved key; otherwise the mode or global default if it
         * is a Boolean; otherwise defValue. Example: in NATURAL with nothing stored, getBoolean on
         * the ShowLabels key returns false even if defValue is true.
         */
        override fun getBoolean(
            key: String,
            defValue: Boolean,
        ): Boolean =
            delegate.getBoolean(
                resolveKey(key),
                overrideFor(key) { it as? Boolean } ?: defValue,
            )

        /**
         * Same order as getBoolean, but only Float defaults count, so a default written as an Int
         * is skipped. Example: LabelsAlpha with nothing stored gives 72 in STANDARD, 88 in
         * DETAILED and 100 in NATURAL.
         */
        override fun getFloat(
            key: String,
            defValue: Float,
        ): Float =
            delegate.getFloat(
                resolveKey(key),
                overrideFor(key) { it as? Float } ?: defValue,
            )

        /**
         * Only Int defaults count, such as "BortleClass" 1 or "ConstellationNameType" 3. A Float
         * default is skipped and defValue is used.
         */
        override fun getInt(
            key: String,
            defValue: Int,
        ): Int =
            delegate.getInt(
                resolveKey(key),
                overrideFor(key) { it as? Int } ?: defValue,
            )

        /**
         * Only Long defaults count, such as the fov_frame id entries, all -1L.
         */
        override fun getLong(
            key: String,
            defValue: Long,
        ): Long =
            delegate.getLong(
                resolveKey(key),
                overrideFor(key) { it as? Long } ?: defValue,
            )

        /**
         * A default counts only if it is a String.
         */
        override fun getString(
            key: String,
            defValue: String?,
        ): String? =
            delegate.getString(
                resolveKey(key),
                overrideFor(key) { it as? String } ?: defValue,
            )

        /**
         * A default counts only if it is a mutable set; the cast does not check the element type.
         */
        override fun getStringSet(
            key: String,
            defValues: Set<String>?,
        ): MutableSet<String>? =
            delegate.getStringSet(
                resolveKey(key),
                overrideFor(key) {
                    @Suppress("UNCHECKED_CAST")
                    it as? MutableSet<String>
                } ?: defValues,
            )

        /**
         * Registered on the delegate, so callbacks receive the delegate and the stored key,
         * including any style prefix. unscopeKey turns that key back into the plain key.
         */
        override fun registerOnSharedPreferenceChangeListener(
            listener: SharedPreferences.OnSharedPreferenceChangeListener,
        ) = delegate.registerOnSharedPreferenceChangeListener(listener)

        override fun unregisterOnSharedPreferenceChangeListener(
            listener: SharedPreferences.OnSharedPreferenceChangeListener,
        ) = delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Editor that fans each write out to the keys chosen by keysForMode. All target keys go into
     * the one delegate editor, so a single commit or apply saves them together.
     */
    private class StyleScopedEditor(
        private val delegateEditor: SharedPreferences.Editor,
        private val delegatePreferences: SharedPreferences,
    ) : SharedPreferences.Editor {
        /**
         * The mode comes from values already saved in delegatePreferences. In SharedPreferences,
         * changes still pending in an editor are not visible until commit or apply, so a mode
         * change and a scoped write in the same editor use the old mode.
         */
        private fun keysFor(key: String): List<String> {
            val mode = SkyViewPresentationMode.fromPreferences(delegatePreferences)
            return keysForMode(mode, key)
        }

        /**
         * Example: in DETAILED a scoped key produces two delegate putString calls, one for the
         * styled key and one for the plain key; other modes produce one.
         */
        override fun putString(
            key: String,
            value: String?,
        ): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.putString(it, value) }
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?,
        ): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.putStringSet(it, values) }
        }

        override fun putInt(
            key: String,
            value: Int,
        ): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.putInt(it, value) }
        }

        override fun putLong(
            key: String,
            value: Long,
        ): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.putLong(it, value) }
        }

        override fun putFloat(
            key: String,
            value: Float,
        ): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.putFloat(it, value) }
        }

        override fun putBoolean(
            key: String,
            value: Boolean,
        ): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.putBoolean(it, value) }
        }

        /**
         * Removes only the current mode's styled key, plus the plain key in DETAILED. Values
         * stored for the key under other modes remain.
         */
        override fun remove(key: String): SharedPreferences.Editor = apply {
            keysFor(key).forEach { delegateEditor.remove(it) }
        }

        /**
         * Not scoped: this clears every key in the delegate, including the values for all modes
         * and the shared ones.
         */
        override fun clear(): SharedPreferences.Editor = apply { delegateEditor.clear() }

        /**
         * Simply returns the delegate's result, because keys were already resolved at each put.
         */
        override fun commit(): Boolean = delegateEditor.commit()

        override fun apply() {
            delegateEditor.apply()
        }
    }
}
