/*
 * Declares a private interface whose single method returns a SolarEclipseCandidateCityProvider.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.domain.repository.SolarEclipseCandidateCityProvider

private interface SolarEclipseCandidateCityEntryPoint {
    fun solarEclipseCandidateCityProvider(): SolarEclipseCandidateCityProvider
}
