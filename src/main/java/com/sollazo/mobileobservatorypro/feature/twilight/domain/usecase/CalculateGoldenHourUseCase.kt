package com.sollazo.mobileobservatorypro.feature.twilight.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.GoldenHourEventTimes
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Use case for calculating Golden Hour event times.
 * Note: Golden Hour occurs twice per day (Morning and Evening).
 */
class CalculateGoldenHourUseCase @Inject constructor(
    private val jdPositionManager: JDPositionManager,
    @param:ApplicationContext context: Context,
    private val dateFormats: DateFormats
) {

    /**
     * The altitudes are in radians for the SunObject event calls. 10 degrees is about 0.1745 rad,
     * and 0 degrees is 0 rad.
     */
    companion object {
        // Golden Hour occurs between 0 and 10 degrees (Morning) and 10 and 0 degrees (Evening)
        private val lowerSunAltitudeRad = Math.toRadians(0.0)
        private val upperSunAltitudeRad = Math.toRadians(10.0)
    }

    /**
     * Calculates Golden Hour events for the current date position, shifted forward by [range] when positive.
     */
    suspend fun calculateForDateRange(range: Int): List<GoldenHourEventTimes> =
        withContext(Dispatchers.Default) {
            try {
                // Having no current date position gives an empty list rather than an error.
                val wdp = jdPositionManager.getDatePositionCopy() ?: return@withContext emptyList()
                // Any shift is applied to this copy, so wdp itself is never moved.
                val clonedDateTime = wdp.copy()
                val currentField = DurationFieldType.days()

                // A range of zero or less leaves the date unchanged.
                if (range > 0) clonedDateTime.add(currentField, range)

                // SunObject always evaluates the full periodic series (it has no approximate mode).
                val sunObject = SunObject()

                val events = mutableListOf<GoldenHourEventTimes>()
                // The loop runs exactly once, so the result holds at most one entry, for the
                // possibly shifted date.
                for (i in 0 until 1) {
                    val entryDate = if (i == 0) clonedDateTime.copy() else {
                        val temp = clonedDateTime.copy()
                        temp.add(currentField, i)
                        temp
                    }

                    // Each altitude is queried as a rise (morning) and as a set (evening), always
                    // for the same entryDate.
                    val mService = sunObject.computeRiseAfterForAltitude(entryDate, lowerSunAltitudeRad)!!
                    val eService = sunObject.computeRiseAfterForAltitude(entryDate, upperSunAltitudeRad)!!
                    val mVisE = sunObject.computeSetAfterForAltitude(entryDate, upperSunAltitudeRad)!!
                    val mAstE = sunObject.computeSetAfterForAltitude(entryDate, lowerSunAltitudeRad)!!

                    events.add(
                        GoldenHourEventTimes(
                            date = entryDate.dateTime.toDateTime(),
                            morningFrom = mService,
                            morningTo = eService,
                            eveningFrom = mVisE,
                            eveningTo = mAstE,
                            dateFormats = dateFormats
                        )
                    )
                }
                events
            } catch (e: Exception) {
                // Any exception is logged and turned into an empty list, which looks the same to
                // callers as a missing date position.
                Timber.tag("CalculateGoldenHour").e(e, "Failed to calculate Golden Hour events for date range")
                emptyList()
            }
        }
}
