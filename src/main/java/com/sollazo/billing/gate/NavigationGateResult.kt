package com.sollazo.billing.gate

import com.sollazo.billing.model.PremiumFeature

/**
 * Result of a navigation gate check.
 *
 * @param allowed `true` if the navigation is permitted (feature unlocked or not gated).
 * @param feature The [PremiumFeature] that was gated, `null` if allowed.
 */
data class NavigationGateResult(
    val allowed: Boolean,
    val feature: PremiumFeature? = null,
) {
    companion object {
        /**
         * Shared allowed result with feature left null. Data-class equality makes it equal to any
         * other allowed result.
         */
        val ALLOWED = NavigationGateResult(allowed = true)
    }
}
