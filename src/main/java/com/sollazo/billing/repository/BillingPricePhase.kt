package com.sollazo.billing.repository

/**
 * priceAmountMicros is the price times one million, so 4.99 becomes 4990000.
 */
data class BillingPricePhase(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val billingPeriod: String,
    val recurrenceMode: BillingRecurrenceMode
)
