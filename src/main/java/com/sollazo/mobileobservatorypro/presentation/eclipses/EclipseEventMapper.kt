/*
 * Turns an EclipseEvent into the models the events screens show. toEventUiModel localizes the
 * context and builds the title, description, local visibility window and suggested observing time,
 * then calls buildEclipseDetails. buildEclipseDetails gathers contacts through addContact, the
 * lunar diagram through buildLunarDiagram, the lunar visibility map, the solar path map, the
 * catalogue facts and the observing tips. Ephemeris work calls VSOPReader.initialize and then
 * updates SunObject or MoonObject at a DatePosition made by Double.toDatePosition. The parsed
 * solar catalogue is shared through NasaSolarEclipseCatalog.cachedRecords and filled once under a
 * lock. buildSolarShadowFrames is a suspend function that samples the shadow once a minute from
 * the path-map data, checking for cancellation and reporting progress.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import android.os.SystemClock
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.eclipses.domain.model.EclipseType
import com.sollazo.feature.events.presentation.DiagramContact
import com.sollazo.feature.events.presentation.EclipseContactUiModel
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel
import com.sollazo.feature.events.presentation.EclipseFactUiModel
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapContact
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.MoonPhase
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.localization.applyPreferredLocale
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.yield
import com.sollazo.mobileobservatorypro.CurrentPosition
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import com.sollazo.mobileobservatory.R as CommonR

/**
 * Runs in the event's scope through run, so the bare property names below are EclipseEvent fields.
 * The dateFormats parameter is used only for the headline maximum time and the suggested
 * observation label. Every other time uses localizedDateFormats, which is built from the
 * locale-adjusted context.
 */
internal fun toEventUiModel(
    event: EclipseEvent, context: Context, dateFormats: DateFormats, locationName: String
): EventUiModel = event.run {
    // Every string lookup below goes through this context, so titles, descriptions and tips follow
    // the preferred locale rather than the caller's.
    val localContext = applyPreferredLocale(context)
    val localizedDateFormats = DateFormats(localContext)
    // HYBRID solar eclipses share the annular icon. Any type that does not match its category,
    // such as PENUMBRAL with SOLAR, falls back to the partial icon of that category.
    val iconRes = when (eclipseCategory) {
        EclipseCategory.SOLAR -> when (eclipseType) {
            EclipseType.TOTAL -> R.drawable.icon_solar_eclipse_total
            EclipseType.PARTIAL -> R.drawable.icon_solar_eclipse_partial
            EclipseType.ANNULAR, EclipseType.HYBRID -> R.drawable.icon_solar_eclipse_annular
            else -> R.drawable.icon_solar_eclipse_partial
        }

        EclipseCategory.LUNAR -> when (eclipseType) {
            EclipseType.TOTAL -> R.drawable.icon_lunar_eclipse_total
            EclipseType.PARTIAL -> R.drawable.icon_lunar_eclipse_partial
            EclipseType.PENUMBRAL -> R.drawable.icon_lunar_eclipse_penumbral
            else -> R.drawable.icon_lunar_eclipse_partial
        }
    }

    // The date comes from the static DateFormats.formatDate, while the clock time comes from the
    // localized instance in short form. Both read the same zoned MutableDateTime.
    val dateTime = julianToDateTime(dateMaximumJd)
    val dateStr = DateFormats.formatDate(dateTime)
    val time = localizedDateFormats.formatShortTime(dateTime)
    // hemisphereOfMaximum holds a string resource id, and 0 means no region. Lunar events always
    // get an empty region.
    val region = if (eclipseCategory == EclipseCategory.SOLAR && hemisphereOfMaximum != 0) localContext.getString(hemisphereOfMaximum) else ""

    // formatDecimal returns null for NaN or infinite values, so a missing magnitude is shown as
    // "-".
    val formattedMagnitude = magnitude.formatDecimal(2) ?: "-"

    // A type with no title resource for its category gives null here. It then falls back to the
    // English eclipseDisplayName, for example "Penumbral Solar Eclipse".
    val title = when (eclipseCategory) {
        EclipseCategory.SOLAR -> when (eclipseType) {
            EclipseType.TOTAL -> CommonR.string.SolarEclipseTotalTitle
            EclipseType.PARTIAL -> CommonR.string.SolarEclipsePartialTitle
            EclipseType.ANNULAR -> CommonR.string.SolarEclipseAnnularTitle
            EclipseType.HYBRID -> CommonR.string.SolarEclipseAnnularTotalTitle
            else -> null
        }

        EclipseCategory.LUNAR -> when (eclipseType) {
            EclipseType.TOTAL -> CommonR.string.LunarEclipseTotalTitle
            EclipseType.PARTIAL -> CommonR.string.LunarEclipsePartialTitle
            EclipseType.PENUMBRAL -> CommonR.string.LunarEclipsePenumbralTitle
            else -> null
        }
    }?.let(localContext::getString) ?: eclipseDisplayName(event)

    // The solar description strings take four format arguments (date, time, region, magnitude),
    // and the lunar ones take only date and time. An unmatched type falls back to the English
    // sentence from buildEclipseTitle.
    val description = when (eclipseCategory) {
        EclipseCategory.SOLAR -> when (eclipseType) {
            EclipseType.TOTAL -> CommonR.string.SolarEclipseTotalDescription
            EclipseType.PARTIAL -> CommonR.string.SolarEclipsePartialDescription
            EclipseType.ANNULAR -> CommonR.string.SolarEclipseAnnularDescription
            EclipseType.HYBRID -> CommonR.string.SolarEclipseAnnularTotalDescription
            else -> null
        }

        EclipseCategory.LUNAR -> when (eclipseType) {
            EclipseType.TOTAL -> CommonR.string.LunarEclipseTotalDescription
            EclipseType.PARTIAL -> CommonR.string.LunarEclipsePartialDescription
            EclipseType.PENUMBRAL -> CommonR.string.LunarEclipsePenumbralDescription
            else -> null
        }
    }?.let {
        if (eclipseCategory == EclipseCategory.SOLAR)
            localContext.getString(it, dateStr, time, region, formattedMagnitude)
        else
            localContext.getString(it, dateStr, time)
    } ?: buildEclipseTitle(this, dateStr, time, region, formattedMagnitude)

    // The text is trimmed so that a blank visibility text adds nothing to combinedDescription.
    val localVis = visibilityDescription.trim()

    // Solar eclipses use the local visibility range; otherwise the span of the visible contacts is used.
    val localWindow = (if (eclipseCategory == EclipseCategory.SOLAR) {
        // The solar window needs both ends and accepts equal ends. A reversed or partly missing
        // range yields null, which hands over to the contact-based span below.
        val start = localVisibilityStartJd
        val end = localVisibilityEndJd
        if (start != null && end != null && !(end < start)) buildVisibilityWindow(start, end, localizedDateFormats) else null
    } else null) ?: run {
        // The list collects only contacts flagged visible. The totality flags are nullable, so
        // they are compared with true. The maximum uses the local time when there is one. The
        // window runs from the earliest to the latest visible time whatever the list order. A
        // single visible contact gives equal ends, and buildVisibilityWindow then shows one label.
        val visibleJds = buildList {
            dateFirstContactJd?.let { if (visibleFirstContact) add(it) }
            dateSecondContactJd?.let { if (visibleSecondContact) add(it) }
            dateTotalityStartJd?.let { if (visibleTotalityStart == true) add(it) }
            if (visibleMaximum) add(dateMaximumLocalJd ?: dateMaximumJd)
            dateTotalityEndJd?.let { if (visibleTotalityEnd == true) add(it) }
            dateThirdContactJd?.let { if (visibleThirdContact) add(it) }
            dateLastContactJd?.let { if (visibleLastContact) add(it) }
        }
        val first = visibleJds.minOrNull()
        val last = visibleJds.maxOrNull()
        if (first != null && last != null) buildVisibilityWindow(first, last, localizedDateFormats) else null
    }

    // The same window feeds the details, so the tips and labels there match the summary text built
    // here.
    val details = buildEclipseDetails(this, localContext, localizedDateFormats, localVis, localWindow, locationName)

    // Solar only. If none of the four visibility flags is set, there is no extra text. If a flag
    // is set but no window could be built, the not-visible string is used. Otherwise a coverage
    // sentence is built from the window.
    val localCircumstanceText = if (eclipseCategory == EclipseCategory.SOLAR) {
        if (!isVisible && !visibleFirstContact && !visibleLastContact && !visibleMaximum) {
            null
        } else if (localWindow == null) {
            localContext.getString(CommonR.string.eclipse_local_details_not_visible)
        } else {
            // Obscuration is preferred when it is positive. Otherwise local magnitude is scaled to
            // a percentage, for example 0.634 becomes "63.4". formatDecimal follows the default
            // locale, so the separator may be a comma.
            val coverage = if (obscuration > 0.0) obscuration.formatDecimal(1) ?: "0" else (magnitudeLocal * 100.0).formatDecimal(1) ?: "0"
            val localMaxJd = dateMaximumLocalJd
            if (visibleMaximum && localMaxJd != null) {
                // A formatting failure leaves the peak time empty instead of abandoning the whole
                // model.
                val peakTime = try {
                    localizedDateFormats.formatTimeWithSeconds(julianToDateTime(localMaxJd))
                } catch (e: Exception) {
                    ""
                }
                // An instantaneous window has only one label, so the single-time string is used.
                // Otherwise the window's start and end times are passed separately.
                if (localWindow.instantaneous) {
                    localContext.getString(CommonR.string.eclipse_local_details_visible_single, peakTime, coverage, localWindow.label)
                } else {
                    localContext.getString(CommonR.string.eclipse_local_details_visible, peakTime, coverage, localWindow.startTime, localWindow.endTime)
                }
            } else if (localWindow.instantaneous) {
                localContext.getString(CommonR.string.eclipse_local_details_partial_single, localWindow.label, coverage)
            } else {
                localContext.getString(CommonR.string.eclipse_local_details_partial, localWindow.startTime, localWindow.endTime, coverage)
            }
        }
    } else null

    // Joins the description, the local visibility text and the local circumstance text with single
    // spaces. The final trim removes the leading space left when the description is empty.
    val combinedDescription = buildString {
        append(description)
        if (localVis.isNotEmpty()) {
            append(" ").append(localVis)
        }
        if (localCircumstanceText != null) {
            append(" ").append(localCircumstanceText)
        }
    }.trim()

    // The object names and ids are fixed per category. Lunar events have no secondary object id. A
    // when expression over EclipseCategory with no else compiles only because SOLAR and LUNAR are
    // its only values.
    val (primaryObject, secondaryObject, primaryObjectId, secondaryObjectId) = when (eclipseCategory) {
        EclipseCategory.SOLAR -> Tuple4("Moon", "Sun", "ID10SolarSystem1", "ID10SolarSystem0")
        EclipseCategory.LUNAR -> Tuple4("Moon", "Earth", "ID10SolarSystem1", null)
    }
    val categoryId = when (eclipseCategory) {
        EclipseCategory.SOLAR -> 37
        EclipseCategory.LUNAR -> 35
    }

    // Estimate the visible maximum when the true maximum is not visible from the location
    val estimatedVisibleMaxJd: Double? = if (isVisible && !visibleMaximum) {
        // Solar estimate. It needs finite start, end and reference times. nearest is whichever
        // edge lies closer to the maximum. Example: the window runs from S to S+0.02 days (28.8
        // minutes) and the maximum comes after the end. Then nearest is the end and the estimate
        // is end minus 0.003472 days. A window of 0.004 days is within ten minutes, so its
        // midpoint is used instead.
        val solarEstimate = if (eclipseCategory == EclipseCategory.SOLAR) {
            val start = localVisibilityStartJd?.takeIf { it.isFinite() }
            val end = localVisibilityEndJd?.takeIf { it.isFinite() }
            val referenceJd = (dateMaximumLocalJd ?: dateMaximumJd).takeIf { it.isFinite() }
            val nearest = if (start != null && end != null && !(end < start) && referenceJd != null) {
                listOf(start, end).minByOrNull { abs(it - referenceJd) }
            } else null
            if (start != null && end != null && nearest != null) {
                val span = end - start
                when {
                    span <= 0.0 -> start
                    // ten minutes or less: use the middle of the range
                    span <= 0.006944444444444444 -> (start + end) / 2.0
                    // otherwise five minutes inside the edge closest to the maximum
                    abs(nearest - start) <= abs(nearest - end) -> start + 0.003472222222222222
                    else -> end - 0.003472222222222222
                }
            } else null
        } else null
        // This path serves lunar events and solar events without a usable local range. It picks
        // the visible contact closest in time to the maximum, after removing contacts that share a
        // Julian date. The maximum itself is never a candidate here because it is not visible.
        // With no visible contacts the result is null.
        solarEstimate ?: run {
            val refJd = (dateMaximumLocalJd ?: dateMaximumJd).takeIf { it.isFinite() }
            if (refJd == null) {
                null
            } else {
                buildList {
                    dateFirstContactJd?.let { add(EclipseTimingCandidate(it, visibleFirstContact)) }
                    dateSecondContactJd?.let { add(EclipseTimingCandidate(it, visibleSecondContact)) }
                    dateTotalityStartJd?.let { add(EclipseTimingCandidate(it, visibleTotalityStart == true)) }
                    dateTotalityEndJd?.let { add(EclipseTimingCandidate(it, visibleTotalityEnd == true)) }
                    dateThirdContactJd?.let { add(EclipseTimingCandidate(it, visibleThirdContact)) }
                    dateLastContactJd?.let { add(EclipseTimingCandidate(it, visibleLastContact)) }
                }
                    .filter { it.isVisible }
                    .distinctBy { it.jd }
                    .minByOrNull { abs(it.jd - refJd) }
                    ?.jd
            }
        }
    } else null

    // Formatted with the caller's dateFormats, not the localized one, matching the headline time
    // below.
    val visibleMaxTimeLabel = estimatedVisibleMaxJd?.let { formatJulianDateTime(it, dateFormats) }

    // The fields are positional, so their order must follow EventUiModel's constructor. The type
    // key joins category and type with an underscore. suggestedObservationJd is set only when the
    // event is visible but its maximum is not.
    EventUiModel(
        id,
        title,
        description,
        combinedDescription,
        if (eclipseCategory == EclipseCategory.SOLAR) {
            formatJulianDateTimeWithClock(dateMaximumJd, dateFormats)
        } else {
            formatJulianDateTime(dateMaximumJd, dateFormats)
        },
        dateMaximumJd,
        dateMaximumLocalJd,
        primaryObject,
        primaryObjectId,
        secondaryObject,
        secondaryObjectId,
        "${eclipseCategory}_$eclipseType",
        categoryId,
        isVisible,
        isVisibleAtEventTime = visibleMaximum,
        iconRes = iconRes,
        eclipseDetails = details,
        suggestedObservationJd = estimatedVisibleMaxJd,
        suggestedObservationTimeText = visibleMaxTimeLabel
    )
}

