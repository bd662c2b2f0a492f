/*
 * Sealed set of supporter outcomes: a subscription success carrying its status, or an error text.
 */
package com.sollazo.feature.premium.presentation

import com.sollazo.billing.model.SupporterStatus

/**
 * Messages related to supporter/premium actions.
 */
sealed class SupporterMessage {
    data class SubscriptionSuccess(val status: SupporterStatus) : SupporterMessage()
    data class Error(val message: String) : SupporterMessage()
}
