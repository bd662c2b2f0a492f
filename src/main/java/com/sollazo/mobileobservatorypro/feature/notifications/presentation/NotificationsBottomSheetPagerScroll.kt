/*
 * Animates the given pager to a page, suspending until the scroll ends.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import androidx.compose.foundation.pager.PagerState

suspend fun animatePagerTo(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
