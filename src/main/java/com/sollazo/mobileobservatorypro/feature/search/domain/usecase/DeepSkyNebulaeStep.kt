package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria

internal fun SkyAreaSearchUseCase.addDeepSkyNebulae(
    objects: MutableList<CelestialObject>,
    bounds: SkyAreaSearchUseCase.SkyAreaCandidateBounds,
    criteria: SkyAreaSearchCriteria,
    datePosition: DatePosition
) {
    // Counterpart of addDeepSkyObjects for the asterisms (asterismOnly) with a much smaller cap of
    // 120 rows. The sky-area and magnitude filters are the same.
    val scopedNebulae = DataBaseDeepSkyHelper.getInstance(context).queryFiltered(
        filters = bounds.raRangesRad.toMutableList(),
        decMin = bounds.decMinRad,
        decMax = bounds.decMaxRad,
        vmagMin = criteria.magnitudeMin,
        vmagMax = criteria.magnitudeMax,
        includeCatalog = true,
        asterismOnly = true,
        `when` = datePosition,
        limit = 120
    )
    objects.addAll(scopedNebulae.objects)
}
