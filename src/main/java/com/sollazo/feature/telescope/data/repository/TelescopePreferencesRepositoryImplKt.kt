/*
 * Supplies one shared Preferences DataStore, stored under the name telescope_preferences, to any
 * Context.
 */
package com.sollazo.feature.telescope.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * If the stored file is corrupt, it is replaced with empty preferences, so reads return defaults
 * instead of failing.
 */
private val telescopeDataStoreSingleton = preferencesDataStore(
    name = "telescope_preferences",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)

val Context.telescopeDataStore: DataStore<Preferences> by telescopeDataStoreSingleton
