package com.sollazo.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every getter maps over the same DataStore, so it re-emits whenever any stored preference
 * changes, even when its own value is unchanged.
 */
@Singleton
class MobileObservatoryPreferences @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * The string names are what is stored on disk. Renaming one leaves the old value unreachable,
     * so keep the literal and its type as they are.
     */
    object PreferenceKeys {
        val currentLatitude = doublePreferencesKey("current_latitude")
        val currentLongitude = doublePreferencesKey("current_longitude")
        val showConstellations = booleanPreferencesKey("show_constellations")
        val showStars = booleanPreferencesKey("show_stars")
        val starMagnitudeLimit = floatPreferencesKey("star_magnitude_limit")
        val useUtc = booleanPreferencesKey("use_utc")
        val satelliteDataVersion = intPreferencesKey("satellite_data_version")
        
        val showOldMenu = booleanPreferencesKey("show_old_menu")
        val nightMode = booleanPreferencesKey("night_mode")
        val filterEnabled = booleanPreferencesKey("v4_filter_enabled")
        val filterType = intPreferencesKey("v4_filter_type")
        val useMagnitudeFilter = booleanPreferencesKey("v4_use_magnitude_filter")
        val brightLimit = floatPreferencesKey("v4_bright_limit")
        val faintLimit = floatPreferencesKey("v4_faint_limit")
        val useAltitudeFilter = booleanPreferencesKey("v4_use_altitude_filter")
        val minAltitudeDegrees = floatPreferencesKey("v4_min_altitude_degrees")
        val analyticsConsentAsked = booleanPreferencesKey("analytics_consent_asked")
        val analyticsEnabled = booleanPreferencesKey("analytics_enabled")
        val use24HourFormat = booleanPreferencesKey("use_24_hour_format")
        // General settings keys
        val defaultStartScreen = stringPreferencesKey("v4_default_start_screen")
        val autoFetchLocationAtStartup = booleanPreferencesKey("v4_auto_fetch_location_at_startup")
        val autoDetermineSkyQualityForNewLocations = booleanPreferencesKey("v4_auto_determine_sky_quality_for_new_locations")
        val locationPriority = stringPreferencesKey("v4_location_priority")
        val liveViewArSafetyWarningDismissed = booleanPreferencesKey("live_view_ar_safety_warning_dismissed")
        val solarSystem3dArSafetyWarningDismissed = booleanPreferencesKey("solar_system_3d_ar_safety_warning_dismissed")
        val augmentedArSafetyWarningDismissed = booleanPreferencesKey("augmented_ar_safety_warning_dismissed")
        val arCompassDragHintShown = booleanPreferencesKey("ar_compass_drag_hint_shown")
        val topographicHorizonHintShown = booleanPreferencesKey("topographic_horizon_hint_shown")
        val useLocalHorizonRiseSet = booleanPreferencesKey("v4_use_local_horizon_rise_set")
        val autoRemovePastFavoriteEvents = booleanPreferencesKey("v4_auto_remove_past_favorite_events")
        val appLanguage = stringPreferencesKey("v4_app_language")
        val panoramaCacheLimit = intPreferencesKey("v4_panorama_cache_limit")
        val doubleStarMapFlipHorizontal = booleanPreferencesKey("v4_double_star_map_flip_horizontal")
        val doubleStarMapFlipVertical = booleanPreferencesKey("v4_double_star_map_flip_vertical")
        val showMoonFeatures = booleanPreferencesKey("v4_show_moon_features")
        val showMoonLandingSites = booleanPreferencesKey("v4_show_moon_landing_sites")
    }

    /**
     * Unlike the other getters, this has no default and emits null until the first write, so
     * callers can tell "never chosen" apart from false.
     */
    fun getNightMode(): Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.nightMode] }

    /**
     * edit is an atomic read-modify-write that suspends until the change is persisted.
     */
    suspend fun setNightMode(enabled: Boolean) {
        dataStore.edit { it[PreferenceKeys.nightMode] = enabled }
    }
    
    /**
     * These emit false until a value is written, so a fresh install reads as consent not yet asked
     * and local time.
     */
    val analyticsConsentAsked: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.analyticsConsentAsked] ?: false }
    val useUTC: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.useUtc] ?: false }

    // General settings
    val defaultStartScreen: Flow<String?> get() = dataStore.data.map { it[PreferenceKeys.defaultStartScreen] }
    /**
     * Defaults to true when unset, unlike the other Boolean reads here, which default to false.
     */
    val autoFetchLocationAtStartup: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.autoFetchLocationAtStartup] ?: true }
    val useLocalHorizonRiseSet: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.useLocalHorizonRiseSet] ?: false }
    
    /**
     * Each setter is its own edit, so setting consent-asked and enabled in two calls is two
     * separate writes with no shared transaction.
     */
    suspend fun setAnalyticsConsentAsked(asked: Boolean) { dataStore.edit { it[PreferenceKeys.analyticsConsentAsked] = asked } }
    suspend fun setAnalyticsEnabled(enabled: Boolean) { dataStore.edit { it[PreferenceKeys.analyticsEnabled] = enabled } }
    
    /**
     * Filter values are stored exactly as passed, with no range or bright-versus-faint ordering
     * check in this class.
     */
    suspend fun setFilterEnabled(enabled: Boolean) { dataStore.edit { it[PreferenceKeys.filterEnabled] = enabled } }
    suspend fun setFilterType(type: Int) { dataStore.edit { it[PreferenceKeys.filterType] = type } }
    suspend fun setUseMagnitudeFilter(value: Boolean) { dataStore.edit { it[PreferenceKeys.useMagnitudeFilter] = value } }
    suspend fun setBrightLimit(value: Float) { dataStore.edit { it[PreferenceKeys.brightLimit] = value } }
    suspend fun setFaintLimit(value: Float) { dataStore.edit { it[PreferenceKeys.faintLimit] = value } }
    suspend fun setUseAltitudeFilter(value: Boolean) { dataStore.edit { it[PreferenceKeys.useAltitudeFilter] = value } }
    suspend fun setMinAltitudeDegrees(value: Float) { dataStore.edit { it[PreferenceKeys.minAltitudeDegrees] = value } }
    suspend fun setUseUTC(value: Boolean) { dataStore.edit { it[PreferenceKeys.useUtc] = value } }
    suspend fun setUse24HourFormat(value: Boolean) { dataStore.edit { it[PreferenceKeys.use24HourFormat] = value } }

    // General settings setters
    suspend fun setDefaultStartScreen(value: String) { dataStore.edit { it[PreferenceKeys.defaultStartScreen] = value } }
    /**
     * This writes the same key that the getter above defaults to true.
     */
    suspend fun setAutoFetchLocationAtStartup(value: Boolean) { dataStore.edit { it[PreferenceKeys.autoFetchLocationAtStartup] = value } }
    suspend fun setAutoDetermineSkyQualityForNewLocations(value: Boolean) { dataStore.edit { it[PreferenceKeys.autoDetermineSkyQualityForNewLocations] = value } }
    suspend fun setLocationPriority(value: String) { dataStore.edit { it[PreferenceKeys.locationPriority] = value } }
    suspend fun setUseLocalHorizonRiseSet(value: Boolean) { dataStore.edit { it[PreferenceKeys.useLocalHorizonRiseSet] = value } }
    suspend fun setAutoRemovePastFavoriteEvents(value: Boolean) { dataStore.edit { it[PreferenceKeys.autoRemovePastFavoriteEvents] = value } }

    suspend fun setAppLanguage(value: String) { dataStore.edit { it[PreferenceKeys.appLanguage] = value } }

    suspend fun setPanoramaCacheLimit(value: Int) { dataStore.edit { it[PreferenceKeys.panoramaCacheLimit] = value } }

    suspend fun setDoubleStarMapFlipHorizontal(value: Boolean) { dataStore.edit { it[PreferenceKeys.doubleStarMapFlipHorizontal] = value } }

    suspend fun setDoubleStarMapFlipVertical(value: Boolean) { dataStore.edit { it[PreferenceKeys.doubleStarMapFlipVertical] = value } }


    /**
     * This reads false until the setter below has run once.
     */
    fun getARCompassDragHintShown(): Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.arCompassDragHintShown] ?: false }
    /**
     * This only ever writes true, and no method here clears the flag, so the hint stays marked as
     * shown.
     */
    suspend fun setARCompassDragHintShown() { dataStore.edit { it[PreferenceKeys.arCompassDragHintShown] = true } }

    // Moon settings
    suspend fun setShowMoonFeatures(value: Boolean) { dataStore.edit { it[PreferenceKeys.showMoonFeatures] = value } }

    suspend fun setShowMoonLandingSites(value: Boolean) { dataStore.edit { it[PreferenceKeys.showMoonLandingSites] = value } }
}
