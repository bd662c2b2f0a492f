/*
 * Each invocation calls reopenCoordinateEntryFromMap on the view model, with no arguments.
 */
package com.sollazo.feature.location.presentation

class LocationScreenMapPickerReopenAction(private val viewModel: LocationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.reopenCoordinateEntryFromMap()
    }
}
