/*
 * Builds WhatsNewItem entries by turning string resource ids into text with the given Context.
 * Both builders set isNew to false.
 */
package com.sollazo.mobileobservatorypro.data.manager

import android.content.Context
import com.sollazo.designsystem.component.WhatsNewItem
import com.sollazo.mobileobservatorypro.draw.MenuItemType

object WelcomeContent {

    fun createItem(
        context: Context,
        titleRes: Int,
        descriptionRes: Int,
        iconRes: Int
    ): WhatsNewItem {
        return WhatsNewItem(
            title = context.getString(titleRes),
            description = context.getString(descriptionRes),
            iconResId = iconRes,
            isNew = false
        )
    }

    /**
     * Each argument left null falls back to the MenuItemType's own resource. For example, passing
     * only titleRes keeps type.descriptionResId and type.menuItemIcon.resId.
     */
    fun createItemFromMenuType(
        context: Context,
        type: MenuItemType,
        titleRes: Int? = null,
        descriptionRes: Int? = null,
        iconRes: Int? = null
    ): WhatsNewItem {
        return WhatsNewItem(
            title = context.getString(titleRes ?: type.titleResId),
            description = context.getString(descriptionRes ?: type.descriptionResId),
            iconResId = iconRes ?: type.menuItemIcon.resId,
            isNew = false
        )
    }
}
