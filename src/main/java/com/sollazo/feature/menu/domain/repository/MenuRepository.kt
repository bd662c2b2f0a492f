/*
 * Contract for loading menu items and for storing edit mode, item order and hidden item ids; only
 * loading suspends.
 */
package com.sollazo.feature.menu.domain.repository

import com.sollazo.feature.menu.domain.model.MenuItem

interface MenuRepository {
    suspend fun loadMenuItems(): List<MenuItem>
    fun setJulianDate(julianDate: Long)
    fun reset()
    fun setEditing(isEditing: Boolean)
    fun isEditing(): Boolean
    fun saveItemOrder(items: List<MenuItem>)
    fun getHiddenItemIds(): Set<Long>
    fun clearHiddenItems()
}
