package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.graphics.Bitmap
import com.sollazo.designsystem.component.CelestialCalendarDay
import com.sollazo.designsystem.component.CelestialEventType
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.MoonPhase
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.format.DateFormats
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber
import kotlin.coroutines.coroutineContext

internal suspend fun MoonViewModel.loadCalendarData(generation: Int, datePosition: DatePosition) {
    val context = coroutineContext
    // Work counts only while this coroutine is active and no newer load has bumped
    // calendarGeneration, so a superseded run never publishes its result.
    val isWarm = { context.isActive && generation == calendarGeneration.get() }

    try {
        if (!isWarm()) {
            Timber.tag("MoonViewModel").d("Calendar calculation cancelled before start (gen=$generation)")
            return
        }
        val today = LocalDate(datePosition.dateTime)
        // Joda numbers Monday as 1 through Sunday as 7, so a Thursday (4) steps back 3 days to
        // Monday.
        val startOfWeek = today.minusDays(today.dayOfWeek - org.joda.time.DateTimeConstants.MONDAY)

        Timber.tag("MoonViewModel").d("Loading calendar data: today=$today, weekStart=$startOfWeek")

        val eventMap = java.util.LinkedHashMap<LocalDate, CelestialEventType>()
        val moonPhase = MoonPhase()
        // Searching from a copy leaves the caller's datePosition untouched.
        val searchStart = datePosition.copy().apply {
            dateTime = startOfWeek.toDateTimeAtStartOfDay().toMutableDateTime()
        }

        val eventTypesToFind = listOf(
            0.0 to CelestialEventType.NEW_MOON,
            0.25 to CelestialEventType.FIRST_QUARTER,
            0.5 to CelestialEventType.FULL_MOON,
            0.75 to CelestialEventType.LAST_QUARTER
        )

        eventTypesToFind.forEach { (phaseFraction, eventType) ->
            if (!isWarm()) {
                Timber.tag("MoonViewModel").d("Calendar calculation cancelled during phase search (gen=$generation)")
                return
            }

            // Find every occurrence of this phase within the 28-day window
            try {
                var currentSearchStart = searchStart.copy()
                // The five-pass cap bounds the search even if no result ever passes the window
                // end.
                for (i in 0 until 5) {
                    val foundDate = moonPhase.computePhaseDate(phaseFraction, currentSearchStart, true)
                    val date = LocalDate(foundDate.dateTime)

                    // The window is the 28 days from startOfWeek through startOfWeek + 27, both
                    // ends inclusive.
                    if (date.isAfter(startOfWeek.plusDays(27))) break
                    // An occurrence before the window is skipped, but the search still moves past
                    // it to reach the next one.
                    if (!date.isBefore(startOfWeek)) {
                        // Phases are searched in list order, so a later phase on the same date
                        // replaces an earlier one.
                        eventMap[date] = eventType
                        Timber.tag("MoonViewModel").d("Found $eventType on $date")
                    }
                    // Restarting one day after the found phase keeps the next search from
                    // returning the same event; the copy keeps the add from changing foundDate.
                    currentSearchStart = foundDate.copy()
                    currentSearchStart.add(DurationFieldType.days(), 1)
                }
            } catch (e: Exception) { Timber.tag("MoonViewModel").w(e, "Error finding $eventType phases") }
        }

        // Eclipses are kept apart from the phases and take precedence over them
        val eclipseDates = mutableMapOf<LocalDate, CelestialEventType>()
        try {
            // The result is still checked against the window, since only dates within days 0 to 27
            // are kept.
            val solarEclipse = SolarEclipse().findNextEclipse(appContext, 0, searchStart, 28.0)
            if (solarEclipse != null) {
                val date = LocalDate(solarEclipse.datePosition.dateTime)
                if (!date.isBefore(startOfWeek) && !date.isAfter(startOfWeek.plusDays(27))) {
                    eclipseDates[date] = CelestialEventType.SOLAR_ECLIPSE
                    Timber.tag("MoonViewModel").d("Found SOLAR_ECLIPSE on $date")
                }
            }
        } catch (e: Exception) { Timber.tag("MoonViewModel").w(e, "Error finding solar eclipse") }

        try {
            val lunarEclipse = LunarEclipse().findEvent(appContext, 0, searchStart, 28.0)
            if (lunarEclipse != null) {
                val date = LocalDate(lunarEclipse.datePosition.dateTime)
                if (!date.isBefore(startOfWeek) && !date.isAfter(startOfWeek.plusDays(27))) {
                    // When both eclipses fall on one date, the lunar eclipse is written last and
                    // wins.
                    eclipseDates[date] = CelestialEventType.LUNAR_ECLIPSE
                    Timber.tag("MoonViewModel").d("Found LUNAR_ECLIPSE on $date")
                }
            }
        } catch (e: Exception) { Timber.tag("MoonViewModel").w(e, "Error finding lunar eclipse") }

        if (!isWarm()) {
            Timber.tag("MoonViewModel").d("Calendar calculation cancelled before building days (gen=$generation)")
            return
        }
        val days = mutableListOf<CelestialCalendarDay>()

        for (i in 0 until 28) {
            val date = startOfWeek.plusDays(i)
            try {
                val current = datePosition.copy()
                // Each day is sampled at 12:00 local time, not at midnight.
                current.dateTime = date.toDateTimeAtStartOfDay().plusHours(12).toMutableDateTime()

                val moon = MoonObject()
                moon.calculate(current)

                val dayDesc = moon.getDescription(appContext)
                val posStr = moon.formatPosition(appContext, moon.ephemeris.value).toString().takeIf { it.isNotBlank() }
                val constellation = try {
                    DataBaseStarsHelper.instance.getConstellation(appContext, moon).name.takeIf { it.isNotBlank() }
                } catch (e: Exception) {
                    Timber.tag("MoonViewModel").w(e, "Failed to get constellation for $date")
                    null
                }

                // Stop before the bitmap render and rise and set lookups once this load is stale.
                if (!isWarm()) {
                    Timber.tag("MoonViewModel").d("Calendar calculation cancelled during day loop (gen=$generation)")
                    return
                }
                val dayBitmap: Bitmap? = if (isWarm()) {
                    try {
                        dynamicImageService.generatePlanetBitmap(moon, current, 256)
                    } catch (e: Exception) {
                        Timber.tag("MoonViewModel").w(e, "Failed to render moon calendar image for $date")
                        null
                    }
                } else {
                    null
                }

                val dayNumber = moon.getAgeInDays()
                val rise = moon.getRiseEvent(current)
                val set = moon.getSetEvent(current)
                // An eclipse on a date replaces any phase event found for that date.
                val eventType = eclipseDates[date] ?: eventMap[date]

                val abbreviation = when (eventType) {
                    CelestialEventType.NEW_MOON -> appContext.getString(R.string.event_new_moon_short)
                    CelestialEventType.FIRST_QUARTER -> appContext.getString(R.string.event_first_quarter_short)
                    CelestialEventType.FULL_MOON -> appContext.getString(R.string.event_full_moon_short)
                    CelestialEventType.LAST_QUARTER -> appContext.getString(R.string.event_last_quarter_short)
                    CelestialEventType.SOLAR_ECLIPSE -> appContext.getString(R.string.event_solar_eclipse_short)
                    CelestialEventType.LUNAR_ECLIPSE -> appContext.getString(R.string.event_lunar_eclipse_short)
                    else -> null
                }

                days.add(
                    CelestialCalendarDay(
                        dayOfMonth = date.dayOfMonth,
                        month = date.monthOfYear,
                        year = date.year,
                        dayOfWeekLabel = date.dayOfWeek().asShortText,
                        formattedDate = current.dateTime?.let {
                            DateTimeFormat.forPattern("EEEE, dd.MM.yyyy").withLocale(DateFormats.locale()).print(it)
                        } ?: "",
                        image = dayBitmap,
                        moonAge = dayNumber,
                        risingTime = formatEventTime(current, rise),
                        settingTime = formatEventTime(current, set),
                        eventType = eventType,
                        eventAbbreviation = abbreviation,
                        isToday = date == today,
                        description = dayDesc,
                        position = posStr,
                        constellation = constellation,
                        largeImage = dayBitmap
                    )
                )
            } catch (e: Exception) {
                Timber.tag("MoonViewModel").w(e, "Error calculating calendar day at offset $i")
                // A failed day still gets an entry with only its date fields, so the grid keeps
                // all 28 cells.
                days.add(CelestialCalendarDay(date.dayOfMonth, date.monthOfYear, date.year, date.dayOfWeek().asShortText, DateTimeFormat.forPattern("EEEE, dd.MM.yyyy").withLocale(DateFormats.locale()).print(date.toDateTimeAtStartOfDay().plusHours(12).toMutableDateTime()), isToday = date == today))
            }
        }

        val startMonth = startOfWeek.monthOfYear().asText
        val endDate = startOfWeek.plusDays(27)
        val endMonth = endDate.monthOfYear().asText
        val year = endDate.year
        // The year comes from the last day, so a window from 29 December to 25 January is labelled
        // with the January year.
        val subtitle = if (startMonth == endMonth) "$startMonth $year" else "$startMonth - $endMonth $year"

        // Re-check after the loop so a stale run cannot overwrite a newer run's calendar.
        if (!isWarm()) {
            Timber.tag("MoonViewModel").d("Calendar calculation cancelled before UI update (gen=$generation)")
            return
        }
        _uiState.update {
            it.copy(
                isCalendarLoading = false,
                calendarDays = days,
                calendarSubtitle = subtitle
            )
        }
        Timber.tag("MoonViewModel").d("Calendar data loaded: ${days.size} days, subtitle=$subtitle")
    } catch (e: Exception) {
        // Any failure still clears the loading flag and leaves the earlier calendarDays in place.
        Timber.tag("MoonViewModel").e(e, "Failed to load calendar data")
        _uiState.update { it.copy(isCalendarLoading = false) }
    }
}
