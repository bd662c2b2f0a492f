/*
 * Adds the constellations computed for the given date and position to the search's candidate list.
 * Entries that are not CelestialObject instances are dropped without notice.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.ConstellationList
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

internal fun SkyAreaSearchUseCase.addConstellations(
    objects: MutableList<CelestialObject>,
    datePosition: DatePosition
) {
    objects.addAll(ConstellationList.computeConstellations(context, datePosition).filterIsInstance<CelestialObject>())
}
