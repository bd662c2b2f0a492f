package com.sollazo.feature.location.domain.model

/**
 * Why the location (city search) service could not answer: no network, or the service failed.
 */
enum class LocationServiceUnavailableReason {
    OFFLINE,
    SERVICE_UNAVAILABLE,
}
