package com.sollazo.feature.premium.presentation

import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.SupporterStatus

/**
 * UI state for the Supporter/Premium screen.
 */
data class SupporterUiState(
    val supporterStatus: SupporterStatus = SupporterStatus.NONE,
    val products: List<PurchaseProduct> = emptyList(),
    val premiumStatus: PremiumStatus = PremiumStatus.FREE,
    val isLoading: Boolean = false,
)
