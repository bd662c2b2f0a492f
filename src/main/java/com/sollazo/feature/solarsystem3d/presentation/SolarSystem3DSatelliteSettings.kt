/*
 * Holds which Earth-satellite groups the 3D view shows, turns those flags into a set of groups,
 * and reads and writes them in SharedPreferences under one key per flag. fromPreferences and
 * saveToPreferences use the same seven keys, so a value written by one is read back by the other.
 * A missing key falls back to SolarSystem3DSettingsDefaults, whose values match the constructor
 * defaults here.
 */
package com.sollazo.feature.solarsystem3d.presentation

data class SolarSystem3DSatelliteSettings(
    val showEarthSatellites: Boolean = true,
    val showIss: Boolean = true,
    val showHst: Boolean = true,
    val showBrightVisual: Boolean = true,
    val showGeostationary: Boolean = true,
    val showOther: Boolean = false,
    val showStarlink: Boolean = false
) {
    /**
     * showEarthSatellites acts as a master switch: when it is false the result is empty whatever
     * the per-group flags say; otherwise each true flag adds its group. Example: the default
     * values give ISS, HST, BRIGHT_VISUAL and GEOSTATIONARY, four groups, because OTHER and
     * STARLINK default to false.
     */
    fun enabledGroups(): Set<SolarSystem3DSatelliteGroup> {
        if (!showEarthSatellites) return emptySet()
        return buildSet {
            if (showIss) add(SolarSystem3DSatelliteGroup.ISS)
            if (showHst) add(SolarSystem3DSatelliteGroup.HST)
            if (showBrightVisual) add(SolarSystem3DSatelliteGroup.BRIGHT_VISUAL)
            if (showGeostationary) add(SolarSystem3DSatelliteGroup.GEOSTATIONARY)
            if (showOther) add(SolarSystem3DSatelliteGroup.OTHER)
            if (showStarlink) add(SolarSystem3DSatelliteGroup.STARLINK)
        }
    }

    companion object {
        /**
         * Empty preferences yield an instance equal to SolarSystem3DSatelliteSettings(), because
         * every fallback comes from the defaults object. The key strings must stay identical to
         * those written in saveToPreferences, or saved choices are silently ignored.
         */
        fun fromPreferences(sharedPreferences: android.content.SharedPreferences): SolarSystem3DSatelliteSettings {
            return SolarSystem3DSatelliteSettings(
                showEarthSatellites = sharedPreferences.getBoolean(
                    "ShowEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showEarthSatellites
                ),
                showIss = sharedPreferences.getBoolean(
                    "ShowIssEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showIss
                ),
                showHst = sharedPreferences.getBoolean(
                    "ShowHstEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showHst
                ),
                showBrightVisual = sharedPreferences.getBoolean(
                    "ShowBrightVisualEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showBrightVisual
                ),
                showGeostationary = sharedPreferences.getBoolean(
                    "ShowGeostationaryEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showGeostationary
                ),
                showOther = sharedPreferences.getBoolean(
                    "ShowOtherEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showOther
                ),
                showStarlink = sharedPreferences.getBoolean(
                    "ShowStarlinkEarthSatellitesNewSolarSystemOpenGLView",
                    SolarSystem3DSettingsDefaults.showStarlink
                )
            )
        }

        /**
         * Only puts values into the given editor; the caller still has to apply or commit it for
         * them to persist. All seven flags are written together, so the per-group choices survive
         * even while showEarthSatellites is false.
         */
        fun saveToPreferences(
            editor: android.content.SharedPreferences.Editor,
            settings: SolarSystem3DSatelliteSettings
        ) {
            editor.putBoolean("ShowEarthSatellitesNewSolarSystemOpenGLView", settings.showEarthSatellites)
            editor.putBoolean("ShowIssEarthSatellitesNewSolarSystemOpenGLView", settings.showIss)
            editor.putBoolean("ShowHstEarthSatellitesNewSolarSystemOpenGLView", settings.showHst)
            editor.putBoolean("ShowBrightVisualEarthSatellitesNewSolarSystemOpenGLView", settings.showBrightVisual)
            editor.putBoolean("ShowGeostationaryEarthSatellitesNewSolarSystemOpenGLView", settings.showGeostationary)
            editor.putBoolean("ShowOtherEarthSatellitesNewSolarSystemOpenGLView", settings.showOther)
            editor.putBoolean("ShowStarlinkEarthSatellitesNewSolarSystemOpenGLView", settings.showStarlink)
        }
    }
}
