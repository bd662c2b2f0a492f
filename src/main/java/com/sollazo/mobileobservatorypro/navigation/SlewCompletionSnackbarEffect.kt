/*
 * Shows a short snackbar with an open action for each slew completion the view model emits, and
 * runs the current action if the user taps it. Because showSnackbar suspends until the snackbar
 * closes, completions are handled one at a time.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatory.R

private class SlewCompletionSnackbarEffect(
    private val model: TelescopeControlViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val resources: android.content.res.Resources,
    private val formatState: androidx.compose.runtime.State<String>,
    private val fallbackTextState: androidx.compose.runtime.State<String>,
    private val actionState: androidx.compose.runtime.State<() -> Unit>
) { suspend operator fun invoke() {
    model.slewCompletions.collect { completion ->
        val message = completion.targetName?.let { formatState.value.format(it) }
            ?: fallbackTextState.value
        val actionLabel = resources.getString(R.string.snackbar_action_open)
        val result = snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
        if (result == SnackbarResult.ActionPerformed) {
            actionState.value.invoke()
        }
    }
} }
