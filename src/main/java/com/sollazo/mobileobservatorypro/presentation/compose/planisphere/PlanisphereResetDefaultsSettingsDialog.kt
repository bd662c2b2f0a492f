/*
 * Renders the planisphere reset-to-defaults panel: a description, then a reset button, a progress
 * spinner or a success message, chosen from the view model's UI state flags. The button only asks
 * the view model to show a confirmation dialog. Confirming calls performReset, while dismissing or
 * cancelling hides the dialog again. After a reset completes, the success message stays for two
 * seconds, then this composable clears the flag itself, which brings the button back.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.delay

@Composable
fun PlanisphereResetDefaultsSettingsContent(
    viewModel: PlanisphereResetDefaultsViewModel = hiltViewModel()
) {
    // Collected with collectAsState, so each state the view model emits recomposes this panel, and
    // the delegate allows plain field reads below.
    val uiState by viewModel.uiState.collectAsState()

    // Auto-reset the state after 2 seconds
    LaunchedEffect(uiState.resetComplete) {
        // The effect is keyed on resetComplete, so it restarts whenever the flag changes. Turning
        // the flag false cancels any pending wait, and the false branch does nothing.
        if (uiState.resetComplete) {
            delay(2000L)
            // Writes the view model's mutable state directly, copying the current value so
            // isResetting and showConfirmationDialog keep what they hold at this moment.
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(resetComplete = false)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.ResetPlanisphereSettingsDescription),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // State-based content
        when {
            // Order matters: isResetting is tested first, so if both flags are true the spinner
            // wins over the success text. With neither flag set, the button appears.
            uiState.isResetting -> {
                ResetActionProgressIndicator()
            }

            uiState.resetComplete -> {
                ResetActionSuccessIndicator()
            }

            else -> {
                ResetActionButton(viewModel)
            }
        }
    }

    // Confirmation Dialog
    ResetActionConfirmationDialog(uiState, viewModel)
}

@Composable
private fun ResetActionButton(viewModel: PlanisphereResetDefaultsViewModel) {
    Button(
        onClick = viewModel::showConfirmationDialog,
        modifier = Modifier
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = ResetAccentColor,
            contentColor = Color.Unspecified,
        )
    ) {
        Text(text = stringResource(id = R.string.restore_defaults))
    }
}

@Composable
private fun ResetActionSuccessIndicator() {
    Text(
        text = stringResource(id = R.string.SettingsResetSuccessfully),
        color = ResetAccentColor,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun ResetActionProgressIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.padding(16.dp),
        color = ResetAccentColor,
    )
}

@Composable
private fun ResetActionConfirmationDialog(
    uiState: PlanisphereResetDefaultsUiState,
    viewModel: PlanisphereResetDefaultsViewModel
) {
    // Shown only while showConfirmationDialog is true. Both outside dismissal and the cancel
    // button route to hideConfirmationDialog.
    MOAlertDialog(
        isVisible = uiState.showConfirmationDialog,
        onDismiss = viewModel::hideConfirmationDialog,
        title = stringResource(id = R.string.ResetPlanisphereSettings),
        subtitle = stringResource(id = R.string.ResetPlanisphereSettingsConfirmation),
        confirmText = stringResource(id = R.string.Reset),
        onConfirm = viewModel::performReset,
        dismissText = stringResource(id = android.R.string.cancel),
        onDismissAction = viewModel::hideConfirmationDialog,
        isWarning = true,
    )
}

@PreviewLightDark
@Composable
private fun PlanisphereResetDefaultsSettingsContentPreview() {
    MOTheme(true) {
        PlanisphereResetDefaultsSettingsContent()
    }
}

/**
 * Shared by the button background, the success text and the spinner, so all three match.
 */
private val ResetAccentColor = Color(0xFF5FD8DD)
