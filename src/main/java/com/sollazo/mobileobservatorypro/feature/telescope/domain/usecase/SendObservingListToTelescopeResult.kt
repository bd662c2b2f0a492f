/*
 * Outcomes of sending an observing list to the telescope: success with the list name and target
 * count, or one of three failure reasons.
 */
package com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase

sealed interface SendObservingListToTelescopeResult {
    data class Success(
        val listName: String,
        val targetCount: Int
    ) : SendObservingListToTelescopeResult

    data object ListNotFound : SendObservingListToTelescopeResult
    data object DatePositionUnavailable : SendObservingListToTelescopeResult
    data object NoTargetsResolved : SendObservingListToTelescopeResult
}
