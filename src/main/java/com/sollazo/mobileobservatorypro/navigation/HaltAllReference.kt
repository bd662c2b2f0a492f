/*
 * Adapts TelescopeControlViewModel.haltAll into a no-argument function object, so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel

private class HaltAllReference(
    private val receiver: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.haltAll()
    }
}
