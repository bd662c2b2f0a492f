/*
 * Packages a scroll to one fixed pager page as a suspend function value, run when a coroutine
 * invokes it.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.compose.foundation.pager.PagerState

private class ScrollPagerAction(
    private val pagerState: PagerState,
    private val page: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        pagerState.scrollToPage(page)
    }
}
