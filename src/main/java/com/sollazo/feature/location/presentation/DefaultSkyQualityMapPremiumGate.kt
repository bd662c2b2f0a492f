/*
 * Answers the sky-quality map premium check with the billing navigation gate's isPremium flag.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.billing.gate.PremiumNavigationGate
import javax.inject.Inject

class DefaultSkyQualityMapPremiumGate @Inject constructor(
    private val premiumNavigationGate: PremiumNavigationGate,
) : SkyQualityMapPremiumGate {
    override fun isPremium(): Boolean = premiumNavigationGate.isPremium
}
