package com.sollazo.billing.model

/**
 * A product offered through Google Play, with the offer that will be bought.
 *
 * price is the formatted price shown to the user; priceAmountMicros is the same price times one
 * million. billingPeriod and freeTrialPeriod are ISO 8601 periods such as "P1Y".
 */
data class PurchaseProduct(
    val productId: String,
    val type: ProductType,
    val name: String = "",
    val price: String = "",
    val priceAmountMicros: Long = 0L,
    val billingPeriod: String? = null,
    val hasFreeTrial: Boolean = false,
    val freeTrialPeriod: String? = null,
    val offerToken: String? = null,
    val offerId: String? = null,
    val offerTags: List<String> = emptyList(),
    val originalFormattedPrice: String? = null,
    val originalPriceAmountMicros: Long? = null,
    val isCampaignOffer: Boolean = false,
    val renewalPrice: String? = null,
    val renewalPriceAmountMicros: Long? = null,
    val campaignId: String? = null,
) {
    enum class ProductType { SUBSCRIPTION, ONE_TIME }

    companion object {
        val SUBSCRIPTION_PRODUCT_IDS = listOf("premium_monthly", "premium_yearly")
        const val LIFETIME_PRODUCT_ID = "premium_lifetime"
        val SUPPORTER_PRODUCT_IDS = SupporterStatus.entries.mapNotNull { it.productId }

        /** Shown when Play prices could not be loaded: no product, so nothing can be bought. */
        fun fallbackProducts(): List<PurchaseProduct> = emptyList()
    }
}
