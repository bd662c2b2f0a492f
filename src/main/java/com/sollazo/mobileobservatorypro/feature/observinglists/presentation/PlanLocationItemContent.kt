/*
 * Renders one saved location as lazy-list item content. It reads the location at the index and
 * shows it through LocationListItem with actions hidden. Taps go to onSelect through a
 * LocationSelectionCallback wrapper.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.components.LocationListItem

private class PlanLocationItemContent(
    private val items: List<UserLocation>,
    private val onSelect: (UserLocation) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val location = items[index]
        val onSelectLocation =
            remember(onSelect) {
                LocationSelectionCallback(onSelect)
            }
        with(scope) {
            LocationListItem(
                location = location,
                onSelect = onSelectLocation,
                showActions = false,
            )
        }
    }
}
