/*
 * Collects composable items, in call order, into a list a layout reads.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.Composable

internal class AstroCalculatorLayoutScope {
    val items = mutableListOf<AstroCalculatorLayoutItem>()
    fun item(
        key: String,
        content: @Composable () -> Unit,
    ) {
        // Items added here never take full width.
        items += AstroCalculatorLayoutItem(key = key, fullWidth = false, content = content)
    }

}
