/*
 * Records a failed database load by clearing readiness and storing an error message.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import kotlinx.coroutines.flow.update

internal fun reportDatabaseError(viewModel: AugmentedSkyViewViewModel, e: Exception) {
    // A null exception message ends the text with "null", for example "...data: null".
    val message = "Failed to load astronomical data: " + e.message
    viewModel.mutableUiState.update {
        it.copy(
            isDatabaseReady = false,
            databaseError = message
        )
    }
}
