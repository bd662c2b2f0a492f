/*
 * Creates the callback for a telescope send result: it builds snackbar content from the result,
 * context and verbose flag, then shows it on the given scope.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun TelescopeSendResultHandler(
    context: Context,
    verbose: Boolean,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDone: () -> Unit,
): (SendObservingListToTelescopeResult) -> Unit = { result ->
    val content = toSnackbarContent(context, result, verbose)
    scope.launch {
        // showSnackbar suspends and this plain callback cannot, so the snackbar runs in a launched
        // coroutine.
        TelescopeSendSnackbarEffect(snackbarHostState, content, onDone)
    }
}
