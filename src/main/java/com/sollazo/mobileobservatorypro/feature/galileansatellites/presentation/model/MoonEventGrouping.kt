package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model

import android.content.Context
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import timber.log.Timber

/**
 * Groups moon events by calendar day and formats date strings.
 *
 * Each event's local date is used for grouping.
 */
internal fun groupByDay(context: Context, events: List<MoonEvent>): List<MoonEventDay> {
    // Any failure yields an empty list instead of propagating.
    return try {
        if (events.isEmpty()) return emptyList()

        MyDateFormats.getInstance(context)

        // Group by local calendar date components
        val grouped = events.groupBy { event ->
            val dt = event.position.dateTime
            // Packs year, month and day into one Int key, e.g. 2024, 3, 5 gives 20240305.
            dt.year * 10000 + dt.monthOfYear * 100 + dt.dayOfMonth
        }

        Timber.tag("MoonEventGrouping").d("Grouping ${events.size} events into ${grouped.size} days")
        grouped.entries.map { entry ->
            val sortedEvents = entry.value.sortedBy { it.position.jd }
            val dateStr = DateFormats.formatDate(sortedEvents.first().position.dateTime)
            Timber.tag("MoonEventGrouping").d("Day key=${entry.key}: ${entry.value.size} events, date='$dateStr'")
            MoonEventDay(
                date = dateStr,
                events = sortedEvents,
                jd = sortedEvents.first().position.jd
            )
        }.sortedBy { it.jd }.let { days ->
            // Deduplicate days by their formatted date, keeping the earliest one
            val seen = mutableSetOf<String>()
            val deduplicated = mutableListOf<MoonEventDay>()
            for (day in days) {
                // Days is sorted by jd, so when two keys format to the same date string, the
                // earliest day is kept and its events are dropped from the later one.
                if (seen.add(day.date)) {
                    deduplicated.add(day)
                }
            }
            if (deduplicated.size != days.size) {
                Timber.tag("MoonEventGrouping").w("Removed ${days.size - deduplicated.size} duplicate day entries")
            }
            deduplicated
        }
    } catch (e: Exception) {
        Timber.tag("MoonEventGrouping").e(e, "Failed to group events by day")
        emptyList()
    }
}
