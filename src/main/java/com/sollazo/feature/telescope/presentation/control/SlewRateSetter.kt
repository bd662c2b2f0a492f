/*
 * A callback that passes the chosen slew rate straight to setSlewRate on the view model.
 */
package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.SlewRate

private class SlewRateSetter(
    private val viewModel: TelescopeControlViewModel,
) : (SlewRate) -> Unit {
    override fun invoke(rate: SlewRate) {
        viewModel.setSlewRate(rate)
    }
}
