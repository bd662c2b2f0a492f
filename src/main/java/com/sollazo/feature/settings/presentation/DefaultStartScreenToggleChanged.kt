/*
 * Declares the default start screen toggle handler; calling it changes no state.
 */
package com.sollazo.feature.settings.presentation

internal suspend fun SettingsViewModel.setDefaultStartScreenToggleChanged() {
}