/**
 * Appends one contact row to the caller's list, so the order of calls is the display order. A null
 * Julian date adds nothing. A tag turns the label into "P1 - First contact…" style text. A null
 * visibility flag counts as not visible.
 */
internal fun addContact(
    context: Context,
    event: EclipseEvent,
    dateFormats: DateFormats,
    list: ArrayList<EclipseContactUiModel>,
    labelRes: Int,
    jd: Double?,
    visible: Boolean?,
    tag: String?
) {
    if (jd == null) return
    val label = context.getString(labelRes)
    val labelWithTag = if (tag != null) "$tag - $label" else label
    val time = if (event.eclipseCategory == EclipseCategory.SOLAR) formatJulianDateTimeWithClock(jd, dateFormats)
        else formatJulianDateTime(jd, dateFormats)
    // For solar eclipses the Sun's horizontal position at the observer is shown for each contact
    val position = if (event.eclipseCategory == EclipseCategory.SOLAR) {
        val lat = event.observerLatitude
        val lon = event.observerLongitude
        if (lat != null && lon != null) runCatching {
            VSOPReader.initialize(context)
            val contactDate = jd.toDatePosition()
            // GeoLocation takes the longitude before the latitude, as in toDatePosition. The zone
            // is UTC because the DatePosition itself is built in UTC.
            contactDate.geoLocation = (GeoLocation("Observer", DateTimeZone.UTC.id, lon.toFloat(), lat.toFloat()))

            val sun = SunObject()
            sun.update(contactDate)
            // Topocentric coordinates are used because horizontal position depends on the
            // observer. setHorizontalFromCoords writes into the empty Coordinates3D passed as its
            // third argument and applies the app's refraction calculator.
            val sunCoordinates = sun.topocentricCoordinates
            val horizontalCoordinates = Coordinates3D()
            Ephemeris.setHorizontalFromCoords(
                contactDate,
                sunCoordinates,
                horizontalCoordinates,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )

            // The first component is formatted unsigned and the second signed, both in degrees to
            // one decimal. They fill the contact position string in that order.
            val first = Math.toDegrees(horizontalCoordinates.x).formatDegrees(1, signed = false)
            val second = Math.toDegrees(horizontalCoordinates.y).formatDegrees(1, signed = true)
            context.getString(CommonR.string.solar_eclipse_contact_alt_az, first, second)
        }.getOrNull() else null
    } else null
    list += EclipseContactUiModel(labelWithTag, time, visible ?: false, position, jd)
}

/**
 * Runs in the event's scope. It first finds an optional catalogue record and geocentric ephemeris
 * values. Those feed the facts, the shadow radii and the path map, and the lunar diagram, map and
 * contact rows are built from the event alone. Every optional part becomes null when its inputs
 * are missing or its computation fails.
 */
