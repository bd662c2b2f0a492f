package com.sollazo.mobileobservatorypro.feature.moon.presentation

import kotlinx.coroutines.flow.first

/**
 * Body of the coroutine launched by `loadOverlayPreferences`: copies the Moon overlay
 * preferences into the UI state.
 */
internal class MoonViewModelLoadOverlayPreferences1(
    private val viewModel: MoonViewModel
) {
  /**
   * Each preference is read once from its first emitted value; later changes are not followed
   * here, and the retry loop keeps other fields intact.
   */
  internal suspend fun run() {
    val showFeatures = viewModel.preferences.showMoonFeatures.first()
    val showMLS = viewModel.preferences.showMoonLandingSites.first()
    do {
      val oldValue = viewModel._uiState.value
    } while (
        !viewModel._uiState.compareAndSet(oldValue, oldValue.copy(showMoonFeatures = showFeatures, showLandingSites = showMLS))
    )
  }
}
