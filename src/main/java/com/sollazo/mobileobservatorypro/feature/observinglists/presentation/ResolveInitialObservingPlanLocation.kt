/*
 * Resolves the initial plan location: the looked-up value, else the fallback, or Unavailable on
 * TimeZoneUnavailableException.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun resolveInitialObservingPlanLocation(
    resolveLocation: suspend () -> UserLocation?,
    fallbackLocation: () -> UserLocation? = { null },
): InitialObservingPlanLocation {
    return try {
        InitialObservingPlanLocation.Available(resolveLocation() ?: fallbackLocation())
    } catch (_: TimeZoneUnavailableException) {
        InitialObservingPlanLocation.Unavailable
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        InitialObservingPlanLocation.Available(fallbackLocation())
    }
}