internal fun buildEclipseDetails(
    event: EclipseEvent,
    context: Context,
    dateFormats: DateFormats,
    localVisibilityText: String,
    visibilityWindow: EclipseLocalVisibilityWindow?,
    locationName: String
): EclipseDetailsUiModel = event.run {
    // The catalogue record closest to the maximum, at most 1.5 days away
    val canonicalSolar = if (eclipseCategory == EclipseCategory.SOLAR) {
        // Checked without a lock first, then checked again inside synchronized so only one thread
        // parses the catalogue. The first line is dropped as a header and blank lines are skipped.
        // Every other line goes through parseNasaSolarEclipseRecord. Exceptions from opening or
        // parsing are not caught here.
        val records = NasaSolarEclipseCatalog.cachedRecords ?: synchronized(NasaSolarEclipseCatalog) {
            NasaSolarEclipseCatalog.cachedRecords ?: NasaSolarEclipseCatalog.openCatalog(context).use { stream ->
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    reader.lineSequence()
                        .drop(1)
                        .filter { it.isNotBlank() }
                        .map(::parseNasaSolarEclipseRecord)
                        .toList()
                }
            }.also { NasaSolarEclipseCatalog.cachedRecords = it }
        }
        // An empty catalogue, or no record within 1.5 days, gives null. That removes every
        // catalogue fact, the track fact and the solar path map.
        records
            .minByOrNull { abs(it.julianDateUt - dateMaximumJd) }
            ?.takeIf { abs(it.julianDateUt - dateMaximumJd) < 1.5 }
    } else {
        null
    }
    val globalMagnitude = magnitude.formatDecimal(2) ?: "-"
    // When the local magnitude is NaN or infinite, the global magnitude text is shown in its
    // place.
    val localMagnitudeText = magnitudeLocal.formatDecimal(2) ?: globalMagnitude
    val penumbralMagnitudeText = magnitudePenumbral?.formatDecimal(2)
    // Solar only and only for a positive obscuration, so a zero value shows no obscuration row
    // rather than "0.0%".
    val obscurationText = if (eclipseCategory == EclipseCategory.SOLAR && obscuration > 0.0)
        "${obscuration.formatDecimal(1) ?: "-"}%"
        else null
    val gammaText = if (gamma.isNaN()) null else gamma.formatDecimal(3)
    val durationTotalityText = formatDuration(durationTotality)
    val durationPartialText = formatDuration(durationPartial)
    // Penumbral duration runs from P1 to P4, converted from days to hours. Example: 0.2 days is
    // 4.8 hours, which formatDuration shows as "4h 48m".
    val durationPenumbral = if (eclipseCategory == EclipseCategory.LUNAR) {
        val first = dateFirstContactJd
        val last = dateLastContactJd
        if (first != null && last != null) {
            formatDuration((last - first) * 24.0)
        } else null
    } else null
    // Umbral duration runs from U1 to U4. A penumbral eclipse with no umbral contacts gets null.
    val durationUmbral = if (eclipseCategory == EclipseCategory.LUNAR) {
        val second = dateSecondContactJd
        val third = dateThirdContactJd
        if (second != null && third != null) {
            formatDuration((third - second) * 24.0)
        } else null
    } else null
    // Solar times include seconds and lunar times do not. The same split is used for the local
    // maximum, which is null without a local time.
    val maxGlobal = if (eclipseCategory == EclipseCategory.SOLAR) {
        formatJulianDateTimeWithClock(dateMaximumJd, dateFormats)
    } else {
        formatJulianDateTime(dateMaximumJd, dateFormats)
    }
    val maxLocal = dateMaximumLocalJd?.let {
        if (eclipseCategory == EclipseCategory.SOLAR) {
            formatJulianDateTimeWithClock(it, dateFormats)
        } else {
            formatJulianDateTime(it, dateFormats)
        }
    }
    // All geocentric values for the greatest eclipse are computed in one try. Any exception makes
    // the whole block null. Each fact that uses it then shows "—", and the shadow radii lose their
    // degree figures.
    val astronomyDetails = try {
        VSOPReader.initialize(context)

        val maxDate = dateMaximumJd.toDatePosition()
        val moonObject = MoonObject()
        val sunObject = SunObject()
        val moonEphemeris = MoonPhysicalEphemeris()
        moonObject.update(maxDate)
        moonObject.update(maxDate)
        val moonCoordinates = moonObject.equatorialCoordinates
        sunObject.update(maxDate)
        val sunCoordinates = sunObject.equatorialCoordinates
        // Horizontal parallax from the Earth's equatorial radius (km) and the distance in AU
        val moonParallaxDegrees = Math.toDegrees(asin(6378.14 / (moonObject.geocentricEclipticCoordinates.z * 1.495978707E8)))
        // Worked example: a distance of 0.00257 AU is about 384,470 km. 6378.14 divided by that is
        // 0.01659, whose arcsine is about 0.9506 degrees.
        val sunParallaxDegrees = Math.toDegrees(asin(6378.14 / (sunObject.geocentricEclipticCoordinates.z * 1.495978707E8)))
        moonEphemeris.setDate(maxDate)

        GreatestEclipseAstronomyDetails(
            formatCoordinates(moonCoordinates),
            formatCoordinates(sunCoordinates),
            moonParallaxDegrees,
            moonCoordinates.x.formatRightAscension(),
            moonCoordinates.y.formatDeclination(),
            (Math.toDegrees(moonObject.getApparentSize() / 2.0) * 3600.0).formatArcseconds(),
            (moonParallaxDegrees * 3600.0).formatArcseconds(),
            sunCoordinates.x.formatRightAscension(),
            sunCoordinates.y.formatDeclination(),
            (Math.toDegrees(sunObject.getApparentSize() / 2.0) * 3600.0).formatArcseconds(),
            (sunParallaxDegrees * 3600.0).formatArcseconds(),
            Math.toDegrees(moonEphemeris.selenographicLongitude.toDouble()).formatDegrees(2, signed = true),
            Math.toDegrees(moonEphemeris.selenographicLatitude.toDouble()).formatDegrees(2, signed = true),
            Math.toDegrees(moonEphemeris.positionAngle.toDouble()).formatDegrees(2, signed = false)
        )
    } catch (e: Exception) {
        null
    }
    // Facts exist only when a catalogue record matched. The order of the addFact calls is the
    // order of the rows. Any null or blank value is shown as "—".
    val facts = if (canonicalSolar != null) {
        ArrayList<EclipseFactUiModel>().apply {
            val generalDesc = context.getString(CommonR.string.solar_eclipse_fact_general_description)
            val coordDesc = context.getString(CommonR.string.solar_eclipse_fact_coordinate_description)
            val importantDesc = context.getString(CommonR.string.solar_eclipse_fact_constant_description)

            // New moon searched from two days before the maximum
            val newMoon = runCatching {
                // Any failure in the phase search leaves newMoon null, so both conjunction rows
                // show "—".
                MoonPhase().computePhaseDate(
                    0.0,
                    (dateMaximumJd - 2.0).toDatePosition(),
                    true
                ).jd
            }.getOrNull()
            // Computed once and reused for the six global contact rows. Each contact time may be
            // null independently.
            val times = canonicalSolar.computeGlobalContactTimes()
            addFact(
                this, context,
                CommonR.string.solar_eclipse_conjunction_ut_label,
                newMoon?.formatUniversalTime(dateFormats),
                generalDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_conjunction_jd_label,
                newMoon?.formatJulianDay(),
                generalDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_greatest_eclipse_ut_label,
                canonicalSolar.julianDateUt.formatUniversalTime(dateFormats),
                generalDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_greatest_eclipse_jd_label,
                canonicalSolar.julianDateUt.formatJulianDay(),
                generalDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_saros_series_label,
                canonicalSolar.sarosSeries.toString(),
                generalDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_saros_member_label,
                context.getString(
                    CommonR.string.solar_eclipse_saros_member_value,
                    canonicalSolar.sarosMemberIndex,
                    canonicalSolar.sarosMembers
                ),
                generalDesc
            )
            // Brown lunation number is offset by 953 from the catalogue's lunation number
            addFact(
                this, context,
                CommonR.string.solar_eclipse_brown_lunation_label,
                (canonicalSolar.lunationOffset + 953).toString(),
                generalDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_global_p1_label,
                times.p1Jd?.formatUniversalTime(dateFormats),
                context.getString(CommonR.string.solar_eclipse_fact_p1_description)
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_global_u1_label,
                times.u1Jd?.formatUniversalTime(dateFormats),
                context.getString(CommonR.string.solar_eclipse_fact_u1_description)
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_global_u2_label,
                times.u2Jd?.formatUniversalTime(dateFormats),
                context.getString(CommonR.string.solar_eclipse_fact_u2_description)
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_global_u3_label,
                times.u3Jd?.formatUniversalTime(dateFormats),
                context.getString(CommonR.string.solar_eclipse_fact_u3_description)
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_global_u4_label,
                times.u4Jd?.formatUniversalTime(dateFormats),
                context.getString(CommonR.string.solar_eclipse_fact_u4_description)
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_global_p4_label,
                times.p4Jd?.formatUniversalTime(dateFormats),
                context.getString(CommonR.string.solar_eclipse_fact_p4_description)
            )
            // The hemisphere letter comes from the sign, with zero counted as north. The figure is
            // the absolute value, so −12.345 becomes "12.35° S", using the default locale's
            // decimal separator.
            val latNS = if (canonicalSolar.greatestEclipseLatitude >= 0.0) "N" else "S"
            addFact(
                this, context,
                CommonR.string.solar_eclipse_greatest_latitude_label,
                "${
                    "%.2f".format(Locale.getDefault(), abs(canonicalSolar.greatestEclipseLatitude))
                }° $latNS",
                coordDesc
            )
            // Zero longitude counts as east, and the magnitude is shown without a sign.
            val lonEW = if (canonicalSolar.greatestEclipseLongitude >= 0.0) "E" else "W"
            addFact(
                this, context,
                CommonR.string.solar_eclipse_greatest_longitude_label,
                "${
                    "%.2f".format(Locale.getDefault(), abs(canonicalSolar.greatestEclipseLongitude))
                }° $lonEW",
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_greatest_sun_altitude_label,
                canonicalSolar.sunAltitudeAtGreatest.formatDegrees(1, false),
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_greatest_sun_azimuth_label,
                canonicalSolar.sunAzimuthAtGreatest.formatDegrees(1, false),
                coordDesc
            )
            // A width of zero or less gives null, which addFact turns into "—". The central
            // duration row below works the same way.
            addFact(
                this, context,
                CommonR.string.solar_eclipse_path_width_label, canonicalSolar.pathWidthKm.takeIf { it > 0.0 }
                    ?.let { "%.1f km".format(Locale.getDefault(), it) }, coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_central_duration_label,
                canonicalSolar.durationSeconds.takeIf { it > 0.0 }?.formatMinutesSeconds(),
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_sun_geocentric_ra_label,
                astronomyDetails?.sunRightAscension,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_sun_geocentric_dec_label,
                astronomyDetails?.sunDeclination,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_sun_geocentric_sd_label,
                astronomyDetails?.sunSemidiameter,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_sun_geocentric_hp_label,
                astronomyDetails?.sunHorizontalParallax,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_moon_geocentric_ra_label,
                astronomyDetails?.moonRightAscension,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_moon_geocentric_dec_label,
                astronomyDetails?.moonDeclination,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_moon_geocentric_sd_label,
                astronomyDetails?.moonSemidiameter,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_moon_geocentric_hp_label,
                astronomyDetails?.moonHorizontalParallax,
                coordDesc
            )
            // The catalogue's delta T in seconds is shown in minutes-and-seconds form, for example
            // 69.2 becomes "1ᵐ9ˢ".
            addFact(
                this, context,
                CommonR.string.solar_eclipse_delta_t_label,
                canonicalSolar.deltaTSeconds.formatMinutesSeconds(),
                importantDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_k1_label,
                "0.27228180",
                importantDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_k2_label,
                "0.27228100",
                importantDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_delta_b_label,
                "0.0\u2033",
                importantDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_delta_l_label,
                "0.0\u2033",
                importantDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_libration_l_label,
                astronomyDetails?.librationLongitude,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_libration_b_label,
                astronomyDetails?.librationLatitude,
                coordDesc
            )
            addFact(
                this, context,
                CommonR.string.solar_eclipse_libration_c_label,
                astronomyDetails?.librationColongitude,
                coordDesc
            )
        }
    } else null

    // Shadow radii in Earth radii, also given in degrees through the Moon's parallax
    val penumbraRadiusText = lunarShadowU?.let {
        // Example: for u = 0.0100 the penumbral radius is 1.3085 Earth radii. With a parallax of
        // 0.95 degrees this is 1.2431 degrees. The umbral radius below is then 0.7332, or 0.6965
        // degrees.
        formatShadowRadius(it + 1.2985, astronomyDetails?.moonHorizontalParallaxDegrees)
    }
    val umbraRadiusText = lunarShadowU?.let {
        formatShadowRadius(0.7432 - it, astronomyDetails?.moonHorizontalParallaxDegrees)
    }
    // Gamma is turned into degrees by multiplying its absolute value by the Moon's horizontal
    // parallax. Only lunar events with ephemeris details get this value.
    val gammaDegreesText = if (eclipseCategory == EclipseCategory.LUNAR && !gamma.isNaN() && astronomyDetails != null) {
        (abs(gamma) * astronomyDetails.moonHorizontalParallaxDegrees).formatDecimal(4)?.plus("°")
    } else null

    // Each branch builds a list of paragraphs joined by blank lines. The safety paragraph is
    // always first, then the overview, the visibility sentence, any local peak and track facts,
    // and the closing tip.
    val observationTips = when (eclipseCategory) {
        EclipseCategory.LUNAR -> {
            val windowLabel = visibilityWindow?.label
            val paragraphs = ArrayList<String>()
            paragraphs.add(context.getString(CommonR.string.lunar_eclipse_observing_safe))

            when (eclipseType) {
                EclipseType.TOTAL -> CommonR.string.lunar_eclipse_observing_total_overview
                EclipseType.PARTIAL -> CommonR.string.lunar_eclipse_observing_partial_overview
                EclipseType.PENUMBRAL -> CommonR.string.lunar_eclipse_observing_penumbral_overview
                else -> null
            }?.let { paragraphs.add(context.getString(it)) }

            // The branch order matters. A fully visible eclipse is matched before a visible
            // maximum, and that before the opening and late phases. Without a visible event or a
            // non-blank window label, the not-visible paragraph is used.
            paragraphs.add(
                if (isVisible && windowLabel != null && windowLabel.isNotBlank()) {
                    when {
                        visibleFirstContact && visibleLastContact ->
                            context.getString(CommonR.string.lunar_eclipse_observing_visibility_full, windowLabel)

                        visibleMaximum ->
                            context.getString(CommonR.string.lunar_eclipse_observing_visibility_peak, windowLabel)

                        visibleFirstContact || visibleSecondContact ->
                            context.getString(CommonR.string.lunar_eclipse_observing_visibility_opening, windowLabel)

                        visibleTotalityStart == true ->
                            context.getString(CommonR.string.lunar_eclipse_observing_visibility_opening, windowLabel)

                        visibleThirdContact || visibleLastContact || visibleTotalityEnd == true ->
                            context.getString(CommonR.string.lunar_eclipse_observing_visibility_late, windowLabel)

                        else ->
                            context.getString(CommonR.string.lunar_eclipse_observing_visibility_generic, windowLabel)
                    }
                } else {
                    context.getString(CommonR.string.lunar_eclipse_observing_not_visible)
                }
            )

            when (eclipseType) {
                EclipseType.TOTAL -> CommonR.string.lunar_eclipse_observing_total_tip
                EclipseType.PARTIAL -> CommonR.string.lunar_eclipse_observing_partial_tip
                EclipseType.PENUMBRAL -> CommonR.string.lunar_eclipse_observing_penumbral_tip
                else -> null
            }?.let { paragraphs.add(context.getString(it)) }

            paragraphs.joinToString("\n\n")
        }

        EclipseCategory.SOLAR -> {
            val windowLabel = visibilityWindow?.label
            val paragraphs = ArrayList<String>()
            paragraphs.add(context.getString(CommonR.string.solar_eclipse_observing_safe))

            // The overview, local peak and closing tip use the local eclipse type. The track fact
            // below uses the global type, so a partial local view of a total eclipse can still
            // show the totality track.
            val mapType = localEclipseType

            val overview = when (mapType) {
                EclipseType.TOTAL -> context.getString(CommonR.string.solar_eclipse_observing_total_overview)
                EclipseType.PARTIAL -> context.getString(CommonR.string.solar_eclipse_observing_partial_overview)
                EclipseType.ANNULAR -> context.getString(CommonR.string.solar_eclipse_observing_annular_overview)
                EclipseType.HYBRID -> context.getString(CommonR.string.solar_eclipse_observing_hybrid_overview)
                else -> null
            }
            if (overview != null) {
                paragraphs.add(overview)
            }

            paragraphs.add(
                if (isVisible && windowLabel != null && windowLabel.isNotBlank()) {
                    when {
                        visibleFirstContact && visibleLastContact ->
                            context.getString(CommonR.string.solar_eclipse_observing_full_window, windowLabel)

                        visibleMaximum ->
                            context.getString(CommonR.string.solar_eclipse_observing_peak_window, windowLabel)

                        else ->
                            context.getString(CommonR.string.solar_eclipse_observing_partial_window, windowLabel)
                    }
                } else {
                    context.getString(CommonR.string.solar_eclipse_observing_not_visible)
                }
            )

            val localMaxJd = dateMaximumLocalJd
            // Added only when the local maximum is visible and has a time. Central local types
            // name only the peak time. Other types add a coverage percentage, preferring
            // obscuration, and drop the paragraph when neither figure is positive.
            val localPeak = if (localMaxJd != null && visibleMaximum) {
                val peakTime = try {
                    dateFormats.formatTimeWithSeconds(julianToDateTime(localMaxJd))
                } catch (e: Exception) {
                    ""
                }
                when (mapType) {
                    EclipseType.TOTAL, EclipseType.ANNULAR, EclipseType.HYBRID ->
                        context.getString(CommonR.string.solar_eclipse_observing_local_peak_central, peakTime)

                    else -> {
                        val percentage = when {
                            obscuration > 0.0 -> obscuration.formatDecimal(1)?.plus("%")
                            magnitudeLocal > 0.0 -> (magnitudeLocal * 100.0).formatDecimal(1)?.plus("%")
                            else -> null
                        }
                        percentage?.let {
                            context.getString(
                                CommonR.string.solar_eclipse_observing_local_peak_coverage,
                                peakTime,
                                it
                            )
                        }
                    }
                }
            } else null
            if (localPeak != null) {
                paragraphs.add(localPeak)
            }

            // Needs a catalogue record. If the width or duration is missing, the Saros sentence
            // with the magnitude is used. With both present, only total, annular and hybrid
            // eclipses produce a track sentence, and other types add none.
            val trackFact = canonicalSolar?.let { record ->
                val width = record.pathWidthKm.takeIf { it > 0.0 }
                    ?.let { "%.1f km".format(Locale.getDefault(), it) }
                val duration = record.durationSeconds.takeIf { it > 0.0 }?.formatMinutesSeconds()
                if (width == null || duration == null) {
                    context.getString(
                        CommonR.string.solar_eclipse_observing_saros_fact,
                        record.sarosSeries,
                        magnitude.formatDecimal(2) ?: "—"
                    )
                } else {
                    when (eclipseType) {
                        EclipseType.TOTAL -> context.getString(
                            CommonR.string.solar_eclipse_observing_total_track_fact,
                            width,
                            duration
                        )

                        EclipseType.ANNULAR -> context.getString(
                            CommonR.string.solar_eclipse_observing_annular_track_fact,
                            width,
                            duration
                        )

                        EclipseType.HYBRID -> context.getString(
                            CommonR.string.solar_eclipse_observing_hybrid_track_fact,
                            width,
                            duration
                        )

                        else -> null
                    }
                }
            }
            if (trackFact != null) {
                paragraphs.add(trackFact)
            }

            // Every local type other than total, annular or hybrid, including null, gets the
            // partial-eclipse tip.
            paragraphs.add(
                context.getString(
                    when (mapType) {
                        EclipseType.TOTAL -> CommonR.string.solar_eclipse_observing_total_tip
                        EclipseType.ANNULAR -> CommonR.string.solar_eclipse_observing_annular_tip
                        EclipseType.HYBRID -> CommonR.string.solar_eclipse_observing_hybrid_tip
                        else -> CommonR.string.solar_eclipse_observing_partial_tip
                    }
                )
            )

            paragraphs.joinToString("\n\n")
        }
    }

    // buildLunarDiagram may return null, for example without a shadow value or with a NaN gamma.
    // The details then carry no diagram.
    val lunarDiagram = if (eclipseCategory == EclipseCategory.LUNAR) buildLunarDiagram(event, context, dateFormats) else null

    // Sub-lunar points of the contacts for the lunar visibility map
    val lunarVisibilityMap = if (eclipseCategory == EclipseCategory.LUNAR) {
        val firstContactJd = dateFirstContactJd
        val thirdContactJd = dateThirdContactJd
        val totalityEndJd = dateTotalityEndJd
        val totalityStartJd = dateTotalityStartJd
        val secondContactJd = dateSecondContactJd
        val lastContactJd = dateLastContactJd
        // P1 and P4 are required. The U contacts are optional and each is added only with its
        // time. One MoonObject is reused, so each moonPositionDegrees call overwrites its state.
        // The contact list runs in time order P1, U1, U2, MAX, U3, U4, P4. A missing observer
        // position is sent as 0, 0.
        if (firstContactJd != null && lastContactJd != null) {
            VSOPReader.initialize(context)
            val moon = MoonObject()
            val (p1Lat, p1Lon) = moonPositionDegrees(moon, firstContactJd)
            val (u1Lat, u1Lon) = if (secondContactJd != null) moonPositionDegrees(moon, secondContactJd) else Pair(null, null)
            val (u2Lat, u2Lon) = if (totalityStartJd != null) moonPositionDegrees(moon, totalityStartJd) else Pair(null, null)
            val (u3Lat, u3Lon) = if (totalityEndJd != null) moonPositionDegrees(moon, totalityEndJd) else Pair(null, null)
            val (u4Lat, u4Lon) = if (thirdContactJd != null) moonPositionDegrees(moon, thirdContactJd) else Pair(null, null)
            val (p4Lat, p4Lon) = moonPositionDegrees(moon, lastContactJd)
            val (maxLat, maxLon) = moonPositionDegrees(moon, dateMaximumJd)
            val mapContacts = buildList {
                add(LunarEclipseVisibilityMapContact("P1", p1Lat, p1Lon, firstContactJd))
                if (u1Lat != null && u1Lon != null && secondContactJd != null) {
                    add(LunarEclipseVisibilityMapContact("U1", u1Lat, u1Lon, secondContactJd))
                }
                if (u2Lat != null && u2Lon != null && totalityStartJd != null) {
                    add(LunarEclipseVisibilityMapContact("U2", u2Lat, u2Lon, totalityStartJd))
                }
                add(LunarEclipseVisibilityMapContact("MAX", maxLat, maxLon, dateMaximumJd))
                if (u3Lat != null && u3Lon != null && totalityEndJd != null) {
                    add(LunarEclipseVisibilityMapContact("U3", u3Lat, u3Lon, totalityEndJd))
                }
                if (u4Lat != null && u4Lon != null && thirdContactJd != null) {
                    add(LunarEclipseVisibilityMapContact("U4", u4Lat, u4Lon, thirdContactJd))
                }
                add(LunarEclipseVisibilityMapContact("P4", p4Lat, p4Lon, lastContactJd))
            }
            LunarEclipseVisibilityMapData(
                p1Lat, p1Lon, u1Lat, u1Lon, u2Lat, u2Lon, u3Lat, u3Lon, u4Lat, u4Lon,
                p4Lat, p4Lon, maxLat, maxLon,
                observerLatitude?.toFloat() ?: 0f,
                observerLongitude?.toFloat() ?: 0f,
                mapContacts
            )
        } else null
    } else null

    // Uses the same matched catalogue record as the facts and the visibility label of the local
    // window.
    val solarPathMap = if (canonicalSolar != null) buildSolarPathMap(
        event,
        context,
        canonicalSolar,
        dateFormats,
        visibilityWindow?.label,
        locationName
    ) else null

    // Lunar events pass all seven contacts with P/U tags, and addContact drops those without a
    // time. Solar rows have no tags and always start with first contact and end with last contact.
    // The middle rows depend on the eclipse type and the totality flags.
    val contacts = ArrayList<EclipseContactUiModel>()
    when (eclipseCategory) {
        EclipseCategory.LUNAR -> {
            addContact(context, event, dateFormats, contacts, CommonR.string.FirstContactPenumbra, dateFirstContactJd, visibleFirstContact, "P1")
            addContact(context, event, dateFormats, contacts, CommonR.string.FirstContactUmbra, dateSecondContactJd, visibleSecondContact, "U1")
            addContact(context, event, dateFormats, contacts, CommonR.string.StartTotalPhase, dateTotalityStartJd, visibleTotalityStart, "U2")
            addContact(context, event, dateFormats, contacts, CommonR.string.MaximumEclipse, dateMaximumJd, visibleMaximum, "MAX")
            addContact(context, event, dateFormats, contacts, CommonR.string.EndTotalPhase, dateTotalityEndJd, visibleTotalityEnd, "U3")
            addContact(context, event, dateFormats, contacts, CommonR.string.LastContactUmbra, dateThirdContactJd, visibleThirdContact, "U4")
            addContact(context, event, dateFormats, contacts, CommonR.string.LastContactPenumbra, dateLastContactJd, visibleLastContact, "P4")
        }

        EclipseCategory.SOLAR -> {
            addContact(context, event, dateFormats, contacts, CommonR.string.FirstContact, dateFirstContactJd, visibleFirstContact, null)
            val maxJdLocal = dateMaximumLocalJd ?: dateMaximumJd
            val hasTotalityStart = visibleTotalityStart == true
            val hasTotalityEnd = visibleTotalityEnd == true

            when (eclipseType) {
                // If either totality flag is true, both totality rows are attempted around the
                // maximum. Each is still dropped when its time is null. Otherwise only the maximum
                // row is added.
                EclipseType.TOTAL -> {
                    if (hasTotalityStart || hasTotalityEnd) {
                        addContact(context, event, dateFormats, contacts, CommonR.string.StartTotalPhase, dateTotalityStartJd, visibleTotalityStart, null)
                        addContact(context, event, dateFormats, contacts, CommonR.string.MaximumEclipse, maxJdLocal, visibleMaximum, null)
                        addContact(context, event, dateFormats, contacts, CommonR.string.EndTotalPhase, dateTotalityEndJd, visibleTotalityEnd, null)
                    } else {
                        addContact(context, event, dateFormats, contacts, CommonR.string.MaximumEclipse, maxJdLocal, visibleMaximum, null)
                    }
                }
                EclipseType.ANNULAR, EclipseType.HYBRID -> {
                    if (hasTotalityStart || hasTotalityEnd) {
                        addContact(context, event, dateFormats, contacts, CommonR.string.SecondContact, dateTotalityStartJd, visibleTotalityStart, null)
                        addContact(context, event, dateFormats, contacts, CommonR.string.MaximumEclipse, maxJdLocal, visibleMaximum, null)
                        // Annular and hybrid eclipses label the totality times as second and third
                        // contact. When the totality end is missing, the third contact time and
                        // flag take its place.
                        addContact(context, event, dateFormats, contacts, CommonR.string.ThirdContact, dateTotalityEndJd ?: dateThirdContactJd, visibleTotalityEnd ?: visibleThirdContact, null)
                    } else {
                        addContact(context, event, dateFormats, contacts, CommonR.string.MaximumEclipse, maxJdLocal, visibleMaximum, null)
                    }
                }
                else -> {
                    addContact(context, event, dateFormats, contacts, CommonR.string.MaximumEclipse, maxJdLocal, visibleMaximum, null)
                }
            }
            addContact(context, event, dateFormats, contacts, CommonR.string.LastContact, dateLastContactJd, visibleLastContact, null)
        }
    }

    EclipseDetailsUiModel(
        globalMagnitude,
        localMagnitudeText,
        penumbralMagnitudeText,
        obscurationText,
        gammaText,
        durationTotalityText,
        durationPartialText,
        localVisibilityText,
        maxGlobal,
        maxLocal,
        visibilityWindow?.label,
        contacts,
        lunarDiagram,
        lunarVisibilityMap,
        durationPenumbral,
        durationUmbral,
        penumbraRadiusText,
        umbraRadiusText,
        gammaDegreesText,
        astronomyDetails?.moonCoordinates,
        astronomyDetails?.sunCoordinates,
        observationTips,
        solarPathMap,
        facts ?: emptyList()
    )
}

