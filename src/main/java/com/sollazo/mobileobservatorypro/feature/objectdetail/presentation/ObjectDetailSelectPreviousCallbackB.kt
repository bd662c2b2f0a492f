/*
 * Exposes viewModel.selectPrevious as a () -> Unit object, and each invoke makes one
 * selectPrevious call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

private class ObjectDetailSelectPreviousCallbackB(
    private val viewModel: ObjectDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectPrevious()
    }
}
