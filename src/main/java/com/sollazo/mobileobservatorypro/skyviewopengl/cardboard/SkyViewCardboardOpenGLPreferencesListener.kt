/*
 * Copies the Cardboard view's shared preferences into the drawer whenever any preference changes,
 * then does extra work for the few keys that need it. onSharedPreferenceChanged reads the full set
 * of settings on every call, whichever key changed, and writes them straight into drawer fields
 * and setters. It then handles single keys: a satellite reload, a minor planet and comet refresh
 * queued on the renderer's loader executor, and Milky Way or landscape swaps on the renderer. Some
 * flags are derived from ones set earlier in the method, so the order of assignments matters, and
 * drawer.refreshSettings() runs only after every field is written.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl.cardboard

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.PreferenceItemLandscape
import com.sollazo.skyview.PreferenceItemMilkyWay
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import unnamed.PreferencesRefreshAction

/** Shared preferences listener for the Cardboard variant. */
class SkyViewCardboardOpenGLPreferencesListener(
    val context: Context,
    val drawer: SkyViewOpenGLDrawer,
    val renderer: SkyViewOpenGLRenderer,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val drawer = drawer
        val state = drawer.state
        // A null preferences object or key leaves the drawer untouched; the state is read above
        // this check, but nothing is written before it.
        if (sharedPreferences == null || key == null) return
        drawer.needsRedraw = true
        val context = context
        // The minor planet database handle is fetched again from
        // MinorPlanetDatabaseManager.getInstance on every preference change.
        drawer.minorPlanetDatabase = MinorPlanetDatabaseManager.getInstance(context)
        // exposureScale is fixed at 0.5 on each change; the ExposureCompensation preference
        // reaches the drawer separately, through setExposureCompensation below.
        drawer.exposureScale = 0.5f
        val absoluteStarSize =
            SkyViewPreferenceValueItem.AbsoluteStarSize.getCurrentValue(sharedPreferences)
        val relativeStarSize =
            SkyViewPreferenceValueItem.RelativeStarSize.getCurrentValue(sharedPreferences)
        val exposureScale =
            SkyViewPreferenceValueItem.ExposureCompensation.getCurrentValue(sharedPreferences)
        drawer.setAbsoluteStarSize(context, absoluteStarSize)
        drawer.relativeStarSize = relativeStarSize
        drawer.setExposureCompensation(exposureScale.toDouble())
        drawer.needsRedraw = true
        drawer.markerLinesAlpha =
            SkyViewPreferenceValueItem.MarkerLinesAlpha.getCurrentValue(sharedPreferences)
        drawer.simulateStellarDistances =
            sharedPreferences.getBoolean("SimulateStellarDistancesCardboard", false)
        drawer.setNaturalMode(sharedPreferences.getBoolean("NaturalViewCardboard", false))
        // Turning the timelapse flag on sets a speed multiplier of 500; turning it off sets 1.
        drawer.timelapseSpeed =
            if (sharedPreferences.getBoolean("TimelapseCardboard", false)) 500f else 1f
        drawer.setEyeSeparation(
            SkyViewPreferenceValueItem.EyeDistance.getCurrentValue(sharedPreferences))
        drawer.showEcliptic =
            sharedPreferences.getBoolean(PreferenceItemCheckBox.ShowEcliptic.preferenceString, true)
        drawer.showEquator =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowCelestialEquator.preferenceString,
                true,
            )
        drawer.showHorizonLine =
            sharedPreferences.getBoolean(PreferenceItemCheckBox.ShowHorizon.preferenceString, false)
        drawer.showMeridian =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowLocalMeridian.preferenceString,
                false,
            )
        drawer.showGalacticGrid =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowGalacticPlane.preferenceString,
                false,
            )
        drawer.showLabels = sharedPreferences.getBoolean("ShowLabelsCardboard", true)
        drawer.showMilkyWay =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowMilkyway.preferenceString,
                true,
            )
        drawer.showZodiacalLight =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowZodiacalLight.preferenceString,
                false,
            )
        drawer.showLandscape =
            sharedPreferences.getBoolean("ShowLandscapeCardboard", true)
        drawer.showMinorPlanets =
            sharedPreferences.getBoolean(
                "v4_preferenceShowMinorPlanets",
                false,
            )
        drawer.showComets =
            sharedPreferences.getBoolean(
                "v4_preferenceShowCometsNew",
                true,
            )
        // Population and brightness modes are stored as ints and turned back into enums through
        // fromValue; a missing key falls back to the DEFAULT entry's value.
        val minorPlanetPopulation =
            sharedPreferences.getInt(
                "v4_preferenceMinorPlanetPopulationMode",
                MinorPlanetPopulationMode.DEFAULT.value,
            )
        drawer.minorPlanetPopulationMode =
            MinorPlanetPopulationMode.fromValue(minorPlanetPopulation)
        val minorPlanetBrightness =
            sharedPreferences.getInt(
                "v4_preferenceMinorPlanetBrightnessMode",
                MinorPlanetBrightnessMode.DEFAULT.value,
            )
        drawer.minorPlanetBrightnessMode =
            MinorPlanetBrightnessMode.fromValue(minorPlanetBrightness)
        drawer.minorPlanetMagnitudeOffset =
            sharedPreferences.getFloat("v4_preferenceMinorPlanetMagnitudeOffset", 0f)
        drawer.minorPlanetUniformMagnitude =
            sharedPreferences.getFloat(
                "v4_preferenceMinorPlanetUniformMagnitude",
                6f,
            )
        val cometPopulation =
            sharedPreferences.getInt(
                "v4_preferenceCometPopulationMode",
                CometPopulationMode.DEFAULT.value,
            )
        drawer.cometPopulationMode = CometPopulationMode.fromValue(cometPopulation)
        val cometBrightness =
            sharedPreferences.getInt(
                "v4_preferenceCometBrightnessMode",
                CometBrightnessMode.DEFAULT.value,
            )
        drawer.cometBrightnessMode = CometBrightnessMode.fromValue(cometBrightness)
        drawer.cometMagnitudeOffset =
            sharedPreferences.getFloat("v4_preferenceCometMagnitudeOffset", 0f)
        drawer.cometUniformMagnitude =
            sharedPreferences.getFloat(
                "v4_preferenceCometUniformMagnitude",
                6f,
            )
        drawer.showMeteorShowers =
            sharedPreferences.getBoolean(
                "v4_preferenceShowMeteorShowers",
                true,
            )
        drawer.showMeteorShowerLabels =
            sharedPreferences.getBoolean(
                "v4_preferenceShowMeteorShowerLabels",
                false,
            )
        drawer.animateMeteorShowers =
            sharedPreferences.getBoolean(
                "v4_preferenceAnimateMeteorShowers",
                false,
            )
        drawer.meteorRateMode =
            sharedPreferences.getInt(
                "v4_preferenceMeteorRateMode",
                0,
            )
        // The custom meteor rate is clamped to 1..200, so a stored 0 becomes 1 and a stored 500
        // becomes 200; a missing key gives 30.
        drawer.meteorCustomRate =
            sharedPreferences.getInt(
                "v4_preferenceMeteorCustomRate",
                30,
            ).coerceIn(1, 200)
        drawer.meteorShowTrails =
            sharedPreferences.getBoolean(
                "v4_preferenceMeteorShowTrails",
                true,
            )
        drawer.milkyWayBrightness =
            SkyViewPreferenceValueItem.MilkyWayBrightness.getCurrentValue(sharedPreferences)
        drawer.labelsAlpha =
            SkyViewPreferenceValueItem.LabelsAlpha.getCurrentValue(sharedPreferences)
        drawer.labelSizeObjects =
            SkyViewPreferenceValueItem.LabelSizeObjects.getCurrentValue(sharedPreferences)
        drawer.labelSizeConstellations =
            SkyViewPreferenceValueItem.LabelSizeConstellations.getCurrentValue(sharedPreferences)
        drawer.labelSizeDirections =
            SkyViewPreferenceValueItem.LabelSizeDirections.getCurrentValue(sharedPreferences)
        // The faint deep-sky option is turned into a factor of exactly 1 when on and 0 when off.
        if (
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString,
                false,
            )
        ) {
            drawer.faintDeepSkyFactor = 1f
        } else {
            drawer.faintDeepSkyFactor = 0f
        }
        drawer.showDeepSkyLabels =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString,
                true,
            )
        drawer.deepSkyMagnitudeLimit =
            SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.getCurrentValue(sharedPreferences)
        drawer.showDeepSky =
            sharedPreferences.getBoolean("ShowDeepskyCardboard", true)
        drawer.showConstellationLines =
            sharedPreferences.getBoolean("ShowConstellationLinesCardboard", true)
        drawer.showConstellationArts =
            sharedPreferences.getBoolean("ShowConstellationArtCardboard", false)
        drawer.showConstellationBoundaries =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowConstellationBoundaries.preferenceString,
                false,
            )
        drawer.showStars =
            sharedPreferences.getBoolean(PreferenceItemCheckBox.ShowStars.preferenceString, true)
        drawer.starsMagnitudeLimit =
            SkyViewPreferenceValueItem.StarsMagnitudeLimit.getCurrentValue(sharedPreferences)
        drawer.showStarsLabels =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowStarsLabels.preferenceString,
                true,
            )
        // With SetElevationFromLocation on, the elevation comes from the current state's
        // jdPosition, ignoring the ObserverElevation preference; otherwise that preference is
        // converted to Double.
        drawer.observerElevation =
            if (
                sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.SetElevationFromLocation.preferenceString,
                    false,
                )
            ) {
                state.jdPosition.elevation
            } else {
                SkyViewPreferenceValueItem.ObserverElevation.getCurrentValue(sharedPreferences).toDouble()
            }
        // Haze density is scaled linearly from the HazeBrightness value: 0 gives 0.5 × 2.1E-5 =
        // 1.05E-5, 50 gives 1.0 × 2.1E-5 = 2.1E-5, and 100 gives 1.5 × 2.1E-5 = 3.15E-5.
        drawer.hazeDensity =
            (0.5 +
                SkyViewPreferenceValueItem.HazeBrightness.getCurrentValue(sharedPreferences) * 0.5 /
                    50.0) * 2.1E-5
        // The light pollution value is divided by 10 before it is passed on, so a stored 5 becomes
        // 0.5.
        drawer.setLightPollution(
            SkyViewPreferenceValueItem.LightPollution.getCurrentValue(sharedPreferences) / 10.0
        )
        // The atmosphere can only be on when the landscape is on, so showLandscape must be
        // assigned first. The lens flare and day-star flags below depend in turn on
        // showAtmosphere, so that ordering must be kept too.
        drawer.showAtmosphere =
            drawer.showLandscape &&
                sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.ShowAtmosphere.preferenceString,
                    true,
                )
        drawer.showSunLensFlare =
            drawer.showAtmosphere &&
                sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.ShowSunLensFlare.preferenceString,
                    true,
                )
        drawer.showMoonLensFlare =
            drawer.showAtmosphere &&
                sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.ShowMoonLensFlare.preferenceString,
                    true,
                )
        // Each flip option becomes a scale factor: -1 mirrors that axis and 1 leaves it unchanged.
        drawer.flipX =
            if (
                sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.FlipX.preferenceString,
                    false,
                )
            ) {
                -1f
            } else {
                1f
            }
        drawer.flipY =
            if (
                sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.FlipY.preferenceString,
                    false,
                )
            ) {
                -1f
            } else {
                1f
            }
        // Day stars end up true only when the atmosphere is shown and the ShowStarsDuringDay
        // preference is false; with no atmosphere this flag is always false.
        drawer.showStarsDuringDay =
            drawer.showAtmosphere &&
                !sharedPreferences.getBoolean(
                    PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString,
                    false,
                )
        drawer.showTelradCircles =
            PreferenceItemCheckBox.ShowTelradCircles.getCurrentValue(sharedPreferences)
        drawer.realisticSunMoonBrightness =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.RealisticSunMoonBrightness.preferenceString,
                false,
            )
        drawer.showSatellites =
            sharedPreferences.getBoolean(
                PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString,
                true,
            )
        sharedPreferences.getBoolean(
            "v4_preferenceShowQuickPopupSkyMap",
            true,
        )
        sharedPreferences.getBoolean("SoundscapeCardboard", false)
        // The key is compared case-insensitively. The reload uses the current jdPosition, and its
        // callback runs PreferencesRefreshAction with this listener and 0.
        if (
            key.equals(
                PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString,
                ignoreCase = true,
            )
        ) {
            val drawer = drawer
            val coordinateManager = drawer.coordinatesManager
            coordinateManager.requestSatelliteReload(
                context,
                null,
                state.jdPosition,
                false,
                { PreferencesRefreshAction(this, 0).invoke() },
            )
        }
        // Changes to any of these four keys queue PreferencesRefreshAction with argument 1 on the
        // renderer loader's executor instead of running it inside this callback.
        if (
            key.equals("v4_preferenceShowMinorPlanets", ignoreCase = true) ||
                key.equals("v4_preferenceShowCometsNew", ignoreCase = true) ||
                key.equals("v4_preferenceMinorPlanetPopulationMode", ignoreCase = true)
                || key.equals(
                    "v4_preferenceCometPopulationMode",
                    ignoreCase = true,
                )
        ) {
            renderer.openGLLoader.executor.execute { PreferencesRefreshAction(this, 1).invoke() }
        }
        // This runs after setNaturalMode was applied from the preference above, so natural mode is
        // forced off whenever the landscape or atmosphere is hidden, whatever the stored setting.
        if (!drawer.showLandscape || !drawer.showAtmosphere) {
            drawer.setNaturalMode(false)
        }
        // When isDefaultViewing() is true, this block overrides values read from preferences
        // earlier: stars are forced on with a magnitude limit of 15 and exposure compensation goes
        // to 0. Most overlays and labels are switched off, realistic Sun and Moon brightness and
        // day stars are switched on, and both flips reset to 1. It must stay after the preference
        // reads so that these values win.
        if (drawer.isDefaultViewing()) {
            drawer.needsRedraw = true
            drawer.showConstellationLines = false
            drawer.setExposureCompensation(0.0)
            drawer.showEcliptic = false
            drawer.showDeepSky = false
            drawer.showStars = true
            drawer.starsMagnitudeLimit = 15f
            drawer.showConstellationArts = false
            drawer.showMeteorShowers = false
            drawer.showEquator = false
            drawer.showMilkyWay = true
            drawer.showHorizonLine = false
            drawer.showMeridian = false
            drawer.showLabels = false
            drawer.showStarsDuringDay = true
            drawer.realisticSunMoonBrightness = true
            drawer.showConstellationBoundaries = false
            drawer.showTelradCircles = false
            drawer.flipX = 1f
            drawer.flipY = 1f
        }
        // The Milky Way and landscape are passed to the renderer only when their own key changed;
        // any other key leaves them as they are. The current value is cast to the concrete item
        // type before it is handed over.
        if (key == SkyViewPreferenceSpinnerItem.getMilkyWayItem(context).preferenceKey) {
            val milkyWayItem =
                SkyViewPreferenceSpinnerItem.getMilkyWayItem(context)
                    .getCurrentValue(sharedPreferences)
            val milkyWay = milkyWayItem as PreferenceItemMilkyWay
            val renderer = renderer
            renderer.setMilkyWay(milkyWay, context)
        } else if (key == SkyViewPreferenceSpinnerItem.getLandscapeItem(context).preferenceKey) {
            val landscapeItem =
                SkyViewPreferenceSpinnerItem.getLandscapeItem(context)
                    .getCurrentValue(sharedPreferences)
            val landscape = landscapeItem as PreferenceItemLandscape
            val renderer = renderer
            renderer.setLandscape(landscape, context)
        }
        // refreshSettings is called once, after every field has been assigned, including any
        // default-viewing overrides.
        drawer.refreshSettings()
    }
}
