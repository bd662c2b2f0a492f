/*
 * Groups the width, padding and height settings a bottom sheet layout applies.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.unit.Dp

data class MOBottomSheetLayoutPolicy(
    val sheetMaxWidth: Dp,
    val contentMaxWidth: Dp,
    val contentHorizontalPadding: Dp,
    val effectiveHeightFraction: Float,
    val fillHeight: Boolean,
)
