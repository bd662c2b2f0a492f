/*
 * A flattened one-time offer, ranked by offer id and price when offers are picked.
 */
package com.sollazo.billing.repository

internal data class OneTimeOfferCandidate(
    val purchaseOptionId: String,
    val offerId: String?,
    val offerTags: List<String>,
    val offerToken: String?,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val isDiscounted: Boolean
)
