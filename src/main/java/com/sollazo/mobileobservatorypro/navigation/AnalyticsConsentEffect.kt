/*
 * Decides, once per call, whether to show the analytics consent prompt or mark consent as handled,
 * and writes the answer into Compose state held by the caller.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import kotlinx.coroutines.flow.first

internal class AnalyticsConsentEffect(
    private val skipConsentCheck: Boolean,
    private val analyticsManager: AnalyticsManager,
    private val showConsentPrompt: androidx.compose.runtime.MutableState<Boolean>,
    private val consentHandled: androidx.compose.runtime.MutableState<Boolean>
) { suspend operator fun invoke() {
    // Show the consent prompt if the user has never been asked; skipped when
    // skipConsentCheck is set.
    if (skipConsentCheck) {
        showConsentPrompt.value = false
        consentHandled.value = true
    } else {
        // Only the first stored value is read, so later preference changes need another call.
        val alreadyAsked = analyticsManager.preferences.analyticsConsentAsked.first()
        if (!alreadyAsked) {
            showConsentPrompt.value = true
        } else {
            consentHandled.value = true
        }
    }
} }
