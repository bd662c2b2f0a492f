/*
 * Starts a purchase of one product by delegating to the billing repository's launchPurchaseFlow
 * with the caller's Activity.
 */
package com.sollazo.billing.usecase

import android.app.Activity
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.repository.BillingRepository
import javax.inject.Inject

class PurchasePremiumUseCase @Inject constructor(
    val billingRepository: BillingRepository
) {
    /**
     * Suspends until launchPurchaseFlow returns and hands back whatever that call returns.
     */
    suspend operator fun invoke(activity: Activity, product: PurchaseProduct) =
        billingRepository.launchPurchaseFlow(activity, product)
}
