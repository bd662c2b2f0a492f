/*
 * Extension that forwards a page jump to PagerState.scrollToPage without animation.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToPageInternal(page: Int) {
    scrollToPage(page)
}
