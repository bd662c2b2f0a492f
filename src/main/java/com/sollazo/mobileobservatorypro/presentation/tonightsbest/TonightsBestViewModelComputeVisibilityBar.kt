package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Computes the visibility bar for one object and stores it on the matching list item. dateKey
 * identifies this job in inFlightJobs.
 */
internal suspend fun TonightsBestViewModel.computeVisibilityBarJob(objectId: String, dateKey: String) {
        try {
            val datePosition = jdPositionManager.getDatePositionCopy()
            if (datePosition == null) {
                Timber.tag("TonightsBestViewModel").w("Cannot compute visibility bar: datePosition is null")
                return
            }

            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, datePosition)
            if (celestialObject == null) {
                Timber.tag("TonightsBestViewModel").w("Cannot compute visibility bar: object $objectId not found")
                return
            }

            // Reuse shared sky+moon data
            val skyMoonData = getOrComputeSharedSkyMoonData(datePosition)

            // Get local-horizon params
            val useLocal = preferences.useLocalHorizonRiseSet.first()
            // Whenever the feature is on, the active horizon is passed here without further
            // filtering. The use case also gets the flag itself.
            val horizon = if (useLocal) horizonCoordinator.activeHorizon.value else null

            val data = calculateVisibilityBarDataUseCase.calculateVisibilityBarData(
                celestialObject = celestialObject,
                datePosition = datePosition,
                skyMoonData = skyMoonData,
                localHorizon = horizon,
                useLocalHorizonRiseSet = useLocal,
            )

            // Update the items list with the new visibility bar data
            mutableUiState.update { state ->
                state.copy(
                    objects = state.objects.map { item ->
                        if (item.objectId == objectId) {
                            // Only items with this objectId are replaced. If none is in the list
                            // any more, the state is left unchanged.
                            item.copy(visibilityBarData = data)
                        } else item
                    }
                )
            }
            Timber.tag("TonightsBestViewModel").d("Computed visibility bar for object $objectId")
        } catch (e: Exception) {
            Timber.tag("TonightsBestViewModel").e(e, "Failed to compute visibility bar for object $objectId")
        } finally {
            // Runs on every exit, including the early returns, so the key is always released and a
            // later request can start a new job.
            inFlightJobs.remove(dateKey)
        }
}
