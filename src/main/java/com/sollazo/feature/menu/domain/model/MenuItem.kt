package com.sollazo.feature.menu.domain.model

/**
 * Domain model representing a menu item
 */
data class MenuItem(
    val id: Long,
    val title: String,
    val description: String = "",
    val type: MenuItemType,
    val iconType: MenuItemIconType,
    val navigationAction: MenuNavigationAction,
    val position: Int,
    val viewType: Int = 0,
    val isEnabled: Boolean = true,
    val isPremiumFeature: Boolean = false,
    val additionalData: Map<String, String> = emptyMap()
)
