/*
 * Turns each slew completion event into a short snackbar. slewCompletionEffect passes this
 * collector to the view model's completion flow.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class SlewCompletionCollector(
    private val snackbarHostState: SnackbarHostState,
    private val formatState: State<String>,
    private val fallbackState: State<String>,
) : FlowCollector<SlewCompletionEvent> {
    override suspend fun emit(value: SlewCompletionEvent) {
        // A non-null name fills the format string, so "Reached %s" with "M31" gives "Reached M31".
        // A null name uses the fallback text instead.
        val msg = value.targetName?.let {
            String.format(formatState.value, it)
        } ?: fallbackState.value
        snackbarHostState.showSnackbar(message = msg, duration = SnackbarDuration.Short)
    }
}
