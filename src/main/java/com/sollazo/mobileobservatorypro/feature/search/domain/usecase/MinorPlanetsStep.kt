/*
 * Collects the minor bodies of each type in MINOR_BODY_TYPES for the given date and removes
 * duplicates by name. It reports catalog progress after each type, then appends up to 1000 bodies
 * to the candidate list.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MinorPlanetList
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import kotlin.jvm.internal.Ref
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgress

internal fun SkyAreaSearchUseCase.addMinorPlanets(
    objects: MutableList<CelestialObject>,
    datePosition: DatePosition,
    progressListener: (SkyAreaSearchProgress) -> Unit,
    catalogPosition: Ref.IntRef,
    catalogCount: Int
) {
    val smallBodyTypes = SkyAreaSearchUseCase.MINOR_BODY_TYPES
    // putIfAbsent keeps the first body seen under each name, so a body returned for two types
    // counts once. The linked map preserves first-seen order, which decides which bodies survive
    // take(1000).
    val minorPlanetMap = linkedMapOf<String, CelestialObject>()
    smallBodyTypes.forEachIndexed { index, type ->
        MinorPlanetList.getMinorPlanets(context, datePosition, type).filterIsInstance<CelestialObject>().forEach { body ->
            minorPlanetMap.putIfAbsent(body.name, body)
        }
        // The fraction grows by one type at a time. With 4 types, for example, it reports 0.25,
        // 0.5, 0.75 and 1.0.
        SkyAreaSearchUseCaseInvoke3.reportCatalogProgress(progressListener, catalogPosition, catalogCount, (index + 1).toFloat() / smallBodyTypes.size)
    }
    objects.addAll(minorPlanetMap.values.take(1000))
}
