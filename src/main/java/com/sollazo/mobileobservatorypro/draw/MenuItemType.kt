package com.sollazo.mobileobservatorypro.draw

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MenuClickAction
import com.sollazo.mobileobservatorypro.MenuClickActionType

/**
 * A kind of dashboard tile with everything MenuItemData(context, type) fills a new tile from. Its
 * ordinal is what the MenuItems table stores in the MenuItemType column, so entries are only ever
 * appended. A colorResId of 0 means no tint.
 */
enum class MenuItemType(
    val titleResId: Int,
    val descriptionResId: Int,
    val menuItemIcon: MenuItemIcon,
    val colorResId: Int,
    val menuClickAction: MenuClickAction,
    val menuClickActionType: MenuClickActionType,
    val menuItemGroup: MenuItemGroup,
    val additionalOptions: Array<String>? = null,
) {
    Equipment(
        R.string.equipment_my_equipment,
        R.string.drawer_menu_my_equipment_subtitle,
        MenuItemIcon.MyEquipment,
        0,
        MenuClickAction.Equipment,
        MenuClickActionType.ComposeDestination,
        MenuItemGroup.Other,
    ),
}
