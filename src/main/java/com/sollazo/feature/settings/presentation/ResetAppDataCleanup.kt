/*
 * Clears on-disk app data in a fixed order: named databases, then media directories under
 * filesDir, then the location DataStore file, then default SharedPreferences, and finally default
 * values written through the preferences object. Only the database deletions have their own catch.
 * An exception from any later step propagates to the caller, and the remaining steps are skipped.
 */
package com.sollazo.feature.settings.presentation

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.preferences.MobileObservatoryPreferences
import java.io.File
import timber.log.Timber

/**
 * Delete all databases (favorites, equipment, locations, observatory),
 * the screenshot and photo directories and the location DataStore file,
 * clear SharedPreferences and restore DataStore preferences to their defaults.
 */
internal suspend fun resetAppDataCleanup(
    context: Context,
    preferences: MobileObservatoryPreferences,
) {
    // deleteDatabase resolves each name in the app's database directory, so names must match the
    // ones used at creation exactly, including the entry without a .db suffix.
    val databaseNames =
        listOf(
            "favorites.db",
            "equipment.db",
            "favorite_locations.db",
            "mobile_observatory_database",
        )
    for (dbName in databaseNames) {
        // The try wraps each name separately, so one failed deletion does not stop the others.
        try {
            context.deleteDatabase(dbName)
            Timber.d("Deleted database: $dbName")
        } catch (e: Exception) {
            Timber.w(e, "Failed to delete database: $dbName")
        }
    }

    val directories =
        listOf(
            File(context.filesDir, "screenshots"),
            File(context.filesDir, "photos"),
            File(context.filesDir, "skyview_screenshots"),
        )
    for (dir in directories) {
        if (dir.exists()) {
            // deleteRecursively removes the directory together with everything inside it.
            dir.deleteRecursively()
            Timber.d("Deleted directory: ${dir.path}")
        }
    }

    // Remove the location DataStore file on disk.
    val locationDataStoreFile = File(context.filesDir, "datastore/location_settings.preferences_pb")
    if (locationDataStoreFile.exists()) {
        locationDataStoreFile.delete()
        Timber.d("Deleted location DataStore file")
    }

    // Clear PreferenceManager (SharedPreferences).
    val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
    // The core-ktx edit defaults to apply, which writes asynchronously, unlike the commit used
    // when selecting a language.
    preferenceManager.edit { clear() }

    // Restore DataStore preferences to their default values.
    preferences.setUse24HourFormat(true)
    // These setters run after the clear, so the preferences end with these values rather than an
    // empty state.
    preferences.setDefaultStartScreen("dashboard")
    preferences.setAutoFetchLocationAtStartup(true)
    preferences.setAutoDetermineSkyQualityForNewLocations(true)
    // This string matches what selectLocationPriorityCoroutine stores for WIFI_THEN_GPS.
    preferences.setLocationPriority("wifi_then_gps")
    preferences.setUseLocalHorizonRiseSet(true)
    // "default" is the tag that selectLanguageCoroutine maps to an empty locale list.
    preferences.setAppLanguage("default")
    preferences.setAnalyticsEnabled(false)
    preferences.setAnalyticsConsentAsked(false)
}
