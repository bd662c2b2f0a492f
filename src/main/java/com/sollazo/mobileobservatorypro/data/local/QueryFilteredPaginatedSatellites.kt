package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupClassifier
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter
import timber.log.Timber

/**
 * Query with filtering and pagination
 */
internal suspend fun queryFilteredPaginatedSatellites(
    database: SatelliteDatabase,
    maxTotalResults: Int,
    remainingSlots: Int,
    currentResults: CelestialObjectCollection,
    groups: Set<SatelliteDisplayGroup>,
    offset: Int,
): List<SatelliteEntity> {
    val dao = database.satelliteDao()
    val results = mutableListOf<SatelliteEntity>()
    // Slots for this call. For example, remainingSlots 200, maxTotalResults 1000 and 950 results
    // already held give min(200, 50) = 50.
    val allRemainingSlots = minOf(remainingSlots, maxTotalResults - currentResults.objects.size)

    // Query satellites by enabled groups with pagination
    // Priority order: ISS first when enabled, then distribute remaining slots across other types

    // 1. ISS - Always get if enabled
    if (SatelliteDisplayGroup.ISS in groups) {
        // ISS is added before any slot check, so it can exceed the cap until the final take trims
        // the list.
        val iss = dao.getISS()
        if (iss != null) {
            results.add(iss)
            Timber.d("\ud83d\udef0\ufe0f Added ISS: ${iss.name} (NORAD: ${iss.noradId})")
        } else {
            Timber.w("\u274c ISS not found in database")
        }
    }

    // 2. HST - Get if enabled and there's space remaining
    if (SatelliteDisplayGroup.HST in groups && results.size < allRemainingSlots) {
        // The same offset pages HST here and the other types below, Starlink included.
        val limit = allRemainingSlots - results.size
        val hstSatellites =
            dao.getSatellitesByTypePaginated(
                SatelliteType.HST,
                limit,
                offset,
            )
        results.addAll(hstSatellites)
        hstSatellites.forEach {
            Timber.d("\ud83d\udef0\ufe0f Added HST: ${it.name} (NORAD: ${it.noradId})")
        }
    }

    // 3. Starlink - Get if enabled and there's space remaining
    if (SatelliteDisplayGroup.STARLINK in groups && results.size < allRemainingSlots) {
        val limit = allRemainingSlots - results.size
        // Starlink is paged by offset and capped at 15000 per page whatever the remaining slots.
        val starlinkLimit = limit.coerceAtMost(15000)
        val starlinkSatellites =
            dao.getRecentSatellitesByType(SatelliteType.STARLINK, starlinkLimit + offset)
                .drop(offset)
        results.addAll(starlinkSatellites)
        starlinkSatellites.forEach {
            Timber.d("\ud83d\udef0\ufe0f Added Starlink: ${it.name} (NORAD: ${it.noradId})")
        }
    }

    // 4. Other satellites (if needed)
    if (groups.any { it in SatelliteDatabaseManager.defaultGroups } && results.size < allRemainingSlots) {
        val limit = allRemainingSlots - results.size
        // Every VISUAL and OTHER row is loaded, and offset and limit apply only after group
        // filtering, so pages count matching rows.
        val allOtherSatellites =
            dao.getSatellitesByTypes(
                listOf(
                    SatelliteType.VISUAL,
                    SatelliteType.OTHER,
                ),
            )

        // Apply group filtering for other satellites
        val filteredOtherSatellites =
            SatelliteDisplayGroupFilter.filter(allOtherSatellites, groups)
                .drop(offset)
                .take(limit)

        results.addAll(filteredOtherSatellites)
        filteredOtherSatellites.forEach {
            val group = SatelliteDisplayGroupClassifier.classify(it)
            Timber.d("\ud83d\udef0\ufe0f Added $group: ${it.name} (NORAD: ${it.noradId})")
        }
        Timber.d("\ud83d\udcca Added ${filteredOtherSatellites.size} other satellites")
    }

    // Apply group filtering to the combined results
    val filteredByScore =
        SatelliteDisplayGroupFilter.filter(
            satellites = results,
            enabledGroups = groups,
            maxAge = 15000,
        )
            .take(allRemainingSlots)

    // The combined list has been filtered again with maxAge 15000 and cut to the slot count, so
    // earlier additions, ISS included, can be dropped.
    Timber.d("\ud83c\udfaf Final satellite query result: ${filteredByScore.size} satellites selected")
    filteredByScore.forEach { sat ->
        Timber.d("   - ${sat.name} (NORAD: ${sat.noradId})")
    }

    return filteredByScore
}
