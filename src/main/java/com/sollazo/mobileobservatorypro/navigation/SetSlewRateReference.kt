package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel

/**
 * Adapts TelescopeControlViewModel.setSlewRate into a (SlewRate) -> Unit function object, so it
 * can be passed as a callback that forwards each chosen rate unchanged.
 */
private class SetSlewRateReference(
    private val receiver: TelescopeControlViewModel,
) : (SlewRate) -> Unit {
    override fun invoke(p1: SlewRate) {
        receiver.setSlewRate(p1)
    }
}
