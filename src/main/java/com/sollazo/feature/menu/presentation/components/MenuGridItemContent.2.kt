/*
 * Renders one cell of a reorderable lazy grid. It looks up the item at the given index and wraps
 * it in a ReorderableItem keyed by the item's id. While the cell is dragged it animates the
 * elevation and exposes the drag flag through LocalIsDragging. It then hands the item, its
 * callbacks and the shared itemsState to PlatformMenuItem. It must be called from a grid item
 * scope, with an index that is valid for items.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.sollazo.feature.menu.domain.model.MenuItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * Captures the list, the reorder state, the callbacks and the display options once, so each invoke
 * call for a cell reuses them and only passes the scope and the index.
 */
private class MenuGridItemContent(
    private val items: List<MenuItem>,
    private val reorderState: ReorderableLazyGridState,
    private val reorderEnabled: Boolean,
    private val feedback: HapticFeedback,
    private val onItemClick: (MenuItem) -> Unit,
    private val onItemLongClick: () -> Unit,
    private val onMove: (Int, Int) -> Unit,
    private val onItemSelected: (MenuItem) -> Unit,
    private val itemsState: MutableState<List<MenuItem>>,
    private val onItemPressed: (MenuItem) -> Unit,
    private val spanCount: Int,
    private val placeholder: Bitmap,
    private val showLabels: Boolean,
    private val onLongPress: (MenuItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside the bounds of items throws IndexOutOfBoundsException, so the grid and
        // this list must stay the same length.
        val menuItem = items[index]
        // Keying by the item id lets the reorder state follow an item as it changes position,
        // instead of following a grid slot.
        scope.ReorderableItem(
            state = reorderState,
            key = menuItem.id,
        ) { isDragging ->
            val elevation by animateDpAsState(if (isDragging) 4.dp else 0.dp, label = MenuUiTestTags.ANIM_ELEVATION)
            // Descendants read the drag flag from this local, so they do not need it passed in as
            // a parameter.
            androidx.compose.runtime.CompositionLocalProvider(
                LocalIsDragging provides isDragging,
            ) {
                PlatformMenuItem(
                    item = menuItem,
                    isDragging = isDragging,
                    elevation = elevation,
                    feedback = feedback,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    onMove = onMove,
                    index = index,
                    itemsState = itemsState,
                    onItemSelected = onItemSelected,
                    onItemPressed = onItemPressed,
                    spanCount = spanCount,
                    placeholder = placeholder,
                    showLabels = showLabels,
                    onLongPress = onLongPress,
                    modifier =
                        if (reorderEnabled) {
                            // When reordering is enabled, the cell gets no animateItem modifier
                            // and uses a plain Modifier.
                            Modifier
                        } else {
                            // animateItem is a member of LazyGridItemScope, so the cell's scope
                            // has to be brought into receiver position.
                            with(scope) { Modifier.animateItem() }
                        },
                )
            }
        }
    }
}
