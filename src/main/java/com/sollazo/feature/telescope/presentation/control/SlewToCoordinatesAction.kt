/*
 * A callback that forwards the ra and dec values unchanged to slewToCoordinates, calling it
 * directly without a coroutine.
 */
package com.sollazo.feature.telescope.presentation.control

private class SlewToCoordinatesAction(
    private val viewModel: TelescopeControlViewModel,
) : (Double, Double) -> Unit {
    override fun invoke(ra: Double, dec: Double) {
        viewModel.slewToCoordinates(ra, dec)
    }
}
