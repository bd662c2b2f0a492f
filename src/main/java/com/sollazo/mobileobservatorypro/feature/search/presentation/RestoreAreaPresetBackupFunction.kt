/*
 * Exposes the search view model's restoreAreaPresetBackup as a no-argument function value for
 * callers that expect a plain callback.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class RestoreAreaPresetBackupFunction(
    private val viewModel: SearchViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.restoreAreaPresetBackup()
    }
}
