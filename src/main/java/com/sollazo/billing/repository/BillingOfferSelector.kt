package com.sollazo.billing.repository

internal object BillingOfferSelector {

    // Erste Preisphase mit positivem Preis, die nicht unendlich wiederholt wird.
    fun findFinitePricePhase(candidate: SubscriptionOfferCandidate): BillingPricePhase? {
        // Returns null for an empty list or when no phase qualifies; the earliest qualifying phase
        // wins.
        return candidate.pricingPhases.firstOrNull { phase ->
            phase.priceAmountMicros > 0L &&
                    phase.recurrenceMode != BillingRecurrenceMode.INFINITE
        }
    }
}