/**
 * Gives the Moon's position relative to the shadow centre at jd. Both points are projected onto
 * the plane centred on the given shadow coordinates. Callers pass the shadow at maximum, so the
 * vectors of all contacts share one frame and can be compared. The moon and sun objects passed in
 * are left updated to jd.
 */
internal fun contactDiagramVector(
    moon: MoonObject,
    sun: SunObject,
    shadowRightAscension: Double,
    shadowDeclination: Double,
    jd: Double
): DiagramScreenVector {
    val d = jd.toDatePosition()

    moon.update(d)
    sun.update(d)
    moon.update(d)
    val moonCoordinates = moon.equatorialCoordinates

    sun.update(d)

    // The shadow centre is taken at jd itself, so the vector follows the shadow's own motion
    // during the eclipse.
    val shadow = sun.equatorialCoordinates.toShadowCenter()

    return projectToScreen(moonCoordinates.x, moonCoordinates.y, shadowRightAscension, shadowDeclination) subtract
        projectToScreen(shadow.ra, shadow.dec, shadowRightAscension, shadowDeclination)
}

/**
 * Returns null without a shadow value or with a NaN gamma. Otherwise it first tries an
 * ephemeris-based layout. If that fails or is degenerate, it builds a symmetric layout from gamma
 * and the shadow radii, with its direction taken from ten minutes of motion.
 */
