/*
 * Lists, as one sealed type, every change the display settings rows can report. Each boolean
 * variant carries the switch's new state, and the drag variant carries a slider position rather
 * than a sensitivity.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/** What the display settings rows send to DisplaySettingsViewModel.onAction. */
sealed interface DisplaySettingsAction {
    /** The slider position in 0..1 (SkyViewDragSensitivity maps it to a sensitivity). */
    data class DragSensitivityChanged(val sliderValue: Float) : DisplaySettingsAction
    /**
     * Each variant from here down carries the new checked state of one switch. A when over
     * DisplaySettingsAction that has no else branch must handle every one of them.
     */
    data class ShowStarsDuringDayChanged(val enabled: Boolean) : DisplaySettingsAction
    data class MoonAffectsSkyObjectBrightnessChanged(val enabled: Boolean) : DisplaySettingsAction
    data class OversizedSunMoonChanged(val enabled: Boolean) : DisplaySettingsAction
    data class FlipXChanged(val enabled: Boolean) : DisplaySettingsAction
    data class FlipYChanged(val enabled: Boolean) : DisplaySettingsAction
    data class ZodiacalLightChanged(val enabled: Boolean) : DisplaySettingsAction
    data class ZoomButtonsChanged(val enabled: Boolean) : DisplaySettingsAction
    data class TelescopePositionOverlayChanged(val enabled: Boolean) : DisplaySettingsAction
    data class TelescopeFovOverlayChanged(val enabled: Boolean) : DisplaySettingsAction
}
