package com.sollazo.mobileobservatorypro.draw

import com.sollazo.mobileobservatory.R

/**
 * The icon of a dashboard tile (MenuItemData). Its ordinal is what the MenuItems table stores in
 * the MenuItemIcon column, so entries are only ever appended.
 */
enum class MenuItemIcon(val resId: Int) {
    MyEquipment(R.drawable.icon_my_equipment);

    companion object {
        /** The icons by name, built on first use. */
        @JvmField
        val lazyInstance: Lazy<Map<String, MenuItemIcon>> = lazy { entries.associateBy { it.name } }
    }
}
