/*
 * Provides two shared composable lambdas for the restore preview sheet. One shows
 * RestorePreviewBottomSheet for a fixed sample BackupManifest with no-op callbacks, and the other
 * draws the restore-button label inside a row scope. Each lambda is created once with the object
 * and reused by every caller.
 */
package com.sollazo.feature.settings.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.BackupStatistics
import com.sollazo.backup.data.model.SchemaVersions
import com.sollazo.mobileobservatory.R

/**
 * Shared composable lambdas with sample content for RestorePreviewBottomSheet.
 */
@OptIn(ComposeCompilerApi::class)
object ComposableSingletonsRestorePreviewBottomSheetKt {
    val restorePreviewLambda = composableLambdaInstance(
        key = 304008246, tracked = false,
        block = @Composable { restorePreview() },
    )
    /**
     * Takes the RowScope as its argument, which fits the row-scoped content slot of Material3
     * buttons.
     */
    val restoreButtonLambda = composableLambdaInstance(
        key = -1788263581, tracked = false,
        block = @Composable { scope: RowScope -> scope.restoreButton() },
    )

    @Composable
    private fun restorePreview() {
        // In this sample manifest, createdAt is read from the clock each time restorePreview runs,
        // so the time shown changes between runs. The statistics hold 10 favorites, 20 history
        // records, 3 slides, 15 authors and 3 app ids. The onDismiss callback takes two arguments
        // and ignores both.
        RestorePreviewBottomSheet(
            manifest = BackupManifest(
                appVersionCode = 100,
                appVersionName = "4.0.0",
                createdAt = System.currentTimeMillis(),
                deviceModel = "Samsung Galaxy S21",
                androidVersion = "Android 13",
                schemaVersions = SchemaVersions(),
                statistics = BackupStatistics(
                    favoritesCount = 10, historyRecordCount = 20, slidesCount = 3, authorsCount = 15,
                    appIdsCount = 3
                ),
                includesMedia = true
            ),
            onConfirmReplace = {},
            onDismiss = { _, _ -> }
        )
    }

    @Composable
    private fun RowScope.restoreButton() {
        Text(
            text = stringResource(R.string.restore_button),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
