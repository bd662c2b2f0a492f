/*
 * Applies sky view settings to the shared drawer and renderer whenever a preference changes. Every
 * call rereads the full set of values from a scoped view of the preferences, writes them onto the
 * drawer, and then applies fixed overrides for the current presentation mode, so one changed key
 * refreshes all drawer state. After that, the normalized key decides which heavier renderer jobs
 * run: satellite magnitude and label updates queued through skyViewOpenGL, satellite and object
 * reloads, Milky Way and landscape swaps, and atmosphere rebuilds. An empty key triggers most of
 * these jobs but not all.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.PreferenceItemLandscape
import com.sollazo.skyview.PreferenceItemMilkyWay
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import timber.log.Timber
import unnamed.MiscUtils

/**
 * isPremiumProvider defaults to always true, and it gates only the topographic horizon.
 */
class SkyViewOpenGLPreferencesListener(private val context: Context, private val drawer: SkyViewOpenGLDrawer,
    private val renderer: SkyViewOpenGLRenderer, private val isPremiumProvider: () -> Boolean = { true }) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    // The key is unscoped only for the comparisons further down, while every value is read through
    // the scoped wrapper.
    fun applyPreferenceChange(sharedPreferences: SharedPreferences, key: String) {
        val normalizedKey = SkyViewStylePreferences.unscopeKey(key)
        val scopedPreferences = SkyViewStylePreferences.wrapPreferences(sharedPreferences)
        Timber.d("🛰️ Preference changed: key=$key normalizedKey=$normalizedKey")
        // Get MinorPlanetDb-Instanz
        drawer.minorPlanetDatabase = MinorPlanetDatabaseManager.getInstance(context)

        // Star size and exposure go through drawer setters instead of plain field writes.
        val absoluteStarSize = SkyViewPreferenceValueItem.AbsoluteStarSize.getCurrentValue(scopedPreferences)
        val relativeStarSize = SkyViewPreferenceValueItem.RelativeStarSize.getCurrentValue(scopedPreferences)
        val exposureCompensation = SkyViewPreferenceValueItem.ExposureCompensation.getCurrentValue(scopedPreferences)
        drawer.setAbsoluteStarSize(context, absoluteStarSize)
        drawer.relativeStarSize = relativeStarSize
        drawer.setExposureCompensation(exposureCompensation.toDouble())
        drawer.needsRedraw = true
        drawer.markerLinesAlpha = SkyViewPreferenceValueItem.MarkerLinesAlpha.getCurrentValue(scopedPreferences)
        // Read from the unwrapped preferences, unlike the other values, and it drives every
        // mode-specific branch below.
        drawer.presentationMode = SkyViewPresentationMode.fromPreferences(sharedPreferences)

        drawer.showEcliptic = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowEcliptic.getPreferenceString(), true)
        drawer.showEquator = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowCelestialEquator.getPreferenceString(), true)
        drawer.showHorizonLine = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowHorizon.getPreferenceString(), false)
        // Premium status is checked only for the topographic horizon.
        val hasPremium = isPremiumProvider()
        drawer.showMeridian = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowLocalMeridian.getPreferenceString(), false)
        drawer.showGalacticGrid = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowGalacticPlane.getPreferenceString(), false)
        drawer.showEquatorialGrid = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowEquatoriallGrid.getPreferenceString(), false)
        drawer.showAzimuthGrid = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowHorizontalGrid.getPreferenceString(), false)
        drawer.gridTransparency = scopedPreferences.getFloat("v4_preferenceGridTransparency", 0.2f)
        Timber.tag("GridTransparency").d("Loaded gridTransparency: ${drawer.gridTransparency}")
        drawer.showLabels = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowLabels.getPreferenceString(), true)
        drawer.showMilkyWay = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowMilkyway.getPreferenceString(), true)
        drawer.showZodiacalLight = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowZodiacalLight.getPreferenceString(), false)
        drawer.showLandscape = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), true)
        // The topographic horizon needs the landscape, premium status and its own checkbox, and
        // filling it also needs the horizon shown. With the landscape off, both are forced to
        // false.
        if (drawer.showLandscape) {
            drawer.showTopographicHorizon = hasPremium && scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(), true)
            drawer.fillTopographicHorizon = drawer.showTopographicHorizon &&
                    scopedPreferences.getBoolean(PreferenceItemCheckBox.FillTopographicHorizon.getPreferenceString(), true)
        }
        if (!drawer.showLandscape) {
            drawer.showTopographicHorizon = false
            drawer.fillTopographicHorizon = false
        }
        // Several minor planet and comet values read here are overwritten again when the
        // presentation mode is ordinal 2.
        drawer.showMinorPlanets = scopedPreferences.getBoolean("v4_preferenceShowMinorPlanets", false)
        val mode = drawer.presentationMode
        // Markers stay off in NATURAL mode whatever the checkbox says.
        drawer.showMinorPlanetMarkers =
            scopedPreferences.getBoolean("v4_preferenceShowMinorPlanetMarkers", false) &&
                mode != SkyViewPresentationMode.NATURAL
        drawer.showComets = scopedPreferences.getBoolean("v4_preferenceShowCometsNew", true)
        // Stored ints go through fromValue, and each enum's DEFAULT value is the fallback when the
        // key is missing.
        drawer.cometRenderMode = CometRenderMode.fromValue(
            scopedPreferences.getInt(
                "v4_preferenceCometRenderMode",
                CometRenderMode.DEFAULT.value
            )
        )
        drawer.minorPlanetPopulationMode = MinorPlanetPopulationMode.fromValue(
            scopedPreferences.getInt("v4_preferenceMinorPlanetPopulationMode", MinorPlanetPopulationMode.DEFAULT.value)
        )
        drawer.minorPlanetBrightnessMode = MinorPlanetBrightnessMode.fromValue(
            scopedPreferences.getInt("v4_preferenceMinorPlanetBrightnessMode", MinorPlanetBrightnessMode.DEFAULT.value)
        )
        drawer.minorPlanetMagnitudeOffset = scopedPreferences.getFloat("v4_preferenceMinorPlanetMagnitudeOffset", 0f)
        drawer.minorPlanetUniformMagnitude = scopedPreferences.getFloat("v4_preferenceMinorPlanetUniformMagnitude", 6.0f)
        drawer.cometPopulationMode = CometPopulationMode.fromValue(
            scopedPreferences.getInt("v4_preferenceCometPopulationMode", CometPopulationMode.DEFAULT.value)
        )
        drawer.cometBrightnessMode = CometBrightnessMode.fromValue(
            scopedPreferences.getInt("v4_preferenceCometBrightnessMode", CometBrightnessMode.DEFAULT.value)
        )
        drawer.cometMagnitudeOffset = scopedPreferences.getFloat("v4_preferenceCometMagnitudeOffset", 0f)
        drawer.cometUniformMagnitude = scopedPreferences.getFloat("v4_preferenceCometUniformMagnitude", 6.0f)
        // MeteorAnimationEngine reads these meteor fields. Both show and animate must be true for
        // meteors to run, rate mode 0 selects per-shower scheduling, and the custom rate feeds
        // every other mode.
        drawer.showMeteorShowers = scopedPreferences.getBoolean("v4_preferenceShowMeteorShowers", true)
        drawer.showMeteorShowerLabels = scopedPreferences.getBoolean("v4_preferenceShowMeteorShowerLabels", false)
        drawer.animateMeteorShowers = scopedPreferences.getBoolean("v4_preferenceAnimateMeteorShowers", false)
        drawer.meteorRateMode = scopedPreferences.getInt("v4_preferenceMeteorRateMode", 0)
        // Clamped to 1–200 here, and the engine clamps again when it reads the value.
        drawer.meteorCustomRate =
            scopedPreferences.getInt("v4_preferenceMeteorCustomRate", 30).coerceIn(1, 200)
        // The engine creates fireball explosions only while this is true.
        drawer.meteorShowTrails = scopedPreferences.getBoolean("v4_preferenceMeteorShowTrails", true)
        drawer.milkyWayBrightness =
            SkyViewPreferenceValueItem.MilkyWayBrightness.getCurrentValue(scopedPreferences)
        drawer.labelsAlpha =
            SkyViewPreferenceValueItem.LabelsAlpha.getCurrentValue(scopedPreferences)
        drawer.labelSizeObjects =
            SkyViewPreferenceValueItem.LabelSizeObjects.getCurrentValue(scopedPreferences)
        drawer.labelSizeConstellations =
            SkyViewPreferenceValueItem.LabelSizeConstellations.getCurrentValue(scopedPreferences)
        drawer.labelSizeDirections =
            SkyViewPreferenceValueItem.LabelSizeDirections.getCurrentValue(scopedPreferences)
        // The checkbox becomes a factor of 1 or 0.
        if (scopedPreferences.getBoolean(
                PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString,
                false
            )
        )
            drawer.faintDeepSkyFactor = 1f
        else
            drawer.faintDeepSkyFactor = 0f
        drawer.showDeepSkyLabels =
            scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString,
                true
            )
        drawer.deepSkyMagnitudeLimit =
            SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.getCurrentValue(scopedPreferences)
        drawer.showDeepSky =
            scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowDeepSky.preferenceString,
                true
            )
        drawer.showAsterisms =
            scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowAsterisms.preferenceString, true)
        drawer.deepSkySymbolBrightness =
            SkyViewPreferenceValueItem.DeepSkySymbolBrightness.getCurrentValue(scopedPreferences)
        drawer.showConstellationLines =
            scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowConstellationLines.preferenceString,
                true
            )
        drawer.showConstellationArts =
            scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowConstellationArts.preferenceString,
                false
            )
        drawer.showConstellationBoundaries =
            scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowConstellationBoundaries.preferenceString,
                false
            )
        drawer.showStars =
            scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowStars.preferenceString, true)
        drawer.starsMagnitudeLimit =
            SkyViewPreferenceValueItem.StarsMagnitudeLimit.getCurrentValue(scopedPreferences)
        drawer.showStarsLabels =
            scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowStarsLabels.preferenceString,
                true
            )
        // Elevation comes either from the current location or from the manual value, converted to
        // double.
        if (scopedPreferences.getBoolean(
                PreferenceItemCheckBox.SetElevationFromLocation.preferenceString, false
            )
        )
            drawer.observerElevation = drawer.state.jdPosition.elevation
        else
            drawer.observerElevation =
                SkyViewPreferenceValueItem.ObserverElevation.getCurrentValue(scopedPreferences).toDouble()

        // The haze setting goes through MiscUtils.clampScale and is then multiplied by 2.1e-5, so
        // a result of 10 gives a density of 2.1e-4.
        val hazeBrightness = MiscUtils.clampScale(
            SkyViewPreferenceValueItem.HazeBrightness.getCurrentValue(scopedPreferences).toDouble(), 0.5, 50.0, 0.5
        )
        drawer.hazeDensity = hazeBrightness * 2.1e-5
        drawer.dustDensity =
            SkyViewPreferenceValueItem.DustDensity.getCurrentValue(scopedPreferences)
        drawer.ozoneConcentration =
            SkyViewPreferenceValueItem.OzoneConcentration.getCurrentValue(scopedPreferences)
        drawer.groundAlbedo =
            SkyViewPreferenceValueItem.GroundAlbedo.getCurrentValue(scopedPreferences)
        drawer.multiScatteringIntensity =
            SkyViewPreferenceValueItem.MultiScatteringIntensity.getCurrentValue(scopedPreferences)
        // Must be set before the Bortle class is resolved, the lens flares are set and day stars
        // are decided, because each of these reads it.
        drawer.showAtmosphere =
            scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowAtmosphere.preferenceString, true)
        drawer.setSkyDarkLevel(
            SkyQualityRendererPreferenceResolver.resolveBortleClass(
                preferences = scopedPreferences,
                simulationEnabled = drawer.showAtmosphere
            )
        )
        // Turning the atmosphere off also calls disableAtmosphere right away. For the atmosphere
        // key, the rebuildAtmosphere call at the end of this method runs as well.
        if (!drawer.showAtmosphere) drawer.disableAtmosphere()
        drawer.showSunLensFlare =
            drawer.showAtmosphere && scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowSunLensFlare.preferenceString, true
            )
        drawer.showMoonLensFlare =
            drawer.showAtmosphere && scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowMoonLensFlare.preferenceString, true
            )
        // Flips are stored as sign multipliers: −1 when checked and 1 otherwise.
        drawer.flipX =
            if (scopedPreferences.getBoolean(
                    PreferenceItemCheckBox.FlipX.preferenceString,
                    false
                )
            ) -1f else 1f
        drawer.flipY =
            if (scopedPreferences.getBoolean(
                    PreferenceItemCheckBox.FlipY.preferenceString,
                    false
                )
            ) -1f else 1f
        // True only with the atmosphere on and the checkbox unchecked, and mode ordinals 0 and 2
        // later force it to true.
        drawer.showStarsDuringDay =
            drawer.showAtmosphere && !scopedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString,
                false
            )
        drawer.showTelradCircles =
            PreferenceItemCheckBox.ShowTelradCircles.getCurrentValue(scopedPreferences)
        // The frame needs both the enabled flag and stored equipment.
        drawer.fovFrameEnabled = scopedPreferences.getBoolean("fov_frame_enabled", false) && scopedPreferences.getBoolean(
            "fov_frame_has_equipment",
            false
        )
        // Sizes and rotation are stored in degrees and kept in radians, so the 5° default becomes
        // about 0.0873.
        drawer.fovFrameWidth = Math.toRadians(
            scopedPreferences.getFloat("fov_frame_width", 5f).toDouble()
        ).toFloat()
        drawer.fovFrameHeight = Math.toRadians(
            scopedPreferences.getFloat("fov_frame_height", 3.3f).toDouble()
        ).toFloat()
        drawer.fovFrameCircular = scopedPreferences.getBoolean("fov_frame_circular", false)
        drawer.fovFrameRotation = Math.toRadians(
            scopedPreferences.getFloat("fov_frame_rotation", 0f).toDouble()
        ).toFloat()
        drawer.fovFrameOffsetX = scopedPreferences.getFloat("fov_frame_offset_x", 0f)
        drawer.fovFrameOffsetY = scopedPreferences.getFloat("fov_frame_offset_y", 0f)
        drawer.showTelescopePositionOverlay = scopedPreferences.getBoolean("skyview_show_telescope_position_overlay", false)
        drawer.showTelescopeFovOverlay = scopedPreferences.getBoolean("skyview_show_telescope_fov_overlay", false)
        drawer.showOversizedSunMoon = scopedPreferences.getBoolean(PreferenceItemCheckBox.ShowOversizedSunMoon.preferenceString, false)

        // Switches on the mode's ordinal: 0 and 1 follow the checkbox, 2 forces true, and any
        // other ordinal throws.
        drawer.moonAffectsBrightness = when (drawer.presentationMode.ordinal) {
            0, 1 ->
                scopedPreferences.getBoolean("v4_preferenceMoonAffectsSkyObjectBrightness", false)
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        // Realistic lighting turns moon brightness on even when the checkbox is off.
        drawer.moonBrightnessActive = drawer.isRealisticLighting() || drawer.moonAffectsBrightness

        // Satellites
        drawer.showSatellites = scopedPreferences.getBoolean(
            PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString, true
        )
        // Satellite magnitude settings are written to the drawer here and passed to the renderer
        // further down.
        val showSatUniform = PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.getCurrentValue(scopedPreferences)
        val satUniformMag = SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.getCurrentValue(scopedPreferences)
        val satMagOffset = SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.getCurrentValue(scopedPreferences)
        drawer.showSatellitesUniformMagnitude = showSatUniform
        drawer.satelliteUniformMagnitude = satUniformMag
        drawer.satelliteMagnitudeOffset = satMagOffset

        // The point scale is set to 1 and the star style refreshed, and both are done again with
        // the mode's scale further down.
        drawer.pointSizeScale = 1.0f
        drawer.refreshStarStyle()

        // Label caches are dropped, and label scales, surface and font go back to their defaults
        // on every call.
        drawer.starLabelCache = null
        drawer.objectLabelCache = null
        drawer.constellationLabelCache = null
        drawer.directionLabelCache = null
        drawer.starLabelOffset = 0f
        drawer.starLabelScale = 1f
        drawer.objectLabelScale = 1f
        drawer.labelSurface = SkyViewStarLabelProfile.Surface.SKY_VIEW
        drawer.constellationLabelScale = 1f
        drawer.directionLabelScale = 1f
        drawer.deepSkyLabelScale = 1f
        drawer.labelFontOverride = null

        // Constellation brightness multipliers default to 1; filled in per mode below.
        drawer.constellationLinesAlpha = 1f
        drawer.constellationArtAlpha = 1f
        drawer.constellationBoundariesAlpha = 1f
        drawer.labelsDimmed = false
        drawer.pointSizeScale = SkyViewStylePreferences.pointSizeScale(drawer.presentationMode)
        drawer.refreshStarStyle()

        // Ordinal 0 dims lines, art and boundaries to 0.55, 0.38 and 0.45. Ordinals 1 and 2 keep
        // full strength, and any other ordinal throws.
        val multipliers = when (drawer.presentationMode.ordinal) {
            0 -> ConstellationProfileAlphaMultipliers(0.55f, 0.38f, 0.45f)
            1, 2 -> ConstellationProfileAlphaMultipliers(1f, 1f, 1f)
            else -> throw NoWhenBranchMatchedException()
        }
        drawer.constellationLinesAlpha = multipliers.lines
        drawer.constellationArtAlpha = multipliers.art
        drawer.constellationBoundariesAlpha = multipliers.boundaries

        // Presentation-mode-specific visibility/brightness overrides.
        when (drawer.presentationMode.ordinal) {
            0 -> {
                drawer.showStarsDuringDay = true
                drawer.moonBrightnessActive = true
            }
            1 -> {
                // no overrides
            }
            // Forces satellites, minor planets and comets on with full-database population and
            // true brightness, overwriting the values read above, so those preferences have no
            // effect in this mode.
            2 -> {
                drawer.showSatellites = true
                drawer.showSatelliteTrails = false
                drawer.showSatellitesUniformMagnitude = false
                drawer.showMinorPlanets = true
                drawer.showMinorPlanetMarkers = false
                drawer.minorPlanetPopulationMode = MinorPlanetPopulationMode.ALL_DATABASE
                drawer.minorPlanetBrightnessMode = MinorPlanetBrightnessMode.TRUE
                drawer.showComets = true
                drawer.cometPopulationMode = CometPopulationMode.ALL_DATABASE
                drawer.cometBrightnessMode = CometBrightnessMode.TRUE
                drawer.cometRenderMode = CometRenderMode.REALISTIC
                drawer.moonAffectsBrightness = true
                drawer.moonBrightnessActive = true
                drawer.showStarsDuringDay = true
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Called after all overrides, so it sees the final flags.
        drawer.updatePresentationModeBrightness()
        // The render request is issued before any of the queued renderer jobs below are added.
        renderer.skyViewOpenGL?.requestRender()
        // Copied into vals so the queued lambda uses the values from this call, not whatever the
        // drawer holds when the lambda runs.
        val setShowSatUniForRenderer = drawer.showSatellitesUniformMagnitude
        val satUniMagForRenderer = drawer.satelliteUniformMagnitude
        val satMagOffsetForRenderer = drawer.satelliteMagnitudeOffset
        // An empty key means all preferences are applied at once.
        val keyIsEmpty = normalizedKey.isNullOrEmpty()
        if (keyIsEmpty ||
            normalizedKey.equals(PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.getPreferenceString(), ignoreCase = true) ||
            normalizedKey.equals(SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.getPreferenceKey(), ignoreCase = true) ||
            normalizedKey.equals(SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.getPreferenceKey(), ignoreCase = true) ||
            normalizedKey.equals("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE", ignoreCase = true) ||
            normalizedKey.equals("v4_PREFERENCE_NATURALVIEW", ignoreCase = true)
        ) {
            // Sent for the satellite magnitude keys, the two presentation mode keys or an empty
            // key, and these key matches ignore case.
            renderer.skyViewOpenGL?.queueEvent { renderer.updateSatelliteMagnitudes(setShowSatUniForRenderer, satUniMagForRenderer, satMagOffsetForRenderer) }
        }
        if (keyIsEmpty ||
            normalizedKey.equals(PreferenceItemCheckBox.ShowLabels.getPreferenceString(), ignoreCase = true) ||
            normalizedKey.equals(PreferenceItemCheckBox.ShowSatelliteLabels.getPreferenceString(), ignoreCase = true) ||
            normalizedKey.equals("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE", ignoreCase = true) ||
            normalizedKey.equals("v4_PREFERENCE_NATURALVIEW", ignoreCase = true)
        ) {
            // Label visibility is re-sent for the label keys, the presentation mode keys or an
            // empty key.
            renderer.skyViewOpenGL?.queueEvent { renderer.setShowSatelliteLabels() }
        }
        scopedPreferences.getBoolean("v4_preferenceShowQuickPopupSkyMap", true)
        // Refresh satellite data when a satellite-related preference changes
        if (normalizedKey.isNullOrEmpty() ||
            normalizedKey.equals(PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString(), ignoreCase = true) ||
            normalizedKey.equals("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE", ignoreCase = true) ||
            normalizedKey.equals("v4_PREFERENCE_NATURALVIEW", ignoreCase = true) ||
            SatelliteDisplayGroup.isPreferenceKey(normalizedKey)
        ) {
            // The reload uses the current time, place and lighting mode, and passes the label
            // refresh as its callback.
            drawer.coordinatesManagerValue().requestSatelliteReload(context, scopedPreferences, drawer.state.jdPosition, drawer.isRealisticLighting(), { renderer.setShowSatelliteLabels() })
        }

        // Reload and upload celestial objects after the lighting-mode state has been refreshed above.
        if (!keyIsEmpty && (normalizedKey.equals("v4_preferenceShowMinorPlanets", ignoreCase = true) ||
                normalizedKey.equals("v4_preferenceShowCometsNew", ignoreCase = true) ||
                normalizedKey.equals("v4_preferenceMinorPlanetPopulationMode", ignoreCase = true) ||
                normalizedKey.equals("v4_preferenceCometPopulationMode", ignoreCase = true) ||
                normalizedKey.equals("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE", ignoreCase = true) ||
                normalizedKey.equals("v4_PREFERENCE_NATURALVIEW", ignoreCase = true))
        ) {
            // Unlike most blocks here, an empty key does not reload objects.
            renderer.reloadObjects(context, true)
        }

        // landscape models and Milkyway
        if (normalizedKey == SkyViewPreferenceSpinnerItem.getMilkyWayItem(context).preferenceKey)
            // The spinner keys are compared with exact equality instead of ignoring case, and the
            // chosen item is cast to its concrete type.
            renderer.setMilkyWay(
                SkyViewPreferenceSpinnerItem.getMilkyWayItem(context)
                    .getCurrentValue(scopedPreferences) as PreferenceItemMilkyWay, context
            )
        else if (normalizedKey == SkyViewPreferenceSpinnerItem.getLandscapeItem(context).preferenceKey)
            renderer.setLandscape(
                SkyViewPreferenceSpinnerItem.getLandscapeItem(context)
                    .getCurrentValue(scopedPreferences) as PreferenceItemLandscape,
                context
            )

        // The landscape is reapplied for an empty key and for topographic horizon, landscape or
        // atmosphere changes, since those flags were updated above.
        if (normalizedKey.isNullOrEmpty() || normalizedKey == PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString() || normalizedKey == PreferenceItemCheckBox.ShowLandscape.getPreferenceString() || normalizedKey == PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString())
            renderer.setLandscape(
                SkyViewPreferenceSpinnerItem.getLandscapeItem(context)
                    .getCurrentValue(scopedPreferences) as PreferenceItemLandscape,
                context
            )

        // Called after every drawer field above has been written.
        drawer.refreshSettings()

        // Runs for a null normalized key but not for an empty one. The name type defaults to 3 and
        // is applied through a queued event.
        if (normalizedKey == "ConstellationNameType" || normalizedKey == null) {
            val ConstellationNameType = scopedPreferences.getInt("ConstellationNameType", 3)
            renderer.skyViewOpenGL?.queueEvent {
                renderer.drawer.setConstellationNameType(
                    ConstellationNameType
                )
            }
        }
        // The atmosphere is rebuilt for the landscape, atmosphere, light pollution simulation and
        // haze keys, and for an empty key.
        if (normalizedKey.isNullOrEmpty() || normalizedKey.equals(
                PreferenceItemCheckBox.ShowLandscape.getPreferenceString(),
                ignoreCase = true
            ) || normalizedKey.equals(PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString(), ignoreCase = true) ||
            normalizedKey.equals("sky_quality_light_pollution_simulation_enabled", ignoreCase = true) ||
            normalizedKey.equals(
                SkyViewPreferenceValueItem.HazeBrightness.getPreferenceKey(),
                ignoreCase = true
            )
        ) {
            renderer.rebuildAtmosphere()
        }
    }

    companion object {
        const val ZERO = 0
    }

    // A null preferences object or a null key ends the call without applying anything.
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == null || key == null) return
        applyPreferenceChange(sharedPreferences, key)
    }
}
