/*
 * Atomically marks the sky view's UI state as database-ready and clears any earlier error message.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import kotlinx.coroutines.flow.update

internal fun markDatabaseReady(viewModel: AugmentedSkyViewViewModel) {
    viewModel.mutableUiState.update {
        it.copy(
            isDatabaseReady = true,
            databaseError = null
        )
    }
}
