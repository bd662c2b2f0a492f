/*
 * Holds the dp margins, corner radius, collapsed and expanded height caps, optional width cap and
 * horizontal alignment for one popup layout mode.
 */
package com.sollazo.designsystem.component

data class CelestialObjectPopupLayoutSpec(
    val mode: CelestialObjectPopupLayoutMode,
    val horizontalMarginDp: Int,
    val trailingReservedWidthDp: Int,
    val topMarginDp: Int,
    val cornerRadiusDp: Int,
    val collapsedMaxHeightDp: Int,
    val expandedMaxHeightDp: Int,
    val maxWidthDp: Int?,
    val horizontalAlignment: CelestialObjectPopupHorizontalAlignment,
)
