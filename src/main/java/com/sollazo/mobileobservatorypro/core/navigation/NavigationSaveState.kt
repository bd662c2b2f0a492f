package com.sollazo.mobileobservatorypro.core.navigation

import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge.NavigationMode

/**
 * Hilfsdatenklasse zum Speichern des Navigationszustands
 */
data class NavigationSaveState(
    val currentRoute: String?,
    val currentFragmentId: Int?,
    val backStackEntries: List<String>,
    val geoLocation: Any?,
    val navigationMode: NavigationMode
)
