/*
 * Bundles the current alignment step with the mode, star lists and slew rate the screen shows.
 */
package com.sollazo.feature.telescope.presentation.alignment

import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.SlewRate

/**
 * A default instance starts at SelectMode with POLAR, GUIDE and no stars.
 */
data class AlignmentUiState(
    val state: AlignmentState = AlignmentState.SelectMode,
    val supportsAlignmentModes: Boolean = false,
    val selectedMode: AlignmentMode = AlignmentMode.POLAR,
    val alignmentStars: List<GotoTarget> = emptyList(),
    val syncedStars: List<String> = emptyList(),
    val currentSlewRate: SlewRate = SlewRate.GUIDE
)
