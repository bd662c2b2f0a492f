/*
 * Pairs a central-path city insight with the matching eclipse candidate city.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.domain.model.SolarEclipseCandidateCity

data class RankedSolarCentralPathCityInsight(
    val insight: SolarCentralPathCityInsight,
    val candidate: SolarEclipseCandidateCity
)
