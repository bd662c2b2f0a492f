/*
 * Shows the first-install welcome dialog only when readyState is true, the launch was a first
 * install and the stored has_shown_welcome flag is still false. It reads that flag but never
 * writes it.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager
import kotlinx.coroutines.delay
import timber.log.Timber

/** First install: welcome dialog once per install. */
suspend fun showFirstInstallWelcome(
    manager: FirstInstallWelcomeManager,
    wasFirstInstallAtLaunch: Boolean,
    readyState: MutableState<Boolean>,
    dialogVisibleState: MutableState<Boolean>,
) {
    if (!readyState.value) return
    val hasShownWelcome = manager.prefs.getBoolean("has_shown_welcome", false)
    val shouldShowWelcome = wasFirstInstallAtLaunch && !hasShownWelcome
    Timber.tag("FirstInstallWelcome")
        .d(
            "shouldShowWelcome: wasFirstInstallAtLaunch=%s, hasShownWelcome=%s, shouldShow=%s",
            wasFirstInstallAtLaunch,
            hasShownWelcome,
            shouldShowWelcome,
        )
    if (!shouldShowWelcome) return
    // Waits half a second before raising dialogVisibleState. Because this suspends, cancelling the
    // calling coroutine during the wait leaves the dialog hidden.
    delay(500L)
    dialogVisibleState.value = true
    Timber.tag("ComposeNavigationActivity").d("Showing first-install welcome dialog")
}
