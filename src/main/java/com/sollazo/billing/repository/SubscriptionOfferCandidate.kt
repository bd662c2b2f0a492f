/*
 * A flattened subscription offer whose pricing phases decide which offer is shown.
 */
package com.sollazo.billing.repository

data class SubscriptionOfferCandidate(
    val basePlanId: String,
    val offerId: String?,
    val offerTags: List<String>,
    val offerToken: String,
    val pricingPhases: List<BillingPricePhase>
)
