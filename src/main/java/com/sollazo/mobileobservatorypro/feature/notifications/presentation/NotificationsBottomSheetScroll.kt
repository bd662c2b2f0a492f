/*
 * Scrolls the pager to a page and then runs an action; a null page does neither.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPageThen(
    pageIndex: Int?,
    pagerState: PagerState,
    action: () -> Unit
) {
    if (pageIndex == null) return
    pagerState.animateScrollToPage(pageIndex)
    action()
}
