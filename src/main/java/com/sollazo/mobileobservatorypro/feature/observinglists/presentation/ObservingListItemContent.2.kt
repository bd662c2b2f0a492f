/*
 * Renders one row of a reorderable observing list inside a lazy list. It picks the item by index,
 * asks the view model to load that item's details, and wraps the row in a ReorderableItem keyed by
 * the item id.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

private class ObservingListItemContent(
    private val items: List<ObservingListItem>,
    private val viewModel: ObservingListDetailViewModel,
    private val reorderState: ReorderableLazyListState,
    private val onAction: ((Long, String) -> Unit)?,
    private val itemState: State<*>,
    private val editState: MutableState<*>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws.
        val item = items[index]

        // Re-run whenever any displayed property of the item changes
        LaunchedEffect(
            item.id,
            item.objectId,
            item.catalogId,
            item.name,
            item.objectType,
            item.magnitude,
            item.notes,
            item.imageUri,
            item.visibilityBarData,
            item.image,
            item.isObserved,
        ) {
            // Runs in a coroutine tied to this row. If any listed key changes while a load is
            // running, that load is cancelled and started again with the new item.
            viewModel.loadItemDetails(item)
        }
        // The item id is the key that lets the reorder state match this row to its item while the
        // row moves.
        ReorderableItem(reorderState, key = item.id) {
            // Here this is the ReorderableItem content scope, passed through a lambda so the row
            // can reach it for its drag handle.
            ObservingListItemRow(
                item = item,
                viewModel = viewModel,
                onAction = onAction,
                draggableHandleScopeProvider = { this },
                itemState = itemState,
                editState = editState,
            )
        }
    }
}
