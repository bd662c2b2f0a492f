/*
 * Maps a latitude and longitude to a time zone id with the TimeShape engine. Instead of throwing,
 * it returns a TimeZoneResolution that is Resolved, NoCivilZone or Unavailable. The engine is
 * created once, lazily, and shared across calls, and each query runs on the IO dispatcher.
 */
package com.sollazo.feature.location.data.timezone

import com.sollazo.feature.location.domain.model.TimeZoneResolution
import com.sollazo.feature.location.domain.service.TimeZoneResolver
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.iakovlev.timeshape.TimeZoneEngine

@Singleton
class TimeShapeTimeZoneResolver @Inject constructor() : TimeZoneResolver {

    companion object {
        /**
         * SYNCHRONIZED lets only one thread run initialize, even when several queries start at
         * once. Because first access happens inside the try block below, an initialization failure
         * becomes Unavailable.
         */
        private val timeZoneEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeZoneEngine.initialize()
        }
    }

    override suspend fun resolveTimeZone(latitude: Double, longitude: Double): TimeZoneResolution {
        val inLatitudeBounds = latitude in -90.0..90.0
        val inLongitudeBounds = longitude in -180.0..180.0
        // Both ranges are inclusive, so 90.0 and -180.0 pass, while a latitude of 91.0 returns
        // Unavailable without touching the engine.
        if (!inLatitudeBounds || !inLongitudeBounds) {
            return TimeZoneResolution.Unavailable(
                IllegalArgumentException("Coordinates are outside valid latitude/longitude bounds")
            )
        }

        return withContext(Dispatchers.IO) {
            try {
                // An empty Optional means the point lies in no zone, which is reported as
                // NoCivilZone.
                timeZoneEngine.query(latitude, longitude)
                    .map<TimeZoneResolution> { TimeZoneResolution.Resolved(it.id) }
                    .orElse(TimeZoneResolution.NoCivilZone)
            } catch (error: LinkageError) {
                // LinkageError covers class loading problems in the library; other Error types
                // still propagate.
                TimeZoneResolution.Unavailable(error)
            } catch (error: RuntimeException) {
                TimeZoneResolution.Unavailable(error)
            }
        }
    }
}
