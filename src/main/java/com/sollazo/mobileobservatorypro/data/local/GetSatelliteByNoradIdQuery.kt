package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.satellites.Satellite
import timber.log.Timber

/**
 * Looks up a satellite by NORAD ID and converts the stored entity into a Satellite. For any ID
 * other than 25544, a miss returns null at once. For 25544 it first tries more ISS lookups. The
 * lookup by name is only logged. The direct 25544 lookup is returned if it finds a row. After
 * that, the name-like results are scanned.
 */
internal suspend fun SatelliteDatabase.getSatelliteByNoradIdOrIss(noradId: Int): Satellite? {
    val satelliteEntity = satelliteDao().getSatelliteByNoradId(noradId)

    if (satelliteEntity != null) {
        Timber.d("✅ Found satellite: ${satelliteEntity.name} (NORAD: ${satelliteEntity.noradId})")
        return SatelliteDatabaseManager.createSatelliteFromEntity(satelliteEntity)
    }

    Timber.w("❌ No satellite found with NORAD ID: $noradId")

    // For the ISS, try alternative lookups before giving up
    if (noradId == 25544) {
        // All three fallback queries run before any result is checked, so each one costs a
        // database call even when an earlier one would have been enough.
        val issStandard = satelliteDao().getISS()           // "ISS (ZARYA)"
        val issDirect = satelliteDao().getISS25544()       // NORAD 25544 directly
        val issLike = satelliteDao().findISSLike()         // Names containing 'ISS'

        when {
            issStandard != null -> {
                Timber.d("🔍 Found ISS by name 'ISS (ZARYA)': ${issStandard.name} (NORAD: ${issStandard.noradId})")
            }
            else -> Timber.w("❌ ISS not found by name 'ISS (ZARYA)'")
        }

        when {
            issDirect != null -> {
                Timber.d("🔍 Found ISS by NORAD 25544: ${issDirect.name} (NORAD: ${issDirect.noradId})")
                return SatelliteDatabaseManager.createSatelliteFromEntity(issDirect)
            }
            else -> Timber.w("❌ ISS not found by NORAD 25544")
        }

        if (issLike.isNotEmpty()) {
            Timber.d("🔍 Found ${issLike.size} satellites with 'ISS' in name:")
            issLike.forEach { sat ->
                Timber.d("   - ${sat.name} (NORAD: ${sat.noradId})")
                // The first match in DAO order is returned. For example, with [ISS DEB (40000),
                // ISS (ZARYA) (25544)], the first entry fails both tests and the second is
                // returned.
                if (sat.noradId == 25544 || sat.name.contains("ZARYA", ignoreCase = true)) {
                    Timber.d("🎯 Using this one as ISS!")
                    return SatelliteDatabaseManager.createSatelliteFromEntity(sat)
                }
            }
        } else {
            Timber.w("❌ No satellites found with 'ISS' in name")
        }

        // The count is only logged, which shows whether the table is empty or only the ISS row is
        // missing. The method then falls through and returns null.
        val totalCount = satelliteDao().getSatelliteCount()
        Timber.d("📊 Total satellites in database: $totalCount")
    }

    return null
}
