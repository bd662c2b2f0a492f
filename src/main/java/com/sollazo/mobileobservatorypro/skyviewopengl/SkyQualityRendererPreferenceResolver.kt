/*
 * Resolves an integer Bortle class from shared preferences. It returns 1 when simulation is off,
 * either through the argument or through the stored switch, which defaults to on. Otherwise a
 * stored resolved class comes first, then a class stored under the legacy key, and both are
 * clamped to 1..9. Without either, the light pollution value is divided by ten, mapped through
 * BortleScale and written under the legacy key, so later calls take the second branch.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.SharedPreferences
import androidx.core.content.edit
import com.sollazo.skyview.SkyViewPreferenceValueItem
import timber.log.Timber

object SkyQualityRendererPreferenceResolver {
    /** Resolves the Bortle class, migrating the legacy light pollution value and storing the result if needed. */
    fun resolveBortleClass(preferences: SharedPreferences, simulationEnabled: Boolean): Int {
        if (!simulationEnabled || !preferences.getBoolean(PREF_LIGHT_POLLUTION_SIMULATION_ENABLED, true)) {
            return 1
        }

        return when {
            // Example: a stored resolved value of 12 returns 9.
            preferences.contains(PREF_RESOLVED_BORTLE_CLASS) ->
                preferences.getInt(PREF_RESOLVED_BORTLE_CLASS, 1).coerceIn(1, 9)
            preferences.contains("BortleClass") ->
                preferences.getInt("BortleClass", 1).coerceIn(1, 9)
            else -> {
                try {
                    val sqmFloat = SkyViewPreferenceValueItem.LightPollution
                        .getCurrentValue(preferences) / 10.0f
                    // A negative value returns 1 and stores nothing, so the migration runs again
                    // on the next call.
                    if (sqmFloat >= 0) {
                        val initialBortleInt = BortleScale.levelForSqm(sqmFloat)
                        preferences.edit {
                            putInt("BortleClass", initialBortleInt)
                        }
                        Timber.d(
                            "Migrated LightPollution %.2f -> Bortle %d",
                            sqmFloat,
                            initialBortleInt
                        )
                        initialBortleInt
                    } else {
                        1
                    }
                } catch (e: Exception) {
                    // Any exception while reading, mapping or storing the value also yields 1.
                    Timber.e(e, "Failed to migrate LightPollution to BortleClass")
                    1
                }
            }
        }
    }

    private const val PREF_LIGHT_POLLUTION_SIMULATION_ENABLED = "sky_quality_light_pollution_simulation_enabled"
    private const val PREF_RESOLVED_BORTLE_CLASS = "sky_quality_resolved_bortle_class"
}
