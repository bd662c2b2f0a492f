package com.sollazo.feature.menu.domain.model

/**
 * Defines the type of menu item
 */
sealed class MenuItemType {
    // Navigation item
    object Navigation : MenuItemType()
    
    // Interactive item
    data class Interactive(val hasRealTimeUpdates: Boolean = true) : MenuItemType()
    
    // Data display item
    data class DataDisplay(val refreshIntervalMs: Long = 30000) : MenuItemType()
    
    // Celestial object specific menu item
    data class CelestialObject(
        val objectId: String,
        val showPosition: Boolean = true,
        val showRiseSet: Boolean = true
    ) : MenuItemType()
}
