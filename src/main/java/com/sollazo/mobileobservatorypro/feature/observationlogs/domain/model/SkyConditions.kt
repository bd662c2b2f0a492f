package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

/**
 * Sky conditions of an observation. All fields are optional.
 */
data class SkyConditions(
    val seeing: Int? = null,
    val transparency: Int? = null,
    val bortleScale: Int? = null,
    val cloudCover: Int? = null,
    val moonPhase: Double? = null
) {
    companion object {
        /**
         * Shared instance with every field null; equals any SkyConditions().
         */
        val empty = SkyConditions()
    }
}
