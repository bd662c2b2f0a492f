/*
 * Shows a settings panel that resets sky view settings once the user confirms in a dialog. The
 * composable reads one state snapshot from ResetDefaultsViewModel and writes UI flags straight
 * back into its mutableUiState. The button raises showConfirmationDialog, confirming calls
 * resetAllToDefaults, and the view model then sets isResetting and later resetComplete. A
 * LaunchedEffect watches resetComplete, calls defaultCount, and clears the flag after two seconds,
 * which brings the button back.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.delay

/**
 * Accent used for the spinner, the success text and the button background, each passed through
 * nightAwareNeutral(true).
 */
val progressColor = Color(0xFF5FD8DD)

@Composable
fun ResetDefaultsSettingsContent(
    model: ResetDefaultsViewModel = hiltViewModel(),
    defaultCount: () -> Unit = {},
) {
    // Recomposes whenever the view model replaces the state object, and every flag below is read
    // from this one snapshot.
    val state by model.uiState.collectAsState()

    // Keyed on resetComplete, so the effect restarts on every change of that flag. When the flag
    // turns false again the effect relaunches, but the if skips the body. If the panel leaves
    // composition during the delay, the coroutine is cancelled and resetComplete stays true.
    LaunchedEffect(state.resetComplete) {
        if (state.resetComplete) {
            // Runs once for each change of resetComplete from false to true, before the wait.
            defaultCount()

            // Hide the success message again after two seconds.
            delay(2000)
            // Copies the current value so the other flags are kept, for example {false, true,
            // false} becomes {false, false, false} and the button shows again.
            model.mutableUiState.value = model.mutableUiState.value.copy(resetComplete = false)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.ResetSkyViewSettingsDescription),
            color = Color.LightGray.nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Order decides priority: if isResetting and resetComplete were both true the spinner
        // wins, and the button appears only when neither is set.
        when {
            state.isResetting -> {
                CircularProgressIndicator(
                    modifier = Modifier.padding(16.dp),
                    color = progressColor.nightAwareNeutral(true)
                )
            }
            state.resetComplete -> {
                Text(
                    text = stringResource(R.string.SettingsResetSuccessfully),
                    color = progressColor.nightAwareNeutral(true),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
            else -> {
                // The click only opens the dialog, and nothing is reset until the user confirms.
                Button(
                    onClick = { model.mutableUiState.value =
                        model.mutableUiState.value.copy(showConfirmationDialog = true)
                              },
                    modifier = Modifier.fillMaxSize(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = progressColor.nightAwareNeutral(true),
                        contentColor = Color.Black,
                    ),
                    content = { Text(stringResource(R.string.ResetSkyViewSettings)) },
                )
            }
        }
    }


    // Placed outside the Column and shown only while showConfirmationDialog is true. Both dismiss
    // callbacks clear the flag, but onConfirm does not, because resetAllToDefaults clears it when
    // it sets isResetting.
    MOAlertDialog(
        isVisible = state.showConfirmationDialog,
        onDismiss = { model.mutableUiState.value = model.mutableUiState.value.copy(showConfirmationDialog = false) },
        title = stringResource(R.string.ResetSkyViewSettings),
        subtitle = stringResource(R.string.ResetSkyViewSettingsConfirmation),
        confirmText = stringResource(R.string.Reset),
        onConfirm = { model.resetAllToDefaults() },
        dismissText = stringResource(android.R.string.cancel),
        onDismissAction = { model.mutableUiState.value = model.mutableUiState.value.copy(showConfirmationDialog = false) },
        isWarning = true,
    )
}

@Preview(device = Devices.PIXEL_7_PRO)
@Composable
private fun ResetDefaultsSettingsContentPreview() {
    MOTheme {
        ResetDefaultsSettingsContent()
    }
}
