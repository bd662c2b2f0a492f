/*
 * Builds the named celestial object at the given date position and asks SearchBestVisibility for
 * its best visible time, returning that position. Null comes back when the object can't be
 * created, when the search finds nothing, or when an exception is thrown, which is logged instead
 * of propagated.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Calculates the best observing time.
 *
 */
internal class CalculateBestObservingTimeAction(
    private val position: DatePosition,
    private val viewModel: ObjectDetailViewModel,
    private val objectName: String
) {
    suspend operator fun invoke(scope: CoroutineScope): DatePosition? {
        val context = viewModel.context

        return try {
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, objectName, position)
            if (celestialObject == null) {
                Timber.tag("ObjectDetailViewModel").w("Cannot calculate best time: object not found")
                return null
            }

            // The 10 is passed straight to findBestVisibleTime; a null result is logged and
            // returned as is.
            val result = SearchBestVisibility.findBestVisibleTime(10, position, celestialObject)

            Timber.tag("ObjectDetailViewModel").d(
                "Calculated best observing time for ${celestialObject.getDisplayName(context)}: ${result?.jd} (${result?.dateTime})"
            )

            result
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel").e(e, "Error calculating best observing time")
            null
        }
    }
}
