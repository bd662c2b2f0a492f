/*
 * Reports the plain purchase-screen impression, with a null campaign id, at most once per
 * caller-held flag for non-premium users.
 */
package com.sollazo.feature.premium.presentation

import androidx.compose.runtime.MutableState

internal fun premiumScreenInitialEffect(
    skipPurchaseScreen: Boolean,
    state: PremiumUiState,
    onShown: ((campaignId: String?) -> Unit)?,
    hasShownPurchaseScreen: MutableState<Boolean>,
) {
    if (!skipPurchaseScreen) {
        if (!state.isPremium && !hasShownPurchaseScreen.value) {
            onShown?.invoke(null)
            // Set even if onShown is null.
            hasShownPurchaseScreen.value = true
        }
    }
}
