package com.sollazo.billing.model

/**
 * Supporter subscription tier. NONE when no supporter subscription is active.
 */
enum class SupporterStatus(val productId: String?) {
    NONE(null),
    SILVER("supporter_silver_yearly"),
    GOLD("supporter_gold_yearly"),
    PLATINUM("supporter_platinum_yearly");

    companion object {
        /** The tier whose product id is [productId], or NONE for any other id. */
        fun fromProductId(productId: String): SupporterStatus =
            entries.firstOrNull { it.productId == productId } ?: NONE
    }
}
