package com.sollazo.billing.repository

import android.app.Activity
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    /**
     * A StateFlow always holds a value, so a new collector immediately gets the latest purchase
     * state.
     */
    val purchaseState: StateFlow<PurchaseState>

    suspend fun connectClient()

    suspend fun queryProductDetails(): List<PurchaseProduct>

    suspend fun fetchSubscriptionOffers(): List<SubscriptionOfferCandidate>

    suspend fun launchPurchaseFlow(activity: Activity, product: PurchaseProduct): PurchaseState

    suspend fun restorePurchases(): PurchaseState

    suspend fun acknowledgePurchases()
}
