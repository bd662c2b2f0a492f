/*
 * Jumps a pager forward one page, without animation; it must be called from a coroutine.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.pager.PagerState

suspend fun goToNextPage(state: PagerState) {
    state.scrollToPage(state.currentPage + 1)
}
