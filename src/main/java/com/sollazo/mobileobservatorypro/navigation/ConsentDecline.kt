/*
 * Records that the user declined analytics. It mirrors the accept path step for step, except that
 * it passes false to setAnalyticsEnabled, so the consent question still counts as asked.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import timber.log.Timber

internal class ConsentDecline(
    private val manager: AnalyticsManager,
    private val consentDialogVisible: MutableState<Boolean>,
    private val analyticsPromptAnswered: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        manager.setAnalyticsEnabled(false)
        manager.preferences.setAnalyticsConsentAsked(true)
        // The dialog is hidden and the prompt marked answered in the same order as on accept, so
        // callers see identical UI state for either choice.
        consentDialogVisible.value = false
        analyticsPromptAnswered.value = true
        Timber.tag("ComposeNavigationActivity").d("Analytics consent declined")
    }
}
