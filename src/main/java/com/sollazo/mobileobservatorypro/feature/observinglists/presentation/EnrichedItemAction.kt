/*
 * Computes a list item carrying astronomical data for one date and position, leaving all the work
 * to the view model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class EnrichedItemAction(
    private val viewModel: ObservingListDetailViewModel,
    private val item: ObservingListItem,
    private val position: DatePosition
) {
    suspend fun run(): ObservingListItem = viewModel.computeAstronomicalData(item, position)
}
