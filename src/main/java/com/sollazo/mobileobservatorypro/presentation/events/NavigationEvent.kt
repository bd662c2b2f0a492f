package com.sollazo.mobileobservatorypro.presentation.events

import android.content.Intent

/**
 * Navigation events sent from ViewModel to UI layer.
 */
sealed class NavigationEvent {
    data object NavigateToSkyView : NavigationEvent()
    data object NavigateToSolarSystem3D : NavigationEvent()
    /**
     * Only this event carries data: the Intent handed to the UI layer.
     */
    data class AddEventToCalendar(val intent: Intent) : NavigationEvent()
}
