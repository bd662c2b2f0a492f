/*
 * Renders a modal dialog that follows a restore through its RestoreProgress states and picks an
 * indicator, a title and a message for the current one. RestoreProgressDialog holds no state of
 * its own: the caller passes a new progress value on each change, and recomposition redraws the
 * dialog. getProgressTitle and getProgressMessage map each state to text, and
 * RestoreSummaryContent lists the counts once the state is Completed. Completed, Failed and
 * Cancelled are the terminal states. Only in those states does a dismiss request reach onDismiss,
 * and only then does the button read OK instead of Cancel.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.backup.domain.model.RestoreSummary
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * While the restore runs, the button calls onCancel. Once the state is Completed, Failed or
 * Cancelled, both the button and a dismiss request call onDismiss.
 */
@Composable
internal fun RestoreProgressDialog(
    progress: RestoreProgress,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    MOAdaptiveAlertDialog(
        onDismissRequest = {
            // Can only dismiss if not in progress
            if (progress is RestoreProgress.Completed ||
                progress is RestoreProgress.Failed ||
                progress is RestoreProgress.Cancelled
            ) {
                // For any other state the request is dropped, so the dialog stays up and the only
                // action left is the Cancel button.
                onDismiss()
            }
        },
        title = {
            val progressTitle = getProgressTitle(progress)
            Text(
                text = progressTitle,
                color = Color.White,
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Idle, Validating and RestoringPreferences have no fraction to show, so they get
                // an indeterminate spinner. The terminal states draw no indicator and leave the
                // space to the message and summary.
                when (progress) {
                    is RestoreProgress.Idle,
                    is RestoreProgress.Validating,
                    is RestoreProgress.RestoringPreferences,
                    -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = Color.White,
                        )
                    }

                    is RestoreProgress.Extracting -> {
                        // The fraction is passed as a lambda and is read from the state as given.
                        // LinearProgressIndicator draws values from 0f to 1f.
                        LinearProgressIndicator(
                            progress = { progress.progress },
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            trackColor = Color.White.copy(alpha = 0.3f),
                        )
                    }

                    is RestoreProgress.RestoringData -> {
                        LinearProgressIndicator(
                            progress = { progress.progress },
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            trackColor = Color.White.copy(alpha = 0.3f),
                        )
                    }

                    is RestoreProgress.RestoringMedia -> {
                        // The fraction comes from the file counts. With 1 of 2 files restored, as
                        // in the preview, 1.toFloat() / 2 gives 0.5f and the bar is half full.
                        // Calling toFloat() first avoids integer division, which would give 0
                        // until every file is done.
                        LinearProgressIndicator(
                            progress = {
                                progress.restoredFiles.toFloat() / progress.totalFiles
                            },
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            trackColor = Color.White.copy(alpha = 0.3f),
                        )
                    }

                    is RestoreProgress.Completed,
                    is RestoreProgress.Failed,
                    is RestoreProgress.Cancelled,
                    -> {}
                }

                Spacer(modifier = Modifier.height(16.dp))

                // A message line is drawn for every state, below the indicator when there is one.
                val progressMessage = getProgressMessage(progress)
                Text(
                    text = progressMessage,
                    color = Color.White.copy(alpha = 0.8f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )

                // Only Completed carries a RestoreSummary, so the count lines appear under the
                // message in that state alone.
                if (progress is RestoreProgress.Completed) {
                    Spacer(modifier = Modifier.height(16.dp))
                    RestoreSummaryContent(summary = progress.summary)
                }
            }
        },
        confirmButton = {
            if (progress is RestoreProgress.Completed ||
                progress is RestoreProgress.Failed ||
                progress is RestoreProgress.Cancelled
            ) {
                // In a terminal state the single button closes the dialog through the same
                // onDismiss used for a dismiss request.
                TextButton(onClick = onDismiss) {
                    Text(stringResource(R.string.ok))
                }
            } else {
                // While the restore is running, the button only asks the caller to cancel. The
                // dialog does not close itself here; it waits for the caller to send a terminal
                // state.
                TextButton(onClick = onCancel) {
                    Text(stringResource(R.string.cancel))
                }
            }
        },
        containerColor = Color(0xFF2D3748),
    )
}

