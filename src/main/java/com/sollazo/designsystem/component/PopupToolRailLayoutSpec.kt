/*
 * Bundles the rail's horizontal alignment with integer dp sizes for its height, buttons, icons,
 * spacing and active indicator.
 */
package com.sollazo.designsystem.component

data class PopupToolRailLayoutSpec(
    val horizontalAlignment: CelestialObjectPopupHorizontalAlignment,
    val heightDp: Int,
    val buttonSizeDp: Int,
    val iconSizeDp: Int,
    val itemSpacingDp: Int,
    val activeIndicatorWidthDp: Int,
)
