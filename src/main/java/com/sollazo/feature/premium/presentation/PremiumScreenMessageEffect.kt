/*
 * Turns the pending premium message into snackbar text and a tracking event, shows a short
 * snackbar, then clears the message in the view model. The order is: read the state, pick the
 * text, fire the event, suspend on the snackbar, then clear. A null message does nothing.
 */
package com.sollazo.feature.premium.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.sollazo.billing.model.PurchaseProduct

internal suspend fun premiumScreenMessageEffect(
    messageState: State<PremiumMessage?>,
    purchaseSuccessMessage: String,
    restoreSuccessMessage: String,
    noPurchasesMessage: String,
    cancelledMessage: String,
    errorMessage: String?,
    onPurchaseEvent: ((event: String, product: PurchaseProduct?) -> Unit)?,
    snackbarHostState: SnackbarHostState,
    viewModel: PremiumViewModel,
) {
    val message = messageState.value
    if (message != null) {
        // Error uses the supplied errorMessage when one is given and otherwise falls back to the
        // message's own text, so a null errorMessage with Error("timeout") shows "timeout".
        val text = when (message) {
            is PremiumMessage.PurchaseSuccess -> purchaseSuccessMessage
            is PremiumMessage.RestoreSuccess -> restoreSuccessMessage
            is PremiumMessage.NoPurchasesFound -> noPurchasesMessage
            is PremiumMessage.Cancelled -> cancelledMessage
            is PremiumMessage.Error -> errorMessage ?: message.message
        }

        // Track events based on message type
        when (message) {
            is PremiumMessage.PurchaseSuccess -> {
                // Tracking receives whatever product the message carried, which may be null.
                onPurchaseEvent?.invoke("purchase_success", message.product)
            }
            is PremiumMessage.RestoreSuccess -> {
                // Restore outcomes carry no product, so null is passed.
                onPurchaseEvent?.invoke("restore_success", null)
            }
            is PremiumMessage.NoPurchasesFound -> {
                onPurchaseEvent?.invoke("restore_no_purchases", null)
            }
            is PremiumMessage.Cancelled -> {
                onPurchaseEvent?.invoke("purchase_cancelled", message.product)
            }
            is PremiumMessage.Error -> {
                onPurchaseEvent?.invoke("purchase_error", message.product)
            }
        }

        // showSnackbar suspends until the snackbar closes, so clearMessage runs only after the
        // text has been shown.
        snackbarHostState.showSnackbar(
            message = text,
            duration = SnackbarDuration.Short
        )
        // Clear the message after showing it
        viewModel.clearMessage()
    }
}
