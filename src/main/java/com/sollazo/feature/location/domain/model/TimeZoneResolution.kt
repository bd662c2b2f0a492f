/*
 * Resolving coordinates gives a zone ID, no civil zone, or failure with an optional cause.
 */
package com.sollazo.feature.location.domain.model

sealed interface TimeZoneResolution {
    data class Resolved(
        val zoneId: String,
    ) : TimeZoneResolution

    data object NoCivilZone : TimeZoneResolution

    data class Unavailable(
        val cause: Throwable? = null,
    ) : TimeZoneResolution
}
