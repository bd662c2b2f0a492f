/*
 * Keeps premium-related state in one Preferences DataStore file: the premium status, the last
 * verification time, an initialized flag and a debug override status. Each reader maps every
 * DataStore snapshot to a Flow and substitutes a default for a missing or unparsable value. Each
 * writer is a suspend function that edits a single key in one transaction, except clear, which
 * empties the file.
 */
package com.sollazo.billing.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.sollazo.billing.model.PremiumStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so every access through this extension returns the same DataStore instance
 * for this file name.
 */
private val Context.premiumDataStore: DataStore<Preferences> by preferencesDataStore(name = "premium_preferences")

@Singleton
class PremiumPreferences @Inject constructor(
    @ApplicationContext
    private val appContext: Context
) {
    // These strings are the stored key names, so renaming one leaves values saved under the old
    // name unread.
    object PreferenceKeys {
        val premiumStatusKey = stringPreferencesKey("premium_status")
        val lastVerificationTimeKey = longPreferencesKey("last_verification_time")
        val isInitializedKey = booleanPreferencesKey("is_initialized")
        val debugOverrideStatusKey = stringPreferencesKey("debug_override_status")
    }

    val dataStore: DataStore<Preferences>
        get() = appContext.premiumDataStore

    /** Stored premium status; missing or unknown values fall back to [PremiumStatus.FREE]. */
    fun getPremiumStatus(): Flow<PremiumStatus> = dataStore.data.map { preferences ->
        val statusString = preferences[PreferenceKeys.premiumStatusKey]
        if (statusString != null) {
            try {
                // valueOf needs an exact, case-sensitive constant name, so a stored name that
                // matches no constant throws and falls back to FREE.
                PremiumStatus.valueOf(statusString)
            } catch (e: IllegalArgumentException) {
                PremiumStatus.FREE
            }
        } else {
            PremiumStatus.FREE
        }
    }

    // Emits false until setInitialized has run; in this class only clear removes the flag again.
    fun isInitialized(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.isInitializedKey] ?: false
    }

    // Emits 0L when no time has been stored yet.
    fun getLastVerificationTime(): Flow<Long> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.lastVerificationTimeKey] ?: 0L
    }

    /** Debug override status; missing or unknown values yield null. */
    fun getDebugOverrideStatus(): Flow<PremiumStatus?> = dataStore.data.map { preferences ->
        val statusString = preferences[PreferenceKeys.debugOverrideStatusKey]
        statusString?.let {
            try {
                PremiumStatus.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    // Stores the enum name so getPremiumStatus can parse it back with valueOf.
    suspend fun setPremiumStatus(status: PremiumStatus) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.premiumStatusKey] = status.name
        }
    }

    suspend fun setLastVerificationTime(time: Long) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.lastVerificationTimeKey] = time
        }
    }

    suspend fun setInitialized() {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isInitializedKey] = true
        }
    }

    /** Removes the stored debug override status. */
    suspend fun setDebugOverrideStatus() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.debugOverrideStatusKey)
        }
    }

    // Removes every key, so later reads emit their defaults: FREE, false, 0L and null.
    suspend fun clear() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
