/*
 * Opens the time selection dialog for a given object at the current date position, in
 * non-Navigator mode, and passes the caller's imaging choice through.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

import timber.log.Timber

internal class ShowTimeSelectionDialogTask(
    private val viewModel: SearchViewModelImpl,
    private val celestialObject: CelestialObject,
    private val allowImaging: Boolean
) {
    fun run() {
        try {
            val datePosition = viewModel.jdPositionManager.currentDatePosition()
            // Without a current date position the dialog cannot be placed, so the task returns
            // without showing it.
            if (datePosition == null) {
                Timber.tag("SearchViewModelImpl")
                Timber.k("Cannot show dialog: date position is null")
                return
            }

            viewModel.showTimeSelectionDialog(
                celestialObject = celestialObject,
                datePosition = datePosition,
                allowImaging = allowImaging,
                isNavigator = false
            )
        } catch (e: Exception) {
            Timber.tag("SearchViewModelImpl")
            Timber.c("Error preparing time selection dialog", e)
        }
    }
}
