/*
 * Runs the send use case for this list's id, logs the outcome and hands it to the callback
 * unchanged; UI state is not touched.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeResult

import timber.log.Timber

internal suspend fun ObservingListDetailViewModel.sendCurrentListToTelescope(
    callback: (SendObservingListToTelescopeResult) -> Unit
) {
    val result = sendToTelescopeUseCase(listId)
    Timber.tag("ObservingListDetailVM").d("Send current list to telescope result: $result")
    callback(result)
}
