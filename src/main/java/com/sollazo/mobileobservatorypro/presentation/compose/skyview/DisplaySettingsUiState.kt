package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/**
 * UI state for the sky view display settings.
 *
 * @property showStarsDuringDay Whether stars are visible during daylight hours.
 * @property realisticSunMoonBrightness Whether sun and moon brightness uses the realistic model.
 * @property moonAffectsSkyObjectBrightness Whether moon illumination dims other sky objects.
 * @property showMoonSkyBrightnessInfluenceSetting Whether the moon influence toggle should be shown.
 * @property showOversizedSunMoon Whether the sun and moon are rendered oversized.
 * @property flipX Whether the horizontal view axis is mirrored.
 * @property flipY Whether the vertical view axis is mirrored.
 * @property showZodiacalLight Whether zodiacal light is currently enabled.
 * @property dragSensitivity Drag sensitivity relative to the default sensitivity.
 * @property showZoomButtons Whether zoom buttons are displayed in the sky view.
 * @property showTelescopePositionOverlay Whether the telescope position overlay is enabled.
 * @property showTelescopeFovOverlay Whether the telescope field-of-view overlay is enabled.
 */
data class DisplaySettingsUiState(
    val showStarsDuringDay: Boolean = false,
    val realisticSunMoonBrightness: Boolean = false,
    val moonAffectsSkyObjectBrightness: Boolean = false,
    val showMoonSkyBrightnessInfluenceSetting: Boolean = false,
    val showOversizedSunMoon: Boolean = false,
    val flipX: Boolean = false,
    val flipY: Boolean = false,
    val showZodiacalLight: Boolean = false,
    val dragSensitivity: Float = 1f,
    val showZoomButtons: Boolean = false,
    val showTelescopePositionOverlay: Boolean = false,
    val showTelescopeFovOverlay: Boolean = false
)
