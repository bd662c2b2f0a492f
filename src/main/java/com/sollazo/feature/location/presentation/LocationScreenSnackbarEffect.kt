/*
 * Shows the pending message as a snackbar, then clears statusMessage so it isn't shown again.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.material3.SnackbarHostState

class LocationScreenSnackbarEffect(
    private val message: String?,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: LocationViewModel
) {
    suspend operator fun invoke() {
        val message = this.message
        // A null message returns without touching state.
        if (message == null) {
            return
        } else {
            this.snackbarHostState.showSnackbar(message)
            val value = this.viewModel.state
            // Retries until compareAndSet succeeds, so a concurrent state change is not
            // overwritten.
            while (true) {
                val oldValue = value.value
                if (value.compareAndSet(
                        oldValue,
                        oldValue.copy(statusMessage = null)
                    )
                ) {
                    return
                }
            }
        }
    }
}
