/*
 * Sets the UI state's isUpdatingDatabase flag, logs a debug message when the position manager
 * holds a date position, then clears the flag. If any Exception is thrown, it logs the error,
 * records an error message and clears the flag in the same update.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

import timber.log.Timber

internal class ObservatoryViewModelRequestDatabaseUpdates1(
    private val viewModel: ObservatoryViewModel,
) {
    suspend operator fun invoke() {
        val uiState = viewModel._uiState
        try {
            uiState.value = uiState.value.copy(isUpdatingDatabase = true)

            // A null date position only skips the log line; the flag is cleared either way.
            if (viewModel.positionManager.getDatePositionCopy() != null) {
                // Timber.tag applies only to the next log call made on this thread.
                Timber.tag("ObservatoryViewModel")
                Timber.d("Database update requested")
            }

            uiState.value = uiState.value.copy(isUpdatingDatabase = false)
        } catch (e: Exception) {
            Timber.tag("ObservatoryViewModel")
            Timber.e(e, "Failed to request database updates")
            // If the exception has no message, the text reads "Database update failed: null".
            uiState.value =
                uiState.value.copy(
                    errorMessage = "Database update failed: ${e.message}",
                    isUpdatingDatabase = false,
                )
        }
    }
}
