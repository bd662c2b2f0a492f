package com.sollazo.billing.model

/**
 * Premium entitlement of the user. FREE until Google Play reports a premium purchase.
 */
enum class PremiumStatus {
    FREE,
    PREMIUM_MONTHLY,
    PREMIUM_YEARLY,
    PREMIUM_LIFETIME;

    /** True for every paid status. */
    val isPremium: Boolean
        get() = this != FREE

    /** True when premium content may be used. */
    val hasPremiumAccess: Boolean
        get() = isPremium
}
