package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

/** Bortle value together with the source it came from. */
data class ObservationLogBortleDefault(
    val bortleScale: Int?,
    val source: ObservationLogBortleSource
)
