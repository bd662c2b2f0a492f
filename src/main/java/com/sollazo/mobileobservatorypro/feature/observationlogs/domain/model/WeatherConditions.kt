package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

/**
 * Weather at the session. All fields are optional.
 */
data class WeatherConditions(
    val humidity: Int? = null,
    val temperature: Double? = null,
    val windSpeed: Double? = null
) {
    companion object {
        /**
         * Shared instance with every field null; equals WeatherConditions().
         */
        val empty = WeatherConditions()
    }
}
