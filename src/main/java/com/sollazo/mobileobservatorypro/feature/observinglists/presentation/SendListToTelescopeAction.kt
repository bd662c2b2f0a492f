/*
 * Builds a click action that sends a list to the telescope through the view model, passing a
 * handler that shows the outcome as a snackbar and calls onDone only if the user taps that
 * snackbar's action.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import kotlinx.coroutines.CoroutineScope

private fun SendListToTelescopeAction(
    viewModel: ObservingListsViewModel,
    list: ObservingList,
    context: Context,
    verbose: Boolean,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onDone: () -> Unit,
): () -> Unit = {
    val listId = list.listId
    val handler = TelescopeSendResultHandler(
        context = context,
        verbose = verbose,
        scope = scope,
        snackbarHostState = snackbarHostState,
        onDone = onDone,
    )
    viewModel.sendListToTelescope(listId, handler)
}
