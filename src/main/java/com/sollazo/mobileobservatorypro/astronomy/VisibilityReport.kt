/*
 * Builds a localized, plain-language visibility summary for one celestial object over one
 * observing night. compute() samples the sun and the object every 10 minutes across 24 hours,
 * starting at noon. From those samples it fills the public flags, event hours, window altitudes
 * and direction names, and it caches the night through sunriseDay. visibilityText and
 * longVisibilityText only read that state and assemble sentences from string resources, so compute
 * must run first for the current night. When no sample is visible, compute searches forward day by
 * day for a date the object climbs high enough, and the text getters report that date instead.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.format.DateFormats
import java.util.ArrayList
import java.util.Random
import kotlin.math.abs
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import unnamed.MiscUtils

/**
 * Holds the results of compute() as mutable public fields, which the text getters and
 * describeMeteorShower then read; one instance serves one object, and the sun ephemeris is reused
 * across calls.
 */
class VisibilityReport(
    val context: Context,
    val celestialObject: CelestialObject,
) {
    /**
     * Like the other *Time strings, it receives Ephemeris.getDirectionName of the object's
     * horizontal x at a visible sample, not a clock time; it is filled from the sample that lies
     * between 1 and 3 hours of nightEndHour.
     */
    var beforeTwilightTime: String? = null
    /**
     * The four window altitudes are stored in degrees (converted with Math.toDegrees) and are fed
     * to describeAltitude, whose thresholds are in degrees.
     */
    var afterSunsetAltitude: Float = 0f
    var afterTwilightAltitude: Float = 0f
    var beforeSunriseAltitude: Float = 0f
    var beforeTwilightAltitude: Float = 0f
    /**
     * Unlike the window altitudes, this holds the raw horizontal y, compared as radians against
     * Math.toRadians(horizonAltitude); reset() sets it to -99 so the first qualifying sample
     * always replaces it.
     */
    var bestAltitude: Float = 0f
    var bestAzimuth: Float = 0f
    /**
     * Event hours use a noon-based scale: values below 12 get 24 added, so 02:00 is stored as 26.0
     * and the night's events stay in increasing order from 12 to 36.
     */
    var transitHour: Float = 0f
    /**
     * Next morning's sunrise plus 24, e.g. sunrise at 6.5 gives 30.5; the same scale as timeOfDay
     * in compute.
     */
    var nightEndHour: Float = 0f
    /**
     * Sunset is taken from the noon start date and is not shifted, so it normally lies between 12
     * and 24.
     */
    var sunsetHour: Float = 0f
    var riseHour: Float = 0f
    var setHour: Float = 0f
    var constellation: Constellation? = null
    /**
     * Set in compute from celestialObject.getBrightness(...) divided by 3600; only passed on to
     * getStatusText in the long text.
     */
    var apparentMotion: Double = 0.0
    /**
     * Cache key for compute: a copy of the settings of the last computed night, also used by
     * describeMeteorShower to test activity.
     */
    var sunriseDay: DatePosition? = null
    /**
     * Copy of the sample time with the highest qualifying altitude; the best-observing sentence
     * dereferences it, and a null here makes that sentence drop out through the surrounding catch.
     */
    var bestPosition: DatePosition? = null
    /**
     * Filled only by the forward search in compute (finder.bestPosition); it also serves as the
     * date argument for getDetails and getStatusText.
     */
    var visibilityDate: DatePosition? = null
    /**
     * Copied from celestialObject.magnitude and handed back to getVisibilityText.
     */
    var brightness: Float = 0f
    private val eList: ArrayList<Any> = ArrayList()
    /**
     * Set from celestialObject.getDistance() and compared against 10° and 20° expressed in radians
     * to set veryCloseToSun and closeToSun.
     */
    var sunSeparation: Float = 0f
    val sun: SunObject = SunObject()

    /**
     * True once any sample of the scanned day passes the visibility test; when false, both text
     * getters return the not-visible message plus the forward-search result.
     */
    var visibleAtAll: Boolean = false
    var visibleAfterSunset: Boolean = false
    /**
     * The after/before twilight flags mark visible samples whose distance from sunsetHour or
     * nightEndHour is at least 1 hour but under 3 hours.
     */
    var visibleAfterTwilight: Boolean = false
    var visibleBeforeTwilight: Boolean = false
    var visibleBeforeSunrise: Boolean = false
    var veryCloseToSun: Boolean = false
    var closeToSun: Boolean = false
    /**
     * True when a visible sample lies within 2 hours of 24.0 (22:00 to 02:00) and the object is
     * not circumpolar.
     */
    var visibleAroundMidnight: Boolean = false
    /**
     * The four rise/set flags only look at events between 21.0 and 27.0 on the noon-based scale,
     * i.e. 21:00 to 03:00.
     */
    var setsBeforeMidnight: Boolean = false
    var setsAfterMidnight: Boolean = false
    var risesBeforeMidnight: Boolean = false
    var risesAfterMidnight: Boolean = false
    var circumpolar: Boolean = false
    /**
     * Mirrors neverRisesToday in compute; visibilityText returns early on neverRisesToday before
     * this flag is consulted.
     */
    var doesNotRise: Boolean = false
    /**
     * True only if the forward search found a day whose maximum altitude reaches horizonAltitude;
     * the text getters then mention visibilityDate.
     */
    var bestSearchFound: Boolean = false
    var neverRisesToday: Boolean = false
    var afterSunsetTime: String? = null
    var afterTwilightTime: String? = null
    var beforeSunriseTime: String? = null

    /**
     * Maps an altitude in degrees to a suffix with a leading space, checking low values first. 3
     * gives " very low", 7 gives " low", 50 gives " high" and 75 gives " very high". Anything from
     * 10 to 45 inclusive gives an empty string, as does exactly 70, which falls into the high band
     * because the check is strictly greater than 70.
     */
    fun describeAltitude(alt: Float): String {
        val context = this.context
        return if (alt < 5f) MiscUtils.concat(
            " ",
            context.getString(R.string.veryLow)
        )
        else if (alt < 10f) MiscUtils.concat(
            " ",
            context.getString(R.string.low)
        )
        else if (alt > 70f) MiscUtils.concat(
            " ",
            context.getString(R.string.veryHigh)
        )
        else if (alt > 45f) MiscUtils.concat(
            " ",
            context.getString(R.string.high)
        )
        else ""
    }

    /**
     * Builds the meteor-shower sentence: an active or inactive statement, the start–end range, the
     * peak date, and then either the best observing time or a does-not-rise note.
     */
    fun describeMeteorShower(formats: MyDateFormats): String {
        // sunriseDay is only set by compute, so before the first compute this returns an empty
        // string.
        if (sunriseDay == null) return ""
        // The safe cast returns "" for any basis that is not a MeteorShower, even though callers
        // route here by badge id.
        val shower = celestialObject.basis as? MeteorShower ?: return ""
        // Activity is judged on the cached night's date, not on the current clock.
        val isActive = shower.isActiveOn(sunriseDay!!)
        try {
            val context = this.context

            val builder = StringBuilder()

            builder.append(
                if (isActive)
                    context.getString(R.string.areCurrentlyActive, celestialObject.getDisplayName(context))
                else
                    context.getString(R.string.areCurrentlyNotActive, celestialObject.getDisplayName(context))
            )

            // Despite the variable name, this holds the shower's start date; it is printed as the
            // "from" end of the range.
            val duration = shower.startDate.dateTime
            val dateFormats = formats.dateFormats
            val from = DateFormats.formatDate(duration)
            val max = DateFormats.formatDate(shower.peakDate.dateTime)
            val to = DateFormats.formatDate(shower.endDate.dateTime)
            // The output reads " <start> - <end>. " followed by the Max label and " <peak>. ".
            builder.append(" $from - $to. ")
            builder.append(context.getString(R.string.Max))
            builder.append(" $max. ")
            // The meteor branch of compute sets visibleAtAll and bestPosition, so the
            // best-observing time, direction and altitude (radians converted to whole degrees)
            // appear only when a dark sample had the radiant above horizonAltitude.
            if (visibleAtAll && bestPosition != null) {
                builder.append(
                    context.getString(
                        R.string.BestObservingX1,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )
                )
            } else if (neverRisesToday) builder.append(context.getString(R.string.DoesNotRiseToday))

            // Any exception while formatting lands in the empty catch and the method returns ""
            // instead of partial text.
            return builder.toString()
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Short description: meteor showers are delegated, then a visibility sentence picked from the
     * night flags, then the object's own visibility text and details, and finally a best-observing
     * line after a "<p>" separator.
     */
    val visibilityText: String
        get() {
            val context = this.context
            val myDf = MyDateFormats.getInstance(context)

            // Meteor showers (badge id 100) have their own description
            if (celestialObject.basis.badgeId == 100) return describeMeteorShower(myDf)

            var s = ""
            var text = ""
            try {
                // Objects that stay below the rise/set altitude all day get only this single
                // sentence.
                if (neverRisesToday) {
                    return context.getString(R.string.DoesNotRiseToday)
                }
                // The constellation phrase is added only when the object's name contains one of
                // these substrings (case-sensitive). It dereferences constellation, so a null
                // constellation throws into the outer catch and the getter returns an empty
                // string.
                val loc: String = if (celestialObject.name.contains("SolarSystem", ignoreCase = false) || celestialObject.name.contains("MinorPlanet", ignoreCase = false) || celestialObject.name.contains("Comet", ignoreCase = false))
                    " " + context.getString(
                        R.string.inConstellationX,
                        constellation!!.abbreviation + " (" + constellation!!.fullName + ")"
                    )
                else ""
                // Suffix handed to the evening templates; it defaults to ". " and becomes a
                // sets-before or sets-after-midnight clause when the matching flag is set
                // (before-midnight wins if both are set).
                var setting = ". "
                if (setsBeforeMidnight) setting =
                    " " + context.getString(R.string.andSetsBeforeMidnight) + " "
                else if (setsAfterMidnight) setting =
                    " " + context.getString(R.string.andSetsAfterMidnight) + " "

                // Overrides the setting clause when the object is visible in both twilight windows
                // and at midnight, and rises no earlier than the end of night on the noon-based
                // scale.
                if (visibleAfterTwilight && visibleBeforeTwilight && visibleAroundMidnight && riseHour >= nightEndHour) {
                    setting =
                        " " + context.getString(R.string.andIsVisibleRestOfNight) + " "
                }

                if (risesBeforeMidnight)
                    context.getString(R.string.RisesBeforeMidnightAndIs)
                else if (risesAfterMidnight)
                    context.getString(R.string.RisesAfterMidnightAndIs)

                if (visibleBeforeTwilight && visibleAfterTwilight)
                    context.getString(R.string.IsVisibleFirstHalfOfNightAndIs)


                // If-else chain, so only the first matching case produces text. The checks run in
                // this order: whole night, midnight only, then the evening cases and finally the
                // morning cases. For example, visibleAfterSunset true with visibleAfterTwilight
                // false selects VisibleShortlyAfterSunset. The morning templates take no setting
                // argument.
                if (doesNotRise) {
                    text = context.getString(R.string.DoesNotRiseToday) + " "
                } else {
                    if (visibleAfterSunset && visibleAroundMidnight && visibleBeforeSunrise) {
                        text = context.getString(
                            R.string.DuringWholeNightXVisible,
                            loc
                        ) + " "
                    } else if (visibleAroundMidnight && !visibleAfterTwilight && !visibleBeforeTwilight) {
                        text = context.getString(R.string.OnlyVisibleAroundMidnight, loc) + " "
                    } else if (visibleAfterSunset && !visibleAfterTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleShortlyAfterSunset,
                                describeAltitude(afterSunsetAltitude),
                                afterSunsetTime,
                                loc,
                                setting
                            ) + " "
                    } else if (visibleAfterSunset && visibleAfterTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleAfterSunset,
                                describeAltitude(afterSunsetAltitude),
                                afterSunsetTime,
                                loc,
                                setting
                            ) + " "
                    } else if (!visibleAfterSunset && visibleAfterTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleAfterTwilight,
                                describeAltitude(afterTwilightAltitude),
                                afterTwilightTime, loc, setting
                            ) + " "
                    } else if (visibleBeforeSunrise && !visibleBeforeTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleShortlyBeforeSunrise,
                                describeAltitude(beforeSunriseAltitude),
                                beforeSunriseTime,
                                loc
                            ) + " "
                    } else if (visibleBeforeSunrise && visibleBeforeTwilight) {
                        text = context.getString(
                            R.string.VisibleBeforeSunrise,
                            describeAltitude(beforeSunriseAltitude),
                            beforeSunriseTime,
                            loc
                        ) + " "
                    } else if (!visibleBeforeSunrise && visibleBeforeTwilight) {
                        text = context.getString(
                            R.string.VisibleBeforeTwilight,
                            describeAltitude(beforeTwilightAltitude),
                            beforeTwilightTime,
                            loc
                        ) + " "
                    }
                    // The circumpolar sentence is appended after whichever case was chosen; a
                    // failure here returns the text built so far.
                    try {
                        if (circumpolar)
                            text += (
                                    context.getString(
                                        R.string.CircumpolarXAndWholeDayAboveHorizon,
                                        loc
                                    )).toString() + " "
                    } catch (e: Exception) {
                        return text
                    }
                }
            } catch (e: Exception) {
                return s
            }
            // When nothing was visible, the getter returns here, so the chosen visibility
            // sentence, object text and details are dropped.
            if (!visibleAtAll) {
                val notVisible = try {
                    // Kind 0 gets the not-visible-during-day message; every other kind gets
                    // not-visible-at-night.
                    if (celestialObject.kind == 0) context.getString(R.string.NotVisibleDuringDay) + " "
                    else context.getString(R.string.NotVisibleAtNight) + " "
                } catch (e: Exception) {
                    return text
                }
                try {
                    // Without a successful forward search, only the not-visible message is
                    // returned.
                    if (bestSearchFound) {
                        // Kind 0 gets no time-of-day word; other kinds get morning when the found
                        // hour is before 12 and evening otherwise.
                        val dayStr: String =
                            if (celestialObject.kind == 0) ""
                            else if (visibilityDate!!.get(DateTimeFieldType.hourOfDay()) < 12) context.getString(
                                R.string.morning
                            )
                            else context.getString(R.string.evening)
                        val monthStr: String
                        // Kind 1 gets a full formatted date and leaves s empty. Other kinds get a
                        // month name plus a part-of-month word: day 1–9 gives beginning, 10–19
                        // middle and 20 onward end. For example, 15 March gives "middle", "March".
                        if (celestialObject.kind == 1) {
                            monthStr = DateFormats.formatFullDate(
                                visibilityDate!!.dateTime
                            )
                        } else {
                            val months = context.resources.getStringArray(R.array.MonthNames)
                            // Joda monthOfYear runs from 1 to 12, hence the -1 index into the
                            // twelve-entry MonthNames array.
                            monthStr = months[visibilityDate!!.get(DateTimeFieldType.monthOfYear()) - 1]
                            s = if (visibilityDate!!.get(DateTimeFieldType.dayOfMonth()) < 10) context.getString(R.string.beginning)
                            else if (visibilityDate!!.get(DateTimeFieldType.dayOfMonth()) < 20) context.getString(
                                R.string.middle
                            )
                            else context.getString(R.string.end)
                        }
                        return notVisible + context.getString(
                            R.string.WillBeObservable,
                            s, monthStr, dayStr
                        ) + " "
                    }
                    return notVisible
                } catch (e: Exception) {
                    return notVisible
                }
            }
            // getVisibilityText is appended to text, and kind is captured inside the same try so
            // that a failure returns only the visibility sentence.
            val kind = try {
                text += celestialObject.getVisibilityText(brightness,
                    context)
                celestialObject.kind
            } catch (e: Exception) {
                return text
            }
            // Objects of kind 0 start the text without the visibility description
            if (kind != 0) s = text
            try {
                // Details use visibilityDate, which is null unless a forward search ran.
                s = s + this.celestialObject.getDetails(
                    this.context,
                    this.visibilityDate
                ) + " "
                // Random().nextInt() % 3 ranges from -2 to 2 and negatives fall to else. About two
                // thirds of calls therefore use BestObservingX1, and X2 and X3 get about one sixth
                // each. All four templates receive the same time, direction and whole-degree
                // altitude.
                val bestDesc: String = when (Random().nextInt() % 3) {
                    0 -> context.getString(
                        R.string.BestObservingX1,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )

                    1 -> context.getString(
                        R.string.BestObservingX2,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )

                    2 -> context.getString(
                        R.string.BestObservingX3,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )

                    else -> context.getString(
                        R.string.BestObservingX1,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )
                }
                // The best-observing sentence follows a "<p>" marker; if bestPosition is null the
                // catch returns s without it.
                return s + "<p>" + bestDesc + " "
            } catch (e: Exception) {
                return s
            }
        }


    /**
     * Long description; it follows visibilityText step for step, adding sun-proximity warnings
     * and, for kinds below 10, the object's status text.
     */
    val longVisibilityText: String
        get() {
            val context = this.context
            val myDf = MyDateFormats.getInstance(context)

            // Meteor showers (badge id 100) have their own description
            if (celestialObject.basis.badgeId == 100) return describeMeteorShower(myDf)

            var s = ""
            var text = ""
            try {
                // Same early exit as the short form for objects that never clear the rise/set
                // altitude.
                if (neverRisesToday) {
                    return context.getString(R.string.DoesNotRiseToday)
                }
                // Same name-based constellation phrase as the short form; it needs constellation
                // to have been set by compute.
                val loc: String = if (celestialObject.name.contains("SolarSystem", ignoreCase = false) ||
                    celestialObject.name.contains("MinorPlanet", ignoreCase = false) ||
                    celestialObject.name.contains("Comet", ignoreCase = false)
                ) {
                    " " + context.getString(
                        R.string.inConstellationX,
                        constellation!!.abbreviation + " (" + constellation!!.fullName + ")"
                    )
                } else
                    ""
                // Default suffix, replaced by a sets-before or sets-after-midnight clause when the
                // matching flag is set.
                var setting = ". "
                if (setsBeforeMidnight) setting =
                    " " + context.getString(R.string.andSetsBeforeMidnight) + " "
                else if (setsAfterMidnight) setting =
                    " " + context.getString(R.string.andSetsAfterMidnight) + " "

                // Same whole-rest-of-night override as the short form.
                if (visibleAfterTwilight && visibleBeforeTwilight && visibleAroundMidnight && riseHour >= nightEndHour) {
                    setting =
                        " " + context.getString(R.string.andIsVisibleRestOfNight) + " "
                }

                if (risesBeforeMidnight)
                    context.getString(R.string.RisesBeforeMidnightAndIs)
                else if (risesAfterMidnight)
                    context.getString(R.string.RisesAfterMidnightAndIs)

                if (visibleBeforeTwilight && visibleAfterTwilight)
                    context.getString(R.string.IsVisibleFirstHalfOfNightAndIs)


                // Same first-match selection of one visibility sentence as visibilityText.
                if (doesNotRise) {
                    text = context.getString(R.string.DoesNotRiseToday) + " "
                } else {
                    if (visibleAfterSunset && visibleAroundMidnight && visibleBeforeSunrise) {
                        text = context.getString(
                            R.string.DuringWholeNightXVisible,
                            loc
                        ) + " "
                    } else if (visibleAroundMidnight && !visibleAfterTwilight && !visibleBeforeTwilight) {
                        text = context.getString(R.string.OnlyVisibleAroundMidnight, loc) + " "
                    } else if (visibleAfterSunset && !visibleAfterTwilight) {
                        text = context.getString(
                            R.string.VisibleShortlyAfterSunset,
                            describeAltitude(afterSunsetAltitude),
                            afterSunsetTime, loc, setting
                        ) + " "
                    } else if (visibleAfterSunset && visibleAfterTwilight) {
                        text = context.getString(
                            R.string.VisibleAfterSunset,
                            describeAltitude(afterSunsetAltitude),
                            afterSunsetTime, loc, setting
                        ) + " "
                    } else if (!visibleAfterSunset && visibleAfterTwilight) {
                        text = context.getString(
                            R.string.VisibleAfterTwilight,
                            describeAltitude(afterTwilightAltitude),
                            afterTwilightTime, loc, setting
                        ) + " "
                    } else if (visibleBeforeSunrise && !visibleBeforeTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleShortlyBeforeSunrise,
                                describeAltitude(beforeSunriseAltitude),
                                beforeSunriseTime,
                                loc
                            ) + " "
                    } else if (visibleBeforeSunrise && visibleBeforeTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleBeforeSunrise,
                                describeAltitude(beforeSunriseAltitude),
                                beforeSunriseTime,
                                loc
                            ) + " "
                    } else if (!visibleBeforeSunrise && visibleBeforeTwilight) {
                        text =
                            context.getString(
                                R.string.VisibleBeforeTwilight,
                                describeAltitude(beforeTwilightAltitude),
                                beforeTwilightTime, loc
                            ) + " "
                    }
                    // The circumpolar sentence is appended after the chosen case.
                    try {
                        if (circumpolar)
                            text +=
                                context.getString(
                                    R.string.CircumpolarXAndWholeDayAboveHorizon,
                                    loc
                                ) + " "
                    } catch (e: Exception) {
                        return text
                    }
                }
            } catch (e: Exception) {
                return s
            }
            // Sun proximity adds at most one warning, with very close taking precedence. It
            // reaches the output only when the object was visible, because the not-visible branch
            // below returns without text.
            try {
                if (veryCloseToSun) text =
                    text + context.getString(R.string.VeryCloseToSun) + " " else if (closeToSun) text =
                        text + context.getString(
                            R.string.CloseToSun
                        ) + " "
            } catch (e: Exception) {
                return text
            }
            // Not-visible path, identical to the short form: a kind-dependent message plus the
            // forward-search date if one was found.
            if (!visibleAtAll) {
                val notVisible = try {
                    if (celestialObject.kind == 0) context.getString(R.string.NotVisibleDuringDay) + " "
                    else context.getString(R.string.NotVisibleAtNight) + " "
                } catch (e: Exception) {
                    return text
                }
                try {
                    if (bestSearchFound) {
                        val dayStr: String =
                            if (celestialObject.kind == 0) ""
                            else if (visibilityDate!!.get(DateTimeFieldType.hourOfDay()) < 12) context.getString(
                                R.string.morning
                            )
                            else context.getString(R.string.evening)
                        val monthStr: String
                        // Kind 1 uses a full date; other kinds use month name plus
                        // beginning/middle/end by day 1–9/10–19/20+.
                        if (celestialObject.kind == 1) {
                            monthStr = DateFormats.formatFullDate(
                                visibilityDate!!.dateTime)
                        } else {
                            val months = context.resources.getStringArray(R.array.MonthNames)
                            monthStr = months[visibilityDate!!.get(DateTimeFieldType.monthOfYear()) - 1]
                            s = if (visibilityDate!!.get(DateTimeFieldType.dayOfMonth()) < 10) context.getString(R.string.beginning)
                            else if (visibilityDate!!.get(DateTimeFieldType.dayOfMonth()) < 20) context.getString(
                                R.string.middle
                            )
                            else context.getString(R.string.end)
                        }
                        return notVisible + context.getString(
                            R.string.WillBeObservable,
                            s, monthStr, dayStr
                        ) + " "
                    }
                    return notVisible
                } catch (e: Exception) {
                    return notVisible
                }
            }
            // Object visibility text is appended, and kind is read inside the same guarded block.
            val kind = try {
                text += celestialObject.getVisibilityText(brightness, context)
                celestialObject.kind
            } catch (e: Exception) {
                return text
            }
            // Objects of kind 0 start the text without the visibility description
            if (kind != 0) s = text
            try {
                s = s + this.celestialObject.getDetails(
                    this.context,
                    this.visibilityDate
                ) + " "
                // Status text is added only for kinds below 10 and receives the apparentMotion
                // computed earlier.
                if (celestialObject.kind < 10) s += celestialObject.getStatusText(
                    context,
                    visibilityDate,
                    apparentMotion
                )
                // Same random template pick as the short form, weighted toward BestObservingX1
                // because negative remainders fall to else.
                val bestDesc: String = when (Random().nextInt() % 3) {
                    0 -> context.getString(
                        R.string.BestObservingX1,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )

                    1 -> context.getString(
                        R.string.BestObservingX2,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )

                    2 -> context.getString(
                        R.string.BestObservingX3,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )

                    else -> context.getString(
                        R.string.BestObservingX1,
                        DateFormats.formatDateTime(bestPosition!!.dateTime),
                        Ephemeris.getDirectionName(context, bestAzimuth.toDouble()),
                        NiceLayout.formatNumberWithUnit(
                            Math.toDegrees(bestAltitude.toDouble()),
                            0,
                            "°"
                        )
                    )
                }
                // A null bestPosition throws inside this try, so the text ends without the
                // best-observing sentence.
                return s + "<p>" + bestDesc + " "
            } catch (e: Exception) {
                return s
            }
        }

    /**
     * Clears every flag before a fresh scan and sets bestAltitude to -99 so any real altitude
     * beats it. Hours, window altitudes, direction strings, bestPosition and visibilityDate are
     * left for compute to overwrite.
     */
    fun reset() {
        visibleAtAll = false
        visibleAfterSunset = false
        visibleAfterTwilight = false
        visibleBeforeTwilight = false
        visibleBeforeSunrise = false
        veryCloseToSun = false
        closeToSun = false
        visibleAroundMidnight = false
        setsBeforeMidnight = false
        setsAfterMidnight = false
        risesBeforeMidnight = false
        risesAfterMidnight = false
        circumpolar = false
        doesNotRise = false
        bestSearchFound = false
        neverRisesToday = false
        bestAltitude = -99f
        bestAzimuth = 0f
    }

    /**
     * Computes the night for the given date and location, unless that sunrise day is already
     * cached. Meteor showers take a reduced scan that only finds dark samples and the best
     * position. Other objects get event hours, constellation, per-window flags and, when nothing
     * is visible, a forward search.
     */
    fun compute(settings: DatePosition) {
        val context = this.context
        // Cache check: a settings value on the same sunrise day as the stored one returns
        // immediately. A different day stores a copy, so later changes to the caller's object do
        // not alter the key.
        if (this.sunriseDay == null || !this.sunriseDay!!.isSameSunriseDay(
                settings
            )
        ) {
            this.sunriseDay = settings.copy()
        } else {
            return
        }
        // Meteor-shower branch: it sets only neverRisesToday, doesNotRise, circumpolar, the event
        // hours, visibleAtAll and the best position.
        if (celestialObject.basis.badgeId == 100) {
            try {
                this.reset()
                val position = settings.copy()
                // Uses the object's coordinates at the given time to decide whether it stays below
                // riseSetAltitude all day.
                this.neverRisesToday = Ephemeris.isCircumpolarBelow(
                    settings.geoLocation,
                    celestialObject.getCoordinatesAt(position),
                    celestialObject.riseSetAltitude
                )
                this.doesNotRise = this.neverRisesToday
                if (!this.neverRisesToday) {
                    this.circumpolar = Ephemeris.isCircumpolarAbove(
                        settings.geoLocation,
                        celestialObject.getCoordinatesAt(position),
                        celestialObject.riseSetAltitude
                    )
                    // A time before noon belongs to the previous evening's night. For example,
                    // 03:00 on the 10th starts the scan at noon on the 9th, while 15:00 on the
                    // 10th starts at noon on the 10th.
                    if (settings[DateTimeFieldType.hourOfDay()] < 12) position.add(
                        DurationFieldType.days(),
                        -1
                    )
                    position.setTime(12, 0, 0, 0)
                    val tomorrow = position.copy()
                    tomorrow.add(DurationFieldType.days(), 1)
                    this.sunsetHour = sun.calculateSet(position).time.toFloat()
                    // Next day's sunrise plus 24 puts the end of night on the noon-based scale,
                    // e.g. 6.25 becomes 30.25.
                    this.nightEndHour = sun.calculateRise(tomorrow).time.toFloat() + 24f
                    this.riseHour = celestialObject.calculateRise(position).time.toFloat()
                    this.setHour = celestialObject.calculateSet(position).time.toFloat()
                    this.transitHour = celestialObject.calculateCulmination(position).time.toFloat()
                    // Shifting early-morning events by 24 keeps them after sunset: a rise at 2.5
                    // becomes 26.5.
                    if (this.riseHour < 12f) this.riseHour += 24f
                    if (this.transitHour < 12f) this.transitHour += 24f
                    if (this.setHour < 12f) this.setHour += 24f
                    val horizontalSun = Coordinates3D()
                    val horizontalObject = Coordinates3D()
                    // The radiant's equatorial coordinates are taken once at noon and reused for
                    // every sample.
                    val eq2 = celestialObject.getCoordinatesAt(position)
                    // 0..1440 step 10 gives 145 samples, from noon through the following noon
                    // inclusive.
                    for (d in 0..PERIOD_IN_MINUTES step 10) {
                        sun.update(position)
                        val eq1 = sun.equatorialCoordinates
                        val calc = ObjectCoordinatesManager.altitudeCalculator
                        Ephemeris.setHorizontalFromCoords(position, eq1, horizontalSun, calc)

                        Ephemeris.setHorizontalFromCoords(
                            position,
                            eq2,
                            horizontalObject,
                            calc
                        )
                        // A sample counts as dark and visible when the sun's horizontal y is below
                        // altitudeThreshold and the object is above horizonAltitude (given in
                        // degrees, compared in radians).
                        if (horizontalSun.y < celestialObject.altitudeThreshold && horizontalObject.y > Math.toRadians(
                                celestialObject.horizonAltitude
                            )
                        ) this.visibleAtAll = true
                        // Keeps the highest such sample; the strict greater-than keeps the
                        // earliest of equal altitudes.
                        if (horizontalObject.y > Math.toRadians(celestialObject.horizonAltitude) && horizontalObject.y > this.bestAltitude && horizontalSun.y < celestialObject.altitudeThreshold) {
                            this.bestPosition = position.copy()
                            this.bestAltitude = horizontalObject.y.toFloat()
                            this.bestAzimuth = horizontalObject.x.toFloat()
                        }
                        position.add(DurationFieldType.minutes(), 10)
                    }
                }
            } catch (e: Exception) {
            }
        } else try {
            // General branch; reset() runs before any flag is set so results from an earlier night
            // do not leak in.
            this.reset()
            val position = settings.copy()
            this.neverRisesToday = Ephemeris.isCircumpolarBelow(
                settings.geoLocation,
                celestialObject.getCoordinatesAt(position),
                celestialObject.riseSetAltitude
            )
            // Solar-system bodies are always scanned, even when the circumpolar-below test says
            // they never rise; other objects are scanned only if they can rise.
            if (CelestialObjectFactory.isSolarSystemBodyId(celestialObject.name) || !this.neverRisesToday) {
                this.doesNotRise = this.neverRisesToday
                if (settings[DateTimeFieldType.hourOfDay()] < 12) position.add(
                    DurationFieldType.days(),
                    -1
                )
                position.setTime(12, 0, 0, 0)
                val tomorrow = position.copy()
                tomorrow.add(DurationFieldType.days(), 1)
                this.sunsetHour = sun.calculateSet(position).time.toFloat()
                this.nightEndHour = sun.calculateRise(tomorrow).time.toFloat() + 24f
                this.riseHour = celestialObject.calculateRise(position).time.toFloat()
                this.setHour = celestialObject.calculateSet(position).time.toFloat()
                this.transitHour = celestialObject.calculateCulmination(position).time.toFloat()
                if (this.riseHour < 12f) this.riseHour += 24f
                if (this.transitHour < 12f) this.transitHour += 24f
                if (this.setHour < 12f) this.setHour += 24f
                // Magnitude and separation are captured here so that the text getters need not
                // query the object again.
                this.brightness = celestialObject.magnitude
                this.sunSeparation = celestialObject.getDistance().toFloat()
                celestialObject.angularDiameter
                // Kind 1 passes its current horizontal altitude at the settings time to
                // getBrightness; other kinds pass semiDiameter. Both results are divided by 3600.
                if (celestialObject.kind == 1) {
                    val hor_object = Coordinates3D()
                    Ephemeris.setHorizontalFromCoords(
                        settings,
                        celestialObject.equatorialCoordinates,
                        hor_object,
                        ObjectCoordinatesManager.altitudeCalculator
                    )
                    this.apparentMotion = celestialObject.getBrightness(hor_object.y) / 3600.0
                } else {
                    this.apparentMotion =
                        celestialObject.getBrightness(celestialObject.semiDiameter) / 3600.0
                }

                val helper = DataBaseStarsHelper.getInstance(context)

                // Uses the named constellation when the basis has a label; otherwise it looks up
                // the constellation containing the equatorial x/y position.
                this.constellation =
                    (if (celestialObject.basis.label != null)
                        helper.getConstellation(
                            celestialObject.basis.label!!
                        )
                    else {
                        val eq = celestialObject.equatorialCoordinates
                        helper.findConstellationAt(eq.x, eq.y)
                    })

                var z = false
                val horizontalSun = Coordinates3D()
                val horizontalObject = Coordinates3D()
                // Noon coordinates; they stay fixed through the scan for every kind except 1.
                var eq2: Coordinates3D = celestialObject.getCoordinatesAt(
                    position
                )!!
                // When true, this also suppresses visibleAroundMidnight in the loop.
                this.circumpolar = Ephemeris.isCircumpolarAbove(
                        settings.geoLocation,
                        celestialObject.getCoordinatesAt(position),
                        celestialObject.riseSetAltitude
                    )
                // timeOfDay tracks position on the noon-based hour scale. It starts at 12 and
                // gains 1/6 hour per 10-minute step, so step 72 is 24.0 (midnight) and the last
                // step is 36.0.
                var timeOfDay = 12f
                for (d in 0..PERIOD_IN_MINUTES step 10) {
                    // Moving objects need fresh coordinates at every step
                    if (celestialObject.kind == 1) eq2 =
                        celestialObject.getCoordinatesAt(
                            position
                        )!!
                    sun.update(position)
                    val eq1 = sun.equatorialCoordinates
                    val calc = ObjectCoordinatesManager.altitudeCalculator
                    Ephemeris.setHorizontalFromCoords(position, eq1, horizontalSun, calc)
                    Ephemeris.setHorizontalFromCoords(position, eq2, horizontalObject, calc)
                    // CelestialVisibilityPolicy alone decides whether a sample counts as visible
                    // for this object.
                    z = CelestialVisibilityPolicy.isVisibleNow(celestialObject, position, horizontalSun, horizontalObject)
                    // The best position is the highest sample among those the policy accepted.
                    if (z && horizontalObject.y > this.bestAltitude) {
                        this.bestPosition = position.copy()
                        this.bestAltitude = horizontalObject.y.toFloat()
                        this.bestAzimuth = horizontalObject.x.toFloat()
                    }
                    if (z) {
                        this.visibleAtAll = true
                        // Windows are symmetric around the event. With sunset at 19.0, samples
                        // from 18.0 to 20.0 (exclusive) set after-sunset, and 16.0–18.0 and
                        // 20.0–22.0 set after-twilight. A later visible sample in the same window
                        // overwrites the direction and altitude, so the last one wins.
                        if (abs(timeOfDay - this.sunsetHour) < 1f) {
                            this.visibleAfterSunset = true
                            this.afterSunsetTime = Ephemeris.getDirectionName(context, horizontalObject.x)
                            this.afterSunsetAltitude = Math.toDegrees(horizontalObject.y).toFloat()
                        }
                        if (abs(timeOfDay - this.sunsetHour) < 3f && abs(timeOfDay - this.sunsetHour) >= 1f) {
                            this.visibleAfterTwilight = true
                            this.afterTwilightTime = Ephemeris.getDirectionName(context, horizontalObject.x)
                            this.afterTwilightAltitude = Math.toDegrees(horizontalObject.y).toFloat()
                        }
                        // Same windows around the end of night: within 1 hour is before-sunrise,
                        // and 1 to 3 hours is before-twilight.
                        if (abs(timeOfDay - this.nightEndHour) < 1f) {
                            this.visibleBeforeSunrise = true
                            this.beforeSunriseTime = Ephemeris.getDirectionName(context, horizontalObject.x)
                            this.beforeSunriseAltitude = Math.toDegrees(horizontalObject.y).toFloat()
                        }
                        if (abs(timeOfDay - this.nightEndHour) < 3f && abs(timeOfDay - this.nightEndHour) >= 1f) {
                            this.visibleBeforeTwilight = true
                            this.beforeTwilightTime = Ephemeris.getDirectionName(context, horizontalObject.x)
                            this.beforeTwilightAltitude = Math.toDegrees(horizontalObject.y).toFloat()
                        }
                        // 22.0 to 26.0 on the noon-based scale, i.e. 22:00 to 02:00.
                        if (abs(timeOfDay - 24f) < 2f && !this.circumpolar) this.visibleAroundMidnight =
                            true
                    }
                    // One sixth of an hour, matching the 10-minute step below.
                    timeOfDay += 0.16666667f
                    position.add(DurationFieldType.minutes(), 10)
                }
                // Separation under 10° (in radians) sets veryCloseToSun, and 10° to 20° sets
                // closeToSun; at most one of them is set.
                if (abs(this.sunSeparation) < Math.toRadians(10.0)) this.veryCloseToSun =
                    true
                else if (abs(this.sunSeparation) < Math.toRadians(20.0)) this.closeToSun =
                    true
                // Sets before midnight only between 21:00 and 24:00 and after sunset; e.g. a set
                // at 22.5 with sunset at 19.0 qualifies.
                if (this.setHour > 21f && this.setHour < 24f && this.setHour > this.sunsetHour) this.setsBeforeMidnight =
                    true
                // Sets after midnight between 24.0 and 27.0 and before the end of night; e.g. a
                // set at 01:30 is stored as 25.5 and qualifies.
                if (this.setHour >= 24f && this.setHour < 27f && this.setHour < this.nightEndHour) this.setsAfterMidnight =
                    true
                // The rise flags use the same 21–24 and 24–27 windows as the set flags.
                if (this.riseHour > 21f && this.riseHour < 24f && this.riseHour > this.sunsetHour) this.risesBeforeMidnight =
                    true
                if (this.riseHour >= 24f && this.riseHour < 27f && this.riseHour < this.nightEndHour) this.risesAfterMidnight =
                    true
                position[DateTimeFieldType.hourOfDay()] = 0
                // When no sample of the scanned day was visible, a forward search for the next
                // observable date runs.
                if (!this.visibleAtAll) {
                    // Search up to 200 days ahead for the next date the object rises high enough
                    var moon_maxAlt = 0.0f
                    // days counts loop passes; the loop stops once the maximum altitude reaches
                    // horizonAltitude or after 200 days.
                    var days = 0
                    // The search starts from the caller's settings, not from the shifted noon
                    // position, and the finder reads posFac directly.
                    var posFac = settings.copy()
                    val finder: SearchBestVisibility = SearchBestVisibility(posFac)
                    do {
                        // Each pass asks the finder for the day's maximum altitude (step 10, flag
                        // false) and then advances posFac by one day. The body always runs at
                        // least once, so the settings day itself is checked first.
                        moon_maxAlt = finder.findMaxAltitude(
                            celestialObject,
                            posFac, 10, false
                        )
                        posFac.add(DurationFieldType.days(), 1)
                        days++
                    } while (moon_maxAlt < Math.toRadians(celestialObject.horizonAltitude) && days < 200)
                    // Only a successful search sets bestSearchFound and takes the finder's best
                    // position as visibilityDate; after 200 failures both stay unset.
                    if (moon_maxAlt >= Math.toRadians(celestialObject.horizonAltitude)) {
                        this.bestSearchFound = true
                        this.visibilityDate = finder.bestPosition
                    }
                    // The text getters need no further state on this path, so compute returns
                    // here.
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * One day in minutes; with the 10-minute step it yields 145 samples per scan.
         */
        const val PERIOD_IN_MINUTES: Int = 1440
    }
}
