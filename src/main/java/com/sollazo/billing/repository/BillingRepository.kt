/*
 * Contract for Play Billing access: connect the client first, then query products, owned premium
 * or supporter purchases, or launch a purchase. Each call returns a Result, while purchaseState
 * and connectionState expose ongoing state as flows.
 */
package com.sollazo.billing.repository

import android.app.Activity
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import com.sollazo.billing.model.SupporterStatus
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    val purchaseState: StateFlow<PurchaseState>

    val connectionState: StateFlow<Boolean>

    suspend fun connectClient(): Result<Unit>

    suspend fun queryProductDetails(): Result<List<PurchaseProduct>>

    suspend fun querySupporterStatus(): Result<SupporterStatus>

    suspend fun launchPurchaseFlow(activity: Activity, product: PurchaseProduct): Result<Unit>

    suspend fun restorePurchases(): Result<PremiumStatus>

    suspend fun queryCurrentPurchases(): Result<PremiumStatus>
}
