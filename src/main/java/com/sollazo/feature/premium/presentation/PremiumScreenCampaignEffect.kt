/*
 * Reports a campaign paywall impression at most once per flag, and only for non-premium users
 * while the campaign is available.
 */
package com.sollazo.feature.premium.presentation

import androidx.compose.runtime.MutableState

internal fun premiumScreenCampaignEffect(
    skipPurchaseScreen: Boolean,
    state: PremiumUiState,
    onShown: ((campaignId: String?) -> Unit)?,
    hasShownSolarEclipsePaywall: MutableState<Boolean>,
) {
    if (!skipPurchaseScreen) {
        if (!state.isPremium && state.isCampaignAvailable &&
            !hasShownSolarEclipsePaywall.value
        ) {
            onShown?.invoke("solar-eclipse-2026")
            // The flag is set even when onShown is null, so the impression is never retried.
            hasShownSolarEclipsePaywall.value = true
        }
    }
}
