/*
 * Consumes a one-shot navigation event. When the event carries an object id, that id becomes the
 * view model's custom object, is added to the selection and is saved. The event is then cleared so
 * it is not handled again.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.State
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent
import timber.log.Timber

/**
 * Handles object navigation requests originating from another screen.
 */
fun handleCustomObjectNavigation(
    model: SkyViewViewModel,
    navigator: MobileObservatoryNavigator,
    uiState: State<NavigationEvent?>
) {
    // Any other event, or null, is ignored and left in place.
    when (val navigationEvent = uiState.value) {
        is NavigationEvent.NavigateToSkyViewWithObject -> {
            model.mutableCustomObject.value = navigationEvent.objectId
            model.addToSelection(navigationEvent.objectId)
            model.saveSelectionState()
            Timber.tag("SkyViewViewModel").d("Custom object set: ${navigationEvent.objectId}")
            navigator.clearNavigationEvent()
        }
        else -> Unit
    }
}
