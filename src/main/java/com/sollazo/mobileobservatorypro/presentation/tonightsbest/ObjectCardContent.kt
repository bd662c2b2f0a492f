/*
 * Renders one object as a CelestialObjectDetailCard, with its tap, long press and visibility
 * request each handled by a small action class that calls into the view model.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.mobileobservatorypro.presentation.shared.CelestialObjectDetailCard

private class ObjectCardContent(
    private val item: TonightsBestObjectUiModel,
    private val state: TonightsBestUiState,
    private val viewModel: TonightsBestViewModel,
    private val onObjectClick: (objectId: String, objectType: String) -> Unit,
    private val zoomLevel: Double,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each callback is wrapped in remember, so the same instance is kept across recompositions
        // until one of its keys changes; a new state object rebuilds the click action.
        CelestialObjectDetailCard(
            item = item,
            onClick = remember(state, viewModel, item, onObjectClick) { ObjectCardClickAction(state, viewModel, item, onObjectClick) },
            zoomLevel = zoomLevel,
            onLongClick = remember(viewModel, item) { ObjectCardLongPressAction(viewModel, item) },
            onRequestVisibility = remember(viewModel) { ObjectCardVisibilityAction(viewModel) },
        )
    }
}
