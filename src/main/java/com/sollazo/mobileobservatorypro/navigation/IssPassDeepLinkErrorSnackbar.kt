/*
 * Shows an ISS pass deep-link error message in a short snackbar, then clears the handler's
 * mutableError value.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

internal class IssPassDeepLinkErrorSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val result: IssPassDeepLinkResult,
    private val handler: DeepLinkHandler?,
) {
    suspend operator fun invoke() {
        // Precondition: result must be the Error case, otherwise the cast throws
        // ClassCastException.
        val e = result as IssPassDeepLinkResult.Error
        snackbarHostState.showSnackbar(e.message, duration = SnackbarDuration.Short)
        // This runs only after the suspending showSnackbar returns. A null handler skips the
        // clear.
        handler?.mutableError?.value = null
    }
}
