/*
 * Lists the one-off navigation and UI actions as a sealed hierarchy, so a `when` over them can
 * cover every case without an else branch.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import android.content.Intent

sealed class NavigationEvent {
    data class ShowSnackbar(val message: String) : NavigationEvent()
    data class NavigateToObjectDetails(val objectId: String) : NavigationEvent()
    data class NavigateToSkyMapWithObject(val objectId: String) : NavigationEvent()
    data class NavigateToLiveModeWithObject(val objectId: String) : NavigationEvent()
    data class NavigateToSolarSystem3DWithObject(val objectId: String) : NavigationEvent()
    data class AddEventToCalendar(val intent: Intent) : NavigationEvent()
    /**
     * Payload-free targets are data objects, so each is a single shared instance.
     */
    data object NavigateToSolarSystem3D : NavigationEvent()
    data object NavigateToSkyView : NavigationEvent()
}
