/*
 * Holds one searchable city with its country, coordinates, optional time zone and population.
 */
package com.sollazo.feature.events.domain.model

data class SolarEclipseCandidateCity(
    val cityId: Long,
    val name: String,
    val countryCode: String,
    val country: String?,
    val latitude: Double,
    val longitude: Double,
    val timezoneId: String?,
    val population: Long
)
