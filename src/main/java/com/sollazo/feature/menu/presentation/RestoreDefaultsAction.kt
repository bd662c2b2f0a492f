/*
 * Launches the view model's suspending restoreDefaults on viewModelScope, so invoke returns at
 * once and the work stops if the view model is cleared.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RestoreDefaultsAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        restoreDefaults()
    }
    private fun restoreDefaults() {
        viewModel.viewModelScope.launch {
            viewModel.restoreDefaults()
        }
    }
}
