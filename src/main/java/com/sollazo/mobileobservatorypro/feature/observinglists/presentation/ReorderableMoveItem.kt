/*
 * Forwards a reorder from one lazy-list entry to another as an index-based moveItem call on the
 * view model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyListItemInfo

private fun reorderableMoveItem(
    viewModel: ObservingListDetailViewModel,
    from: LazyListItemInfo,
    to: LazyListItemInfo,
) {
    viewModel.moveItem(
        from = from.index,
        to = to.index,
    )
}
