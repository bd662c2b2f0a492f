/*
 * Repairs stored preferences once, after an upgrade from an old build, and returns whether that
 * repair ran. migratePreferences takes the current version code from VersionManager. It takes the
 * last recorded version from the "Version" key and the first-install flag from
 * versionManager.prefs, and it continues only for non-first installs whose last version is both
 * below the current one and at most 965. Each key in the four typed sets is then read through
 * SafeSharedPreferences, which rewrites mistyped String values under the expected type. Old
 * renamed keys are then moved to their new names. The local counters migratedCount and
 * clearedCount are shared by both passes, and saveCurrentVersion runs only after a migration.
 */
package com.sollazo.mobileobservatorypro.utils

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.manager.VersionManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Helper class for safe migration of preferences from older versions.
 * 
 * Migration is performed ONLY for users upgrading from version 965 or older.
 * - New installations → skip migration
 * - No upgrade detected → skip migration
 * - Last version 1000 or newer (already v4.0.x) → skip migration
 */
@Singleton
class PreferencesMigrationHelper @Inject constructor(
    private val versionManager: VersionManager
) {
    /**
     * Performs migration if needed.
     * Returns true if the migration was performed.
     */
    fun migratePreferences(application: MobileObservatoryApplication): Boolean {
        val currentVersion = versionManager.getVersionCode()
        // A missing "Version" key reads as 1, which is at most 965, so an install that is not a
        // first install but has no recorded version takes the migration path.
        val lastVersion = PreferenceManager.getDefaultSharedPreferences(versionManager.context).getInt("Version", 1)
        // isUpdated is derived here rather than read. For example, current 1005 and last 960 give
        // true, while equal versions give false. A missing first-install flag defaults to true and
        // therefore skips migration.
        val versionInfo = VersionManager.VersionInfo(
            currentVersion,
            versionManager.getVersionName(),
            lastVersion,
            versionManager.prefs.getBoolean("is_first_install", true),
            currentVersion > lastVersion,
        )
        
        Timber.tag("PreferencesMigration").i("""
            🔍 Version check:
            - Current version: ${versionInfo.currentVersion} (${versionInfo.currentVersionName})
            - Last version: ${versionInfo.lastVersion}
            - Is first install: ${versionInfo.isFirstInstall}
            - Is updated: ${versionInfo.isUpdated}
        """.trimIndent())
        
        // The checks run in this order: first install, no upgrade, 1000 or newer, then above 965.
        // Every early return skips the saveCurrentVersion call at the end.
        if (versionInfo.isFirstInstall) {
            // New installations - skip migration
            Timber.tag("PreferencesMigration").d("""
                ⏭️ Skipping migration - first install
            """.trimIndent())
            return false
        }
        
        if (!versionInfo.isUpdated) {
            Timber.tag("PreferencesMigration").d("""
                ⏭️ Skipping migration - no upgrade detected
            """.trimIndent())
            return false
        }
        
        // If lastVersion >= 1000 (already v4.0.x) - skip migration
        if (versionInfo.lastVersion >= 1000) {
            Timber.tag("PreferencesMigration").d("""
                ⏭️ Skipping migration - already on v4.0.x
            """.trimIndent())
            return false
        }
        
        // Only versions up to 965 need migration
        if (versionInfo.lastVersion > 965) {
            // Last versions from 966 to 999 also land here, for example 980, and return without a
            // log line.
            return false
        }
        
        Timber.tag("PreferencesMigration").i("""
            🔄 Starting preferences migration:
            - Upgrading from: v${versionInfo.lastVersion}
            - Upgrading to: v${versionInfo.currentVersion}
        """.trimIndent())
        
        // All reads, conversions and removals below act on this one preferences instance, either
        // directly or through safePrefs.
        val targetPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        val safePrefs = SafeSharedPreferences(targetPreferences)
        
        Timber.tag("PreferencesMigration").d("📋 Starting preference scan...")
        
        var migratedCount = 0
        var clearedCount = 0

        // Reads the key through SafeSharedPreferences so that mistyped values get converted;
        // unreadable keys are removed.
        fun <T> migrateTyped(
            key: String,
            typeName: String,
            reader: (String) -> T
        ) {
            // Skipping absent keys keeps them out of both counters and out of the removal path.
            if (!targetPreferences.contains(key)) return
            try {
                // The reader can rewrite the key as a side effect. "event_days_ahead" stored as
                // the String "7" becomes Int 7. An unparsable String such as "abc" is saved as the
                // default passed in the lambda, -1.
                val value = reader(key)
                // Every present key whose read does not throw is counted, whether or not it needed
                // conversion.
                migratedCount++
                Timber.tag("PreferencesMigration").d("✅ Migrated $typeName key: $key = $value")
            } catch (e: Exception) {
                Timber.tag("PreferencesMigration").w(e, "⚠️ Failed to migrate $typeName key: $key")
                // A key whose read throws is deleted outright, so the app later falls back to its
                // own default for it.
                targetPreferences.edit { remove(key) }
                clearedCount++
            }
        }
        
        // These defaults are what gets stored when a value cannot be converted. A Boolean key
        // holding "maybe" is saved as false, and a String key holding an Int 3 is saved as "3".
        intKeys.forEach { migrateTyped(it, "Int") { key -> safePrefs.getInt(key, -1) } }
        booleanKeys.forEach { migrateTyped(it, "Boolean") { key -> safePrefs.getBoolean(key, false) } }
        floatKeys.forEach { migrateTyped(it, "Float") { key -> safePrefs.getFloat(key, 0f) } }
        stringKeys.forEach { migrateTyped(it, "String") { key -> safePrefs.getString(key, "") } }
        
        // Renames run after the typed passes. A pair is skipped when the old key is absent or the
        // new key already exists, so an existing new value is never overwritten and the old key
        // then stays in place.
        renamedKeys.forEach { (oldKey, newKey) ->
            if (!targetPreferences.contains(oldKey) || targetPreferences.contains(newKey)) return@forEach
            try {
                // The full map gives the raw stored value with its runtime type, so no typed
                // getter can throw a ClassCastException. The map is fetched again for each pair
                // and so reflects earlier edits.
                val allValues = targetPreferences.all
                val value = allValues[oldKey]
                when (value) {
                    is Boolean -> {
                        // Writing the new key and removing the old one happen in one editor, so
                        // both changes are applied together.
                        targetPreferences.edit { putBoolean(newKey, value); remove(oldKey) }
                        migratedCount++
                        Timber.tag("PreferencesMigration").d("✅ Migrated $oldKey -> $newKey (Boolean: $value)")
                    }
                    is Int -> {
                        targetPreferences.edit { putInt(newKey, value); remove(oldKey) }
                        migratedCount++
                        Timber.tag("PreferencesMigration").d("✅ Migrated $oldKey -> $newKey (Int: $value)")
                    }
                    is Float -> {
                        targetPreferences.edit { putFloat(newKey, value); remove(oldKey) }
                        migratedCount++
                        Timber.tag("PreferencesMigration").d("✅ Migrated $oldKey -> $newKey (Float: $value)")
                    }
                    is String -> {
                        targetPreferences.edit { putString(newKey, value); remove(oldKey) }
                        migratedCount++
                        Timber.tag("PreferencesMigration").d("✅ Migrated $oldKey -> $newKey (String: $value)")
                    }
                    else -> {
                        // This branch catches types with no case above, such as Long or string
                        // sets. Those values are dropped instead of copied.
                        targetPreferences.edit { remove(oldKey) }
                        clearedCount++
                        Timber.tag("PreferencesMigration").w("⚠️ Cleared unknown type: $oldKey")
                    }
                }
            } catch (e: Exception) {
                Timber.tag("PreferencesMigration").w(e, "⚠️ Failed to migrate $oldKey -> $newKey")
                // On failure only the old key is removed, and the new key is not written.
                targetPreferences.edit { remove(oldKey) }
                clearedCount++
            }
        }
        
        // The counts cover both the typed pass and the rename pass.
        Timber.tag("PreferencesMigration").i("""
            ✅ Migration complete:
            - Fixed preferences: $migratedCount
            - Cleared preferences: $clearedCount
        """.trimIndent())
        
        // Save current version after migration
        versionManager.saveCurrentVersion()
        
        // Returns true even when no key was present and both counters are 0.
        return true
    }
    
    /**
     * A key that appears in none of these collections is left untouched by the migration.
     */
    companion object {
        /**
         * Keys that expect Int type.
         * String values are converted to Int.
         */
        private val intKeys = setOf(
            "event_days_ahead",
            "event_notification_days",
            "sky_view_magnitude_limit",
            "planisphere_magnitude_limit",
        )
        
        /**
         * Keys that expect Boolean type.
         */
        private val booleanKeys = setOf(
            "preferenceImperialUnits",
            "preferenceGPS",
            "preferenceAutoUpdateDatabaseMinorPlanets",
            "PREFERENCE_24HOUR",
            "PREFERENCE_KEEP_SCREEN_ON",
            "show_constellation_lines",
            "show_constellation_labels",
            "show_ecliptic",
            "show_horizon",
            "use_red_mode",
        )
        
        /**
         * Keys that expect Float type (stored as Float in SharedPreferences).
         */
        private val floatKeys = setOf(
            "location_latitude",
            "location_longitude",
            "location_elevation",
        )
        
        /**
         * Keys that expect String type.
         */
        private val stringKeys = setOf(
            "PREFERENCE_LANGUAGE",
            "location_name",
            "selected_location_id",
        )

        /**
         * Mapping from old keys to new keys.
         */
        private val renamedKeys = mapOf(
            "filter_enabled" to "v4_filter_enabled",
            "filter_type" to "v4_filter_type",
            "use_magnitude_filter" to "v4_use_magnitude_filter",
            "bright_limit" to "v4_bright_limit",
            "faint_limit" to "v4_faint_limit",
            "use_altitude_filter" to "v4_use_altitude_filter",
            "min_altitude_degrees" to "v4_min_altitude_degrees",
            "preferenceShowStars" to "v4_preferenceShowStars",
            "preferenceShowEcliptic" to "v4_preferenceShowEcliptic",
            "preferenceShowGalacticPlane" to "v4_preferenceShowGalacticPlane",
            "preferenceShowHorizontalGrid" to "v4_preferenceShowHorizontalGrid",
        )
    }
}
