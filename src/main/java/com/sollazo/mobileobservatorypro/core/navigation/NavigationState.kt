package com.sollazo.mobileobservatorypro.core.navigation

import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge.NavigationMode

/**
 * Datenklasse zur Repräsentation des aktuellen Navigationszustands der App.
 * Enthält Informationen über den aktuellen Navigationsmodus, die aktive Route,
 * Navigationsstapel und andere navigationsrelevante Daten.
 */
data class NavigationState(
    val currentRoute: String? = null,
    val currentFragmentId: Int? = null,
    val backStackSize: Int = 0,
    val isToolbarOverlapping: Boolean = false,
    val currentGeoLocation: Any? = null,
    val dialogShowing: NavigationCommand.ShowDialog.DialogType? = null,
    val navigationMode: NavigationMode = NavigationMode.AUTO
)
