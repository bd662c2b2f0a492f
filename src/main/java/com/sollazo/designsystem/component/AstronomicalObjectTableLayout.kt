package com.sollazo.designsystem.component

import androidx.compose.ui.unit.Dp

/** Widths and collapse state of the identity column and the data columns of an astronomical object table. */
data class AstronomicalObjectTableLayout(
    val identityColumnWidth: Dp,
    val identityColumnCollapseProgress: Float,
    val isIdentityColumnCollapsed: Boolean,
    val dataColumnWidths: List<Dp>,
    val useHorizontalScroll: Boolean,
)
