/*
 * Holds two reusable composable lambdas with fixed sample data for the backup options sheet: one
 * draws the whole sheet with no-op callbacks, the other draws the create-button label. Each val is
 * built once when the object is first used, so every caller gets the same instance.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

/**
 * Shared composable lambdas with sample content for BackupOptionsBottomSheet.
 */
@OptIn(ComposeCompilerApi::class)
object ComposableSingletonsBackupOptionsBottomSheetKt {
    val bottomSheetLambda = composableLambdaInstance(
        key = 1529105962, tracked = false,
        block = @Composable { bottomSheet() },
    )
    val createButtonLambda = composableLambdaInstance(
        key = -1763978721, tracked = false,
        block = @Composable { scope: RowScope -> scope.createButton() },
    )

    @Composable
    private fun bottomSheet() {
        // Both counts are Long: 1024 * 1024L widens to 1,048,576 and 10 * 1024 * 1024L to
        // 10,485,760, giving large sample values for the sheet.
        BackupOptionsBottomSheet(
            onDismiss = {},
            favoritesCount = 1024 * 1024L,
            historyCount = 10 * 1024 * 1024L,
            onBackupCreated = {},
        )
    }

    @Composable
    private fun RowScope.createButton() {
        Text(
            text = stringResource(R.string.backup_create_button),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
