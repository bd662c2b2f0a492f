/*
 * Wraps MOFeatureLockedCard and MOFeatureLockedListItem in stored composable lambdas with the same
 * sample title, a no-op click handler and 16dp padding, so the card and list-item forms can be
 * compared side by side.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMOFeatureLockedCard {
    /**
     * Both lambdas are built once at object initialisation and read as static fields.
     */
    @JvmField
    val lockedCardLambda: @Composable () -> Unit = { lockedCard() }

    @JvmField
    val lockedListItemLambda: @Composable () -> Unit = { lockedListItem() }

    /**
     * Preview for MOFeatureLockedListItem.
     */
    @Composable
    private fun lockedListItem() {
        MOFeatureLockedListItem(
            title = "Satellite Tracking",
            onClick = {},
            modifier = Modifier.padding(16.dp)
        )
    }

    /**
     * Preview for MOFeatureLockedCard.
     */
    @Composable
    private fun lockedCard() {
        MOFeatureLockedCard(
            title = "Satellite Tracking",
            onClick = {},
            modifier = Modifier.padding(16.dp)
        )
    }
}
