/*
 * Shows a dialog that follows a backup through its BackupProgress stages. The caller owns the
 * progress value and passes each new state in; the dialog keeps only remembered lambdas. The
 * title, the body and the single button are each chosen by branching on that same value. The three
 * end states, Completed, Failed and Cancelled, must stay in step across the dismiss check and
 * ProgressActions. In those states the button changes from Cancel to OK, and an outside dismiss
 * request no longer calls onCancel.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun BackupProgressDialog(progress: BackupProgress, onDismiss: () -> Unit, onCancel: () -> Unit) {
    // Dismissing the dialog while the backup is still running cancels it
    val onDismissRequest = remember(onCancel, progress) {
        {
            // This list of end states repeats the one in ProgressActions. In those states the
            // request does nothing here, so onDismiss is reached only through the OK button.
            if (progress !is BackupProgress.Completed && progress !is BackupProgress.Failed && progress !is BackupProgress.Cancelled) onCancel()
        }
    }
    // The fixed dark container is why every text and indicator below is drawn in white or
    // translucent white.
    MOAdaptiveAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { ProgressActions(progress, onDismiss, onCancel) },
        title = { ProgressTitleText(progress) },
        text = { ProgressContent(progress) },
        containerColor = Color(0xFF2D3748)
    )
}

@Composable
private fun ProgressActions(progress: BackupProgress, onDismiss: () -> Unit, onCancel: () -> Unit) {
    // Only the three end states get OK wired to onDismiss. Every other state, Idle included, gets
    // Cancel wired to onCancel.
    if (progress is BackupProgress.Completed || progress is BackupProgress.Failed || progress is BackupProgress.Cancelled) {
        TextButton(
            onClick = onDismiss, content = { Text(text = stringResource(id = android.R.string.ok)) }
        )
    } else {
        TextButton(
            onClick = onCancel, content = { Text(text = stringResource(id = android.R.string.cancel)) }
        )
    }
}

@Composable
private fun ProgressTitleText(progress: BackupProgress) {
    val progressTitle = getProgressTitle(progress = progress)
    Text(
        text = progressTitle, color = Color.White
    )
}

@Composable
private fun ProgressContent(progress: BackupProgress) {
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (progress) {
            is BackupProgress.Idle, is BackupProgress.Preparing -> {
                // Idle and Preparing carry no fraction, so an indeterminate spinner stands in for
                // a bar.
                CircularProgressIndicator(
                    modifier = Modifier.size(size = 48.dp), color = Color.White
                )
            }

            is BackupProgress.ExportingData -> {
                // The bar takes its value as a lambda; it is remembered per progress object, so a
                // new lambda is made only when a new state arrives.
                val function = remember(progress) { { progress.progress } }
                LinearProgressIndicator(
                    progress = function, modifier = Modifier.fillMaxWidth(), color = Color.White, trackColor = Color.White.copy(alpha = 0.3f)
                )
            }

            is BackupProgress.CopyingMedia -> {
                // The fraction is copied over total files, so 12 of 24 gives 0.5. The guard
                // returns 0 when totalFiles is 0, since float division by zero would give NaN or
                // Infinity.
                val function = remember(progress) { { if (progress.totalFiles > 0) progress.copiedFiles.toFloat() / progress.totalFiles else 0f } }
                LinearProgressIndicator(
                    progress = function, modifier = Modifier.fillMaxWidth(), color = Color.White, trackColor = Color.White.copy(alpha = 0.3f)
                )
            }

            is BackupProgress.CreatingArchive -> {
                val function = remember(progress) { { progress.progress } }
                LinearProgressIndicator(
                    progress = function, modifier = Modifier.fillMaxWidth(), color = Color.White, trackColor = Color.White.copy(alpha = 0.3f)
                )
            }

            is BackupProgress.WritingFile -> {
                // WritingFile carries no fraction here, so it falls back to the spinner.
                CircularProgressIndicator(
                    modifier = Modifier.size(size = 48.dp), color = Color.White
                )
            }

            is BackupProgress.Completed, is BackupProgress.Failed, is BackupProgress.Cancelled -> {}
        }

        // The spacer is drawn in every state, including the end states, which show nothing above
        // it.
        Spacer(modifier = Modifier.height(height = 16.dp))

        val progressMessage = getProgressMessage(progress = progress)
        val bodyMedium = MaterialTheme.typography.bodyMedium
        Text(
            text = progressMessage, color = Color.White.copy(alpha = 0.8f), textAlign = TextAlign.Center, style = bodyMedium
        )
    }
}

/**
 * Renders CopyingMedia at 12 of 24 files, so the bar reads 0.5 and the message shows both counts.
 */
@Composable
private fun BackupProgressDialogCopyingMediaPreview() {
    MOTheme {
        BackupProgressDialog(
            progress = BackupProgress.CopyingMedia(currentFile = "IMG_0012.jpg", copiedFiles = 12, totalFiles = 24),
            onDismiss = {},
            onCancel = {}
        )
    }
}

@Composable
private fun BackupProgressDialogExportingPreview() {
    MOTheme {
        BackupProgressDialog(
            progress = BackupProgress.ExportingData(currentStep = "Exporting data", progress = 0.3f),
            onDismiss = {},
            onCancel = {}
        )
    }
}

@Composable
private fun BackupProgressDialogPreparingPreview() {
    MOTheme {
        BackupProgressDialog(
            progress = BackupProgress.Preparing,
            onDismiss = {},
            onCancel = {}
        )
    }
}

@Composable
private fun getProgressMessage(progress: BackupProgress): String {
    // Idle yields an empty message. ExportingData and Failed show text carried in the state
    // itself, and CopyingMedia formats its copied and total counts into the resource.
    return when (progress) {
        is BackupProgress.Idle -> { "" }
        is BackupProgress.Preparing -> { stringResource(id = R.string.backup_progress_preparing) }
        is BackupProgress.ExportingData -> { progress.currentStep }
        is BackupProgress.CopyingMedia -> { stringResource(id = R.string.backup_progress_copying_media, progress.copiedFiles, progress.totalFiles) }
        is BackupProgress.CreatingArchive -> { stringResource(id = R.string.backup_progress_creating_archive) }
        is BackupProgress.WritingFile -> { stringResource(id = R.string.backup_progress_writing) }
        is BackupProgress.Completed -> { stringResource(id = R.string.backup_complete_message) }
        is BackupProgress.Failed -> { progress.message }
        is BackupProgress.Cancelled -> { stringResource(id = R.string.backup_progress_cancelled) }
    }
}

@Composable
private fun getProgressTitle(progress: BackupProgress): String {
    // Only the end states get their own title; every running state and Idle share the
    // create-backup title. Cancelled uses the same resource here as its message does, so its title
    // and body show the same text.
    return when (progress) {
        is BackupProgress.Completed -> { stringResource(id = R.string.backup_complete_title) }
        is BackupProgress.Failed -> { stringResource(id = R.string.backup_progress_failed) }
        is BackupProgress.Cancelled -> { stringResource(id = R.string.backup_progress_cancelled) }
        else -> { stringResource(id = R.string.settings_backup_create_title) }
    }
}
