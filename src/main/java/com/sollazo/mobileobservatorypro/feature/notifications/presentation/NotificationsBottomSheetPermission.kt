/*
 * Launches the notification permission request when the UI state asks for it, then clears that
 * flag so later calls don't launch it again.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

fun requestNotificationPermission(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    model: NotificationsViewModel,
    state: State<NotificationsUiState>
) {
    // POST_NOTIFICATIONS is requested at runtime only from API 33 on, so older devices return
    // here.
    if (!state.value.showPermissionDialog || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    model._uiState.update { it.copy(showPermissionDialog = false) }
}
