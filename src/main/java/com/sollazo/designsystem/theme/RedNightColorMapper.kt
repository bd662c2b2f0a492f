/*
 * Recolors UI colors toward a red tint while the red filter is on. Both applyNightFilter overloads
 * scale their input to 0..1 floats and call computeFilteredRgba. That function returns R, G, B, A,
 * which each overload converts back to its own color type. Outside dark mode only near-neutral
 * colors change, and in dark mode every color is pulled toward a target built from its luminance.
 * nightAwareNeutral runs the filter with settings from LocalRedFilterState.
 */
package com.sollazo.designsystem.theme

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import android.graphics.Color as AndroidColor

/**
 * Maps arbitrary UI colors onto a red-night palette when the effect is enabled.
 */
object RedNightColorMapper {
    /**
     * When disabled, the input comes back untouched. Otherwise Compose's float components go
     * straight through, since they are already 0..1.
     */
    fun applyNightFilter(
        color: Color,
        enabled: Boolean,
        redAmount: Float,
        brightness: Float,
        isDark: Boolean,
    ): Color {
        if (!enabled) return color
        val rgba =
            computeFilteredRgba(
                isDark,
                color.red,
                color.green,
                color.blue,
                color.alpha,
                redAmount,
                brightness,
            )
        return Color(rgba[0], rgba[1], rgba[2], rgba[3])
    }

    /**
     * The parameter order differs from the Color overload, with isDark before redAmount and
     * brightness. Components are scaled from 0..255 to 0..1, then rounded back and clamped to
     * 0..255.
     */
    @ColorInt
    fun applyNightFilter(
        @ColorInt color: Int,
        enabled: Boolean,
        isDark: Boolean,
        redAmount: Float,
        brightness: Float,
    ): Int {
        if (!enabled) return color
        val rgba =
            computeFilteredRgba(
                isDark,
                AndroidColor.red(color) / 255f,
                AndroidColor.green(color) / 255f,
                AndroidColor.blue(color) / 255f,
                AndroidColor.alpha(color) / 255f,
                redAmount,
                brightness,
            )
        // argb takes alpha first, so rgba[3] leads.
        return AndroidColor.argb(
            (rgba[3] * 255f).roundToInt().coerceIn(0, 255),
            (rgba[0] * 255f).roundToInt().coerceIn(0, 255),
            (rgba[1] * 255f).roundToInt().coerceIn(0, 255),
            (rgba[2] * 255f).roundToInt().coerceIn(0, 255),
        )
    }

    /**
     * redAmount and brightness are clamped to 0..1. Example: gray 0.5, 0.5, 0.5 with both set to 1
     * and isDark false is near-neutral. Its luma is 0.5, the targets are 0.725, 0.1125 and 0.025,
     * and the weight is 1, so the result equals the target.
     */
    fun computeFilteredRgba(
        isDark: Boolean,
        r: Float,
        g: Float,
        b: Float,
        alpha: Float,
        redAmount: Float,
        brightness: Float,
    ): FloatArray {
        val redness = redAmount.coerceIn(0f, 1f)
        val brightnessLevel = brightness.coerceIn(0f, 1f)
        val maxValue = maxOf(r, g, b)
        val minValue = minOf(r, g, b)
        val chroma = maxValue - minValue
        // The brightest channel must reach 0.18, so pure black fails and stays unchanged in light
        // mode.
        val isNearNeutral =
            chroma <= 0.18f &&
                maxValue >= 0.18f &&
                abs(r - g) <= 0.16f &&
                abs(g - b) <= 0.16f

        // Outside dark mode only near-neutral colors are tinted.
        if (!isDark && !isNearNeutral) {
            return floatArrayOf(r, g, b, alpha)
        }

        // Taking the max with 0.18 keeps near-black inputs from getting a zero-luma target, and
        // brightness scales the result between 35% and 100%.
        val sourceLuma = (0.2126f * r + 0.7152f * g + 0.0722f * b)
        val preservedLuma =
            (brightnessLevel * 0.65f + 0.35f) * max(sourceLuma, 0.18f)

        val targetR = (0.45f + preservedLuma * 0.55f).coerceIn(0f, 1f)
        val targetG = (0.03f + preservedLuma * 0.22f * (1f - redness * 0.25f)).coerceIn(0f, 0.45f)
        val targetB = (0.01f + preservedLuma * 0.12f * (1f - redness * 0.75f)).coerceIn(0f, 0.2f)

        // Dark mode moves 0.72 to 1.0 of the way to the target and light mode 0.55 to 1.0, rising
        // with redness.
        val blendWeight = if (isDark) 0.72f + redness * 0.28f else 0.55f + redness * 0.45f
        return floatArrayOf(
            r + (targetR - r) * blendWeight.coerceIn(0f, 1f),
            g + (targetG - g) * blendWeight.coerceIn(0f, 1f),
            b + (targetB - b) * blendWeight.coerceIn(0f, 1f),
            alpha,
        )
    }
}

/**
 * isDark defaults to false, so only near-neutral colors are recolored unless the caller passes
 * true.
 */
@Composable
fun Color.nightAwareNeutral(isDark: Boolean = false): Color {
    val state = LocalRedFilterState.current
    return RedNightColorMapper.applyNightFilter(
        color = this,
        enabled = state.enabled,
        isDark = isDark,
        redAmount = state.redAmount.floatValue,
        brightness = state.brightness.floatValue,
    )
}
