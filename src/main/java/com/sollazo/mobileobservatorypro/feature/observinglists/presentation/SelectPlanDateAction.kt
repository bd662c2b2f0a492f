/*
 * Sets the list's plan date, stored as an ISO-8601 string with the current time in milliseconds,
 * moves the shared date position to that day and clears the selected item.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import java.time.LocalDate
import timber.log.Timber

internal class SelectPlanDateAction(
    private val date: LocalDate,
    private val viewModel: ObservingListDetailViewModel
) {

    suspend operator fun invoke() {
        val dateString = date.toString()
        viewModel.observingListsRepository.listDao.updatePlanDate(
            viewModel.listId, dateString, System.currentTimeMillis()
        )
        // monthValue is 1-based, so March passes 3.
        viewModel.jdPositionManager.setDate(
            date.year, date.monthValue, date.dayOfMonth
        )
        viewModel.autoTimeFlow.value = false
        Timber.tag("ObservingListDetailVM").d("Plan date updated to: $dateString")
        viewModel.clearSelectedItem()
    }
}
