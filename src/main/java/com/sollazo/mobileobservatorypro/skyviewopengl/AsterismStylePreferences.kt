/*
 * Accepts only colours in 0..0xFFFFFF; any other value, including one with alpha bits set, becomes
 * the default.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal object AsterismStylePreferences {
    private const val MAX_RGB_COLOR = 0x00FFFFFF
    private const val DEFAULT_COLOR = 0x00DAA520

    fun sanitizeColor(
        colorValue: Int,
    ): Int = colorValue.takeIf { it in 0..MAX_RGB_COLOR } ?: DEFAULT_COLOR
}
