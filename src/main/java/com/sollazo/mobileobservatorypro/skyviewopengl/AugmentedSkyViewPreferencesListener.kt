/*
 * Copies the augmented-reality sky view settings from shared preferences into the drawer and the
 * renderer. Three kinds of change are accepted: an initial load (null or empty key), any key
 * containing "Augmented", and the calibration warning key. Each accepted change re-reads every
 * setting, not only the one that changed, and derives the dependent values: scaled brightness,
 * haze, light pollution and the flags that depend on the atmosphere. Satellite magnitude updates
 * are queued on the renderer's view, and the satellites toggle triggers a reload. For non-premium
 * users, fixed defaults are forced on top. Each pass ends by refreshing the drawer and requesting
 * a render.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import timber.log.Timber

/**
 * isPremiumProvider defaults to false. When no provider is given, every accepted change ends in
 * resetDrawerDefaults and the topographic horizon stays off.
 */
class AugmentedSkyViewPreferencesListener(
    private val context: Context,
    private val skyViewDrawer: SkyViewOpenGLDrawer,
    private val skyViewOpenGLRenderer: SkyViewOpenGLRenderer,
    private val isPremiumProvider: () -> Boolean = { false },
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        // With no preferences object there is nothing to read, so the call does nothing.
        if (sharedPreferences == null) {
            return
        }

        // A null or empty key counts as a full initial load. It passes the filter below and also
        // forces the satellite magnitude update.
        val isInitialLoad = key.isNullOrEmpty()

        // Any accepted key leads to the same full re-read below, so the work done does not depend
        // on which setting changed.
        if (isInitialLoad ||
            key?.contains(AUGMENTED_PREFERENCE_SUFFIX) == true ||
            key == CAMERA_CALIBRATION_WARNING_KEY
        ) {
            // Timber.tag applies only to the next log call, so it has to stay directly before
            // Timber.d.
            Timber.tag(LOG_TAG)
            Timber.d("AR Preference changed: key=$key, isInitialLoad=$isInitialLoad")

            val localDatabase = MinorPlanetDatabaseManager.getInstance(context)
            skyViewDrawer.minorPlanetDatabase = localDatabase

            // The defaults used when a value is unset are absolute size 0.56, relative size 1.0
            // and exposure 0.
            val absoluteSize = sharedPreferences.getFloat(ABS_STAR_SIZE_KEY, 0.56f)
            val relativeSize = sharedPreferences.getFloat(REL_STAR_SIZE_KEY, 1.0f)
            val exposure = sharedPreferences.getFloat(EXPOSURE_KEY, 0.0f)

            skyViewDrawer.setAbsoluteStarSize(context, absoluteSize)
            skyViewDrawer.relativeStarSize = relativeSize
            // Exposure is stored as a Float and widened to Double for the drawer.
            skyViewDrawer.setExposureCompensation(exposure.toDouble())
            skyViewDrawer.showDirections = sharedPreferences.getBoolean(SHOW_DIRECTIONS_KEY, true)
            // Marker line alpha is passed on unscaled with a default of 100, unlike overlay
            // brightness, which is divided down to 0..1 below.
            skyViewDrawer.markerLinesAlpha = sharedPreferences.getFloat(MARKER_LINES_ALPHA_KEY, 100f)
            // This value can be overridden further down, where natural mode is forced off without
            // landscape and atmosphere.
            skyViewDrawer.setNaturalMode(sharedPreferences.getBoolean(NATURAL_VIEW_KEY, false))
            skyViewDrawer.showEcliptic = sharedPreferences.getBoolean(SHOW_ECLIPTIC_KEY, true)
            skyViewDrawer.showEquator = sharedPreferences.getBoolean(SHOW_EQUATOR_KEY, true)
            skyViewDrawer.showHorizonLine = sharedPreferences.getBoolean(SHOW_HORIZON_KEY, true)
            val premium = isPremiumProvider()
            // The topographic horizon requires premium. When premium is false, the &&
            // short-circuits and the stored flag is never read.
            skyViewDrawer.showTopographicHorizon = premium && sharedPreferences.getBoolean(SHOW_TOPOGRAPHIC_HORIZON_KEY, true)
            // The enabled flag copies the shown flag, so both follow the premium gate.
            skyViewDrawer.topographicHorizonEnabled = skyViewDrawer.showTopographicHorizon
            skyViewDrawer.showMeridian = sharedPreferences.getBoolean(SHOW_MERIDIAN_KEY, false)
            skyViewDrawer.showGalacticGrid = sharedPreferences.getBoolean(SHOW_GALACTIC_PLANE_KEY, false)
            skyViewDrawer.showLabels = sharedPreferences.getBoolean(SHOW_LABELS_KEY, true)
            skyViewDrawer.showMilkyWay = sharedPreferences.getBoolean(SHOW_MILKY_WAY_KEY, true)
            skyViewDrawer.showZodiacalLight = sharedPreferences.getBoolean(SHOW_ZODIACAL_LIGHT_KEY, false)
            skyViewDrawer.showLandscape = sharedPreferences.getBoolean(SHOW_LANDSCAPE_KEY, false)
            skyViewDrawer.showMinorPlanets = sharedPreferences.getBoolean(SHOW_MINOR_PLANETS_KEY, true)
            skyViewDrawer.showComets = sharedPreferences.getBoolean(SHOW_COMETS_KEY, true)
            // The mode is stored as an int, and CometRenderMode.DEFAULT.value is used when it is
            // unset.
            skyViewDrawer.cometRenderMode = CometRenderMode.fromValue(
                sharedPreferences.getInt(COMET_RENDER_MODE_KEY, CometRenderMode.DEFAULT.value),
            )
            skyViewDrawer.showMeteorShowers = sharedPreferences.getBoolean(SHOW_METEOR_SHOWERS_KEY, true)
            skyViewDrawer.showMeteorShowerLabels = sharedPreferences.getBoolean(SHOW_METEOR_LABELS_KEY, false)
            sharedPreferences.getBoolean(SHOW_QUICK_POPUP_KEY, true)
            skyViewDrawer.milkyWayBrightness = sharedPreferences.getFloat(MILKY_WAY_BRIGHTNESS_KEY, 50f)
            skyViewDrawer.labelsAlpha = sharedPreferences.getFloat(LABELS_ALPHA_KEY, 87f)
            skyViewDrawer.labelSizeObjects = sharedPreferences.getFloat(LABEL_SIZE_OBJECTS_KEY, 1.3f)
            skyViewDrawer.labelSizeConstellations = sharedPreferences.getFloat(LABEL_SIZE_CONSTELLATIONS_KEY, 1.0f)
            skyViewDrawer.labelSizeDirections = sharedPreferences.getFloat(LABEL_SIZE_DIRECTIONS_KEY, 1.0f)
            // Overlay brightness is stored in percent
            val overlayBrightness = sharedPreferences.getFloat(OVERLAY_BRIGHTNESS_KEY, 100f)
                .coerceIn(0f, 100f)
            // The value is clamped to 0..100 before scaling, so a stored 150 becomes 1.0 and 40
            // becomes 0.4.
            skyViewDrawer.overlayBrightness = overlayBrightness / 100f
            val alwaysShowFaint = sharedPreferences.getBoolean(ALWAYS_SHOW_FAINT_DEEP_SKY_KEY, false)
            // The boolean becomes a numeric factor: 1 when faint deep-sky objects should always
            // show, otherwise 0.
            skyViewDrawer.faintDeepSkyFactor = if (alwaysShowFaint) 1f else 0f
            skyViewDrawer.showDeepSkyLabels = sharedPreferences.getBoolean(SHOW_DEEP_SKY_LABELS_KEY, true)
            skyViewDrawer.deepSkyMagnitudeLimit = sharedPreferences.getFloat(DEEP_SKY_MAG_LIMIT_KEY, 8.6f)
            skyViewDrawer.showDeepSky = sharedPreferences.getBoolean(SHOW_DEEP_SKY_KEY, true)
            skyViewDrawer.showConstellationLines = sharedPreferences.getBoolean(SHOW_CONSTELLATION_LINES_KEY, true)
            skyViewDrawer.showConstellationArts = sharedPreferences.getBoolean(SHOW_CONSTELLATION_ART_KEY, true)
            skyViewDrawer.showConstellationBoundaries = sharedPreferences.getBoolean(SHOW_CONSTELLATION_BOUNDARIES_KEY, true)
            skyViewDrawer.showStars = sharedPreferences.getBoolean(SHOW_STARS_KEY, true)
            skyViewDrawer.starsMagnitudeLimit = sharedPreferences.getFloat(STARS_MAG_LIMIT_KEY, 6.0f)
            skyViewDrawer.showStarsLabels = sharedPreferences.getBoolean(SHOW_STAR_LABELS_KEY, true)
            val setElevationFromLocation = sharedPreferences.getBoolean(SET_ELEVATION_FROM_LOCATION_KEY, false)
            // With elevation taken from location, the drawer's current jdPosition elevation is
            // used and the stored ObserverElevation is ignored. Otherwise the stored float is
            // used, defaulting to 0.
            skyViewDrawer.observerElevation = if (setElevationFromLocation)
                skyViewDrawer.state.jdPosition.elevation
            else
                sharedPreferences.getFloat(OBSERVER_ELEVATION_KEY, 0.0f).toDouble()
            // The stored value h maps to 0.5 + h/100. The default 25 gives 0.75, 50 gives 1.0 and
            // 0 gives 0.5.
            val haze = sharedPreferences.getFloat(HAZE_BRIGHTNESS_KEY, 25f)
                .toDouble()
                .let { it * 0.5 / 50.0 + 0.5 }
            // With the default haze of 25, the density comes to 0.75 × 0.000021 = 0.00001575.
            skyViewDrawer.hazeDensity = haze * 0.000021
            val lp = sharedPreferences.getFloat(LIGHT_POLLUTION_KEY, 0f)
            // The stored value is divided by 10 before it is applied, so a stored 5 becomes 0.5.
            skyViewDrawer.setLightPollution(lp / 10.0)
            // The atmosphere requires the landscape; lens flares require the atmosphere
            skyViewDrawer.showAtmosphere =
                skyViewDrawer.showLandscape && sharedPreferences.getBoolean(SHOW_ATMOSPHERE_KEY, false)
            skyViewDrawer.showSunLensFlare =
                skyViewDrawer.showAtmosphere && sharedPreferences.getBoolean(SHOW_SUN_LENS_FLARE_KEY, true)
            skyViewDrawer.showMoonLensFlare =
                skyViewDrawer.showAtmosphere && sharedPreferences.getBoolean(SHOW_MOON_LENS_FLARE_KEY, true)

            // Each stored boolean becomes a sign multiplier: true gives -1 and false gives 1.
            skyViewDrawer.flipX = if (sharedPreferences.getBoolean("v4_preferenceFlipXAugmented", false)) -1f else 1f
            skyViewDrawer.flipY = if (sharedPreferences.getBoolean("v4_preferenceFlipYAugmented", false)) -1f else 1f
            // This is on only when the atmosphere is shown and the stored preference is false.
            skyViewDrawer.showStarsDuringDay = skyViewDrawer.showAtmosphere && !sharedPreferences.getBoolean(SHOW_STARS_DURING_DAY_KEY, false)
            skyViewDrawer.showTelradCircles = sharedPreferences.getBoolean(SHOW_TELRAD_KEY, false)
            skyViewDrawer.realisticSunMoonBrightness = sharedPreferences.getBoolean(REALISTIC_SUN_MOON_BRIGHTNESS_KEY, false)
            skyViewDrawer.showSatellites = sharedPreferences.getBoolean(SHOW_SATELLITES_KEY, true)

            val showSatellitesAsSymbols =
                sharedPreferences.getBoolean(SHOW_SATELLITES_AS_SYMBOLS_KEY, false)
            val useUniformMagnitude =
                sharedPreferences.getBoolean(SHOW_SATELLITES_UNIFORM_MAGNITUDE_KEY, false)
            // The value is clamped to -2..4, so a stored 6 is applied as 4. The default is 3.
            val uniformMagnitudeValue =
                sharedPreferences
                    .getFloat(SATELLITE_UNIFORM_MAGNITUDE_VALUE, 3f)
                    .coerceIn(-2f, 4f)

            skyViewDrawer.showSatellitesAsSymbols = showSatellitesAsSymbols
            skyViewDrawer.showSatellitesUniformMagnitude = useUniformMagnitude
            skyViewDrawer.satelliteUniformMagnitude = uniformMagnitudeValue

            // The GL-side magnitude update runs only on an initial load or when one of these three
            // satellite display keys changed, not on every accepted key.
            if (isInitialLoad ||
                key == SHOW_SATELLITES_AS_SYMBOLS_KEY ||
                key == SHOW_SATELLITES_UNIFORM_MAGNITUDE_KEY ||
                key == SATELLITE_UNIFORM_MAGNITUDE_VALUE
            ) {
                // The update is queued through the view's queueEvent rather than called here, and
                // it is skipped if the renderer has no view yet. The two magnitude values are
                // captured now, but satelliteMagnitudeOffset is read only when the event runs.
                skyViewOpenGLRenderer.skyViewOpenGL?.queueEvent {
                    skyViewOpenGLRenderer.updateSatelliteMagnitudes(
                        useUniformMagnitude,
                        uniformMagnitudeValue,
                        skyViewDrawer.satelliteMagnitudeOffset,
                    )
                }
            }

            // Only the satellites toggle itself triggers this, not an initial load. It marks the
            // current satellite array invalid and requests a reload for the current jdPosition,
            // with an empty completion callback.
            if (key == SHOW_SATELLITES_KEY) {
                val selectedSatellite = skyViewDrawer.coordinatesManagerValue().satelliteArray
                selectedSatellite.let { it.valid = false }
                skyViewDrawer.coordinatesManagerValue().requestSatelliteReload(
                    context,
                    sharedPreferences,
                    skyViewDrawer.state.jdPosition,
                    false,
                ) { }
            }

            // Natural mode set above is forced off unless both landscape and atmosphere are on.
            // Since the atmosphere already requires the landscape, this amounts to the atmosphere
            // being off.
            if (!skyViewDrawer.showLandscape || !skyViewDrawer.showAtmosphere) {
                skyViewDrawer.setNaturalMode(false)
            }

            // This runs after every preference has been applied, so for non-premium users the
            // reset values win. The provider is queried again here, separately from the earlier
            // premium check.
            if (!isPremiumProvider()) {
                resetDrawerDefaults()
            }

            // refreshSettings comes after every field is set, so the drawer sees the final values.
            // No render is requested if the view is null.
            skyViewDrawer.refreshSettings()
            skyViewOpenGLRenderer.skyViewOpenGL?.requestRender()
        }
    }

    // Forces the free-tier display. Most overlays are turned off, while stars stay on with a
    // magnitude limit of 15, and minor planets, comets and the Milky Way are shown. Realistic Sun
    // and Moon brightness and daytime stars are on even without the atmosphere, and flipping is
    // cleared. Fields not set here, such as satellites, landscape, atmosphere and label sizes,
    // keep their preference values.
    fun resetDrawerDefaults() {
        skyViewDrawer.showDirections = false
        skyViewDrawer.showConstellationLines = false
        skyViewDrawer.setExposureCompensation(0.0)
        skyViewDrawer.showEquator = false
        skyViewDrawer.showEcliptic = false
        skyViewDrawer.showDeepSky = false
        skyViewDrawer.showStars = true
        skyViewDrawer.starsMagnitudeLimit = 15f
        skyViewDrawer.showConstellationArts = false
        skyViewDrawer.showMeteorShowers = false
        skyViewDrawer.showEquator = false
        skyViewDrawer.showMinorPlanets = true
        skyViewDrawer.showComets = true
        skyViewDrawer.showMilkyWay = true
        skyViewDrawer.showHorizonLine = false
        skyViewDrawer.showMeridian = false
        skyViewDrawer.showLabels = false
        skyViewDrawer.showStarsDuringDay = true
        skyViewDrawer.realisticSunMoonBrightness = true
        skyViewDrawer.showConstellationBoundaries = false
        skyViewDrawer.showTelradCircles = false
        skyViewDrawer.flipX = 1f
        skyViewDrawer.flipY = 1f
    }

    // These strings are the stored preference keys, so renaming one leaves previously saved values
    // unread.
    private companion object {
        const val LOG_TAG = "AugmentedPreferences"

        const val AUGMENTED_PREFERENCE_SUFFIX = "Augmented"
        const val CAMERA_CALIBRATION_WARNING_KEY = "AugmentedARSafetyWarningDismissed"

        const val ABS_STAR_SIZE_KEY = "AbsoluteStarSizeAugmented"
        const val REL_STAR_SIZE_KEY = "RelativeStarSizeAugmented"
        const val EXPOSURE_KEY = "ExposureCompensationAugmented"
        const val SHOW_DIRECTIONS_KEY = "v4_preferenceShowDirectionsAugmented"
        const val MARKER_LINES_ALPHA_KEY = "MarkerLinesAlphaAugmented"
        const val NATURAL_VIEW_KEY = "v4_preferenceNaturalViewAugmented"
        const val SHOW_ECLIPTIC_KEY = "v4_preferenceShowEclipticAugmented"
        const val SHOW_EQUATOR_KEY = "v4_preferenceShowCelestialEquatorAugmented"
        const val SHOW_HORIZON_KEY = "PREFERENCE_SHOW_HORIZONAugmented"
        const val SHOW_TOPOGRAPHIC_HORIZON_KEY = "PREFERENCE_SHOW_TOPOGRAPHIC_HORIZONAugmented"
        const val SHOW_LOCAL_MERIDIAN_KEY = "PREFERENCE_SHOW_LOCAL_MERIDIANAugmented"
        /**
         * This is an alias, so the meridian setting reads the same stored value as the local
         * meridian key.
         */
        const val SHOW_MERIDIAN_KEY = SHOW_LOCAL_MERIDIAN_KEY
        const val SHOW_GALACTIC_PLANE_KEY = "v4_preferenceShowGalacticPlaneAugmented"
        const val SHOW_LABELS_KEY = "v4_preferenceShowLabelsAugmented"
        const val SHOW_MILKY_WAY_KEY = "v4_preferenceShowMilkywayAugmented"
        const val SHOW_ZODIACAL_LIGHT_KEY = "v4_preferenceShowZodiacalLightAugmented"
        const val SHOW_LANDSCAPE_KEY = "v4_preferenceShowLandscapeAugmented"
        const val SHOW_MINOR_PLANETS_KEY = "v4_preferenceShowMinorPlanetsAugmented"
        const val SHOW_COMETS_KEY = "v4_preferenceShowCometsAugmented"
        const val COMET_RENDER_MODE_KEY = "v4_preferenceCometRenderMode"
        const val SHOW_METEOR_SHOWERS_KEY = "v4_preferenceShowMeteorShowersAugmented"
        const val SHOW_METEOR_LABELS_KEY = "v4_preferenceShowMeteorShowerLabelsAugmented"
        const val SHOW_QUICK_POPUP_KEY = "v4_preferenceShowQuickPopupSkyMapAugmented"
        const val MILKY_WAY_BRIGHTNESS_KEY = "MilkyWayBrightnessAugmented"
        const val LABELS_ALPHA_KEY = "LabelsAlphaAugmented"
        const val LABEL_SIZE_OBJECTS_KEY = "LabelSizeObjectsAugmented"
        const val LABEL_SIZE_CONSTELLATIONS_KEY = "LabelSizeConstellationsAugmented"
        const val LABEL_SIZE_DIRECTIONS_KEY = "LabelSizeDirectionsAugmented"
        const val OVERLAY_BRIGHTNESS_KEY = "OverlayBrightnessAugmented"
        const val ALWAYS_SHOW_FAINT_DEEP_SKY_KEY = "v4_preferenceAlwaysShowFaintDeepSkyAugmented"
        const val SHOW_DEEP_SKY_LABELS_KEY = "v4_preferenceShowDeepSkyLabelsAugmented"
        const val DEEP_SKY_MAG_LIMIT_KEY = "DeepSkyMagnitudeLimitPreferenceAugmented"
        const val SHOW_DEEP_SKY_KEY = "v4_preferenceShowDeepSkyAugmented"
        const val SHOW_CONSTELLATION_LINES_KEY = "v4_preferenceShowConstellationLinesAugmented"
        const val SHOW_CONSTELLATION_ART_KEY = "v4_preferenceShowConstellationArtAugmented"
        const val SHOW_CONSTELLATION_BOUNDARIES_KEY = "v4_preferenceShowConstellationBoundariesAugmented"
        const val SHOW_STARS_KEY = "v4_preferenceShowStarsAugmented"
        const val STARS_MAG_LIMIT_KEY = "StarsMagnitudeLimitPreferenceAugmented"
        const val SHOW_STAR_LABELS_KEY = "ShowLabelsStarsAugmented"
        const val SET_ELEVATION_FROM_LOCATION_KEY =
            "v4_preferenceSetElevationFromLocationAugmented"
        const val OBSERVER_ELEVATION_KEY = "ObserverElevationAugmented"
        const val HAZE_BRIGHTNESS_KEY = "HazeBrightnessAugmented"
        const val LIGHT_POLLUTION_KEY = "LightPollutionAugmented"
        const val SHOW_ATMOSPHERE_KEY = "v4_preferenceShowAtmosphereAugmented"
        const val SHOW_SUN_LENS_FLARE_KEY = "v4_preferenceShowSunLensFlareAugmented"
        const val SHOW_MOON_LENS_FLARE_KEY = "v4_preferenceShowMoonLensFlareAugmented"
        const val SHOW_STARS_DURING_DAY_KEY = "v4_preferenceShowStarsDuringDayAugmented"
        const val SHOW_TELRAD_KEY = "v4_preferenceShowTelradAugmented"
        const val REALISTIC_SUN_MOON_BRIGHTNESS_KEY = "v4_preferenceRealisticSunMoonBrightnessAugmented"
        const val SHOW_SATELLITES_KEY = "v4_preferenceShowArtificialSatellitesAugmented"
        const val SHOW_SATELLITES_AS_SYMBOLS_KEY =
            "ShowArtificialSatellitesAsSymbolsAugmented"
        const val SHOW_SATELLITES_UNIFORM_MAGNITUDE_KEY =
            "ShowSatellitesUniformMagnitudeAugmented"
        const val SATELLITE_UNIFORM_MAGNITUDE_VALUE =
            "SatelliteUniformMagnitudeValueAugmented"
    }
}
