/*
 * Decides after a short wait whether to open the What's New dialog, and signals it by setting
 * dialogState to true. It returns early when the screen is not ready or the dialog was already
 * shown.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun whatsNewCheckEffect(
    manager: WhatsNewManager,
    alreadyShown: Boolean,
    readyState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>
) {
    val versionManager = manager.versionManager
    val sharedPreferences = manager.prefs
    val ready = readyState.value
    if (!ready || alreadyShown) return
    delay(500)
    val currentVersion = versionManager.getVersionCode()
    val lastShownVersion = sharedPreferences.getInt("last_shown_version", 0)
    // isFirstInstall defaults to true when unset, so a fresh install marks the dialog as shown and
    // skips it.
    val isFirstInstall = versionManager.prefs.getBoolean("is_first_install", true)
    Timber.tag("WhatsNewManager").d("shouldShowWhatsNew: currentVersion=$currentVersion, lastShownVersion=$lastShownVersion, isFirstInstall=$isFirstInstall")
    // For example, a lastShownVersion of 0, meaning never shown, gives 1224 > 0, so the dialog
    // shows, while a stored 1224 gives false.
    val shouldShow = if (isFirstInstall) {
        Timber.tag("WhatsNewManager").d("Not showing - first install")
        manager.markAsShown()
        false
    } else {
        // Show unless the dialog for version 1224 or later was already shown
        (1224 > lastShownVersion).also {
            Timber.tag("WhatsNewManager").d("shouldShowWhatsNew result: $it")
        }
    }
    if (shouldShow) {
        dialogState.value = true
        Timber.tag("ComposeNavigationActivity").d("Showing What's New dialog for version ${versionManager.getVersionName()}")
    }
}
