/*
 * Shows menu tiles in an adaptive lazy vertical grid whose column width and padding follow the
 * window width class. The grid's order is an optional full-width header, the caller's items as
 * drag-reorderable tiles, an optional premium section, and a square add tile while editing. Drags
 * reorder a local copy of the items at once and report each accepted move through onItemMoved. A
 * new items list from the caller replaces that local order.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.LocalAdaptiveInfo
import com.sollazo.designsystem.component.MOIcon
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.feature.menu.R
import com.sollazo.feature.menu.domain.model.MenuItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState

/** Grid that displays menu tiles and enables reordering. */
@Composable
fun MenuGrid(
    modifier: Modifier = Modifier,
    items: List<MenuItem>,
    isEditing: Boolean,
    bitmapVersion: Int = 0,
    moonBitmap: Bitmap? = null,
    isLoading: Boolean = false,
    enforceSquareTiles: Boolean = false,
    celestialObjectInfo: (MenuItem) -> CelestialObjectInfo? = { null },
    header: (@Composable () -> Unit)? = null,
    premiumItems: List<MenuItem> = emptyList(),
    onMenuItemClick: (MenuItem) -> Unit,
    onMenuItemLongClick: (MenuItem) -> Unit = {},
    onItemMoved: (Int, Int) -> Unit,
    onAddClick: () -> Unit = {},
    onRemoveItem: (MenuItem) -> Unit = {},
    onDragStarted: (MenuItem) -> Unit = {},
    onDragStopped: () -> Unit = {},
    state: LazyGridState? = null
) {
    // The drag callback reorders this copy so tiles move immediately. remember has no key, so only
    // the first composition reads items here, and later lists arrive through the effect below.
    val localItems = remember { mutableStateOf(items) }

    // Keep the local copy in sync with incoming items
    LaunchedEffect(items) {
        // Runs each time a different items list is passed in and overwrites any local order. If
        // the caller does not apply the reported moves, the tiles snap back to the caller's order.
        localItems.value = items
    }

    // Adaptive sizing logic
    val adaptiveInfo = LocalAdaptiveInfo.current
    // GridCells.Adaptive fits as many columns as allow at least this width. For example, a Compact
    // 411dp-wide window with zero padding gives 411 / 90 = 4.56, so 4 columns about 102dp wide.
    val minCellSize =
        when (adaptiveInfo.windowWidthClass) {
            MOWindowWidthClass.Compact -> 90.dp
            MOWindowWidthClass.Medium -> 108.dp
            else -> 124.dp
        }

    // The optional header occupies the first grid index
    val headerOffset = if (header != null) 1 else 0

    // Padding grows with the width class. Compact has none, so tiles reach the screen edges.
    val contentPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> PaddingValues(0.dp)
        MOWindowWidthClass.Medium -> PaddingValues(
            horizontal = 8.dp,
            vertical = 4.dp
        )
        else -> PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp
        )
    }
    // Used for the tick on every move and the long-press buzz when a drag starts.
    val haptics = LocalHapticFeedback.current

    // Reorder State
    val lazyGridState = state ?: rememberLazyGridState()
    // The library reports grid indexes, which count the header slot. Subtracting headerOffset maps
    // them to positions in the items list. For example, with a header, grid 1 to 3 becomes list 0
    // to 2. Targets outside the list, such as the header, premium rows or the add tile, fail the
    // range check and are ignored.
    val reorderableState =
        rememberReorderableLazyGridState(lazyGridState) { from, to ->
            val fromIndex = from.index - headerOffset
            val toIndex = to.index - headerOffset
            val current = localItems.value
            if (fromIndex in current.indices && toIndex in current.indices) {
                // Removing before inserting means toIndex is read against the shortened list. For
                // example, [A,B,C,D] moving 0 to 2 gives [B,C,D], then [B,C,A,D].
                localItems.value = current.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }

                // Callback for persistence/state update
                onItemMoved(fromIndex, toIndex)
            }

            // Sits outside the range check, so the tick also fires when a move is rejected.
            haptics.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }

    // A caller-supplied state lets the parent control or read scrolling. Otherwise a remembered
    // state is created.
    LazyVerticalGrid(
        columns =
            GridCells.Adaptive(minSize = minCellSize),
        modifier =
        modifier
            .fillMaxSize()
            .testTag("MenuGrid"),
        state = lazyGridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        if (header != null) {
            // maxLineSpan makes the header fill a whole row however many columns fit.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The Box centers the header horizontally within that full-width row.
                    header()
                }
            }
        }

        // Keys must be unique across this list and premiumItems, because the lazy grid rejects
        // duplicate keys. ReorderableItem must use the same key for the drag state to find the
        // tile.
        items(localItems.value, key = { it.id }) { item ->
            ReorderableItem(reorderableState, key = item.id) {
                // The drag handle is enabled only while editing. Outside edit mode, long presses
                // reach onLongClick instead.
                MenuTile(
                    item = item,
                    isEditing = isEditing,
                    enforceSquare = enforceSquareTiles,
                    celestialObjectInfo = celestialObjectInfo(item),
                    bitmap = moonBitmap,
                    bitmapVersion = bitmapVersion,
                    onClick = {
                        onMenuItemClick(item)
                    },
                    onLongClick = {
                        onMenuItemLongClick(item)
                    },
                    onRemove = {
                        onRemoveItem(item)
                    },
                    modifier = Modifier.longPressDraggableHandle(
                        enabled = isEditing,
                        onDragStarted = {
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                            onDragStarted(item)
                        },
                        onDragStopped = {
                            onDragStopped()
                        }
                    )
                )
            }
        }

        // Premium tiles come after the user tiles and are not wrapped in ReorderableItem. This
        // keeps them out of drag handling, and their indexes fall past the list range.
        if (premiumItems.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // A full-width tinted bar that separates the premium tiles from the user's own.
                PremiumSectionHeader(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Premium tiles are always drawn as not editing, whatever the grid's mode.
            items(premiumItems, key = { it.id }) { item ->
                MenuTile(
                    item = item,
                    isEditing = false,
                    enforceSquare = enforceSquareTiles,
                    celestialObjectInfo = celestialObjectInfo(item),
                    bitmap = moonBitmap,
                    bitmapVersion = bitmapVersion,
                    onClick = {
                        onMenuItemClick(item)
                    },
                    onLongClick = {
                        onMenuItemLongClick(item)
                    },
                    onRemove = {
                        onRemoveItem(item)
                    }
                )
            }
        }

        // The add tile is the last grid item and appears only in edit mode. Its square shape comes
        // from aspectRatio(1f).
        if (isEditing) {
            item {
                AddTileButton(
                    onClick = onAddClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                )
            }
        }
    }
}

