package com.sollazo.mobileobservatorypro.core.navigation

/**
 * Datenklasse zur Anzeige des Navigationsstatus
 */
data class NavigationStatus(
    val navigationMode: NavigationBridge.NavigationMode,
    val hasNavController: Boolean,
    val hasComposeNavController: Boolean,
    val composeDestinationsCount: Int,
    val composeDestinations: List<String>
)
