/*
 * The section a constant-sun option is listed under in the dialog.
 */
package com.sollazo.feature.skyview.presentation

internal enum class ConstantSunOptionGroup {
    CURRENT,
    AFTER_SUNSET,
    BEFORE_SUNRISE,
}
