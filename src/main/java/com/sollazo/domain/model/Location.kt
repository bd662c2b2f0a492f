/*
 * Holds a geographic position; altitude defaults to zero, other details optional.
 */
package com.sollazo.domain.model

data class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double = 0.0,
    val name: String? = null,
    val city: String? = null,
    val country: String? = null,
    val timeZone: String? = null,
)
