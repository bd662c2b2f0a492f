package com.sollazo.feature.augmented.presentation.settings

import com.sollazo.mobileobservatory.R

/**
 * The pages of the augmented-view settings sheet, in page order (the sheet's tabs and pager follow
 * it, and the menu opens the sheet on one of them).
 */
enum class AugmentedSettingsCategory(val labelRes: Int, val iconRes: Int) {
    STARS(R.string.Stars, R.drawable.ic_skyview_stars),
    DEEP_SKY(R.string.DeepSky, R.drawable.ic_skyview_deepsky),
    CONSTELLATIONS(R.string.Constellations, R.drawable.ic_skyview_constellations),
    LABELS(R.string.Labels, R.drawable.ic_skyview_labels),
    SATELLITES(R.string.ArtificialSatellites, R.drawable.ic_skyview_satellites),
    MARKER_LINES(R.string.MarkerLines, R.drawable.ic_skyview_marker_lines),
    TELRAD(R.string.Telrad, R.drawable.ic_skyview_telrad),
    OVERLAY(R.string.Brightness, R.drawable.ic_skyview_brightness),
    RESET_DEFAULTS(R.string.Reset, R.drawable.ic_skyview_reset);

    companion object {
        /** The pages in order. */
        @JvmField
        val categories: List<AugmentedSettingsCategory> = entries.toList()
    }
}

/** The sheet's page of each category (AugmentedSettingsBottomSheet pages through them). */
@androidx.compose.runtime.Composable
fun AugmentedSettingsCategory.content() = when (this) {
    AugmentedSettingsCategory.STARS -> AugmentedStarsSettingsContent()
    AugmentedSettingsCategory.DEEP_SKY -> AugmentedDeepSkySettingsContent()
    AugmentedSettingsCategory.CONSTELLATIONS -> AugmentedConstellationSettingsContent()
    AugmentedSettingsCategory.LABELS -> AugmentedLabelsSettingsContent()
    AugmentedSettingsCategory.SATELLITES -> AugmentedSatelliteSettingsContent()
    AugmentedSettingsCategory.MARKER_LINES -> AugmentedMarkerLinesSettingsContent()
    AugmentedSettingsCategory.TELRAD -> AugmentedTelradSettingsContent()
    AugmentedSettingsCategory.OVERLAY -> AugmentedOverlaySettingsContent()
    AugmentedSettingsCategory.RESET_DEFAULTS -> AugmentedResetDefaultsSettingsContent()
}
