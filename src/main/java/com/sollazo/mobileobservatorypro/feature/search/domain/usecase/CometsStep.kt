/*
 * Adds up to 500 comets, computed for the given date and position, to the shared candidate list of
 * a sky-area search.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection

internal fun SkyAreaSearchUseCase.addComets(
    objects: MutableList<CelestialObject>,
    datePosition: DatePosition
) {
    val objectCollection = CelestialObjectCollection()
    val cometManager = ObjectCoordinatesManager.getInstance(context, datePosition)
    objectCollection.clear()
    // Int.MAX_VALUE asks the manager for every comet, and the cap is applied only at the end.
    val comets = cometManager.getCometsForDisplay(
        context = context,
        number = Int.MAX_VALUE,
        jdPosition = datePosition
    )
    objectCollection.objects.addAll(comets.objects)
    // take(500) keeps the first 500 in the order the manager returned them. Fewer are added when
    // fewer exist.
    objects.addAll(objectCollection.objects.take(500))
}
