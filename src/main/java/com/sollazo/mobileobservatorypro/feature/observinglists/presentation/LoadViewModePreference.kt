package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.update

/**
 * Loads view mode preference from SharedPreferences.
 *
 * Uses [PreferenceManager.getDefaultSharedPreferences] with key
 * "v4_observing_list_view_mode" and default "CARD". The stored string is
 * parsed to [ObservingListViewMode] via [ObservingListViewMode.valueOf];
 * if parsing fails (invalid string), defaults to [ObservingListViewMode.CARD].
 *
 * Updates the view mode of the UI state via [kotlinx.coroutines.flow.MutableStateFlow.update].
 */
internal fun ObservingListDetailViewModel.loadViewModePreference() {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    // getString returns a nullable String in Kotlin even when given a default, so the elvis keeps
    // viewModeStr non-null.
    val viewModeStr = prefs.getString("v4_observing_list_view_mode", "CARD") ?: "CARD"
    // valueOf throws for any name that is not an enum constant. The catch falls back to CARD
    // instead of crashing.
    val viewMode = try {
        ObservingListViewMode.valueOf(viewModeStr)
    } catch (e: Exception) {
        ObservingListViewMode.CARD
    }
    _uiState.update { it.copy(viewMode = viewMode) }
}
