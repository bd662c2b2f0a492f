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
    // Counterpart of addDeepSkyObjects with both nebula flags on and a much smaller cap of 120
    // rows. The sky-area and magnitude filters are the same.
    val scopedNebulae = DataBaseDeepSkyHelper.getInstance(context).queryFiltered(
        raRanges = bounds.raRangesRad,
        decMin = bounds.decMinRad,
        decMax = bounds.decMaxRad,
        magnitudeMin = criteria.magnitudeMin,
        magnitudeMax = criteria.magnitudeMax,
        includeNebulae = true,
        includeDiffuseNebulae = true,
        datePosition = datePosition,
        limit = 120
    )
    objects.addAll(scopedNebulae.objects)
}