internal fun buildLunarDiagram(
    event: EclipseEvent, context: Context, dateFormats: DateFormats
): LunarEclipseDiagramData? = event.run {
    val shadowU = lunarShadowU
    val lastContactJd = dateLastContactJd
    val thirdContactJd = dateThirdContactJd
    val totalEndVisible = visibleTotalityEnd
    val totalEndJd = dateTotalityEndJd
    val totalStartVisible = visibleTotalityStart
    val totalStartJd = dateTotalityStartJd
    val secondContactJd = dateSecondContactJd
    val firstContactJd = dateFirstContactJd
    val maxJd = dateMaximumJd

    if (shadowU == null || gamma.isNaN()) return@run null

    // Radii in Earth radii (penumbra 1.2985 + u, umbra 0.7432 − u, Moon 0.2725), scaled to a penumbra of 1
    val penumbraRadius = shadowU + 1.2985
    // Example: for u = 0.01 the penumbra is 1.3085. The umbra becomes 0.7332 / 1.3085 = 0.5603,
    // the Moon 0.2725 / 1.3085 = 0.2083, and a gamma of 0.3 gives an offset of 0.2293.
    val umbraRadius = ((0.7432 - shadowU) / penumbraRadius).toFloat()
    val moonRadius = (0.2725 / penumbraRadius).toFloat()
    val moonOffset = (gamma / penumbraRadius).toFloat()

    // Try precise ephemeris-based rendering first
    val precise: LunarEclipseDiagramData? = try {
        VSOPReader.initialize(context)
        val moon = MoonObject()
        val sun = SunObject()
        val maxDate = maxJd.toDatePosition()
        sun.update(maxDate)
        sun.update(maxDate)
        val shadowCenter = sun.equatorialCoordinates.toShadowCenter()
        // The antisolar point is the Sun's ecliptic longitude plus π, wrapped into [0, 2π). It is
        // the centre of the ecliptic segment drawn below.
        val antisolarLongitude = normalizeAngle(sun.geocentricEclipticCoordinates.x + PI)
        val shadowRa = shadowCenter.ra
        val shadowDec = shadowCenter.dec

        // expectedDistance is how far, in diagram units, the Moon's centre lies from the shadow
        // centre at each contact. That is 1 plus the Moon radius at P1 and P4, umbra plus Moon at
        // U1 and U4, and the absolute umbra minus Moon at U2 and U3. MAX has null and is left out
        // of the scale.
        val projected = buildList {
            if (firstContactJd != null) {
                add(
                    ProjectedDiagramContact(
                        "P1",
                        context.getString(CommonR.string.lunar_eclipse_penumbral_begins),
                        firstContactJd.formatJulianTimeOnly(dateFormats),
                        firstContactJd,
                        visibleFirstContact,
                        0f,
                        moonRadius + 1f
                    )
                )
            }
            if (eclipseType != EclipseType.PENUMBRAL && secondContactJd != null) {
                add(
                    ProjectedDiagramContact(
                        "U1",
                        context.getString(CommonR.string.lunar_eclipse_partial_begins),
                        secondContactJd.formatJulianTimeOnly(dateFormats),
                        secondContactJd,
                        visibleSecondContact,
                        0f,
                        umbraRadius + moonRadius
                    )
                )
            }
            if (eclipseType == EclipseType.TOTAL && totalStartJd != null) {
                add(
                    ProjectedDiagramContact(
                        "U2",
                        context.getString(CommonR.string.lunar_eclipse_totality_begins),
                        totalStartJd.formatJulianTimeOnly(dateFormats),
                        totalStartJd,
                        totalStartVisible ?: false,
                        1f,
                        abs(umbraRadius - moonRadius)
                    )
                )
            }
            // A partial eclipse's magnitude is clamped to [0, 1] as its umbral coverage, so 1.3
            // becomes 1. A total eclipse is fully covered and other types have zero coverage.
            val maxDepth = when (eclipseType) {
                EclipseType.TOTAL -> 1f
                EclipseType.PARTIAL -> magnitude.coerceIn(0.0, 1.0).toFloat()
                else -> 0f
            }
            add(
                ProjectedDiagramContact(
                    "MAX",
                    context.getString(CommonR.string.lunar_eclipse_greatest),
                    maxJd.formatJulianTimeOnly(dateFormats),
                    dateMaximumJd,
                    visibleMaximum,
                    maxDepth,
                    null
                )
            )
            if (eclipseType == EclipseType.TOTAL && totalEndJd != null) {
                add(
                    ProjectedDiagramContact(
                        "U3",
                        context.getString(CommonR.string.lunar_eclipse_totality_ends),
                        totalEndJd.formatJulianTimeOnly(dateFormats),
                        totalEndJd,
                        totalEndVisible ?: false,
                        1f,
                        abs(umbraRadius - moonRadius)
                    )
                )
            }
            if (eclipseType != EclipseType.PENUMBRAL && thirdContactJd != null) {
                add(
                    ProjectedDiagramContact(
                        "U4",
                        context.getString(CommonR.string.lunar_eclipse_partial_ends),
                        thirdContactJd.formatJulianTimeOnly(dateFormats),
                        thirdContactJd,
                        visibleThirdContact,
                        0f,
                        umbraRadius + moonRadius
                    )
                )
            }
            if (lastContactJd != null) {
                add(
                    ProjectedDiagramContact(
                        "P4",
                        context.getString(CommonR.string.lunar_eclipse_penumbral_ends),
                        lastContactJd.formatJulianTimeOnly(dateFormats),
                        lastContactJd,
                        visibleLastContact,
                        0f,
                        moonRadius + 1f
                    )
                )
            }
        }

        // With fewer than two contacts no path direction can be measured. The null result falls
        // through to the fallback layout.
        if (projected.size < 2) {
            null
        } else {
            val vectors = projected.associateWith { contactDiagramVector(moon, sun, shadowRa, shadowDec, it.jd) }
            // Screen units per diagram unit, averaged over the contacts with a known distance
            val scale = projected.mapNotNull { contact ->
                val expected = contact.expectedDistance
                // Example: a P1 vector 0.03 long with an expected distance of 1.2083 gives 0.02483
                // screen units per diagram unit. Contacts with near-zero length or expectation are
                // skipped, and the remaining ratios are averaged.
                val vector = vectors.getValue(contact)
                val length = sqrt(vector.y * vector.y + vector.x * vector.x)
                if (expected != null && expected > 1e-6f && length > 1e-6f) length / expected else null
            }.takeIf { it.isNotEmpty() }?.average()?.toFloat()

            if (scale == null || scale <= 1e-6f) {
                null
            } else {
                // The path axis points from the first contact to the last in list order. The fixed
                // fallback applies when both project to the same point.
                val (axisX, axisY) = normalizeVector(
                    vectors.getValue(projected.last()) subtract vectors.getValue(projected.first()),
                    -0.88f,
                    -0.47f
                )
                // Rotating the axis by 90 degrees gives the perpendicular used as the diagram's y
                // direction.
                val perpendicular = DiagramScreenVector(-axisY, axisX)

                // Direction of the ecliptic through the antisolar point
                val obliquity = Ecliptic.getObliquity(maxDate.jd)
                val eclipticStart = Coordinates3D()
                val eclipticEnd = Coordinates3D()
                // Points half a degree either side of the antisolar point, at zero ecliptic
                // latitude and unit distance, are converted to equatorial coordinates and
                // projected. Their difference gives the ecliptic direction on the diagram.
                val halfDegree = Math.toRadians(0.5)
                Ephemeris.setEquatorialFromEcliptic(Coordinates3D(normalizeAngle(antisolarLongitude - halfDegree), 0.0, 1.0), obliquity, eclipticStart)
                Ephemeris.setEquatorialFromEcliptic(Coordinates3D(normalizeAngle(antisolarLongitude + halfDegree), 0.0, 1.0), obliquity, eclipticEnd)
                val (eclipticX, eclipticY) = normalizeVector(
                    projectToScreen(eclipticEnd.x, eclipticEnd.y, shadowRa, shadowDec) subtract
                        projectToScreen(eclipticStart.x, eclipticStart.y, shadowRa, shadowDec),
                    -0.96f,
                    -0.28f
                )

                // Rotate the contacts so that the Moon's path runs along the x axis
                val diagramContacts = projected.map { contact ->
                    val vector = vectors.getValue(contact)
                    // Each vector is divided by the scale, then its dot products with the axis and
                    // with the perpendicular become its x and y. Diagram x therefore runs along
                    // the Moon's path.
                    val scaledX = vector.x / scale
                    val scaledY = vector.y / scale
                    DiagramContact(
                        contact.id,
                        contact.label,
                        contact.time,
                        scaledY * axisY + scaledX * axisX,
                        scaledY * perpendicular.y + perpendicular.x * scaledX,
                        contact.isVisible,
                        contact.umbralCoverage
                    )
                }
                // The Moon's track height is the perpendicular offset of the MAX contact. Without
                // that contact, the mean y of all contacts is used.
                val moonY = diagramContacts.firstOrNull { it.id == "MAX" }?.y
                    ?: diagramContacts.map { it.y }.average().toFloat()

                // The penumbra radius is passed as 1 because all radii were divided by the
                // penumbral radius.
                LunarEclipseDiagramData(
                    eclipseType.name,
                    1f,
                    umbraRadius,
                    moonRadius,
                    moonY,
                    axisX,
                    axisY,
                    eclipticX,
                    eclipticY,
                    diagramContacts
                )
            }
        }
    } catch (e: Exception) {
        null
    }
    if (precise != null) return@run precise

    // Fallback: orientation from the motion ten minutes around the maximum
    val orientation = try {
        VSOPReader.initialize(context)
        val moon = MoonObject()
        val sun = SunObject()
        // 0.006944… days is ten minutes. The Moon and shadow centre are sampled ten minutes
        // before, at, and ten minutes after the maximum, all projected around the shadow at
        // maximum.
        val before = (maxJd - 0.006944444444444444).toDatePosition()
        val atMax = maxJd.toDatePosition()
        val after = (maxJd + 0.006944444444444444).toDatePosition()

        moon.update(before)
        moon.update(before)
        val moonBefore = moon.equatorialCoordinates
        moon.update(after)
        moon.update(after)
        val moonAfter = moon.equatorialCoordinates
        moon.update(atMax)
        moon.update(atMax)
        val moonAtMax = moon.equatorialCoordinates

        sun.update(before)
        val sunBefore = sun.equatorialCoordinates
        sun.update(after)
        val sunAfter = sun.equatorialCoordinates
        sun.update(atMax)
        val sunAtMax = sun.equatorialCoordinates

        val shadowBefore = sunBefore.toShadowCenter()
        val shadowAfter = sunAfter.toShadowCenter()
        val shadowAtMax = sunAtMax.toShadowCenter()

        val originRa = shadowAtMax.ra
        val originDec = shadowAtMax.dec
        val shadowBeforeVector = projectToScreen(shadowBefore.ra, shadowBefore.dec, originRa, originDec)
        val shadowAfterVector = projectToScreen(shadowAfter.ra, shadowAfter.dec, originRa, originDec)
        val shadowAtMaxVector = projectToScreen(originRa, originDec, originRa, originDec)

        val moonBeforeVector = projectToScreen(moonBefore.x, moonBefore.y, originRa, originDec)
        val moonAfterVector = projectToScreen(moonAfter.x, moonAfter.y, originRa, originDec)
        val moonAtMaxVector = projectToScreen(moonAtMax.x, moonAtMax.y, originRa, originDec)

        val relativeBefore = moonBeforeVector subtract shadowBeforeVector
        val relativeAfter = moonAfterVector subtract shadowAfterVector
        val relativeAtMax = moonAtMaxVector subtract shadowAtMaxVector

        // The path axis is the change of the Moon's position relative to the shadow over the
        // twenty minutes. The ecliptic direction is the shadow's own movement.
        val (axisX, axisY) = normalizeVector(relativeAfter subtract relativeBefore, -0.88f, -0.47f)
        val (eclipticX, eclipticY) = normalizeVector(shadowAfterVector subtract shadowBeforeVector, -0.96f, -0.28f)
        // The last value is the Moon's offset at maximum measured along the perpendicular (−axisY,
        // axisX). Only its sign is used below.
        ShadowDiagramOrientation(
            axisX,
            axisY,
            eclipticX,
            eclipticY,
            relativeAtMax.y * axisX + relativeAtMax.x * -axisY
        )
    } catch (e: Exception) {
        // If the ephemeris fails, fixed directions are used and there is no side information, so
        // the sign of gamma decides the Moon's side.
        ShadowDiagramOrientation(-0.88f, -0.47f, -0.96f, -0.28f, null)
    }

    // The Moon lies on the side of the shadow axis given by the ephemeris when available
    val orientationMoonY = orientation.maximumPathOffsetProjection
    val adjustedMoonY = if (orientationMoonY != null) {
        // The distance comes from gamma and the side from the ephemeris. Example: an offset of
        // 0.2293 with a projection of −0.01 gives −0.2293. A projection within 0.000001 of zero
        // keeps gamma's own sign.
        if (abs(orientationMoonY) > 0.000001f) abs(moonOffset) * (if (orientationMoonY < 0f) -1f else 1f) else moonOffset
    } else moonOffset

    // Contacts are placed symmetrically about MAX at x = 0, with the beginnings negative and the
    // endings positive. A contact whose circle the Moon's track never reaches is omitted. A
    // missing contact time gives an empty label, but the point is still drawn.
    val contacts = buildList {
        computeContactOffset(1.0f, moonRadius, moonOffset)?.let { off ->
            add(
                DiagramContact(
                    "P1",
                    context.getString(CommonR.string.lunar_eclipse_penumbral_begins),
                    firstContactJd?.formatJulianTimeOnly(dateFormats) ?: "",
                    -off,
                    adjustedMoonY,
                    visibleFirstContact,
                    0f
                )
            )
        }
        if (eclipseType != EclipseType.PENUMBRAL) {
            computeContactOffset(umbraRadius, moonRadius, moonOffset)?.let { off ->
                add(
                    DiagramContact(
                        "U1",
                        context.getString(CommonR.string.lunar_eclipse_partial_begins),
                        secondContactJd?.formatJulianTimeOnly(dateFormats) ?: "",
                        -off,
                        adjustedMoonY,
                        visibleSecondContact,
                        0f
                    )
                )
            }
        }
        if (eclipseType == EclipseType.TOTAL) {
            // Totality starts and ends where the Moon's centre is umbra minus Moon from the shadow
            // centre. Example: 0.5603 − 0.2083 = 0.3520 with an offset of 0.2293 gives a distance
            // of 0.2671 along the track.
            val inner = umbraRadius - moonRadius
            val discriminant = inner * inner - moonOffset * moonOffset
            val off = if (discriminant >= 0f) sqrt(discriminant) else null
            if (off != null) {
                add(
                    DiagramContact(
                        "U2",
                        context.getString(CommonR.string.lunar_eclipse_totality_begins),
                        totalStartJd?.formatJulianTimeOnly(dateFormats) ?: "",
                        -off,
                        adjustedMoonY,
                        totalStartVisible ?: false,
                        1f
                    )
                )
            }
        }
        run {
            val maxDepth = when (eclipseType) {
                EclipseType.TOTAL -> 1f
                EclipseType.PARTIAL -> magnitude.coerceIn(0.0, 1.0).toFloat()
                else -> 0f
            }
            add(
                DiagramContact(
                    "MAX",
                    context.getString(CommonR.string.lunar_eclipse_greatest),
                    maxJd.formatJulianTimeOnly(dateFormats),
                    0f,
                    adjustedMoonY,
                    visibleMaximum,
                    maxDepth
                )
            )
        }
        if (eclipseType == EclipseType.TOTAL) {
            val inner = umbraRadius - moonRadius
            val discriminant = inner * inner - moonOffset * moonOffset
            val off = if (discriminant >= 0f) sqrt(discriminant) else null
            if (off != null) {
                add(
                    DiagramContact(
                        "U3",
                        context.getString(CommonR.string.lunar_eclipse_totality_ends),
                        totalEndJd?.formatJulianTimeOnly(dateFormats) ?: "",
                        off,
                        adjustedMoonY,
                        totalEndVisible ?: false,
                        1f
                    )
                )
            }
        }
        if (eclipseType != EclipseType.PENUMBRAL) {
            computeContactOffset(umbraRadius, moonRadius, moonOffset)?.let { off ->
                add(
                    DiagramContact(
                        "U4",
                        context.getString(CommonR.string.lunar_eclipse_partial_ends),
                        thirdContactJd?.formatJulianTimeOnly(dateFormats) ?: "",
                        off,
                        adjustedMoonY,
                        visibleThirdContact,
                        0f
                    )
                )
            }
        }
        computeContactOffset(1.0f, moonRadius, moonOffset)?.let { off ->
            add(
                DiagramContact(
                    "P4",
                    context.getString(CommonR.string.lunar_eclipse_penumbral_ends),
                    lastContactJd?.formatJulianTimeOnly(dateFormats) ?: "",
                    off,
                    adjustedMoonY,
                    visibleLastContact,
                    0f
                )
            )
        }
    }

    LunarEclipseDiagramData(
        eclipseType.name,
        1f,
        umbraRadius,
        moonRadius,
        adjustedMoonY,
        orientation.pathDirectionX,
        orientation.pathDirectionY,
        orientation.eclipticDirectionX,
        orientation.eclipticDirectionY,
        contacts
    )
}

