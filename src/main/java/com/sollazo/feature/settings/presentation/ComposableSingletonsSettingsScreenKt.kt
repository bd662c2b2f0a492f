/*
 * Holds fixed composable lambdas for the settings screen: dialog titles and messages, button
 * labels, a reset progress row, and a full settings screen with idle backup and restore state and
 * callbacks that do nothing. Each val is built once when the object is first used, so every caller
 * shares the same lambda instance. The no-argument vals fill plain content slots. The RowScope
 * vals fill button slots, and their private helpers ignore the scope they receive.
 */
package com.sollazo.feature.settings.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsSettingsScreenKt {

    /**
     * Builds the whole screen with nothing in progress and no categories, so it can be shown
     * without a ViewModel.
     */
    val `lambda-18`: @Composable () -> Unit = { renderSettingsContent() }

    val `lambda-13`: @Composable () -> Unit = { renderResetConfirmTitle() }

    val `lambda-14`: @Composable () -> Unit = { renderResetConfirmMessage() }

    val `lambda-16`: @Composable () -> Unit = { renderResetProgressTitle() }

    val `lambda-3`: @Composable () -> Unit = { renderNoOp() }

    val `lambda-7`: @Composable () -> Unit = { renderBackupErrorTitle() }

    val `lambda-12`: @Composable () -> Unit = { renderRestoreErrorTitle() }

    val `lambda-4`: @Composable () -> Unit = { renderResetProgressRow() }

    /**
     * The lambda takes the scope as a plain parameter rather than a receiver so that it matches
     * the (RowScope) -> Unit slot type.
     */
    val `lambda-10`: @Composable (RowScope) -> Unit =
        { scope -> renderResetConfirmButton(scope) }

    val `lambda-9`: @Composable (RowScope) -> Unit =
        { scope -> renderCancelButton(scope) }

    val `lambda-15`: @Composable (RowScope) -> Unit =
        { scope -> renderDialogOk(scope) }

    val `lambda-8`: @Composable (RowScope) -> Unit =
        { scope -> renderDialogOkAlt(scope) }

    @Composable
    private fun renderSettingsContent() {
        // Idle progress, no news categories and no-op callbacks
        SettingsScreenContent(
            BackupProgress.Idle,
            RestoreProgress.Idle,
            emptyList(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }

    @Composable
    private fun renderResetConfirmTitle() {
        Text(
            text = stringResource(R.string.reset_app_confirm_title),
            color = Color.White,
        )
    }

    @Composable
    private fun renderResetConfirmMessage() {
        // An alpha of 0.8 dims the message against the fully white title above it.
        Text(
            text = stringResource(R.string.reset_app_confirm_message),
            color = Color.White.copy(alpha = 0.8f),
        )
    }

    @Composable
    private fun renderResetProgressTitle() {
        Text(
            text = stringResource(R.string.reset_app_progress_title),
            color = Color.White,
        )
    }

    /**
     * Emits no nodes, so the lambda-3 slot renders as empty space.
     */
    @Composable
    private fun renderNoOp() {
        // Empty content
    }

    @Composable
    private fun renderBackupErrorTitle() {
        Text(
            text = stringResource(R.string.backup_error_title),
            color = Color.White,
        )
    }

    @Composable
    private fun renderRestoreErrorTitle() {
        Text(
            text = stringResource(R.string.restore_error_title),
            color = Color.White,
        )
    }

    @Composable
    private fun renderResetProgressRow() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A fixed 24dp keeps the spinner about as tall as the text beside it.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
            )
            // A Spacer has no size of its own, so 16dp of padding on each side leaves a 32dp gap.
            Spacer(Modifier.padding(horizontal = 16.dp))
            Text(
                text = stringResource(R.string.reset_app_progress_message),
                color = Color.White.copy(alpha = 0.8f),
            )
        }
    }

    @Composable
    private fun renderCancelButton(@Suppress("UNUSED_PARAMETER") buttonScope: RowScope) {
        Text(text = stringResource(R.string.cancel), color = Color.White)
    }

    @Composable
    private fun renderResetConfirmButton(@Suppress("UNUSED_PARAMETER") buttonScope: RowScope) {
        // This fixed ARGB colour sets the confirm label apart from the white cancel label.
        Text(
            text = stringResource(R.string.reset_app_confirm_button),
            color = Color(0xFFEF5350),
        )
    }

    @Composable
    private fun renderDialogOkAlt(@Suppress("UNUSED_PARAMETER") buttonScope: RowScope) {
        // Uses the platform's android.R.string.ok rather than a string defined by the app.
        Text(text = stringResource(android.R.string.ok), color = Color.White)
    }

    @Composable
    private fun renderDialogOk(@Suppress("UNUSED_PARAMETER") buttonScope: RowScope) {
        Text(text = stringResource(android.R.string.ok), color = Color.White)
    }
}
