/*
 * Card body that centres a MenuTile for the captured item in a box that fills the card. The tile
 * is drawn as not dragging and gets the shared no-op action, so clicks are left to the enclosing
 * Card's onClick.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sollazo.feature.menu.domain.model.MenuItem

internal class MenuGridTileContent(
    private val item: MenuItem
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            MenuTile(
                item = item,
                isDragging = false,
                onClick = MenuGridEmptyAction
            )
        }
    }
}
