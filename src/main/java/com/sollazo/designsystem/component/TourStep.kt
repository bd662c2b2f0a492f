/*
 * Holds one guided-tour step: string resources for its text, an optional target rectangle and
 * scroll requester, and a tooltip placement that defaults to Auto.
 */
package com.sollazo.designsystem.component

import androidx.annotation.StringRes
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

data class TourStep(
    @param:StringRes val titleResId: Int,
    @param:StringRes val descriptionResId: Int,
    val targetBounds: Rect?,
    val bringIntoViewRequester: BringIntoViewRequester? = null,
    val tooltipPlacement: TourTooltipPlacement = TourTooltipPlacement.Auto,
)
