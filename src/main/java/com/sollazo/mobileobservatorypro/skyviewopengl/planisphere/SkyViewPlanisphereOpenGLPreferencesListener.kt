/*
 * Copies the planisphere's stored preferences onto a shared SkyViewOpenGLDrawer and
 * SkyViewOpenGLRenderer. available() starts a full pass with a null key. Every call to
 * onSharedPreferenceChanged then rereads all settings, and the changed key only decides which
 * follow-up work runs: satellite magnitude updates, satellite and object reloads, the Milky Way,
 * constellation names and an atmosphere rebuild. Some renderer work is posted through
 * skyViewOpenGL's queueEvent rather than run inline. Each pass runs in a fixed order: stored
 * values first, then natural-mode overrides, then refreshSettings, and it ends with a render
 * request.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl.planisphere

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyQualityRendererPreferenceResolver
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.PreferenceItemLandscape
import com.sollazo.skyview.PreferenceItemMilkyWay
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import unnamed.MiscUtils

/**
 * The drawer's fields are assigned directly in the callback, while the satellite magnitude update,
 * the object reload and the constellation name type are posted with queueEvent.
 */
class SkyViewPlanisphereOpenGLPreferencesListener(
    val context: Context,
    val drawer: SkyViewOpenGLDrawer,
    val renderer: SkyViewOpenGLRenderer
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /** The planisphere's settings are readable: all of them are applied once (a full refresh). */
    fun available() {
        // Reads the file "planisphere_preferences" in private mode. A null key makes every
        // isNullOrEmpty check below pass, so satellites, magnitudes and the atmosphere are all
        // refreshed. A null key matches none of the key.equals comparisons, though.
        onSharedPreferenceChanged(context.getSharedPreferences("planisphere_preferences", Context.MODE_PRIVATE), null)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // If no preferences object is passed, nothing is applied and no render is requested.
        val prefs = sharedPreferences ?: return
        
        // The minor planet database is reassigned on every pass, not only for minor-planet keys.
        drawer.minorPlanetDatabase = MinorPlanetDatabaseManager.getInstance(context)

        val absoluteStarSizeSetting = SkyViewPreferenceValueItem.AbsoluteStarSize
        // When the key is absent the size is 0.6; a stored value is clamped to 0.1..2.0. The
        // drawer gets half of this value, so the default 0.6 becomes 0.3 and a stored 1.0 becomes
        // 0.5.
        val absoluteStarSize = if (!prefs.contains(absoluteStarSizeSetting.preferenceKey)) 0.6f else absoluteStarSizeSetting.getCurrentValue(prefs).coerceIn(0.1f, 2.0f)
        val starRelativeSize = 0.5f * absoluteStarSize

        val relativeStarSizeSetting = SkyViewPreferenceValueItem.RelativeStarSize
        // When the key is absent the size is 1.0; a stored value is clamped to 0.7..2.0, so a
        // stored 2.5 is used as 2.0.
        val relativeStarSize = if (!prefs.contains(relativeStarSizeSetting.preferenceKey)) 1.0f else relativeStarSizeSetting.getCurrentValue(prefs).coerceIn(0.7f, 2.0f)

        val exposureCompensation = SkyViewPreferenceValueItem.ExposureCompensation.getCurrentValue(prefs)

        drawer.setAbsoluteStarSize(context, starRelativeSize)
        drawer.relativeStarSize = relativeStarSize
        drawer.setExposureCompensation(exposureCompensation.toDouble())

        // Marker lines are switched on for every pass; only the natural-mode block below turns
        // them off.
        drawer.markerLinesEnabled = true
        drawer.markerLinesAlpha = SkyViewPreferenceValueItem.MarkerLinesAlpha.getCurrentValue(prefs)

        // The night vision flag may still be forced off further down when the atmosphere is
        // hidden.
        val nightVision = prefs.getBoolean("v4_PREFERENCE_NATURALVIEW", false)
        drawer.setNaturalMode(nightVision)

        drawer.showEcliptic = prefs.getBoolean(PreferenceItemCheckBox.ShowEcliptic.preferenceString, true)
        drawer.showEquator = prefs.getBoolean(PreferenceItemCheckBox.ShowCelestialEquator.preferenceString, true)
        drawer.showHorizonLine = prefs.getBoolean(PreferenceItemCheckBox.ShowHorizon.preferenceString, false)
        drawer.showTopographicHorizon = prefs.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString, true)
        // The horizon is filled exactly when the topographic horizon is shown.
        drawer.fillTopographicHorizon = drawer.showTopographicHorizon
        drawer.showMeridian = prefs.getBoolean(PreferenceItemCheckBox.ShowLocalMeridian.preferenceString, false)
        drawer.showGalacticGrid = prefs.getBoolean(PreferenceItemCheckBox.ShowGalacticPlane.preferenceString, false)
        drawer.showLabels = prefs.getBoolean(PreferenceItemCheckBox.ShowLabels.preferenceString, true)
        drawer.showMilkyWay = prefs.getBoolean(PreferenceItemCheckBox.ShowMilkyway.preferenceString, true)
        drawer.showZodiacalLight = prefs.getBoolean(PreferenceItemCheckBox.ShowZodiacalLight.preferenceString, false)

        // Because this is always true, the natural-mode check further down depends only on
        // showAtmosphere.
        drawer.naturalViewSupported = true
        drawer.showAtmosphere = prefs.getBoolean(PreferenceItemCheckBox.ShowAtmosphere.preferenceString, true)

        drawer.showMinorPlanets = prefs.getBoolean("v4_preferenceShowMinorPlanets", false)
        drawer.showComets = prefs.getBoolean("v4_preferenceShowCometsNew", true)
        // When a key is absent, the DEFAULT entry's int value is passed to fromValue, so the
        // missing case resolves like the default mode.
        drawer.minorPlanetPopulationMode = MinorPlanetPopulationMode.fromValue(prefs.getInt("v4_preferenceMinorPlanetPopulationMode", MinorPlanetPopulationMode.DEFAULT.value))
        drawer.minorPlanetBrightnessMode = MinorPlanetBrightnessMode.fromValue(prefs.getInt("v4_preferenceMinorPlanetBrightnessMode", MinorPlanetBrightnessMode.DEFAULT.value))
        drawer.minorPlanetMagnitudeOffset = prefs.getFloat("v4_preferenceMinorPlanetMagnitudeOffset", 0.0f)
        drawer.minorPlanetUniformMagnitude = prefs.getFloat("v4_preferenceMinorPlanetUniformMagnitude", 6.0f)
        drawer.cometPopulationMode = CometPopulationMode.fromValue(prefs.getInt("v4_preferenceCometPopulationMode", CometPopulationMode.DEFAULT.value))
        drawer.cometBrightnessMode = CometBrightnessMode.fromValue(prefs.getInt("v4_preferenceCometBrightnessMode", CometBrightnessMode.DEFAULT.value))
        drawer.cometMagnitudeOffset = prefs.getFloat("v4_preferenceCometMagnitudeOffset", 0.0f)
        drawer.cometUniformMagnitude = prefs.getFloat("v4_preferenceCometUniformMagnitude", 6.0f)
        // Comets are always drawn as symbols here, whatever the stored settings say.
        drawer.cometRenderMode = CometRenderMode.SYMBOL
            
        drawer.showMeteorShowers = prefs.getBoolean("v4_preferenceShowMeteorShowers", true)
        drawer.showMeteorShowerLabels = prefs.getBoolean("v4_preferenceShowMeteorShowerLabels", false)
        drawer.animateMeteorShowers = prefs.getBoolean("v4_preferenceAnimateMeteorShowers", false)
        drawer.meteorRateMode = prefs.getInt("v4_preferenceMeteorRateMode", 0)
        // A stored rate is clamped to 1..200, so 0 becomes 1 and 500 becomes 200. When the key is
        // absent the rate is 30.
        drawer.meteorCustomRate = prefs.getInt("v4_preferenceMeteorCustomRate", 30).coerceIn(1, 200)
        drawer.meteorShowTrails = prefs.getBoolean("v4_preferenceMeteorShowTrails", true)

        drawer.milkyWayBrightness = SkyViewPreferenceValueItem.MilkyWayBrightness.getCurrentValue(prefs)
        drawer.labelsAlpha = SkyViewPreferenceValueItem.LabelsAlpha.getCurrentValue(prefs)
        drawer.labelSizeObjects = SkyViewPreferenceValueItem.LabelSizeObjects.getCurrentValue(prefs)
        // The stored constellation label size is doubled, so a setting of 1.0 reaches the drawer
        // as 2.0.
        drawer.labelSizeConstellations = SkyViewPreferenceValueItem.LabelSizeConstellations.getCurrentValue(prefs) * 2.0f
        drawer.labelSizeDirections = SkyViewPreferenceValueItem.LabelSizeDirections.getCurrentValue(prefs)

        val alwaysShowDeepSky = prefs.getBoolean(PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString, false)
        // The checkbox is turned into a factor that is either 1.0 or 0.0.
        drawer.faintDeepSkyFactor = if (alwaysShowDeepSky) 1.0f else 0.0f
        drawer.showDeepSkyLabels = prefs.getBoolean(PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString, true)
        // Only an upper cap applies: a stored limit of 10 becomes 8, while lower values pass
        // through unchanged.
        drawer.deepSkyMagnitudeLimit = Math.min(SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.getCurrentValue(prefs), 8.0f)
        drawer.showDeepSky = prefs.getBoolean(PreferenceItemCheckBox.ShowDeepSky.preferenceString, true)
        drawer.showAsterisms = prefs.getBoolean(PreferenceItemCheckBox.ShowAsterisms.preferenceString, true)
        drawer.deepSkySymbolBrightness = SkyViewPreferenceValueItem.DeepSkySymbolBrightness.getCurrentValue(prefs)

        drawer.showConstellationLines = prefs.getBoolean(PreferenceItemCheckBox.ShowConstellationLines.preferenceString, true)
        drawer.showConstellationArts = prefs.getBoolean(PreferenceItemCheckBox.ShowConstellationArts.preferenceString, false)
        drawer.showConstellationBoundaries = prefs.getBoolean(PreferenceItemCheckBox.ShowConstellationBoundaries.preferenceString, false)

        drawer.showEquatorialGrid = prefs.getBoolean(PreferenceItemCheckBox.ShowEquatoriallGrid.preferenceString, false)
        drawer.showAzimuthGrid = prefs.getBoolean(PreferenceItemCheckBox.ShowHorizontalGrid.preferenceString, false)
        drawer.gridTransparency = prefs.getFloat("v4_preferenceGridTransparency", 0.6f)

        drawer.showStars = prefs.getBoolean(PreferenceItemCheckBox.ShowStars.preferenceString, true)
        // A stored limit is clamped to 2..7, and an absent key gives 7. Natural mode later raises
        // the limit to 15, past this cap.
        drawer.starsMagnitudeLimit = if (prefs.contains(SkyViewPreferenceValueItem.StarsMagnitudeLimit.preferenceKey)) {
            SkyViewPreferenceValueItem.StarsMagnitudeLimit.getCurrentValue(prefs).coerceIn(2.0f, 7.0f)
        } else {
            7.0f
        }
            
        drawer.showStarsLabels = prefs.getBoolean(PreferenceItemCheckBox.ShowStarsLabels.preferenceString, true)

        val useLocationHeight = prefs.getBoolean(PreferenceItemCheckBox.SetElevationFromLocation.preferenceString, false)
        // With the location flag set, the elevation comes from the drawer's current jdPosition;
        // otherwise the stored elevation is converted to Double.
        drawer.observerElevation = if (useLocationHeight) drawer.state.jdPosition.elevation else SkyViewPreferenceValueItem.ObserverElevation.getCurrentValue(prefs).toDouble()

        
        (renderer as? SkyViewPlanisphereOpenGLRenderer)?.applyPlanispherePreferences()
        
        // Read after the planisphere renderer has applied its own preferences, when the renderer
        // is of that type.
        val lightPollutionRaw = SkyViewPreferenceValueItem.HazeBrightness.getCurrentValue(prefs)
        val lightPollution = MiscUtils.clampScale(lightPollutionRaw.toDouble(), 0.5, 50.0, 0.5)
        // The clampScale result is scaled by 0.000021, so a result of 10 gives a haze density of
        // 0.00021.
        drawer.hazeDensity = lightPollution * 0.000021

        drawer.dustDensity = SkyViewPreferenceValueItem.DustDensity.getCurrentValue(prefs)
        drawer.ozoneConcentration = SkyViewPreferenceValueItem.OzoneConcentration.getCurrentValue(prefs)
        drawer.groundAlbedo = SkyViewPreferenceValueItem.GroundAlbedo.getCurrentValue(prefs)
        drawer.multiScatteringIntensity = SkyViewPreferenceValueItem.MultiScatteringIntensity.getCurrentValue(prefs)

        // The Bortle class depends on both the stored preferences and whether the atmosphere is
        // shown, so it is resolved after showAtmosphere has been set.
        val bortleClass = SkyQualityRendererPreferenceResolver.resolveBortleClass(prefs, drawer.showAtmosphere)
        drawer.setSkyDarkLevel(bortleClass)

        drawer.extendedSkyEffects = false
        drawer.extendedGroundEffects = false
        // The flip checkboxes become sign factors of -1.0 or 1.0; natural mode resets both to 1.0.
        drawer.flipX = if (prefs.getBoolean(PreferenceItemCheckBox.FlipX.preferenceString, false)) -1.0f else 1.0f
        drawer.flipY = if (prefs.getBoolean(PreferenceItemCheckBox.FlipY.preferenceString, false)) -1.0f else 1.0f

        drawer.showStarsDuringDay = drawer.showAtmosphere && !prefs.getBoolean(PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString, false)
        drawer.satelliteOverlayEnabled = false
        drawer.showSunMoon = true

        val showOversizedSunMoon = PreferenceItemCheckBox.ShowOversizedSunMoon.preferenceString
        // When the key is absent the oversized Sun and Moon are shown; otherwise the stored value
        // is used.
        drawer.showOversizedSunMoon = if (prefs.contains(showOversizedSunMoon)) prefs.getBoolean(showOversizedSunMoon, false) else true

        drawer.showSatellites = prefs.getBoolean(PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString, true)

        val showSatellitesAsSymbols = prefs.getBoolean(PreferenceItemCheckBox.ShowArtificialSatellitesAsSymbols.preferenceString, false)
        // The satellite values are held in locals so the queued update further down uses the
        // values read in this pass.
        val showSatellitesWithFixedMagnitude = PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.getCurrentValue(prefs)
        val satelliteFixedMagnitudeValue = SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.getCurrentValue(prefs)
        val satelliteMagnitudeOffset = SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.getCurrentValue(prefs)

        drawer.showSatellitesAsSymbols = showSatellitesAsSymbols
        drawer.showSatellitesUniformMagnitude = showSatellitesWithFixedMagnitude
        drawer.satelliteUniformMagnitude = satelliteFixedMagnitudeValue
        drawer.satelliteMagnitudeOffset = satelliteMagnitudeOffset

        // The update runs for a full refresh or when one of the four satellite-magnitude keys
        // changes. Key comparisons ignore case.
        val shouldRenderImmediately =
            key.isNullOrEmpty() ||
                key.equals(PreferenceItemCheckBox.ShowArtificialSatellitesAsSymbols.preferenceString, ignoreCase = true) ||
                key.equals(PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.preferenceString, ignoreCase = true) ||
                key.equals(SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.preferenceKey, ignoreCase = true) ||
                key.equals(SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.preferenceKey, ignoreCase = true)

        if (shouldRenderImmediately) {
            // If skyViewOpenGL is null, the safe call skips the update and nothing is queued.
            renderer.skyViewOpenGL?.queueEvent {
                renderer.updateSatelliteMagnitudes(
                    showSatellitesWithFixedMagnitude,
                    satelliteFixedMagnitudeValue,
                    satelliteMagnitudeOffset
                )
            }
        }

        prefs.getBoolean("v4_preferenceShowQuickPopupSkyMap", true)

        // These layout flags are set to the same values on every pass.
        drawer.staticLayout = true
        drawer.interactiveOverlay = false
        drawer.renderBackground = true
        drawer.renderForeground = true

        // Satellites are only reloaded for a full refresh or a satellite-related key
        if (
            key.isNullOrEmpty() ||
            key.equals(PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString, ignoreCase = true) ||
            SatelliteDisplayGroup.isPreferenceKey(key)
        ) {
            // The callback passed here calls reloadObjects with false. The other argument passed
            // as false, like the reload itself, does not depend on which key changed.
            drawer.coordinatesManagerValue().requestSatelliteReload(
                context,
                prefs,
                drawer.state.jdPosition,
                false
            ) {
                renderer.reloadObjects(context, false)
            }
        }

        // Only these four keys trigger the reload, compared without case. A null key matches none
        // of them, so the full pass from available() does not post this reload.
        if (key.equals("v4_preferenceShowMinorPlanets", ignoreCase = true) || key.equals("v4_preferenceShowCometsNew", ignoreCase = true) || key.equals("v4_preferenceMinorPlanetPopulationMode", ignoreCase = true) || key.equals("v4_preferenceCometPopulationMode", ignoreCase = true)) {
            renderer.skyViewOpenGL?.queueEvent {
                renderer.reloadObjects(context, true)
            }
        }
        // Natural mode cannot stay on while the atmosphere is hidden, even if the stored night
        // vision flag is true.
        if (!drawer.naturalViewSupported || !drawer.showAtmosphere) {
            drawer.setNaturalMode(false)
        }
        // These overrides come after all stored values, so they take precedence. Every pass
        // rereads the preferences first, so once natural mode is off the stored settings return on
        // the next pass.
        if (drawer.isNaturalMode()) {
            drawer.markerLinesEnabled = false
            drawer.showConstellationLines = false
            drawer.setExposureCompensation(0.0)
            drawer.showEcliptic = false
            drawer.showDeepSky = false
            drawer.showStars = true
            // 15.0 lies above the 2..7 range allowed for the stored limit.
            drawer.starsMagnitudeLimit = 15.0f
            drawer.showConstellationArts = false
            drawer.showMeteorShowers = false
            drawer.showEquator = false
            drawer.showMilkyWay = true
            drawer.showHorizonLine = false
            drawer.showMeridian = false
            drawer.showLabels = false
            drawer.showStarsDuringDay = true
            drawer.showSunMoon = true
            drawer.showConstellationBoundaries = false
            drawer.satelliteOverlayEnabled = false
            drawer.flipX = 1.0f
            drawer.flipY = 1.0f
        }
        // Compared with ==, so case matters, unlike most key checks here. A null key only matches
        // if the item's key is also null. The cast throws if the stored value is not a
        // PreferenceItemMilkyWay.
        if (key == SkyViewPreferenceSpinnerItem.getMilkyWayItem(context).preferenceKey) {
            renderer.setMilkyWay(SkyViewPreferenceSpinnerItem.getMilkyWayItem(context).getCurrentValue(prefs) as PreferenceItemMilkyWay, context)
        }
        // The landscape is set again on every pass, whichever key changed.
        renderer.setLandscape(SkyViewPreferenceSpinnerItem.getLandscapeItem(context).getCurrentValue(prefs) as PreferenceItemLandscape, context)
        // Runs after the natural-mode overrides, so it sees them. The constellation alpha values
        // assigned below come after this call.
        drawer.refreshSettings()
        // Matches a null key but not an empty one. When the key is absent the name type is 3; it
        // is read now and applied inside the queued event.
        if (key == "ConstellationNameType" || key == null) {
            val constellationNameType = prefs.getInt("ConstellationNameType", 3)
            renderer.skyViewOpenGL?.queueEvent {
                drawer.setConstellationNameType(constellationNameType)
            }
        }
        // These alpha values are assigned on every pass and are not affected by natural mode.
        drawer.constellationLinesAlpha = SkyViewPreferenceValueItem.ConstellationLinesAlpha.getCurrentValue(prefs)
        drawer.constellationArtAlpha = SkyViewPreferenceValueItem.ConstellationArtsBrightness.getCurrentValue(prefs)
        drawer.constellationBoundariesAlpha = SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getCurrentValue(prefs)

        // The atmosphere is rebuilt for a full refresh, the atmosphere toggle, the light-pollution
        // simulation switch or the haze key.
        if (key.isNullOrEmpty() ||
            key.equals(PreferenceItemCheckBox.ShowAtmosphere.preferenceString, ignoreCase = true) ||
            key.equals("sky_quality_light_pollution_simulation_enabled", ignoreCase = true) ||
            key.equals(SkyViewPreferenceValueItem.HazeBrightness.preferenceKey, ignoreCase = true)
        ) {
            renderer.rebuildAtmosphere()
        }
        // Every pass with a preferences object ends with a render request; nothing is requested if
        // skyViewOpenGL is null.
        renderer.skyViewOpenGL?.requestRender()
    }
}
