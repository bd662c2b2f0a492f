package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap

/**
 * The preview options buildAstroCalculatorsUiState reads before the calculations: the landscape
 * preview, its landscape, whether the preview takes input, and the star-trails preview.
 */
internal data class PreliminaryState(
    val isLandscapePreviewActive: Boolean,
    val landscapeType: FovLandscapeType,
    val previewIsInput: Boolean,
    val showStarTrailsPreview: Boolean,
    val starTrailsState: StarTrailsState,
) {
    data class StarTrailsState(
        val mode: Boolean,
        val exposureSeconds: Float,
        val bitmap: Bitmap?,
        val isGenerating: Boolean,
        val progress: Float,
    )
}
