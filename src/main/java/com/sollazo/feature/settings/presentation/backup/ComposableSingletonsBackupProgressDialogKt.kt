/*
 * Keeps five shared composable lambdas for the backup progress dialog. Three show the dialog in
 * fixed BackupProgress states (Preparing, ExportingData, CopyingMedia), and two give OK and Cancel
 * labels for row-scoped button content. All dialog callbacks are empty, so taps do nothing. The
 * vals are created once per object, and each private function supplies only the content that its
 * lambda runs.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollazo.backup.domain.model.BackupProgress

/**
 * Shared composable lambdas with sample content for BackupProgressDialog.
 */
@OptIn(ComposeCompilerApi::class)
object ComposableSingletonsBackupProgressDialogKt {
    val preparingDialogLambda = composableLambdaInstance(
        key = -270861670, tracked = false,
        block = @Composable { preparingDialog() },
    )
    val exportingDialogLambda = composableLambdaInstance(
        key = -425043132, tracked = false,
        block = @Composable { exportingDialog() },
    )
    val copyingMediaDialogLambda = composableLambdaInstance(
        key = -226990975, tracked = false,
        block = @Composable { copyingMediaDialog() },
    )
    /**
     * These two take the RowScope as their argument, matching the row-scoped content slot of
     * Material3 buttons, and the label is their only content.
     */
    val okButtonLambda = composableLambdaInstance(
        key = 1036348533, tracked = false,
        block = @Composable { scope: RowScope -> scope.okButton() },
    )
    val cancelButtonLambda = composableLambdaInstance(
        key = -1219944884, tracked = false,
        block = @Composable { scope: RowScope -> scope.cancelButton() },
    )

    @Composable
    private fun preparingDialog() {
        BackupProgressDialog(
            progress = BackupProgress.Preparing,
            onDismiss = {},
            onCancel = {}
        )
    }

    @Composable
    private fun exportingDialog() {
        // Sample export state with a fixed step text and progress 0.5f.
        BackupProgressDialog(
            progress = BackupProgress.ExportingData(
                currentStep = "Exporting favorites...",
                progress = 0.5f
            ),
            onDismiss = {},
            onCancel = {}
        )
    }

    @Composable
    private fun copyingMediaDialog() {
        // Sample copy state with 5 of 20 files copied, a quarter of the total, and a fixed current
        // file name.
        BackupProgressDialog(
            progress = BackupProgress.CopyingMedia(
                currentFile = "screenshot_001.jpg",
                copiedFiles = 5,
                totalFiles = 20
            ),
            onDismiss = {},
            onCancel = {}
        )
    }

    @Composable
    private fun RowScope.okButton() {
        Text(text = stringResource(android.R.string.ok), color = Color.White)
    }

    @Composable
    private fun RowScope.cancelButton() {
        // Cancel uses white at 0.7 alpha, so it reads dimmer than the full-white OK label.
        Text(text = stringResource(android.R.string.cancel), color = Color.White.copy(alpha = 0.7f))
    }
}
