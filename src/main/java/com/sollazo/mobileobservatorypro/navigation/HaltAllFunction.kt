/*
 * Passes a halt-all command to the telescope control view model unchanged.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel

internal fun haltAllFunction(viewModel: TelescopeControlViewModel) {
    viewModel.haltAll()
}
