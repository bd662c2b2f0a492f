/*
 * Pairs a calculator tab with its title resource and an optional vector or resource icon.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.ui.graphics.vector.ImageVector

private data class CalculatorTabData(
    val tab: CalculatorTab,
    val titleResId: Int,
    val icon: ImageVector? = null,
    val iconResId: Int? = null
)