@PreviewLightDark
@Composable
private fun RestoreProgressDialogRestoringPreview() {
    MOTheme {
        // Media step at one of two files, which draws the bar half full and a Cancel button.
        RestoreProgressDialog(
            progress = RestoreProgress.RestoringMedia(
                restoredFiles = 1,
                totalFiles = 2,
                currentFile = "",
            ),
            onCancel = {},
            onDismiss = {},
        )
    }
}

@PreviewLightDark
@Composable
private fun RestoreProgressDialogCompletedPreview() {
    MOTheme {
        // This summary has 12 added, 3 updated and 1 skipped, zero media files and preferences
        // restored. RestoreSummaryContent therefore shows four lines and leaves out the media
        // line.
        RestoreProgressDialog(
            progress = RestoreProgress.Completed(
                RestoreSummary(
                    manifest = com.sollazo.backup.data.model.BackupManifest(
                        appVersionCode = 1, appVersionName = "1.0", createdAt = 0L, deviceModel = "Pixel",
                        androidVersion = "15", schemaVersions = com.sollazo.backup.data.model.SchemaVersions(),
                        statistics = com.sollazo.backup.data.model.BackupStatistics(), includesMedia = false,
                    ),
                    itemsAdded = 12, itemsUpdated = 3, itemsSkipped = 1,
                    mediaFilesRestored = 0, mediaFilesSkipped = 0, preferencesRestored = true,
                )
            ),
            onCancel = {},
            onDismiss = {},
        )
    }
}

@PreviewLightDark
@Composable
private fun RestoreProgressDialogValidatingPreview() {
    MOTheme {
        // Validating is passed without arguments, so the preview shows the spinner, the general
        // title and a Cancel button.
        RestoreProgressDialog(
            progress = RestoreProgress.Validating,
            onCancel = {},
            onDismiss = {},
        )
    }
}

/**
 * Each line appears only when its count is above zero or, for preferences, when the flag is true.
 * A summary with all zero counts and preferencesRestored false therefore renders an empty column.
 */
@Composable
private fun RestoreSummaryContent(summary: RestoreSummary) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (summary.itemsAdded > 0) {
            Text(
                text = stringResource(R.string.restore_summary_added, summary.itemsAdded),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (summary.itemsUpdated > 0) {
            Text(
                text = stringResource(R.string.restore_summary_updated, summary.itemsUpdated),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (summary.itemsSkipped > 0) {
            Text(
                text = stringResource(R.string.restore_summary_skipped, summary.itemsSkipped),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (summary.mediaFilesRestored > 0) {
            Text(
                text = stringResource(R.string.restore_summary_media_restored, summary.mediaFilesRestored),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (summary.preferencesRestored) {
            Text(
                text = stringResource(R.string.restore_summary_preferences),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Most states map to a string resource. RestoringData and Failed instead show text carried in the
 * state itself, and Idle maps to an empty message. RestoringMedia fills its resource with the
 * restored count, then the total.
 */
@Composable
private fun getProgressMessage(progress: RestoreProgress): String = when (progress) {
    is RestoreProgress.Idle -> ""
    is RestoreProgress.Validating -> stringResource(R.string.restore_progress_validating)
    is RestoreProgress.Extracting -> stringResource(R.string.restore_progress_extracting)
    is RestoreProgress.RestoringData -> progress.currentStep
    is RestoreProgress.RestoringMedia -> stringResource(R.string.restore_progress_media, progress.restoredFiles, progress.totalFiles)
    is RestoreProgress.RestoringPreferences -> stringResource(R.string.restore_progress_preferences)
    is RestoreProgress.Completed -> stringResource(R.string.restore_progress_complete)
    is RestoreProgress.Failed -> progress.message
    is RestoreProgress.Cancelled -> stringResource(R.string.restore_progress_cancelled)
}

/**
 * Only the terminal states get their own title, and every in-progress state, Idle included, shares
 * the general restore title. So the title changes once, when the restore ends. Cancelled uses the
 * same resource as its message.
 */
@Composable
private fun getProgressTitle(progress: RestoreProgress): String = when (progress) {
    is RestoreProgress.Completed -> stringResource(R.string.restore_summary_title)
    is RestoreProgress.Failed -> stringResource(R.string.restore_progress_failed)
    is RestoreProgress.Cancelled -> stringResource(R.string.restore_progress_cancelled)
    else -> stringResource(R.string.settings_backup_restore_title)
}
