/*
 * Records that the user accepted analytics by turning analytics on and marking the consent
 * question as asked in preferences. It then hides the consent dialog, flags the prompt as answered
 * and logs the choice.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import timber.log.Timber

internal class ConsentAcceptance(
    private val manager: AnalyticsManager,
    private val consentDialogVisible: MutableState<Boolean>,
    private val analyticsPromptAnswered: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        manager.setAnalyticsEnabled(true)
        manager.preferences.setAnalyticsConsentAsked(true)
        // Both flags are Compose MutableState values, so these writes recompose any composable
        // reading them. They run only after the two suspending manager calls return.
        consentDialogVisible.value = false
        analyticsPromptAnswered.value = true
        Timber.tag("ComposeNavigationActivity").d("Analytics consent accepted")
    }
}
