package com.sollazo.feature.menu.domain.model

/**
 * Defines how menu item icons should be displayed
 */
sealed class MenuItemIconType {
    /**
     * Icons are named by resource name strings, not resolved resource ids.
     */
    data class Resource(val resourceName: String) : MenuItemIconType()
    data class Dynamic(val baseResourceName: String, val dataSource: String) : MenuItemIconType()
    data class Custom(val customType: String) : MenuItemIconType()
}
