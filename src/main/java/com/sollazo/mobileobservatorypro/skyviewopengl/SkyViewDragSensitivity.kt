/*
 * Maps a stored pan sensitivity to a drag multiplier and to a 0–1 slider position. The planisphere
 * and the sky view each have their own key, default and range: planisphere 0.5–5 with default 2,
 * sky view 0.5–8 with default 4. Each divisor equals its mode's default, so the default normalizes
 * to 1. The slider is piecewise linear: its lower half spans the normalized minimum up to 1, and
 * its upper half spans 1 up to the maximum.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.SharedPreferences
import androidx.core.content.edit
import unnamed.CommonHelpers

/**
 * Shared drag sensitivity utilities for pan controls.
 */
internal object SkyViewDragSensitivity {

    fun sensitivityDivisor(isPlanisphere: Boolean): Float = if (isPlanisphere) 2f else 4f

    fun applyDragSensitivity(
        sharedPreferences: SharedPreferences?,
        movement: Float,
        isPlanisphere: Boolean
    ): Float {
        if (!movement.isFinite() || movement <= 0f) return 1f
        val normalizedSensitivity = readSensitivity(sharedPreferences, isPlanisphere) / sensitivityDivisor(isPlanisphere)
        // Scales the distance of movement from 1 by the normalized sensitivity, then clamps the
        // result. Example: in sky view, a stored 8 normalizes to 2. Movement 1.2 then gives 1.4,
        // and movement 1.3 would give 1.6, which clamps to 1.5.
        return (normalizedSensitivity * (movement - 1f) + 1f).coerceIn(0.5f, 1.5f)
    }

    fun getNormalizedSensitivity(sharedPreferences: SharedPreferences?, isPlanisphere: Boolean): Float {
        val raw = readSensitivity(sharedPreferences, isPlanisphere)
        return raw / sensitivityDivisor(isPlanisphere)
    }

    fun sensitivityToSliderValue(sensitivity: Float, isPlanisphere: Boolean): Float {
        val divisor = sensitivityDivisor(isPlanisphere)
        val minValue = 0.5f / divisor
        val maxValue = (if (isPlanisphere) 5f else 8f) / divisor
        val clamped = sensitivity.coerceIn(minValue, maxValue)
        return if (clamped <= 1f) {
            // Sky view example: the minimum is 0.125 and the maximum 2. Sensitivity 0.125 maps to
            // 0, 1 maps to 0.5 and 2 maps to 1. The equality check avoids a zero span.
            if (1f == minValue) 0.5f else ((clamped - minValue) / (1f - minValue) * 0.5f)
        } else {
            (clamped - 1f) / (maxValue - 1f) * 0.5f + 0.5f
        }
    }

    fun sliderValueToSensitivity(sliderValue: Float, isPlanisphere: Boolean): Float {
        val t = sliderValue.coerceIn(0f, 1f)
        val divisor = sensitivityDivisor(isPlanisphere)
        val minValue = 0.5f / divisor
        val maxValue = (if (isPlanisphere) 5f else 8f) / divisor
        return if (t <= 0.5f) {
            CommonHelpers.scaleOffset(1f, minValue, t / 0.5f, minValue)
        } else {
            CommonHelpers.scaleOffset(maxValue, 1f, (t - 0.5f) / 0.5f, 1f)
        }
    }

    fun sliderStepValues(isPlanisphere: Boolean): List<Float> {
        val divisor = sensitivityDivisor(isPlanisphere)
        val minValue = 0.5f / divisor
        val maxValue = (if (isPlanisphere) 5f else 8f) / divisor
        // Both ranges, 0.25–2.5 and 0.125–2, contain all four candidates, so both modes return
        // four stops.
        return listOf(0.5f, 1f, 1.5f, 2f)
            .filter { it in minValue..maxValue }
            .map { sensitivityToSliderValue(it, isPlanisphere) }
    }

    private fun readSensitivity(sharedPreferences: SharedPreferences?, isPlanisphere: Boolean): Float {
        return if (isPlanisphere) {
            sharedPreferences?.getFloat("preference_drag_sensitivity", 2f)?.coerceIn(0.5f, 5f) ?: 2f
        } else {
            sharedPreferences?.getFloat("v4_preference_drag_sensitivity", 4f)?.coerceIn(0.5f, 8f) ?: 4f
        }
    }

    fun migrateSensitivityReset(prefs: SharedPreferences, isPlanisphere: Boolean) {
        val versionKey = if (isPlanisphere) {
            "pan_sensitivity_reset_planisphere_v1"
        } else {
            "pan_sensitivity_reset_skyview_v1"
        }
        if (prefs.getBoolean(versionKey, false)) return
        val prefKey = if (isPlanisphere) {
            "preference_drag_sensitivity"
        } else {
            "v4_preference_drag_sensitivity"
        }
        // Runs once per mode: it resets an existing stored value to the default and sets the
        // version flag even when no value was stored.
        prefs.edit {
            if (prefs.contains(prefKey)) {
                putFloat(prefKey, sensitivityDivisor(isPlanisphere))
            }
            putBoolean(versionKey, true)
        }
    }
}
