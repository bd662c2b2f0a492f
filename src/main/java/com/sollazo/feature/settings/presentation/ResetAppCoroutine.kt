package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Deletes all databases, screenshots, settings, and resets the app to factory defaults. */
internal suspend fun resetAppCoroutine(
    viewModel: SettingsViewModel,
    onComplete: () -> Unit,
) {
    // The dialog closes and the progress flag is set before any disk work starts.
    viewModel.mutableUiState.update { it.copy(showResetConfirmationDialog = false, isResetting = true) }
    try {
        // Any exception from the cleanup goes to the catch block, which also clears
        // isResetting.
        withContext(Dispatchers.IO) { resetAppDataCleanup(viewModel.appContext, viewModel.preferences) }

        Timber.i("App reset completed successfully")

        viewModel.mutableUiState.update { it.copy(isResetting = false) }

        // The toast and onComplete need the main thread.
        withContext(Dispatchers.Main) {
            resetAppSuccessToast(viewModel.appContext, onComplete)
        }
    } catch (e: Exception) {
        Timber.e(e, "Error resetting app")
        viewModel.mutableUiState.update { it.copy(isResetting = false) }
        withContext(Dispatchers.Main) {
            resetAppErrorToast(viewModel.appContext)
        }
    }
}
