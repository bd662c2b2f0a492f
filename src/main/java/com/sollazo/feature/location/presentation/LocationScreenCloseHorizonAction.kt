/*
 * Calls closeHorizonEditor on the view model each time it is invoked.
 */
package com.sollazo.feature.location.presentation

class LocationScreenCloseHorizonAction(private val viewModel: LocationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeHorizonEditor()
    }
}
