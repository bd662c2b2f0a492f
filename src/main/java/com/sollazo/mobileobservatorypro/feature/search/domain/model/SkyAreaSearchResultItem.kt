/*
 * Pairs one matched celestial object with its recommendation score, plus optional badges and
 * ranking reasons.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class SkyAreaSearchResultItem(
    val objectValue: CelestialObject,
    val recommendationScore: Double,
    val badges: List<ObservingQualityBadge> = emptyList(),
    val rankReasons: List<SkyAreaRankReason> = emptyList()
)
