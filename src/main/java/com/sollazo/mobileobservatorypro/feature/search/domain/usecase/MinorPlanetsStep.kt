package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MinorPlanetList
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import kotlin.jvm.internal.Ref
import unnamed.SearchFormUpdater

internal fun SkyAreaSearchUseCase.addMinorPlanets(
    objects: MutableList<CelestialObject>,
    datePosition: DatePosition,
    progressListener: SearchFormUpdater?,
    catalogPosition: Ref.IntRef,
    catalogCount: Int
) {
    val smallBodyTypes = SkyAreaSearchUseCase.smallBodyTypes
    // Insertion order is kept, and putIfAbsent keeps the body from the earliest type when a name
    // repeats.
    val minorPlanetMap = linkedMapOf<String, CelestialObject>()
    smallBodyTypes.forEachIndexed { index, type ->
        MinorPlanetList.getMinorPlanets(context, datePosition, type).forEach { body ->
            minorPlanetMap.putIfAbsent(body.name, body)
        }
        // Fraction of types done, e.g. with 4 types: 0.25, 0.5, 0.75, 1.0.
        reportCatalogSubProgress(progressListener, catalogPosition, catalogCount, (index + 1).toFloat() / smallBodyTypes.size)
    }
    // Capped at 1000 in first-seen order.
    objects.addAll(minorPlanetMap.values.take(1000))
}
