/*
 * Wraps viewModel.selectNext as a no-argument function value for callers expecting () -> Unit.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

private class ObjectDetailSelectNextCallbackA(
    private val viewModel: ObjectDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectNext()
    }
}
