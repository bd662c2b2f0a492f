/*
 * Chooses, for one list item, which missing data to request from the model. It has the shape of a
 * suspend function that takes a coroutine scope.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

import kotlinx.coroutines.CoroutineScope

// Requests whatever astronomical, visibility or icon data the item is still missing.
class ItemDataLoadAction(
    private val item: ObservingListItem,
    private val model: ObservingListDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = item.id
        // Full astronomical data is requested only when all six fields are null, and in that case
        // the visibility bar is not requested even if it is also missing.
        if (item.magnitude == null && item.riseTime == null && item.transitTime == null && item.setTime == null && item.altitude == null && item.azimuth == null) {
            model.requestAstronomicalData(id)
        } else if (item.visibilityBar == null) {
            model.requestVisibilityBarData(id)
        }
        // This check is separate from the branch above, so an icon request can go out alongside
        // either data request.
        if (item.hasDynamicIcon && item.dynamicIcon == null) {
            model.requestDynamicIcon(id)
        }
    }
}
