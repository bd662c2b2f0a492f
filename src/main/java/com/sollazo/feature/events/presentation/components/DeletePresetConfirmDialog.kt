/*
 * Shows a modal confirmation before a named preset is deleted. The public dialog wraps a card, and
 * the card wraps the title, message and button row. All three layers pass the same two callbacks
 * through unchanged. The Cancel button and any dismiss request of the dialog both call onDismiss,
 * while only the Delete button calls onConfirm. Neither path hides the dialog itself, so the
 * caller must stop composing it after either callback.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun DeletePresetConfirmDialog(
    presetName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Back presses and taps outside the window reach onDismissRequest and are treated the same as
    // pressing Cancel.
    Dialog(onDismissRequest = onDismiss) {
        DeletePresetConfirmCard(
            presetName = presetName,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

/**
 * The card is kept separate from the Dialog window so that the preview below can render it inline,
 * since a preview cannot show a Dialog window.
 */
@Composable
private fun DeletePresetConfirmCard(
    presetName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1A1F2E)),
    ) {
        // This call runs inside the Card's ColumnScope content lambda, which is what makes the
        // ColumnScope extension receiver available.
        DeletePresetConfirmContent(
            presetName = presetName,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun ColumnScope.DeletePresetConfirmContent(
    presetName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
    ) {
        Text(
            text = stringResource(R.string.delete_preset_title),
            modifier = Modifier,
            color = Color(0xFFE0E0E0),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.size(12.dp))
        // presetName fills the format argument of the message resource, so a name like "Jupiter
        // Transits" appears inside the translated sentence.
        Text(
            text = stringResource(R.string.delete_preset_message, presetName),
            modifier = Modifier,
            color = Color(0xFFB0B0B0),
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.size(20.dp))
        // Both buttons take weight 1f, so they share the width left after the 12dp gap equally,
        // whatever their label lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Cancel routes to the same onDismiss as the dialog's dismiss request, so every
            // non-confirming exit behaves the same.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFB0B0B0)),
            ) {
                Text(text = stringResource(R.string.delete_preset_cancel))
            }
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFEF5350),
                    contentColor = Color.White,
                ),
            ) {
                Text(text = stringResource(R.string.delete_preset_confirm))
            }
        }
    }
}

@Preview
@Composable
private fun DeletePresetConfirmDialogPreview() {
    MOTheme(darkTheme = true) {
        // The preview renders the card directly with no-op callbacks, so the buttons do nothing
        // there.
        DeletePresetConfirmCard(
            presetName = "Jupiter Transits",
            onConfirm = {},
            onDismiss = {},
        )
    }
}
