/*
 * Slews the telescope to a named object. The query is resolved to RA and Dec for the position
 * manager's current date and place, the slew is requested, and the result becomes a message in UI
 * state.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.GotoTargetSeed

import kotlinx.coroutines.flow.update

import timber.log.Timber

internal suspend fun ObservingListDetailViewModel.slewToObject(query: String) {
    val context = context
    // With no date-position nothing can be resolved, so the call returns without a message.
    val position = jdPositionManager.getDatePosition() ?: return
    val targets = resolveGotoTargetsUseCase(
        listOf(GotoTargetSeed(query)),
        position
    )
    // Only the first resolved target is used. An unresolved query is only logged and is not shown
    // to the user.
    val target = targets.firstOrNull() ?: run {
        Timber.tag("ObservingListDetailVM").w("Failed to resolve goto target for $query")
        return
    }
    val result = slewToObjectUseCase.connectionService.slewToCoordinates(target.raHours, target.decDegrees)
    val message = when (result) {
        is SlewResult.Success -> context.getString(R.string.telescope_slew_success)
        is SlewResult.BelowHorizon -> context.getString(R.string.telescope_below_horizon)
        is SlewResult.BelowLimit -> context.getString(R.string.telescope_below_limit)
        is SlewResult.NotConnected -> context.getString(R.string.telescope_not_connected)
        is SlewResult.AlignmentRequired -> context.getString(R.string.telescope_alignment_required)
        is SlewResult.DidNotStart -> context.getString(R.string.telescope_slew_not_started)
        is SlewResult.Error -> result.message
    }
    _uiState.update { it.copy(message = message) }
}
