/*
 * Sets the view model's query and route, then jumps the list back to its first item with no
 * offset.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.lazy.LazyListState

private suspend fun HelpCenterViewModel.setContextAndScrollToTop(
    query: String,
    route: String,
    listState: LazyListState
) {
    setContext(query = query, route = route)
    listState.scrollToItem(0, 0)
}
