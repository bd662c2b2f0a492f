/*
 * States of a purchase attempt, published as purchaseState: Idle, Loading during launch, then
 * Success with status, Error or Cancelled.
 */
package com.sollazo.billing.model

sealed class PurchaseState {
    data object Idle : PurchaseState()
    data object Loading : PurchaseState()
    data class Success(val productId: String, val status: PremiumStatus) : PurchaseState()
    data class Error(val error: BillingError) : PurchaseState()
    data object Cancelled : PurchaseState()
}
