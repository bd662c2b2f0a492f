package com.sollazo.mobileobservatorypro.core.navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the current object list and the selected position within it.
 */
@Singleton
class ObjectListNavigationContext @Inject constructor() {
    
    var items: List<Item> = emptyList()
    
    /**
     * Not checked against items; it stays 0 even for an empty list, so check the range before
     * indexing.
     */
    var selectedIndex: Int = 0
    
    data class Item(
        val objectId: String,
        val objectType: String,
        val name: String
    )
}
