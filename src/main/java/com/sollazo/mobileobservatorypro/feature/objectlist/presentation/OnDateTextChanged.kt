package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

import timber.log.Timber

import unnamed.MiscUtils

/**
 * Handles a date/time text emission from the position manager.
 *
 * Updates the displayed date text. Emissions whose time, with the seconds
 * stripped, equals the last handled one are ignored. Otherwise the caches
 * and the sky/moon data are reset and the list is refreshed:
 * - more than 30 days away from the current position
 *   → debounced object reload
 * - any other date change → bump [ObjectListUiState.reloadGeneration] and
 *   either re-apply the active filter or re-apply sorting locally
 */
internal suspend fun ObjectListViewModel.onDateTextChanged(dateText: String, lastTimeRef: Ref.ObjectRef<String?>) {
    // The text is updated before the same-minute check, so the seconds still refresh on screen.
    mutableUiState.update { it.copy(dateText = dateText) }

    // Strip the seconds so that changes within the same minute are ignored
    val currentTime = MiscUtils.regexReplace(":\\d{2}(\\s)", dateText, "$1")
    // Example: "10:15:42 PM" becomes "10:15 PM". Seconds not followed by whitespace stay in place.
    // The first emission always counts as a change while lastTimeRef is null.
    val timeChanged = currentTime != lastTimeRef.element
    if (!timeChanged) return

    // This is stored before any suspending work, so a run cancelled by a newer emission still
    // marks this minute as handled.
    lastTimeRef.element = currentTime
    val currentGeneration = mutableUiState.value.reloadGeneration
    Timber.l("ObjectListViewModel")
    Timber.b("⏰ Observer triggered - Date/time changed: $dateText (currentGen=$currentGeneration)")
    cacheInvalidationManager.invalidateAll(objectCache.values, "date/time changed")

    sharedSkyMoonData = null

    // Check if date change crossed comet update interval
    val newPosition = jdPositionManager.currentDatePosition()
    val positionForTypes = currentPosition
    // If either position is null, the local filter/sort path runs instead of a full reload.
    if (newPosition != null && positionForTypes != null && !newPosition.isWithinDayRange(
            positionForTypes, 30
        )
    ) {
        Timber.l("ObjectListViewModel")
        Timber.b("📅 Date crossed the comet refresh window (> 30 days), queueing debounced object reload")
        // Repeated sends within 300 ms collapse into one reload in
        // observeDebouncedSignificantDateReloads.
        updateChannel.trySend(Unit)
    } else {
        val previousGeneration = mutableUiState.value.reloadGeneration
        val newGeneration = previousGeneration + 1
        Timber.l("ObjectListViewModel")
        Timber.b("🔄 Date changed (small), incrementing reloadGeneration from $previousGeneration to $newGeneration")
        mutableUiState.update {
            it.copy(reloadGeneration = newGeneration)
        }

        invalidateCachesForDate("date change")

        if (mutableFilterSettings.value.isEnabled) {
            Timber.l("ObjectListViewModel")
            Timber.b("🔍 Re-applying filter after date change")
            applyFilter()
        } else {
            Timber.l("ObjectListViewModel")
            Timber.b("🔄 Re-applying sorting after date change (no filter active)")
            applySorting()
        }
    }
}
