package com.sollazo.billing.repository

import com.android.billingclient.api.ProductDetails

// Fehlende Purchase Option ID und Offer Tags werden als leere Werte übernommen.
internal fun ProductDetails.OneTimePurchaseOfferDetails.toOneTimeOfferCandidate(): OneTimeOfferCandidate {
    // isDiscounted depends only on discountDisplayInfo being present, and offerId and offerToken
    // pass through as nullable.
    return OneTimeOfferCandidate(
        purchaseOptionId = purchaseOptionId ?: "",
        offerId = offerId,
        offerTags = offerTags ?: emptyList(),
        offerToken = offerToken,
        formattedPrice = formattedPrice,
        priceMicros = priceAmountMicros,
        isDiscounted = discountDisplayInfo != null
    )
}
