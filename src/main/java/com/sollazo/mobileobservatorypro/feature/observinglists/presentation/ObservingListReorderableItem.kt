/*
 * Renders one observing list as a draggable row in a reorderable lazy list, keyed by the list's id
 * so the reorderable state can identify it; isDragging is true while this row is being moved.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

@Composable
private fun LazyItemScope.ObservingListReorderableItem(
    reorderableState: ReorderableLazyListState,
    list: ObservingList,
    onOpen: (Long, String) -> Unit,
    viewModel: ObservingListsViewModel,
) = ReorderableItem(reorderableState, key = list.listId) { isDragging ->
    val dragModifier = Modifier.draggableHandle()
    // The callbacks are remembered so new lambdas are built only when the list, callback or view
    // model changes.
    ObservingListItem(
        list = list,
        isDragging = isDragging,
        dragModifier = dragModifier,
        onOpen = remember(onOpen, list) { ObservingListOpenAction(onOpen, list) },
        onSelectList = remember(viewModel, list) { ObservingListSelectAction(viewModel, list) },
    )
}
