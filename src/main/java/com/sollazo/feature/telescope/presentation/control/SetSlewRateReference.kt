/*
 * Adapts TelescopeControlViewModel.setSlewRate to a function value taking a SlewRate, passing each
 * rate straight through.
 */
package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.SlewRate

internal class SetSlewRateReference(receiver: TelescopeControlViewModel) : (SlewRate) -> Unit {
    private val receiver = receiver

    override fun invoke(rate: SlewRate) {
        receiver.setSlewRate(rate)
    }
}
