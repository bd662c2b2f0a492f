package com.sollazo.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * MobileObservatory-specific preferences.
 */
class MobileObservatoryPreferences(private val context: Context) {
    /**
     * The string names are the stored keys. Renaming one orphans the value already saved, and its
     * flow falls back to the default.
     */
    private object PreferenceKeys {
        val starMagnitudeLimit = floatPreferencesKey("star_magnitude_limit")
        val useMagnitudeFilter = booleanPreferencesKey("use_magnitude_filter")
        val useAltitudeFilter = booleanPreferencesKey("use_altitude_filter")
        val use24HourFormat = booleanPreferencesKey("use_24_hour_format")
        val useLocalHorizonRiseSet = booleanPreferencesKey("use_local_horizon_rise_set")
        val topographicHorizonHintShown = booleanPreferencesKey("topographic_horizon_hint_shown")
    }

    /**
     * Get the star magnitude limit (brightness cutoff).
     * Default is 6.0 (naked eye limit).
     */
    val starMagnitudeLimit: Flow<Float>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.starMagnitudeLimit] ?: 6.0f
        }

    /**
     * Stored as given, with no clamping or range check. A larger magnitude admits fainter stars,
     * so 6.0 is the default cutoff.
     */
    suspend fun setStarMagnitudeLimit(value: Float) {
        // DataStore's edit is an atomic read-modify-write that suspends until the change is
        // persisted. It throws if the write fails, and the collected flows then emit the new
        // value.
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.starMagnitudeLimit] = value
        }
    }

    /**
     * Get whether magnitude filter is enabled.
     * Default is disabled (false).
     */
    val useMagnitudeFilter: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.useMagnitudeFilter] ?: false
        }

    suspend fun setUseMagnitudeFilter(enabled: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.useMagnitudeFilter] = enabled
        }
    }

    /**
     * Get whether altitude filter is enabled.
     * Default is disabled (false).
     */
    val useAltitudeFilter: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.useAltitudeFilter] ?: false
        }

    suspend fun setUseAltitudeFilter(enabled: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.useAltitudeFilter] = enabled
        }
    }

    /**
     * Get whether to use 24-hour time format.
     * Default is true (24-hour format).
     * false = 12-hour format with AM/PM.
     */
    val use24HourFormat: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.use24HourFormat] ?: true
        }

    /**
     * Writing true still stores the key, even though true is already the default when it is
     * absent.
     */
    suspend fun setUse24HourFormat(use24Hour: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.use24HourFormat] = use24Hour
        }
    }

    /**
     * Get whether rise/set times use local horizon.
     * Default is true.
     */
    val useLocalHorizonRiseSet: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.useLocalHorizonRiseSet] ?: true
        }

    suspend fun setUseLocalHorizonRiseSet(enabled: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.useLocalHorizonRiseSet] = enabled
        }
    }

    /**
     * Get whether the topographic horizon hint has been shown.
     */
    val topographicHorizonHintShown: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.topographicHorizonHintShown] ?: false
        }

    /**
     * Passing false clears the flag, so the hint counts as not yet shown again.
     */
    suspend fun setTopographicHorizonHintShown(shown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.topographicHorizonHintShown] = shown
        }
    }
}
