/*
 * When the menu state asks to scroll to top, passes index 0 to the optional scroll callback and
 * then clears the request flag so the scroll happens once per request.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.runtime.State
import com.sollazo.feature.menu.presentation.model.MenuUiState
import kotlinx.coroutines.flow.update

private fun applyScrollToTop(
    onScrollToTop: ((Int) -> Unit)?,
    model: ObservatoryDashboardViewModel,
    uiState: State<MenuUiState>
) {
    if (uiState.value.scrollToTop) {
        onScrollToTop?.invoke(0)
        model.uiState
            .update {
                it.copy(scrollToTop = false)
            }
    }
}
