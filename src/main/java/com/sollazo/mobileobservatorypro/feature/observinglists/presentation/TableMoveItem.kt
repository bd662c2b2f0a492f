/*
 * Translates a lazy-list drag from one entry to another into moveItem, using each entry's list
 * index.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyListItemInfo

private fun tableMoveItem(
    viewModel: ObservingListDetailViewModel,
    from: LazyListItemInfo,
    to: LazyListItemInfo,
) {
    viewModel.moveItem(from = from.index, to = to.index)
}
