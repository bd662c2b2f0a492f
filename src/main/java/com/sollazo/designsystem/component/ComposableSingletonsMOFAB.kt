/*
 * Stacks all four floating action button variants in one padded column, each with a no-op click
 * handler.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun getFabDemoColumn() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        MOFAB(onClick = {})
        MOSmallFAB(onClick = {})
        MOScrollToTopFAB(onClick = {})
        // Only the extended variant is given a text label.
        MOExtendedFAB(
            onClick = {},
            text = "Add Item"
        )
    }
}
