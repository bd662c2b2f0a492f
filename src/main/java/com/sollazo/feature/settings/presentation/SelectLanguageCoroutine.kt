/*
 * Stores a chosen language tag in both the preferences object and default SharedPreferences,
 * applies the matching locales on the main thread, then updates UI state and widgets. Any
 * exception is logged and swallowed, so the later steps are skipped.
 */
package com.sollazo.feature.settings.presentation

import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun selectLanguageCoroutine(
    viewModel: SettingsViewModel,
    languageTag: String,
) {
    try {
        viewModel.preferences.setAppLanguage(languageTag)
        // commit = true writes synchronously, so the key is saved before the locales are applied.
        PreferenceManager
            .getDefaultSharedPreferences(viewModel.appContext)
            .edit(commit = true) { putString("preferenceLanguage", languageTag) }

        // "default" gives an empty list, meaning follow the system; "de" gives a one-locale list.
        val locales =
            if (languageTag == "default") {
                LocaleListCompat.getEmptyLocaleList()
            } else {
                LocaleListCompat.forLanguageTags(languageTag)
            }

        withContext(Dispatchers.Main) {
            selectLanguageRestartToast(viewModel.appContext, locales)
        }

        viewModel.mutableUiState.update { it.copy(selectedLanguage = languageTag, showLanguageBottomSheet = false) }

        viewModel.updateWidgets()
        Timber.i("Language changed to $languageTag")
    } catch (e: Exception) {
        Timber.e(e, "Error updating language setting")
    }
}
