/*
 * Passes the given horizon points straight to saveEditedHorizon on the view model.
 */
package com.sollazo.feature.location.presentation

class LocationScreenSaveHorizonAction(private val viewModel: LocationViewModel) :
    Function1<FloatArray, Unit> {
    override fun invoke(points: FloatArray) {
        viewModel.saveEditedHorizon(points)
    }
}