private const val TWO_PI = Math.PI * 2.0
private const val PI = Math.PI

/** Distance from the shadow centre at which the Moon touches a circle of the given radius. */
internal fun computeContactOffset(outerRadius: Float, moonRadius: Float, moonOffset: Float): Float? {
    // Works by Pythagoras along the Moon's straight track. Example: outer radius 1, Moon 0.2083
    // and offset 0.2293 give a reach of 1.2083 and a discriminant of 1.4074, so the contact lies
    // 1.1864 from the centre. If the offset exceeds the reach, the result is null.
    val reach = outerRadius + moonRadius
    val discriminant = reach * reach - moonOffset * moonOffset
    return if (discriminant >= 0f) sqrt(discriminant) else null
}

/**
 * Copies the catalogue's Besselian elements for the map. It adds global contact offsets, the
 * observer's place and local peak information. The shadow frame list is left empty, and
 * buildSolarShadowFrames can produce the frames from the returned data.
 */
internal fun buildSolarPathMap(
    event: EclipseEvent,
    context: Context,
    record: NasaSolarEclipseRecord,
    dateFormats: DateFormats,
    visibilityLabel: String?,
    locationName: String
): SolarEclipsePathMapData {
    val t0 = record.t0Hours
    val greatestHour = record.greatestEclipseTdHours
    val times = record.computeGlobalContactTimes()
    // Global contacts as hour offsets on the Besselian time scale
    val startOffset = times.p1Jd?.let { (it - record.julianDateUt) * 24.0 + (greatestHour - t0) }
    val endOffset = times.p4Jd?.let { (it - record.julianDateUt) * 24.0 + (greatestHour - t0) }
    // The range is kept only when both ends exist and end is strictly after start. Otherwise both
    // are nulled, and frame generation later uses tMin and tMax.
    val hasValidRange = startOffset != null && endOffset != null && endOffset > startOffset
    val globalStart = if (hasValidRange) startOffset else null
    val globalEnd = if (hasValidRange) endOffset else null
    if (!hasValidRange && (startOffset != null || endOffset != null)) {
        Timber.tag("SolarEclipseShadow").d(
            "Ignoring degenerate global contact range for %d-%d-%d: start=%s end=%s fallback=[%s, %s]",
            record.year,
            record.month,
            record.day,
            startOffset,
            endOffset,
            record.tMinHours,
            record.tMaxHours
        )
    }

    val peakJd = event.dateMaximumLocalJd ?: event.dateMaximumJd
    val coverage = if (event.obscuration > 0.0) {
        "${event.obscuration.formatDecimal(1) ?: "-"}%"
    } else if (event.magnitudeLocal > 0.0) {
        "${(event.magnitudeLocal * 100.0).formatDecimal(1) ?: "-"}%"
    } else null
    // peakTime is null when the maximum is not visible. It stays an empty string only when
    // formatting throws.
    var peakTime: String? = ""
    try {
        peakTime = if (event.visibleMaximum) dateFormats.formatTimeWithSeconds(julianToDateTime(peakJd)) else null
    } catch (e: Exception) {
        // the peak time stays empty when it cannot be formatted
    }

    // A local type is reported when any of the four visibility flags is set. The label is
    // title-cased in the default locale. The when lists every EclipseType value without an else,
    // so adding a value requires a branch here.
    val isLocallyVisible = event.isVisible || event.visibleFirstContact || event.visibleLastContact || event.visibleMaximum
    val localType = if (isLocallyVisible) event.localEclipseType else null
    val localTypeLabel = localType?.let { type ->
        context.getString(
            when (type) {
                EclipseType.TOTAL -> CommonR.string.solarEclipseTotal
                EclipseType.PARTIAL -> CommonR.string.solarEclipsePartial
                EclipseType.ANNULAR -> CommonR.string.solarEclipseAnnular
                EclipseType.HYBRID -> CommonR.string.SolarEclipseAnnularTotal
                EclipseType.PENUMBRAL -> CommonR.string.LunarEclipsePenumbral
            }
        ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

    // The arguments are positional and must follow SolarEclipsePathMapData's constructor order.
    // Missing observer coordinates are sent as 0.
    return SolarEclipsePathMapData(
        event.eclipseType.name,
        record.deltaTSeconds,
        record.t0Hours,
        record.xCoefficients,
        record.yCoefficients,
        record.dCoefficients,
        record.l1Coefficients,
        record.l2Coefficients,
        record.muCoefficients,
        record.tanF1,
        record.tanF2,
        record.tMinHours,
        record.tMaxHours,
        record.julianDateUt,
        record.greatestEclipseTdHours,
        record.greatestEclipseLatitude.toFloat(),
        record.greatestEclipseLongitude.toFloat(),
        (event.observerLatitude ?: 0.0).toFloat(),
        (event.observerLongitude ?: 0.0).toFloat(),
        locationName,
        globalStart,
        globalEnd,
        emptyList<SolarEclipseShadowFrame>(),
        coverage,
        peakTime,
        visibilityLabel,
        localType?.name,
        localTypeLabel
    )
}

/**
 * Builds a single frame with a fresh builder and an offset of zero hours, returning only the frame
 * and not its timings.
 */
internal fun buildSolarShadowFrame(utJd: Double): SolarEclipseShadowFrame =
    SolarShadowFrameBuilder().build(utJd, 0.0).frame

/** Builds one shadow frame per minute of the eclipse, reporting progress in percent. */
internal suspend fun buildSolarShadowFrames(
    data: SolarEclipsePathMapData,
    onProgress: (Int) -> Unit
): List<SolarEclipseShadowFrame> {
    // Valid global contact offsets are preferred. Otherwise the catalogue's tMin and tMax are
    // used. The source string appears only in the log.
    val globalStart = data.globalStartOffsetHours
    val globalEnd = data.globalEndOffsetHours
    val range = if (globalStart != null && globalEnd != null && globalEnd > globalStart) {
        SolarShadowTimeRange(globalStart, globalEnd, "globalContacts")
    } else {
        SolarShadowTimeRange(data.tMinHours, data.tMaxHours, "tMinMaxFallback")
    }
    val start = range.startOffsetHours
    val end = range.endOffsetHours
    // Non-finite or empty ranges return no frames after a debug log, so callers must handle an
    // empty list.
    if (!start.isFinite() || !end.isFinite()) {
        Timber.tag("SolarEclipseShadow").d(
            "Skipping shadow generation because range is not finite: start=%.3f end=%.3f",
            start,
            end
        )
        return emptyList()
    }
    if (end <= start) {
        Timber.tag("SolarEclipseShadow").d(
            "Skipping shadow generation because range is empty: start=%.3f end=%.3f",
            start,
            end
        )
        return emptyList()
    }
    val duration = end - start
    // one minute in hours
    val step = 0.016666666666666666
    // Example: a duration of 2.51 hours is 150.6 steps of one minute. ceil gives 151, plus one
    // gives 152 frames: 151 from the loop and one at the exact end.
    val expectedFrames = ceil(duration / step).toInt() + 1
    val frameBuilder = SolarShadowFrameBuilder()
    val startedAt = SystemClock.elapsedRealtimeNanos()
    var lastReportedPercent = -1
    var lastLoggedPercent = -1
    var slowFrames = 0
    var maxFrameMs = 0.0
    val jobContext = coroutineContext
    Timber.tag("SolarEclipseShadow").d(
        "Starting shadow generation: type=%s range=%.3fh..%.3fh duration=%.3fh step=%.3fh expectedFrames=%d greatestUtJd=%.6f source=%s",
        data.eclipseTypeName,
        start,
        end,
        duration,
        step,
        expectedFrames,
        data.greatestEclipseUtJd,
        range.source
    )

    // Calls onProgress only when the rounded percent changes. Example: 76 of 152 frames is 50%. It
    // logs at 0, at 100, and whenever the tens digit changes.
    fun reportProgress(completed: Int) {
        val percent = (completed * 100f / expectedFrames).roundToInt().coerceIn(0, 100)
        if (percent != lastReportedPercent) {
            lastReportedPercent = percent
            onProgress(percent)
            if (percent == 0 || percent == 100 || percent / 10 != lastLoggedPercent / 10) {
                lastLoggedPercent = percent
                Timber.tag("SolarEclipseShadow").d("Shadow progress %d%% (%d/%d frames)", percent, completed, expectedFrames)
            }
        }
    }

    fun addFrame(frames: MutableList<SolarEclipseShadowFrame>, offsetHours: Double, frameIndex: Int) {
        // Converts the offset back to a UT Julian date: the greatest UT date plus (offset −
        // (greatest TD − t0)) / 24. This inverts the offsets built in buildSolarPathMap. An offset
        // equal to greatest minus t0 gives the greatest UT date exactly.
        val result = frameBuilder.build(
            (offsetHours - (data.greatestEclipseTdHours - data.t0Hours)) / 24.0 + data.greatestEclipseUtJd,
            offsetHours
        )
        val totalMs = result.totalDurationMs
        frames.add(result.frame)
        // Frames taking 40 ms or more are counted and logged with their Sun and Moon timings. The
        // slowest frame time is kept for the final summary.
        if (totalMs >= 40.0) {
            slowFrames++
            Timber.tag("SolarEclipseShadow").d(
                "Slow shadow frame %d/%d offset=%.3fh utJd=%.6f total=%.1fms sun=%.1fms moon=%.1fms",
                frameIndex + 1,
                expectedFrames,
                offsetHours,
                result.utJd,
                totalMs,
                result.sunDurationMs,
                result.moonDurationMs
            )
        }
        maxFrameMs = max(maxFrameMs, totalMs)
    }

    // Reports 0% before any frame is built, so the caller gets an initial value.
    reportProgress(0)
    return buildList {
        var frameCount = 0
        var offset = start
        // The 1e-9 tolerance stops a step that lands on the end from being built twice, because
        // the end frame is added after the loop. ensureActive throws when the coroutine has been
        // cancelled. yield every eight frames lets other coroutines run.
        while (offset < end - 1e-9) {
            jobContext.ensureActive()
            addFrame(this, offset, frameCount)
            frameCount++
            reportProgress(frameCount)
            offset += step
            if (frameCount % 8 == 0) {
                yield()
            }
        }
        jobContext.ensureActive()
        // The end frame is always added at the exact end offset, even when the last step fell just
        // short of it.
        addFrame(this, end, frameCount)
        val totalFrames = frameCount + 1
        reportProgress(totalFrames)
        Timber.tag("SolarEclipseShadow").d(
            "Finished shadow generation: frames=%d total=%.1fms avg=%.1fms maxFrame=%.1fms slowFrames=%d",
            totalFrames,
            (SystemClock.elapsedRealtimeNanos() - startedAt) / 1e6,
            (SystemClock.elapsedRealtimeNanos() - startedAt) / 1e6 / totalFrames.coerceAtLeast(1),
            maxFrameMs,
            slowFrames
        )
    }
}

/**
 * Component-wise difference of two vectors. The diagram code uses it for contact-minus-shadow and
 * end-minus-start directions.
 */
internal infix fun DiagramScreenVector.subtract(b: DiagramScreenVector) = DiagramScreenVector(x - b.x, y - b.y)

/**
 * Returns the unit vector, so (3, 4) becomes (0.6, 0.8). Vectors no longer than 1e-6 return the
 * given fallback direction instead of dividing by almost zero.
 */
internal fun normalizeVector(v: DiagramScreenVector, fallbackX: Float, fallbackY: Float): Pair<Float, Float> {
    val lenSq = (v.y * v.y + v.x * v.x).toDouble()
    val length = sqrt(lenSq).toFloat()
    return if (length > 1e-6f) (v.x / length) to (v.y / length) else fallbackX to fallbackY
}

/** Wraps an angle in radians into [0, 2π). */
internal fun normalizeAngle(angle: Double): Double {
    // Wraps by repeated addition or subtraction of 2π. Example: −0.5 becomes 5.7832.
    var normalized = angle
    while (normalized >= TWO_PI) normalized -= TWO_PI
    while (normalized < 0) normalized += TWO_PI
    return normalized
}

/** Projects equatorial coordinates onto a plane centred on the given origin. */
internal fun projectToScreen(
    rightAscension: Double,
    declination: Double,
    originRightAscension: Double,
    originDeclination: Double
): DiagramScreenVector {
    // The right ascension difference is wrapped into [−π, π], so points either side of 0h stay
    // close. Example: 0.01 against an origin of 6.27 gives +0.0232 rather than −6.26. x is scaled
    // by the cosine of the mean declination and negated, and y is the negated declination
    // difference.
    var deltaRa = rightAscension - originRightAscension
    while (deltaRa > PI) deltaRa -= TWO_PI
    while (deltaRa < -PI) deltaRa += TWO_PI
    val x = -(cos((declination + originDeclination) / 2.0) * deltaRa).toFloat()
    return DiagramScreenVector(x, -(declination - originDeclination).toFloat())
}

/** The Earth's shadow centre lies opposite the Sun. */
internal fun Coordinates3D.toShadowCenter() =
    ShadowCenterCoordinates(normalizeAngle(x + PI), -y)

internal fun projectToSphere(
    rightAscension: Double,
    declination: Double,
    radius: Double,
    centerRightAscension: Double
): FloatArray {
    // Puts the point on a sphere of the given radius. The centre right ascension lies on the z
    // axis and declination follows the y axis. Example: zero difference and zero declination give
    // (0, 0, radius).
    var deltaRa = rightAscension - centerRightAscension
    while (deltaRa > PI) deltaRa -= TWO_PI
    while (deltaRa < -PI) deltaRa += TWO_PI
    val cosDec = cos(declination)
    return floatArrayOf(
        (sin(deltaRa) * cosDec * radius).toFloat(),
        (sin(declination) * radius).toFloat(),
        (cos(deltaRa) * cosDec * radius).toFloat()
    )
}

internal fun addFact(
    list: ArrayList<EclipseFactUiModel>, context: Context, labelRes: Int, value: String?, description: String
) {
    // Null or blank values show as an em dash, so a row is always added and the number of rows
    // stays fixed.
    list.add(
        EclipseFactUiModel(
            context.getString(labelRes),
            value?.takeIf { it.isNotBlank() } ?: "—",
            description
        )
    )
}

internal fun buildVisibilityWindow(
    startJd: Double, endJd: Double, dateFormats: DateFormats
): EclipseLocalVisibilityWindow? {
    // Returns null for non-finite ends or for a time that cannot be formatted, since
    // formatJulianTimeOnly returns an empty string on failure. The order of the ends is not
    // checked here, and callers pass start no later than end.
    if (!startJd.isFinite() || !endJd.isFinite()) return null

    val startLabel = startJd.formatJulianTimeOnly(dateFormats).takeIf { it.isNotBlank() } ?: return null
    val endLabel = endJd.formatJulianTimeOnly(dateFormats).takeIf { it.isNotBlank() } ?: return null
    // When both times format to the same label, for example "21:04", the label holds that one time
    // instead of "21:04 - 21:04".
    return EclipseLocalVisibilityWindow(
        startJd, endJd, if (startLabel == endLabel) startLabel else "$startLabel - $endLabel",
        startLabel,
        endLabel
    )
}

/** Latitude and longitude in degrees of the point where the Moon is in the zenith. */
internal fun moonPositionDegrees(moon: MoonObject, jd: Double): Pair<Float, Float> {
    // Gives the point where the Moon is overhead. Its latitude is the declination, and its
    // longitude is the date's longitude minus the hour angle, wrapped into [−180, 180]. Example:
    // an hour angle of 30 degrees at longitude 0 gives −30.
    val date = jd.toDatePosition()
    moon.update(date)
    moon.update(date)
    val coordinates = moon.equatorialCoordinates
    val hourAngle = Ephemeris.getHourAngle(date, coordinates.x)
    val latitude = Math.toDegrees(coordinates.y).toFloat()
    var longitude = date.longitudeDeg - Math.toDegrees(hourAngle)
    while (longitude > 180.0) longitude -= 360.0
    while (longitude < -180.0) longitude += 360.0
    return latitude to longitude.toFloat()
}

/**
 * The date is in UTC and placed at latitude and longitude 0. Values that depend on place, such as
 * hour angles, are therefore taken at that reference point.
 */
internal fun Double.toDatePosition(): DatePosition =
    JulianDate.withJulianDate(
        DatePosition(MutableDateTime(DateTimeZone.UTC), GeoLocation("UTC", "UTC", 0f, 0f)),
        this
    )

/**
 * Builds the English fallback sentence, for example "Total Solar Eclipse on <date> at <time> in
 * <region> (magnitude 1.02).". Lunar events leave out the region and magnitude.
 */
internal fun buildEclipseTitle(
    event: EclipseEvent, date: String, time: String, region: String, magnitudeText: String
): String {
    val eclipseLabel = eclipseDisplayName(event)
    return when (event.eclipseCategory) {
        EclipseCategory.SOLAR -> {
            buildString {
                append(eclipseLabel)
                append(" on ")
                append(date)
                append(" at ")
                append(time)
                if (region.isNotBlank()) append(" in ").append(region)
                append(" (magnitude ").append(magnitudeText).append(").")
            }
        }

        EclipseCategory.LUNAR -> {
            buildString {
                append(eclipseLabel)
                append(" on ")
                append(date)
                append(" at ")
                append(time)
                append(".")
            }
        }
    }
}

/**
 * Built from the enum names, so ANNULAR and SOLAR become "Annular Solar Eclipse". The text is not
 * localized.
 */
internal fun eclipseDisplayName(event: EclipseEvent): String =
    "${capitalizeWord(event.eclipseType.name)} ${capitalizeWord(event.eclipseCategory.name)} Eclipse"

/**
 * Lower-cases the whole word, then title-cases its first character in the default locale.
 */
internal fun capitalizeWord(value: String): String =
    value.lowercase(Locale.getDefault())
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * A non-finite radius gives null. With a parallax, the degree figure is the radius times the
 * parallax, shown in brackets with four decimals.
 */
internal fun formatShadowRadius(radius: Double, parallaxDegrees: Double?): String? {
    val radiusText = radius.formatDecimal(4) ?: return null
    val degreesText = parallaxDegrees?.let { (it * radius).formatDecimal(4) }
    return if (degreesText != null) "$radiusText ($degreesText°)" else radiusText
}

/**
 * Formats the absolute value and then adds a sign. Signed output uses "+" or the Unicode minus,
 * and exactly zero gets no sign. Example: −3.456 with two decimals gives "−3.46°".
 */
internal fun Double.formatDegrees(decimals: Int, signed: Boolean): String {
    val value = "%.${decimals}f".format(Locale.getDefault(), abs(this))
    val sign = when {
        !signed -> ""
        this > 0 -> "+"
        this < 0 -> "−"
        else -> ""
    }
    return "$sign$value°"
}

/**
 * Expects x as right ascension and y as declination, both in radians, and puts the two on separate
 * lines.
 */
internal fun formatCoordinates(coordinates: Coordinates3D) =
    "α = ${coordinates.x.formatRightAscension()}\nδ = ${coordinates.y.formatDeclination()}"

/**
 * The remainder is rounded to whole arcseconds before being split, and a carry moves into the
 * minutes and degrees. Example: 12.99999° rounds to 3600 seconds, which gives "+13° 00′ 00″"
 * instead of "12° 60′".
 */
internal fun Double.formatDeclination(): String {
    val degrees = Math.toDegrees(this)
    val sign = if (degrees >= 0) "+" else "−"
    val absolute = abs(degrees)
    val wholeDegrees = floor(absolute).toInt()
    val totalSeconds = ((absolute - wholeDegrees) * 3600.0).roundToInt()
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    val displayDegrees = wholeDegrees + minutes / 60
    val displayMinutes = minutes % 60
    return "%s%02d° %02d′ %02d″".format(Locale.getDefault(), sign, displayDegrees, displayMinutes, seconds)
}

/**
 * Radians are converted to seconds of time at 12 hours per π. Example: π gives 43200 s, which is
 * "12ʰ 00ᵐ 00ˢ". A value rounding up to 86400 wraps to 00ʰ.
 */
internal fun Double.formatRightAscension(): String {
    var angle = this
    while (angle < 0.0) angle += TWO_PI
    while (angle >= TWO_PI) angle -= TWO_PI
    val rawRaSeconds = (angle * 12.0 / PI * 3600.0).roundToInt()
    val normalizedRaSeconds = ((rawRaSeconds % 86400) + 86400) % 86400
    val hours = normalizedRaSeconds / 3600
    val minutes = normalizedRaSeconds % 3600 / 60
    val seconds = normalizedRaSeconds % 60
    return "%02dʰ %02dᵐ %02dˢ".format(Locale.getDefault(), hours, minutes, seconds)
}

internal fun Double.formatArcseconds() = "%.1f″".format(Locale.getDefault(), this)

/**
 * Always shown in UTC, unlike julianToDateTime, and ends with " UT". If formatting fails, the
 * Julian day with six decimals is shown instead.
 */
internal fun Double.formatUniversalTime(dateFormats: DateFormats): String =
    try {
        val dateTime = MutableDateTime(DateTimeZone.UTC)
        dateTime.setMillis(((this - 2440587.5) * 86_400_000.0).toLong())
        "${DateFormats.universalDateFormat().print(dateTime)} ${dateFormats.formatTimeWithSeconds(dateTime)} UT"
    } catch (e: Exception) {
        "JD ${formatJulianDay()}"
    }

/**
 * Locale.US keeps the decimal point a dot whatever the device language.
 */
internal fun Double.formatJulianDay(): String = "%.6f".format(Locale.US, this)

/**
 * Negative values are clamped to zero. Example: 125.4 gives "2ᵐ5ˢ", 120 gives "2ᵐ", and 0 gives
 * "0ˢ".
 */
internal fun Double.formatMinutesSeconds(): String {
    val totalSeconds = roundToInt().coerceAtLeast(0)
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return buildString {
        if (minutes > 0) {
            append(minutes)
            append('ᵐ')
        }
        if (seconds > 0 || minutes == 0) {
            append(seconds)
            append('ˢ')
        }
    }
}

/**
 * NaN and infinity give null so that callers can choose their own placeholder. Other values use
 * the default locale's decimal separator.
 */
internal fun Double.formatDecimal(decimals: Int): String? {
    if (isNaN() || isInfinite()) return null
    return "%.${decimals}f".format(Locale.getDefault(), this)
}

/** Duration given in hours, e.g. "1h 23m"; seconds only below one minute. */
internal fun formatDuration(hours: Double?): String? {
    // Null, zero, negative or NaN input returns null. Example: 1.5125 hours is 5445 s, which gives
    // "1h 30m" with the seconds dropped, and 0.01 hours gives "36s". Input that rounds to 0 s
    // gives an empty string.
    if (hours == null || hours <= 0.0 || hours.isNaN()) return null
    val totalSeconds = (hours * 3600.0).roundToInt()
    val wholeHours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    val parts = ArrayList<String>()
    if (wholeHours > 0) parts.add("${wholeHours}h")
    if (minutes > 0) parts.add("${minutes}m")
    if (parts.isEmpty() && seconds > 0) parts.add("${seconds}s")
    return parts.joinToString(" ")
}

internal fun julianToDateTime(jd: Double): MutableDateTime {
    val dateTime = MutableDateTime(CurrentPosition.instance?.location?.dateTimeZone ?: DateTimeZone.getDefault())
    // 2440587.5 is the Julian date of the Unix epoch, so days × 86,400,000 gives epoch
    // milliseconds. Example: JD 2440588.0 gives 43,200,000. The result is in the zone of the
    // observer's place, as the app shows its other times.
    dateTime.setMillis(((jd - 2440587.5) * 86_400_000.0).roundToLong())
    return dateTime
}

/**
 * Shows the date and the time with seconds in the zone from julianToDateTime. If anything throws,
 * it shows "JD" followed by the raw value.
 */
internal fun formatJulianDateTimeWithClock(jd: Double, dateFormats: DateFormats): String =
    try {
        val dateTime = julianToDateTime(jd)
        "${DateFormats.formatDate(dateTime)} ${dateFormats.formatTimeWithSeconds(dateTime)}".trim()
    } catch (e: Exception) {
        "JD $jd"
    }

/**
 * Same as the clock version but uses DateFormats.formatTime, which has no seconds argument here,
 * with the same "JD" fallback.
 */
internal fun formatJulianDateTime(jd: Double, dateFormats: DateFormats): String =
    try {
        val dateTime = julianToDateTime(jd)
        "${DateFormats.formatDate(dateTime)} ${dateFormats.formatTime(dateTime)}".trim()
    } catch (e: Exception) {
        "JD $jd"
    }

/**
 * Returns an empty string on failure. buildVisibilityWindow treats that as no usable time, and the
 * diagram shows it as a blank label.
 */
internal fun Double.formatJulianTimeOnly(dateFormats: DateFormats): String =
    try {
        dateFormats.formatTime(julianToDateTime(this))
    } catch (e: Exception) {
        ""
    }
