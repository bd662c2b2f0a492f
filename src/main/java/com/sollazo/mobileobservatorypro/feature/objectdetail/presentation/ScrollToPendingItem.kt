/*
 * Scrolls the grid to a pending item once and then asks the requester to bring it into view. It
 * sets the done flag so that later calls return early.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos

internal suspend fun scrollToPendingItem(
    bringIntoViewRequester: BringIntoViewRequester?,
    hasPendingScrollItem: Boolean,
    index: Int?,
    listState: LazyStaggeredGridState,
    scrollToPendingItemDone: MutableState<Boolean>,
    pendingListReloadId: MutableIntState,
    uiState: State<ObjectDetailUiState>
) {
    if (bringIntoViewRequester == null || scrollToPendingItemDone.value) return
    // Proceeds only when no list reload is pending (id 0), loading has finished and a scroll item
    // is pending.
    if ((pendingListReloadId.intValue != 0) || uiState.value.isLoading || !hasPendingScrollItem) return
    if (index == null) return
    // Wait for frames before and after scrolling so the grid is laid out
    withFrameNanos { }
    withFrameNanos { }
    listState.animateScrollToItem(index)
    withFrameNanos { }
    // Any exception from bringIntoView is caught, so the done flag is still set afterwards.
    runCatching {
        bringIntoViewRequester.bringIntoView()
    }
    scrollToPendingItemDone.value = true
}
