/*
 * Picks a row background from the item's observing flag: one fixed color when isObserving is true
 * and another otherwise.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.ui.graphics.Color
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

private object ObservingListItemColor : (ObservingListItem) -> Color {
    override fun invoke(item: ObservingListItem): Color =
        if (item.isObserving) {
            Color(0xFF465488)
        } else {
            Color(0xFF051A3A)
        }
}
