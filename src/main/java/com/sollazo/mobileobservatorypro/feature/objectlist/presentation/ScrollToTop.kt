/*
 * Jumps a lazy list to its first item at once, without animation.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

private suspend fun scrollToTop(listState: androidx.compose.foundation.lazy.LazyListState) {
  listState.scrollToItem(0)
}
