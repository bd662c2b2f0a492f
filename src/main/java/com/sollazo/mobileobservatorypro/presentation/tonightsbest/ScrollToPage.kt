/*
 * Jumps the pager straight to a page without animation, suspending until the jump is done.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
private suspend fun scrollToPage(pagerState: PagerState, page: Int) {
        pagerState.scrollToPage(page)
}
