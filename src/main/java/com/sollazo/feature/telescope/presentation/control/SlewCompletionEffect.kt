/*
 * Collects slewCompletions into a SlewCompletionCollector and suspends until the calling coroutine
 * is cancelled or the flow ends. Because each emit waits on its snackbar, events are shown one at
 * a time.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun slewCompletionEffect(
    viewModel: TelescopeControlViewModel,
    snackbarHostState: SnackbarHostState,
    formatState: State<String>,
    fallbackState: State<String>,
) {
    viewModel.slewCompletions.collect(
        SlewCompletionCollector(
            snackbarHostState,
            formatState,
            fallbackState,
        ),
    )
}
