/*
 * Exposes app settings kept in one Preferences DataStore as typed read flows and suspend writers.
 * Each reader maps every snapshot of the store's data flow to one value, using a fixed default or
 * null when the key is absent. Several readers instead wrap the raw flow in flow classes from the
 * same package. Each writer runs its own edit transaction, so concurrent writes are applied one
 * after another and the call returns after the change is persisted. The nested key object fixes
 * every stored name and value type, and readers and writers must agree on both.
 */
package com.sollazo.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * MobileObservatory-specific preferences.
 *
 * Every getter maps over the same DataStore, so it re-emits whenever any stored preference
 * changes, even when its own value is unchanged.
 */
@Singleton
class MobileObservatoryPreferences @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Being const, the string is inlined into callers at compile time and can be used in
     * annotations or when branches; it names a SharedPreferences file, not a key in the DataStore
     * wrapped here.
     */
    companion object {
        /** File of the 3D solar system's own SharedPreferences. */
        const val SOLAR_SYSTEM_3D_PREFERENCES = "solar_system_3d_preferences"
    }

    /**
     * The string given to each key factory is the persisted name. Renaming one makes values
     * already saved under the old name unreachable, while the Kotlin property names can change
     * freely. Names mix prefixed and unprefixed forms and must be kept exactly as written.
     */
    object PreferenceKeys {
        /**
         * The latitude and longitude keys have no default, so their readers expose Double? and
         * emit null until a first write.
         */
        val currentLatitude = doublePreferencesKey("current_latitude")
        val currentLongitude = doublePreferencesKey("current_longitude")
        val showConstellations = booleanPreferencesKey("show_constellations")
        val showStars = booleanPreferencesKey("show_stars")
        val starMagnitudeLimit = floatPreferencesKey("star_magnitude_limit")
        val useUtc = booleanPreferencesKey("use_utc")
        val satelliteDataVersion = intPreferencesKey("satellite_data_version")
        
        val showOldMenu = booleanPreferencesKey("show_old_menu")
        val nightMode = booleanPreferencesKey("night_mode")
        /**
         * The filter values are stored independently; the setters take any Int or Float as given,
         * with no range check and no check that the bright limit and faint limit are in order.
         */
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
     * The nightMode property below compiles to a JVM getter named getNightMode, which would clash
     * with this function. The JvmName gives the function a different JVM name so both can coexist.
     * Kotlin callers still write getNightMode(), and unlike the property this flow emits null
     * while the key has never been written.
     */
    @JvmName("getNightModeOrNull")
    fun getNightMode(): Flow<Boolean?> = dataStore.data.map { it[PreferenceKeys.nightMode] }

    /**
     * A single write here is seen by both night mode readers, the nullable function above and the
     * nightMode property.
     */
    suspend fun setNightMode(enabled: Boolean) {
        dataStore.edit { it[PreferenceKeys.nightMode] = enabled }
    }
    
    /**
     * Both flags read as false until written, so a fresh install reports that consent was not
     * asked and UTC is off.
     */
    val analyticsConsentAsked: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.analyticsConsentAsked] ?: false }
    val useUTC: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.useUtc] ?: false }

    // General settings
    val defaultStartScreen: Flow<String?> get() = dataStore.data.map { it[PreferenceKeys.defaultStartScreen] }
    /**
     * This default is true, unlike most flags here: with nothing stored it emits true, and only an
     * explicit setAutoFetchLocationAtStartup(false) turns it off.
     */
    val autoFetchLocationAtStartup: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.autoFetchLocationAtStartup] ?: true }
    val useLocalHorizonRiseSet: Flow<Boolean> get() = dataStore.data.map { it[PreferenceKeys.useLocalHorizonRiseSet] ?: false }
    
    /**
     * Consent-asked and analytics-enabled are separate keys written in separate transactions, so a
     * collector can see one updated before the other.
     */
    suspend fun setAnalyticsConsentAsked(asked: Boolean) { dataStore.edit { it[PreferenceKeys.analyticsConsentAsked] = asked } }
    suspend fun setAnalyticsEnabled(enabled: Boolean) { dataStore.edit { it[PreferenceKeys.analyticsEnabled] = enabled } }
    
    /**
     * Each filter setter is its own transaction. Changing several fields in a row, for example
     * setUseMagnitudeFilter(true) followed by setBrightLimit(2f), produces two snapshots, and a
     * collector may briefly see the new flag with the old limit.
     */
    suspend fun setFilterEnabled(enabled: Boolean) { dataStore.edit { it[PreferenceKeys.filterEnabled] = enabled } }
    suspend fun setFilterType(type: Int) { dataStore.edit { it[PreferenceKeys.filterType] = type } }
    suspend fun setUseMagnitudeFilter(value: Boolean) { dataStore.edit { it[PreferenceKeys.useMagnitudeFilter] = value } }
    suspend fun setBrightLimit(value: Float) { dataStore.edit { it[PreferenceKeys.brightLimit] = value } }
    suspend fun setFaintLimit(value: Float) { dataStore.edit { it[PreferenceKeys.faintLimit] = value } }
    suspend fun setUseAltitudeFilter(value: Boolean) { dataStore.edit { it[PreferenceKeys.useAltitudeFilter] = value } }
    suspend fun setMinAltitudeDegrees(value: Float) { dataStore.edit { it[PreferenceKeys.minAltitudeDegrees] = value } }
    /**
     * Written value is what useUTC emits; with nothing stored that reader emits false.
     */
    suspend fun setUseUTC(value: Boolean) { dataStore.edit { it[PreferenceKeys.useUtc] = value } }
    /**
     * The matching reader defaults to true, so storing false is the only way to get the 12-hour
     * form.
     */
    suspend fun setUse24HourFormat(value: Boolean) { dataStore.edit { it[PreferenceKeys.use24HourFormat] = value } }

    // General settings setters
    suspend fun setDefaultStartScreen(value: String) { dataStore.edit { it[PreferenceKeys.defaultStartScreen] = value } }
    /**
     * Overwrites the stored flag whatever it was, including the implicit true default.
     */
    suspend fun setAutoFetchLocationAtStartup(value: Boolean) { dataStore.edit { it[PreferenceKeys.autoFetchLocationAtStartup] = value } }
    suspend fun setAutoDetermineSkyQualityForNewLocations(value: Boolean) { dataStore.edit { it[PreferenceKeys.autoDetermineSkyQualityForNewLocations] = value } }
    suspend fun setLocationPriority(value: String) { dataStore.edit { it[PreferenceKeys.locationPriority] = value } }
    suspend fun setUseLocalHorizonRiseSet(value: Boolean) { dataStore.edit { it[PreferenceKeys.useLocalHorizonRiseSet] = value } }
    suspend fun setAutoRemovePastFavoriteEvents(value: Boolean) { dataStore.edit { it[PreferenceKeys.autoRemovePastFavoriteEvents] = value } }

    /**
     * The language string is stored verbatim; an empty string is kept as a real value and does not
     * fall back to the reader's default.
     */
    suspend fun setAppLanguage(value: String) { dataStore.edit { it[PreferenceKeys.appLanguage] = value } }

    /**
     * Any Int is accepted, including zero or negative values; interpreting the limit is left to
     * readers.
     */
    suspend fun setPanoramaCacheLimit(value: Int) { dataStore.edit { it[PreferenceKeys.panoramaCacheLimit] = value } }

    suspend fun setDoubleStarMapFlipHorizontal(value: Boolean) { dataStore.edit { it[PreferenceKeys.doubleStarMapFlipHorizontal] = value } }

    suspend fun setDoubleStarMapFlipVertical(value: Boolean) { dataStore.edit { it[PreferenceKeys.doubleStarMapFlipVertical] = value } }


    /**
     * The reader defaults to false. The setter takes no argument and stores only true, so once set
     * the hint stays marked as shown through this class.
     */
    fun getARCompassDragHintShown(): Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.arCompassDragHintShown] ?: false }
    /**
     * Repeated calls are harmless: writing true over true still commits a transaction and makes
     * every reader re-emit.
     */
    suspend fun setARCompassDragHintShown() { dataStore.edit { it[PreferenceKeys.arCompassDragHintShown] = true } }

    // Moon settings
    suspend fun setShowMoonFeatures(value: Boolean) { dataStore.edit { it[PreferenceKeys.showMoonFeatures] = value } }

    suspend fun setShowMoonLandingSites(value: Boolean) { dataStore.edit { it[PreferenceKeys.showMoonLandingSites] = value } }

    /**
     * Get the star magnitude limit (brightness cutoff).
     * Default is 6.0 (naked eye limit).
     */
    val starMagnitudeLimit: Flow<Float>
        get() = dataStore.data.map { preferences ->
            preferences[PreferenceKeys.starMagnitudeLimit] ?: 6.0f
        }

    /**
     * The value is stored unclamped; the reader substitutes 6.0f only while the key is absent, not
     * for out-of-range values.
     */
    suspend fun setStarMagnitudeLimit(value: Float) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.starMagnitudeLimit] = value
        }
    }

    /**
     * Get whether magnitude filter is enabled.
     * Default is disabled (false).
     */
    val useMagnitudeFilter: Flow<Boolean>
        get() = UseMagnitudeFilterFlow(dataStore.data)

    /**
     * Get whether altitude filter is enabled.
     * Default is disabled (false).
     */
    val useAltitudeFilter: Flow<Boolean>
        get() = dataStore.data.map { preferences ->
            preferences[PreferenceKeys.useAltitudeFilter] ?: false
        }

    /**
     * Get whether to use 24-hour time format.
     * Default is true (24-hour format).
     * false = 12-hour format with AM/PM.
     */
    val use24HourFormat: Flow<Boolean>
        get() = dataStore.data.map { preferences ->
            preferences[PreferenceKeys.use24HourFormat] ?: true
        }

    /**
     * Get whether the topographic horizon hint has been shown.
     */
    val topographicHorizonHintShown: Flow<Boolean>
        get() = dataStore.data.map { preferences ->
            preferences[PreferenceKeys.topographicHorizonHintShown] ?: false
        }

    /**
     * Unlike the AR compass hint, this setter takes a Boolean, so passing false resets the hint to
     * unshown.
     */
    suspend fun setTopographicHorizonHintShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.topographicHorizonHintShown] = shown
        }
    }

    // Getters whose bodies stand in this package as flow classes.
    val analyticsEnabled: Flow<Boolean> get() = AnalyticsEnabledFlow(dataStore.data)
    /**
     * Each property access builds a new flow object around dataStore.data, so callers should
     * collect the returned flow rather than compare instances.
     */
    val appLanguage: Flow<String> get() = AppLanguageFlow(dataStore.data)
    val augmentedArSafetyWarningDismissed: Flow<Boolean> get() = AugmentedArSafetyWarningDismissedFlow(dataStore.data)
    val autoDetermineSkyQualityForNewLocations: Flow<Boolean> get() = AutoDetermineSkyQualityForNewLocationsFlow(dataStore.data)
    val autoRemovePastFavoriteEvents: Flow<Boolean> get() = AutoRemovePastFavoriteEventsFlow(dataStore.data)
    val brightLimit: Flow<Float> get() = BrightLimitFlow(dataStore.data)
    val faintLimit: Flow<Float> get() = FaintLimitFlow(dataStore.data)
    /**
     * The nullable type lets these flows report an unset coordinate as null instead of a numeric
     * default.
     */
    val currentLatitude: Flow<Double?> get() = CurrentLatitudeFlow(dataStore.data)
    val currentLongitude: Flow<Double?> get() = CurrentLongitudeFlow(dataStore.data)
    val doubleStarMapFlipHorizontal: Flow<Boolean> get() = DoubleStarMapFlipHorizontalFlow(dataStore.data)
    val doubleStarMapFlipVertical: Flow<Boolean> get() = DoubleStarMapFlipVerticalFlow(dataStore.data)
    val filterEnabled: Flow<Boolean> get() = FilterEnabledFlow(dataStore.data)
    val filterType: Flow<Int> get() = FilterTypeFlow(dataStore.data)
    val liveViewARSafetyWarningDismissed: Flow<Boolean> get() = LiveViewARSafetyWarningDismissedFlow(dataStore.data)
    val locationPriority: Flow<String> get() = LocationPriorityFlow(dataStore.data)
    val minAltitudeDegrees: Flow<Float> get() = MinAltitudeDegreesFlow(dataStore.data)
    /**
     * Non-null counterpart of getNightMode(): collectors get a Boolean rather than null for an
     * unset key.
     */
    val nightMode: Flow<Boolean> get() = NightModeFlow(dataStore.data)
    val panoramaCacheLimit: Flow<Int> get() = PanoramaCacheLimitFlow(dataStore.data)
    val satelliteDataVersion: Flow<Long> get() = SatelliteDataVersionFlow(dataStore.data)
    val showConstellations: Flow<Boolean> get() = ShowConstellationsFlow(dataStore.data)
    val showMoonFeatures: Flow<Boolean> get() = ShowMoonFeaturesFlow(dataStore.data)
    val showMoonLandingSites: Flow<Boolean> get() = ShowMoonLandingSitesFlow(dataStore.data)
    val showOldMenu: Flow<Boolean> get() = ShowOldMenuFlow(dataStore.data)
    val showStars: Flow<Boolean> get() = ShowStarsFlow(dataStore.data)
    val solarSystem3DArSafetyWarningDismissed: Flow<Boolean> get() = SolarSystem3DArSafetyWarningDismissedFlow(dataStore.data)

    // Setters whose bodies stand in this package as edit lambdas.
    suspend fun setCurrentLatitude(value: Double) { dataStore.edit { editCurrentLatitude(it, value) } }
    /**
     * Builds an object from the value and immediately invokes it on the preferences inside the
     * same transaction.
     */
    suspend fun setCurrentLongitude(value: Double) { dataStore.edit { SetCurrentLongitudeLambda(value)(it) } }
    suspend fun setLiveViewARSafetyWarningDismissed() { dataStore.edit { SetLiveViewARSafetyWarningDismissedLambda()(it) } }
    /**
     * The package-qualified name makes the call resolve to the top-level function taking the
     * preferences, rather than this member of the same name.
     */
    suspend fun setSolarSystem3DARSafetyWarningDismissed() { dataStore.edit { com.sollazo.preferences.setSolarSystem3DARSafetyWarningDismissed(it) } }
    suspend fun setAugmentedARSafetyWarningDismissed() { dataStore.edit { editAugmentedARSafetyWarningDismissed(it) } }
    /**
     * The Int version is passed on unchanged to the object invoked inside the transaction.
     */
    suspend fun setSatelliteDataVersion(version: Int) { dataStore.edit { SetSatelliteDataVersionLambda(version)(it) } }

    /**
     * These private helpers each set one key on the preferences passed in. Being suspend, they can
     * be called from an edit lambda, and their changes are persisted only when run inside
     * dataStore.edit.
     */
    private suspend fun editAnalyticsConsentAsked(
        preferences: MutablePreferences,
        consented: Boolean,
    ) {
        // Stores the argument under the consent-asked key.
        preferences[PreferenceKeys.analyticsConsentAsked] = consented
    }

    private suspend fun editAnalyticsEnabled(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.analyticsEnabled] = enabled
    }

    private suspend fun editAutoDetermineSkyQualityForNewLocations(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.autoDetermineSkyQualityForNewLocations] = enabled
    }

    private suspend fun editAutoRemovePastFavoriteEvents(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.autoRemovePastFavoriteEvents] = enabled
    }

    /**
     * Takes no value and always stores true, matching setARCompassDragHintShown.
     */
    private suspend fun editARCompassDragHintShown(preferences: MutablePreferences) {
        preferences[PreferenceKeys.arCompassDragHintShown] = true
    }

    /**
     * Used by setCurrentLatitude, which calls it from its edit block.
     */
    private suspend fun editCurrentLatitude(
        preferences: MutablePreferences,
        latitude: Double,
    ) {
        preferences[PreferenceKeys.currentLatitude] = latitude
    }

    private suspend fun editBrightLimit(
        preferences: MutablePreferences,
        brightLimit: Float,
    ) {
        preferences[PreferenceKeys.brightLimit] = brightLimit
    }

    private suspend fun editAutoFetchLocationAtStartup(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.autoFetchLocationAtStartup] = enabled
    }

    private suspend fun editUseMagnitudeFilter(
        preferences: MutablePreferences,
        visible: Boolean,
    ) {
        preferences[PreferenceKeys.useMagnitudeFilter] = visible
    }

    private suspend fun editUseUtc(
        preferences: MutablePreferences,
        enabled: Boolean,
    ) {
        preferences[PreferenceKeys.useUtc] = enabled
    }

    private suspend fun editAppLanguage(
        preferences: MutablePreferences,
        language: String,
    ) {
        preferences[PreferenceKeys.appLanguage] = language
    }

    /**
     * Stores true unconditionally.
     */
    private suspend fun editAugmentedARSafetyWarningDismissed(preferences: MutablePreferences) {
        preferences[PreferenceKeys.augmentedArSafetyWarningDismissed] = true
    }

    /**
     * Implements Flow directly. collect subscribes to the source and wraps the downstream
     * collector, so each Preferences snapshot is turned into one Boolean emission with no
     * filtering of repeats.
     */
    private class UseUtcFlow(
        private val source: Flow<Preferences>,
    ) : Flow<Boolean> {
        /**
         * Collection is cold: the DataStore flow is subscribed only while someone collects, and
         * each collector gets its own subscription.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(UseUtcCollector(collector))
    }

    // Maps each preferences snapshot to the UTC flag, defaulting to false when unset.
    private class UseUtcCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) = downstream.emit(value[PreferenceKeys.useUtc] ?: false)
    }

    /**
     * Backs the useMagnitudeFilter property. Like the UTC flow, it passes every source snapshot
     * through a collector that extracts one key.
     */
    private class UseMagnitudeFilterFlow(
        private val source: Flow<Preferences>,
    ) : Flow<Boolean> {
        /**
         * Returns only when the source completes or collection is cancelled, since it simply
         * forwards to source.collect.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(MagnitudeFilterCollector(collector))
    }

    private class MagnitudeFilterCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
        /**
         * With empty preferences this emits false. After setUseMagnitudeFilter(true) the next
         * snapshot emits true, and a later unrelated write emits true again.
         */
        override suspend fun emit(value: Preferences) = downstream.emit(value[PreferenceKeys.useMagnitudeFilter] ?: false)
    }
}
