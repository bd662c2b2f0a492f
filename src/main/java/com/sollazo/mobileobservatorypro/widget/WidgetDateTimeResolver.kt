/*
 * Returns the current moment in the location's time zone. If the location is null or has no zone,
 * it uses UTC instead.
 */
package com.sollazo.mobileobservatorypro.widget

import com.sollazo.mobileobservatorypro.GeoLocation
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime

object WidgetDateTimeResolver {
    fun createDateTimeForLocation(location: GeoLocation?): MutableDateTime {
        val zone = location?.dateTimeZone ?: DateTimeZone.UTC
        return MutableDateTime.now(zone)
    }
}
