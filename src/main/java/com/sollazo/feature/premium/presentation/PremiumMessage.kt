/*
 * Closed set of one-shot purchase and restore outcomes that the message effect maps to snackbar
 * text and tracking events.
 */
package com.sollazo.feature.premium.presentation

import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct

sealed class PremiumMessage {
    data class PurchaseSuccess(val status: PremiumStatus, val productId: String, val product: PurchaseProduct? = null) : PremiumMessage()
    data class RestoreSuccess(val status: PremiumStatus) : PremiumMessage()
    data object NoPurchasesFound : PremiumMessage()
    data class Error(val message: String, val product: PurchaseProduct? = null) : PremiumMessage()
    /**
     * Product is nullable with no default, so callers must pass it explicitly.
     */
    data class Cancelled(val product: PurchaseProduct?) : PremiumMessage()
}
