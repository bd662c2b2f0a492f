/*
 * Maps every ObjectListItem to the one color given at construction and ignores the item, for
 * callers that expect a per-item color function.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.ui.graphics.Color
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

private class ObjectListItemColorMapper(
    private val color: Color
) : (ObjectListItem) -> Color {
    override fun invoke(item: ObjectListItem): Color = color
}
