/*
 * Saves the chosen view mode by its enum name in default shared preferences; apply() writes
 * without blocking the caller.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.preference.PreferenceManager

internal fun ObservingListDetailViewModel.persistObservingListViewMode(viewMode: ObservingListViewMode) {
    PreferenceManager
        .getDefaultSharedPreferences(context)
        .edit()
        .putString("v4_observing_list_view_mode", viewMode.name)
        .apply()
}
