/*
 * Works out the date, time and location that a help entry should open the sky view at.
 * resolveCurrentPosition prefers the position manager's snapshot and otherwise builds one from the
 * device location and the current clock. resolveDateTime starts from that position and overwrites
 * the fields the spec gives. When an object name is given and the precision is not DATE_TIME, it
 * asks the visibility search for a better time. resolvePosition combines the two.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import android.content.Context
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDatePrecision
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDateSpec
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import org.joda.time.MutableDateTime

object HelpDateTimeResolver {
    fun resolveCurrentPosition(
        context: Context,
        positionManager: JDPositionManager
    ): DatePosition {
        val positionManagerSnapshot = positionManager.getDatePositionCopy()?.copy()
        // The manager's position wins whenever it has one, so the device location is consulted
        // only as a fallback.
        if (positionManagerSnapshot != null) return positionManagerSnapshot

        // Any failure while reading the device location yields a default GeoLocation, and "now" is
        // then taken in that location's time zone.
        val currentLocation = try {
            GeoLocation().also { copy ->
                CurrentPosition.getInstance(context, false).location.copyTo(copy)
            }
        } catch (error: Throwable) {
            GeoLocation()
        }
        return DatePosition(MutableDateTime.now(currentLocation.dateTimeZone), currentLocation)
    }

    fun resolvePosition(
        context: Context,
        positionManager: JDPositionManager,
        spec: HelpDateSpec?,
        objectName: String?
    ): DatePosition {
        val resolvedPosition = resolveCurrentPosition(context, positionManager)
        if (spec == null) return resolvedPosition

        // resolveDateTime resolves the current position again, so the location here comes from the
        // first lookup and only the date and time are replaced.
        resolvedPosition.dateTime =
            resolveDateTime(
                context = context,
                positionManager = positionManager,
                spec = spec,
                objectName = objectName
            )
        return resolvedPosition
    }

    fun resolveDateTime(
        context: Context,
        positionManager: JDPositionManager,
        spec: HelpDateSpec,
        objectName: String?
    ): MutableDateTime {
        val currentDatePosition = resolveCurrentPosition(context, positionManager)
        // The clone lets the target be edited without changing the current position's date and
        // time; seconds and milliseconds stay at their current values.
        val targetDateTime = currentDatePosition.dateTime.clone() as MutableDateTime

        targetDateTime.setYear(spec.year)
        targetDateTime.setMonthOfYear(spec.month)
        // With no explicit day, an object search at MONTH precision starts mid-month on the 15th,
        // and everything else starts on the 1st.
        val dayOfMonth = spec.day ?: if (!objectName.isNullOrBlank() && spec.precision == HelpDatePrecision.MONTH) {
            15
        } else {
            1
        }
        // Clamp the day to the length of the target month
        val maxDayOfMonth = targetDateTime.dayOfMonth().maximumValue
        // For example, day 31 in a 30-day month becomes 30.
        targetDateTime.setDayOfMonth(if (dayOfMonth > maxDayOfMonth) maxDayOfMonth else dayOfMonth)
        // Hour and minute keep their current values unless the spec sets them.
        if (spec.hour != null) targetDateTime.setHourOfDay(spec.hour)
        if (spec.minute != null) targetDateTime.setMinuteOfHour(spec.minute)

        if (objectName.isNullOrBlank() || spec.precision == HelpDatePrecision.DATE_TIME) {
            return targetDateTime
        }

        val targetDatePosition = currentDatePosition.copy().also {
            it.dateTime = targetDateTime
        }
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            objectName,
            targetDatePosition
        )
        // If the factory or the search gives null, or the found time is not a MutableDateTime, the
        // unsearched target time is returned.
        val bestPosition = celestialObject?.let {
            SearchBestVisibility.findBestVisibleTime(10, targetDatePosition, it)
        }
        return bestPosition?.dateTime?.clone() as? MutableDateTime ?: targetDateTime
    }
}
