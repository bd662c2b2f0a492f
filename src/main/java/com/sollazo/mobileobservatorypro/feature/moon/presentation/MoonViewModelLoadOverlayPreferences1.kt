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
    val showFeatures = viewModel.preferences.getShowMoonFeatures().first()
    val showMLS = viewModel.preferences.getShowMoonLandingSites().first()
    do {
      val oldValue = viewModel.mutableUiState.value
    } while (
        !viewModel.mutableUiState.compareAndSet(oldValue, oldValue.copy(showMoonFeatures = showFeatures, showMoonLandingSites = showMLS))
    )
  }
}
