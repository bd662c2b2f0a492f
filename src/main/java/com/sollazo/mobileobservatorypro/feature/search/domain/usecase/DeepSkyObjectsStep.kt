/*
 * Queries the deep-sky database for objects that are not asterisms inside the search's RA ranges
 * and Dec band, within the criteria's magnitude limits. It adds at most 2500 rows to the candidate
 * list.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria

internal fun SkyAreaSearchUseCase.addDeepSkyObjects(
    objects: MutableList<CelestialObject>,
    bounds: SkyAreaSearchUseCase.SkyAreaCandidateBounds,
    criteria: SkyAreaSearchCriteria,
    datePosition: DatePosition
) {
    // toMutableList hands the helper a new list, not the bounds' own list. includeCatalog and
    // asterismOnly are both false, the reverse of the asterism query, which uses a cap of 120.
    val scopedNonNebulae = DataBaseDeepSkyHelper.getInstance(context).queryFiltered(
        filters = bounds.raRangesRad.toMutableList(),
        decMin = bounds.decMinRad,
        decMax = bounds.decMaxRad,
        vmagMin = criteria.magnitudeMin,
        vmagMax = criteria.magnitudeMax,
        includeCatalog = false,
        asterismOnly = false,
        `when` = datePosition,
        limit = 2500
    )
    // Rows are appended after whatever earlier steps already put in objects, and nothing is
    // deduplicated here.
    objects.addAll(scopedNonNebulae.objects)
}
