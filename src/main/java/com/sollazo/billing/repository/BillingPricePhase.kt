package com.sollazo.billing.repository

/**
 * priceMicros is the price times one million, so 4.99 becomes 4990000.
 */
data class BillingPricePhase(
    val formattedPrice: String,
    val priceMicros: Long,
    val billingPeriod: String,
    val recurrenceMode: BillingRecurrenceMode
)
