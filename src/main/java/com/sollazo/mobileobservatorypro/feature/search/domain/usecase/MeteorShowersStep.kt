/*
 * Adds the meteor showers listed for the given date and position to the candidate list, keeping
 * only entries that are CelestialObject instances.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MeteorShowerList
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

internal fun SkyAreaSearchUseCase.addMeteorShowers(
    objects: MutableList<CelestialObject>,
    datePosition: DatePosition
) {
    objects.addAll(MeteorShowerList.getMeteorShowers(context, datePosition).filterIsInstance<CelestialObject>())
}
