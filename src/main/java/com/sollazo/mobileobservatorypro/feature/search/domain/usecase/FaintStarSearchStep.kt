/*
 * Gathers star candidates for a sky-area search in two stages. First, a direct SQL query on the
 * star catalog finds stars inside the RA ranges and Dec band, brightest first. Second,
 * loadFaintStarCandidates supplies more candidates. Between the stages it reports 0.4 of this
 * catalog's progress. The second stage reports through ScaleCandidateFunction, which shares the
 * same catalogPosition counter. Both results are appended to objects in that order.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria
import java.util.Locale
import kotlin.io.use
import kotlin.jvm.internal.Ref
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgress

internal suspend fun SkyAreaSearchUseCase.collectFaintStars(
    objects: MutableList<CelestialObject>,
    bounds: SkyAreaSearchUseCase.SkyAreaCandidateBounds,
    criteria: SkyAreaSearchCriteria,
    progressListener: (SkyAreaSearchProgress) -> Unit,
    catalogPosition: Ref.IntRef,
    catalogCount: Int
) {
    val starsHelper = DataBaseStarsHelper.getInstance(context)
    val raRanges = bounds.raRangesRad
    val decMin = bounds.decMinRad
    val decMax = bounds.decMaxRad
    val magMin = criteria.magnitudeMin
    val magMax = criteria.magnitudeMax

    // Stars inside the RA ranges and the Dec band, brightest first, straight from the star catalog.
    val mappedStars = ArrayList<CelestialObject>()
    // Each RA range becomes one bracketed test, joined by OR. For example, ranges 0.1..0.5 and
    // 1.0..1.2 give "(RA >= 0.1… AND RA <= 0.5…) OR (RA >= 1.0… AND RA <= 1.2…)". Locale.US keeps
    // a dot as the decimal separator.
    val raClause = raRanges.joinToString(" OR ") { range ->
        "(RA >= %.12f AND RA <= %.12f)".format(Locale.US, range.start, range.endInclusive)
    }
    val limit = 5000.coerceIn(1, 5000)
    // With no RA ranges the clause would be empty, so the query is skipped and no catalog stars
    // are added.
    if (raRanges.isNotEmpty()) {
        val magnitudePredicate = buildString {
            // The -30..90 Vmag guard is added only when some magnitude limit is set. With both
            // limits null, no Vmag filter applies at all.
            if (magMin != null || magMax != null) {
                append(" AND Vmag > -30 AND Vmag < 90")
            }
            if (magMin != null) {
                append(" AND Vmag >= %.6f".format(Locale.US, magMin))
            }
            if (magMax != null) {
                append(" AND Vmag <= %.6f".format(Locale.US, magMax))
            }
        }
        val sql = "%s WHERE (%s) AND Dec >= %.12f AND Dec <= %.12f%s ORDER BY Vmag LIMIT %d;".format(
            Locale.US,
            DataBaseStarsHelper.getStarQueryBase(),
            raClause,
            decMin,
            decMax,
            magnitudePredicate,
            limit
        )
        starsHelper.readableDatabase.rawQuery(sql, null).use { cursor ->
            cursor.moveToFirst()
            // On an empty result the cursor is already after last, so the loop runs zero times.
            while (!cursor.isAfterLast) {
                mappedStars.add(starsHelper.readStarObject(cursor))
                cursor.moveToNext()
            }
        }
    }
    objects.addAll(mappedStars)
    SkyAreaSearchUseCaseInvoke3.reportCatalogProgress(progressListener, catalogPosition, catalogCount, 0.4f)

    objects.addAll(
        loadFaintStarCandidates(
            criteria = criteria,
            bounds = bounds,
            onProgress = ScaleCandidateFunction(progressListener, this, catalogPosition, catalogCount)
        )
    )
}
