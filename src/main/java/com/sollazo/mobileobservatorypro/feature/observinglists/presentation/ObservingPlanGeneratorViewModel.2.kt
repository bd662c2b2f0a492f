package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException

internal suspend fun resolveInitialObservingPlanLocation(
    resolveLocation: suspend () -> UserLocation?,
    fallbackLocation: () -> UserLocation? = { null },
): InitialObservingPlanLocation {
    return try {
        InitialObservingPlanLocation.Available(resolveLocation() ?: fallbackLocation())
    } catch (_: TimeZoneUnavailableException) {
        InitialObservingPlanLocation.Unavailable
    } catch (_: Exception) {
        InitialObservingPlanLocation.Available(fallbackLocation())
    }
}
