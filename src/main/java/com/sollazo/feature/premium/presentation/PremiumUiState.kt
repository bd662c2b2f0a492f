package com.sollazo.feature.premium.presentation

import com.sollazo.billing.campaign.SolarEclipse2026Campaign
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct

/**
 * Defaults describe a free user before products load. The effects read isPremium, not
 * premiumStatus. The product getters return null when the id is absent, and monthlyProduct is also
 * null whenever showMonthlyPlan is false.
 */
data class PremiumUiState(
    val premiumStatus: PremiumStatus = PremiumStatus.FREE,
    val products: List<PurchaseProduct> = emptyList(),
    val isLoading: Boolean = false,
    val isPremium: Boolean = false,
    val features: List<PremiumFeature> = emptyList(),
    val showMonthlyPlan: Boolean = true,
    val showLegacyProNotice: Boolean = true,
    val isSolarEclipseCampaignActive: Boolean = SolarEclipse2026Campaign.isCampaignActive()
) {
    /**
     * Checks if the Solar Eclipse campaign is currently available for display.
     */
    val isCampaignAvailable: Boolean
        get() = isSolarEclipseCampaignActive

    /**
     * Gets the lifetime product if available.
     */
    val lifetimeProduct: PurchaseProduct?
        get() = products.find { it.productId == "premium_lifetime" }

    /**
     * Gets the monthly product if available and the monthly plan should be shown.
     */
    val monthlyProduct: PurchaseProduct?
        get() = products.find { it.productId == "premium_monthly" }?.takeIf { showMonthlyPlan }

    /**
     * Gets the yearly product if available.
     */
    val yearlyProduct: PurchaseProduct?
        get() = products.find { it.productId == "premium_yearly" }
}
