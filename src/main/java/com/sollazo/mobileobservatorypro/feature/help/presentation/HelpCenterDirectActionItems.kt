/*
 * Draws one HelpCenterDirectActionRow for the direct action at a given index and wires that row's
 * click to the stored onClick with the same action.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction

private class HelpCenterDirectActionItems(
    private val actions: List<HelpDirectAction>,
    private val onClick: Function1<HelpDirectAction?, Unit?>
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie in 0 until actions.size, or get throws IndexOutOfBoundsException.
        val action = actions.get(index)
        HelpCenterDirectActionRow(
            action = action,
            onClick = { onClick(action) }
        )
    }
}