/**
 * A translucent outlined card with a centered plus icon, where the whole card is the click target.
 * The icon's content description is the only text read by accessibility services.
 */
@Composable
private fun AddTileButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxSize()
            .clickable { onClick() },
        colors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        ),
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MOIcon(
                imageVector = Icons.Rounded.Add,
                contentDescription = stringResource(R.string.menu_btn_add),
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.outline
            )
        }
    }
}

/**
 * The colors come from the primary container at 72% opacity. The size depends entirely on the
 * modifier passed in.
 */
@Composable
private fun PremiumSectionHeader(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.72f),
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
    ) {}
}

/**
 * A phone-sized preview on a dark background.
 */
@Preview(
    name = "Phone - Edit",
    device = "spec:width=411dp,height=891dp,dpi=480",
    showBackground = true,
    backgroundColor = 0xFF101415
)
@Composable
private fun MenuGridEditModePreview() {
    MOTheme {
        // With an empty list and edit mode on, the add tile is the only thing drawn.
        MenuGrid(
            items = emptyList(),
            isEditing = true,
            onMenuItemClick = {},
            onItemMoved = { _, _ -> }
        )
    }
}

@Preview(
    name = "Phone - Normal",
    device = "spec:width=411dp,height=891dp,dpi=480",
    showBackground = true,
    backgroundColor = 0xFF101415
)
@Composable
private fun MenuGridPreview() {
    MOTheme {
        // With an empty list and no editing, the grid renders no items.
        MenuGrid(
            items = emptyList(),
            isEditing = false,
            onMenuItemClick = {},
            onItemMoved = { _, _ -> }
        )
    }
}

@Preview(showBackground = true, name = "Add Tile Button")
@Composable
private fun AddTileButtonPreview() {
    MOTheme {
        // Shows the button without a grid cell to size it, so it takes its size from the preview
        // content.
        AddTileButton(onClick = {})
    }
}
