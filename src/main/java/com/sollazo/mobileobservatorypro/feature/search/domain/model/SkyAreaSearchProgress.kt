/*
 * Reports how far a search has run as a fraction, along with its current phase.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

data class SkyAreaSearchProgress(
    val fraction: Float,
    val phase: SkyAreaSearchProgressPhase
)
