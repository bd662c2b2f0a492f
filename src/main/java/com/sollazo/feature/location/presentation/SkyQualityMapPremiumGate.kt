/*
 * Contract answering whether premium access is active, bound in SkyQualityMapModule.
 */
package com.sollazo.feature.location.presentation

interface SkyQualityMapPremiumGate {
    fun isPremium(): Boolean
}
