/*
 * Sets the global current location through the use case. Any failure is logged as a warning and
 * not thrown to the caller.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import timber.log.Timber

internal suspend fun ObservingPlanGeneratorViewModel.selectLocationInBackground(location: UserLocation) {
    runCatching {
        setCurrentLocationUseCase.setCurrentLocation(location)
    }.onFailure { throwable ->
        Timber.tag("ObservingPlanGeneratorVM").w(throwable, "Failed to update global current location from generator")
    }
}
