/*
 * Models a location search outcome: success with a catalog version, partial results with a reason,
 * or none at all.
 */
package com.sollazo.feature.location.domain.model

sealed interface LocationSearchResult {
    val locations: List<UserLocation>

    data class Success(
        override val locations: List<UserLocation>,
        val catalogVersion: String,
    ) : LocationSearchResult

    data class Partial(
        override val locations: List<UserLocation>,
        val reason: LocationServiceUnavailableReason,
    ) : LocationSearchResult

    data class Unavailable(
        val reason: LocationServiceUnavailableReason,
    ) : LocationSearchResult {
        /**
         * A fixed empty list, so callers can read locations without checking the case first.
         */
        override val locations: List<UserLocation> = emptyList()
    }
}
