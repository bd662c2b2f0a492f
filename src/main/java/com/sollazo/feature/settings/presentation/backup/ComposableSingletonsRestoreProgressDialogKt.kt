/*
 * Supplies five shared composable lambdas for the restore progress dialog. Three render
 * RestoreProgressDialog in fixed RestoreProgress states (Validating, RestoringData, Completed),
 * and two give OK and Cancel labels for row-scoped button content. Each state function builds its
 * sample progress value and passes empty onCancel and onDismiss callbacks, so taps do nothing. The
 * lambdas are created once with the object, and every caller reuses the same instances.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.SchemaVersions
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.backup.domain.model.RestoreSummary

/**
 * Shared composable lambdas with sample content for RestoreProgressDialog.
 */
@OptIn(ComposeCompilerApi::class)
object ComposableSingletonsRestoreProgressDialogKt {
    val validatingDialogLambda = composableLambdaInstance(
        key = 1465189137, tracked = false,
        block = @Composable { validatingDialog() },
    )
    val restoringDialogLambda = composableLambdaInstance(
        key = -1395329735, tracked = false,
        block = @Composable { restoringDialog() },
    )
    val completedDialogLambda = composableLambdaInstance(
        key = -1517579591, tracked = false,
        block = @Composable { completedDialog() },
    )
    /**
     * The button lambdas take the RowScope as their argument, matching the row-scoped content slot
     * of Material3 buttons.
     */
    val okButtonLambda = composableLambdaInstance(
        key = 460948361, tracked = false,
        block = @Composable { scope: RowScope -> scope.okButton() },
    )
    val cancelButtonLambda = composableLambdaInstance(
        key = -538055086, tracked = false,
        block = @Composable { scope: RowScope -> scope.cancelButton() },
    )

    @Composable
    private fun validatingDialog() {
        // Validating is passed as is, with no arguments to fill.
        RestoreProgressDialog(
            progress = RestoreProgress.Validating,
            onCancel = {},
            onDismiss = {}
        )
    }

    @Composable
    private fun restoringDialog() {
        // Mid-restore sample with a fixed step text and progress 0.5f.
        RestoreProgressDialog(
            progress = RestoreProgress.RestoringData(
                currentStep = "Restoring favorites...",
                progress = 0.5f
            ),
            onCancel = {},
            onDismiss = {}
        )
    }

    @Composable
    private fun completedDialog() {
        // Completed sample: 50 items added, 10 updated and 5 skipped (65 in all), 15 media files
        // restored and 2 skipped (17 in all), and preferences restored. The nested manifest uses
        // default SchemaVersions and BackupStatistics, and its createdAt is read from the clock
        // each time completedDialog runs.
        RestoreProgressDialog(
            progress = RestoreProgress.Completed(
                summary = RestoreSummary(
                    manifest = BackupManifest(
                        appVersionCode = 100,
                        appVersionName = "4.0.0",
                        createdAt = System.currentTimeMillis(),
                        deviceModel = "Test Device",
                        androidVersion = "Android 13",
                        schemaVersions = SchemaVersions(),
                        statistics = BackupStatistics(),
                        includesMedia = true
                    ),
                    itemsAdded = 50,
                    itemsUpdated = 10,
                    itemsSkipped = 5,
                    mediaFilesRestored = 15,
                    mediaFilesSkipped = 2,
                    preferencesRestored = true
                )
            ),
            onCancel = {},
            onDismiss = {}
        )
    }

    @Composable
    private fun RowScope.okButton() {
        Text(text = stringResource(android.R.string.ok), color = Color.White)
    }

    @Composable
    private fun RowScope.cancelButton() {
        // Cancel is white at 0.7 alpha, dimmer than the full-white OK label.
        Text(text = stringResource(android.R.string.cancel), color = Color.White.copy(alpha = 0.7f))
    }
}
