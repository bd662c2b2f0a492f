package com.sollazo.mobileobservatorypro.events

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import unnamed.FloatBufferFiller
import unnamed.MiscUtils
import java.text.Normalizer
import java.util.Locale

/**
 * Lists nights near a shower's peak that are worth observing and fall between startDate and
 * startDate plus daysAhead.
 */
object MeteorShowerObservingOpportunityPolicy {

    @JvmStatic
    fun findObservingOpportunities(
        showerObject: MeteorShowerObject,
        startDate: DatePosition,
        daysAhead: Int
    ): List<MeteorShowerActiveOpportunity> {
        val shower = showerObject.shower
        val name = shower.name
        val peakDate = shower.peakDate
        val activePeriodEnd = shower.endDate
        val activePeriodStart = shower.startDate
        // Name key: accents stripped, lower case, only letters and digits
        val decomposedName = Normalizer.normalize(name, Normalizer.Form.NFD)
        val nameWithoutMarks = Regex("\\p{Mn}+").replace(decomposedName, "")
        val locale = Locale.US
        val nameKey = MiscUtils.replaceRegex(
            "[^a-z0-9]+",
            FloatBufferFiller.lowercase(locale, nameWithoutMarks, locale),
            ""
        )
        // The first rule whose token occurs in nameKey wins, so the order of showerNameRules
        // matters.
        val policy = showerNameRules
            .firstOrNull { rule -> rule.tokens.any { token -> nameKey.contains(token, false) } }
        // Without a matching rule, showers active at least 30 days with ZHR of at least 20 get ±2
        // days, otherwise 0. For example, a period from day 362 to day 12 counts 12+365−362+1 = 16
        // days.
        val extendedWindowDays = policy?.halfWindowDays ?: run {
            val startDay = activePeriodStart.get(DateTimeFieldType.dayOfYear())
            val endDay = activePeriodEnd.get(DateTimeFieldType.dayOfYear())
            // Active period spanning the year end wraps around
            val activeDays = (if (endDay < startDay) endDay + 365 else endDay) - startDay + 1
            if (activeDays >= 30 && shower.zhr >= 20.0) 2 else 0
        }
        // A window of zero or less yields an empty list.
        if (extendedWindowDays <= 0) return emptyList()

        val searchStart = startDate.copy().apply {
            add(DurationFieldType.days(), daysAhead)
        }
        val peakDateCandidate = peakDate.copy().apply {
            set(DateTimeFieldType.year(), startDate.get(DateTimeFieldType.year()))
            setTime(12, 0, 0, 0)
        }

        val opportunities = mutableListOf<MeteorShowerActiveOpportunity>()
        for (offsetInDays in -extendedWindowDays..extendedWindowDays) {
            // The peak night itself is skipped; it serves as the baseline for comparison.
            if (offsetInDays == 0) continue
            val dateCandidate = peakDateCandidate.copy().apply {
                add(DurationFieldType.days(), offsetInDays)
                setTime(12, 0, 0, 0)
            }
            val opportunityCandidate = selectBestMeteorShowerCandidate(
                dateCandidate,
                collectCandidates(dateCandidate, showerObject, false)
            )?.let { candidate ->
                val candidateDate = candidate.datePosition
                val moonContext = candidate.moonContext
                val moonScore = moonContext.score

                // The radiant must be at least 15° up, at least 12° after the moon penalty, with
                // moon score no more than 0.65.
                if (!(candidate.radiantAltitudeDeg >= 15.0 &&
                        candidate.moonAdjustedAltitude >= 12.0 &&
                        moonScore <= 0.65)
                ) {
                    return@let null
                }
                if (!shower.isActiveOn(candidateDate)) return@let null

                val peakCandidate = selectBestMeteorShowerCandidate(
                    peakDateCandidate,
                    collectCandidates(peakDateCandidate, showerObject, false)
                )

                // Beating the peak needs 6° more adjusted altitude than the peak night. A
                // dark-moon night of at least 22° with score no more than 0.25 passes anyway, but
                // is flagged as not better.
                val meetsPeakProximity = peakCandidate == null ||
                    candidate.moonAdjustedAltitude >= peakCandidate.moonAdjustedAltitude + 6.0
                val darkMoonRescue = candidate.moonAdjustedAltitude >= 22.0 && moonScore <= 0.25
                if (!meetsPeakProximity && !darkMoonRescue) return@let null

                MeteorShowerActiveOpportunity(
                    datePosition = candidateDate,
                    moonContext = moonContext,
                    isBetterThanPeakNight = meetsPeakProximity
                )
            }

            if (opportunityCandidate == null) continue

            val opportunityDate = opportunityCandidate.datePosition
            val opportunityYear = opportunityDate.get(DateTimeFieldType.year())
            val activePeriodStartCandidate = activePeriodStart.copy().apply { set(DateTimeFieldType.year(), opportunityYear) }
            val activePeriodEndCandidate = activePeriodEnd.copy().apply { set(DateTimeFieldType.year(), opportunityYear) }
            val peakDateOpportunity = peakDate.copy().apply { set(DateTimeFieldType.year(), opportunityYear) }
            // Days falling on the active-period start, peak or end in the opportunity's own year
            // are dropped.
            if (listOf(
                    activePeriodStartCandidate,
                    peakDateOpportunity,
                    activePeriodEndCandidate
                ).any { it.isSameDay(opportunityDate) }
            ) {
                continue
            }
            // Despite its name, searchStart is the end of the window: startDate plus daysAhead.
            if (opportunityDate.before(startDate) || opportunityDate.after(searchStart)) continue
            opportunities += opportunityCandidate
        }

        // set.add returns false for a year/day-of-year already seen, so only the first opportunity
        // per day is kept.
        val seenDays = mutableSetOf<String>()
        return opportunities.filter { opportunity ->
            val opportunityDate = opportunity.datePosition
            val dayKey = "${opportunityDate.get(DateTimeFieldType.year())}-${opportunityDate.get(DateTimeFieldType.dayOfYear())}"
            seenDays.add(dayKey)
        }
    }
}
