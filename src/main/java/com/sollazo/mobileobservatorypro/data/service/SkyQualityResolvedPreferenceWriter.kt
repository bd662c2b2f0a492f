/*
 * Turns a sky-quality selection and a premium flag into a ResolvedSkyQuality, then persists its
 * mode name and Bortle class. When no manual class is given, resolveAndStore falls back on
 * resolveBortleClass. That method reads an explicit Bortle entry or derives a class from the
 * stored light-pollution value. Without premium the result is always MANUAL. With premium,
 * automatic mode counts as available only when the selection carries an adjusted class. The
 * primary store is written first, then each secondary store under the same keys.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.SharedPreferences
import androidx.core.content.edit
import com.sollazo.core.domain.model.ResolvedSkyQuality
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.mobileobservatorypro.skyviewopengl.BortleScale
import com.sollazo.skyview.SkyViewPreferenceValueItem

class SkyQualityResolvedPreferenceWriter(
    private val preferences: SharedPreferences,
    private val secondaryPreferences: List<SharedPreferences> = emptyList()
) {
    fun resolveAndStore(
        selection: SkyQualitySelection,
        premiumEntitlementActive: Boolean
    ): ResolvedSkyQuality {
        val requestedMode = selection.mode
        // The manual class wins, then the stored or derived class, then 1; for example, a manual
        // 12 is clamped to 9.
        val baseBortle = (selection.manualBortleClass ?: resolveBortleClass() ?: 1).coerceIn(1, 9)

        // Non-premium users get manual mode whatever they requested; the unavailable reason is set
        // only when automatic mode was asked for.
        val resolved = if (!premiumEntitlementActive) {
            ResolvedSkyQuality(
                bortleClass = baseBortle,
                mode = SkyQualityMode.MANUAL,
                estimate = null,
                calibrationOffset = selection.calibrationOffset,
                isAutomaticAvailable = false,
                unavailableReason = if (requestedMode == SkyQualityMode.AUTOMATIC_LOCATION) {
                    SkyQualityUnavailableReason.NOT_PREMIUM
                } else null
            )
        } else {
            when (requestedMode) {
                SkyQualityMode.MANUAL -> {
                    ResolvedSkyQuality(
                        bortleClass = baseBortle,
                        mode = requestedMode,
                        estimate = null,
                        calibrationOffset = selection.calibrationOffset,
                        isAutomaticAvailable = false
                    )
                }

                else -> {
                    // Only a present adjusted class counts as a successful automatic lookup, and
                    // it is used without the 1..9 clamp applied to the base class.
                    val adjusted = selection.adjustedBortleClass
                    if (adjusted != null) {
                        ResolvedSkyQuality(
                            bortleClass = adjusted,
                            mode = SkyQualityMode.AUTOMATIC_LOCATION,
                            estimate = selection.automaticEstimate,
                            calibrationOffset = selection.calibrationOffset,
                            isAutomaticAvailable = true
                        )
                    } else {
                        // Keeps automatic mode but falls back to the base class, flagged as a
                        // failed lookup.
                        ResolvedSkyQuality(
                            bortleClass = baseBortle,
                            mode = SkyQualityMode.AUTOMATIC_LOCATION,
                            estimate = null,
                            calibrationOffset = selection.calibrationOffset,
                            isAutomaticAvailable = false,
                            unavailableReason = SkyQualityUnavailableReason.LOOKUP_FAILED
                        )
                    }
                }
            }
        }

        preferences.edit {
            // The enum constant's name is stored, so renaming a SkyQualityMode constant changes
            // the string later reads will see.
            putString(SkyQualityPreferenceKeys.MODE, resolved.mode.name)
            putInt(SkyQualityPreferenceKeys.RESOLVED_BORTLE_CLASS, resolved.bortleClass)
        }

        // Mirror the resolved values into every secondary preference store.
        secondaryPreferences.forEach { prefs ->
            prefs.edit {
                putString(SkyQualityPreferenceKeys.MODE, resolved.mode.name)
                putInt(SkyQualityPreferenceKeys.RESOLVED_BORTLE_CLASS, resolved.bortleClass)
            }
        }

        return resolved
    }

    fun resolveBortleClass(): Int? {
        // An explicit "BortleClass" entry takes priority over the light-pollution value; the
        // default of 1 applies only if the read fails to find it.
        if (preferences.contains("BortleClass")) {
            return preferences.getInt("BortleClass", 1)
                .coerceIn(1, 9)
        }
        // Returns null when neither key exists, which lets resolveAndStore fall back to class 1.
        if (!preferences.contains(SkyViewPreferenceValueItem.LightPollution.preferenceKey)) {
            return null
        }

        return runCatching {
            // The stored value is divided by 10 to get an SQM reading, so 215 becomes 21.5; any
            // exception here turns into null.
            val sqm = SkyViewPreferenceValueItem.LightPollution.getCurrentValue(preferences) / 10f
            BortleScale.levelForSqm(sqm).coerceIn(1, 9)
        }.getOrNull()
    }
}
