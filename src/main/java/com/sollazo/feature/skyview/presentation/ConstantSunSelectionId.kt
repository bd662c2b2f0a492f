/*
 * Which constant-sun path the user picked: the current sun altitude, or the altitude the sun has
 * 30/60/120 minutes after sunset or before sunrise (written from the popup view model and dialog).
 */
package com.sollazo.feature.skyview.presentation

internal enum class ConstantSunSelectionId {
    CURRENT,
    AFTER_SUNSET_30,
    AFTER_SUNSET_60,
    AFTER_SUNSET_120,
    BEFORE_SUNRISE_30,
    BEFORE_SUNRISE_60,
    BEFORE_SUNRISE_120,
}
