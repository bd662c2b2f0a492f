/*
 * Renders one row of the observing-list detail list as lazy-item content. It looks up the item at
 * the given index and wraps it in a ReorderableItem tied to the shared reorder state. The row's
 * body is built by ObservingListItemLambda, which receives the item, the action callback and the
 * view model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

private class ObservingListDetailItemContent(
    private val items: List<ObservingListItem>,
    private val reorderState: ReorderableLazyListState,
    private val onItemAction: (ObservingListItem, ObservingListItemAction) -> Unit,
    private val viewModel: ObservingListDetailViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        with(scope) {
            ReorderableItem(
                state = reorderState,
                key = item.id,
                content =
                    ObservingListItemLambda(
                        item = item,
                        onItemAction = onItemAction,
                        viewModel = viewModel,
                    ),
            )
        }
    }
}
