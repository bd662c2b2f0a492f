/*
 * Builds a flow of loaded products filtered down to the supporter product ids by wrapping the
 * manager's products flow in SupporterProductsFlow.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PurchaseProduct
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Each invoke returns a new wrapper, and nothing is filtered until that flow is collected.
 */
class GetSupporterProductsUseCase @Inject constructor(
    val premiumStatusManager: PremiumStatusManager
) {
    /** The loaded products, narrowed to the supporter subscriptions. */
    operator fun invoke(): Flow<List<PurchaseProduct>> = SupporterProductsFlow(premiumStatusManager.productsFlow)
}
