/*
 * Re-normalizes the saved plan location of every observing list through the location repository's
 * unwrapLocation, at most once per version marker kept in the default shared preferences. repair()
 * returns early when the stored marker already matches. Otherwise it walks all lists and lets
 * normalizeLocation build and normalize each candidate. It writes back only the lists whose time
 * zone id or mode changed. The marker is committed only after the loop completes, so any exception
 * leaves it unset and the next call retries every list.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.repository

import android.content.Context
import androidx.preference.PreferenceManager
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ObservingPlanTimeZoneRepairer @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val observingListDao: ObservingListDao,
    private val locationRepository: LocationRepository
) {
    suspend fun repair(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A matching marker means an earlier run finished, so this counts as success without
        // touching the DAO.
        if (prefs.getString(PLAN_REPAIR_VERSION_KEY, null) == TARGET_TZDATA_VERSION) return true

        return try {
            for (entity in observingListDao.getAllLists()) {
                val normalized = normalizeLocation(entity, locationRepository::unwrapLocation)
                    ?: continue
                // normalizeLocation returns non-null only when the entity has a time zone id, so
                // this cannot throw here.
                val planTimezoneId = requireNotNull(entity.planLocationTimezoneId)
                if (normalized.timezone != planTimezoneId ||
                    entity.planLocationTimeZoneMode != normalized.timeZoneMode.name) {
                    observingListDao.updatePlanLocation(
                        listId = entity.id,
                        locationName = normalized.name,
                        latitude = normalized.latitude,
                        longitude = normalized.longitude,
                        timezoneId = normalized.timezone,
                        timeZoneMode = normalized.timeZoneMode.name,
                        updatedAt = entity.updatedAt
                    )
                }
            }
            // commit() writes the marker synchronously before success is reported.
            prefs.edit().putString(PLAN_REPAIR_VERSION_KEY, TARGET_TZDATA_VERSION).commit()
            true
        } catch (exception: Exception) {
            // Any failure from the DAO or unwrapLocation ends the pass early and returns false,
            // with no marker written.
            Timber.tag("PlanTimeZoneRepair").e(exception, "Observing-plan timezone repair unavailable")
            false
        }
    }

    companion object {
        private const val PLAN_REPAIR_VERSION_KEY = "observing_plan_timezone_repair_version"
        private const val TARGET_TZDATA_VERSION = "2026b.29"
    }
}
