/*
 * Makes a picked location the list's plan location. The location is normalized first, set as
 * current, saved on the list row with a timestamp and passed to the position manager, then the
 * search is cleared. Any other failure is logged and shown as a timezone-resolution message.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservingListDetailViewModel.selectPlanLocation(location: UserLocation) {
    val appContext = context
    try {
        val normalized = locationRepository.unwrapLocation(location)
        setCurrentLocationUseCase(normalized)
        // Every step from here uses the normalized value, not the raw argument, so the stored
        // plan, the current location and jdPositionManager all agree.
        observingListsRepository.listDao.updatePlanLocation(
            listId,
            normalized.name,
            normalized.latitude,
            normalized.longitude,
            normalized.timezone,
            normalized.timeZoneMode.name,
            System.currentTimeMillis()
        )

        jdPositionManager.setLocation(appContext, normalized.toGeoLocation())

        Timber.tag("ObservingListDetailVM").d("Plan location updated")
        clearSearch()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation ends the coroutine and is not reported as a location
        // failure.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObservingListDetailVM").e(e, "Failed to normalize observing-plan location")
        _uiState.update {
            it.copy(message = appContext.getString(R.string.timezone_resolution_error))
        }
    }
}
