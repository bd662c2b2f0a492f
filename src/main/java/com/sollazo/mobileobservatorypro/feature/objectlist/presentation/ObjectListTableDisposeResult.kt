/*
 * Disposal hook that gives the list's first visible item index to the view model when its effect
 * leaves composition.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.runtime.DisposableEffectResult

class ObjectListTableDisposeResult(
  private val viewModel: ObjectListViewModel,
  private val listState: androidx.compose.foundation.lazy.LazyListState,
) : DisposableEffectResult {
  override fun dispose() {
    viewModel.saveCachedState(listState.firstVisibleItemIndex)
  }
}
