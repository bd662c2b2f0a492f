/*
 * Forwards the saved preferences and the Compose state holders for screen, menu, add dialog, batch
 * loading and progress, and current event to applySavedPreferences, unchanged and in the same
 * order. As a suspend extension on CoroutineScope, it must be called from a coroutine with a scope
 * receiver, though the receiver is not used here.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * Hands the saved preferences and the app's UI state holders to [applySavedPreferences].
 */
suspend fun kotlinx.coroutines.CoroutineScope.restoreStateFromPreferences(
    appSettings: SharedPreferences,
    currentScreenState: MutableState<Screen>,
    showMenuState: MutableState<Boolean>,
    showAddDialogState: MutableState<Boolean>,
    isBatchLoadingState: MutableState<Boolean>,
    batchProgressState: MutableState<Pair<Int, Int>>,
    currentEventId: MutableState<Long>,
    currentEventName: MutableState<String?>
) {
    applySavedPreferences(
        appSettings,
        currentScreenState,
        showMenuState,
        showAddDialogState,
        isBatchLoadingState,
        batchProgressState,
        currentEventId,
        currentEventName
    )
}
