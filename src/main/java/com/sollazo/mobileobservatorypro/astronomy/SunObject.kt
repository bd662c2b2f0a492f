/*
 * Models the Sun as a solar-system object. Its geocentric ecliptic position comes from series read
 * through VSOPReader, summed into a polynomial in millennia. updatePosition and setPosition turn
 * that position into equatorial and parallax-corrected topocentric coordinates. Rise, set, dawn
 * and dusk times reuse the inherited rise/set routines by briefly overwriting the shared
 * horizonAltitude field, which getRiseSetAltitude returns, so those calls must not overlap on one
 * object. getEvents builds up to a year of events by passing per-series finder functions to
 * addSeriesEvents, which moves each finder one day past every event it accepts. The companion
 * object also computes equinox and solstice instants, hemisphere-dependent season events, and the
 * equation of time.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.AutumnEvent
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.events.SpringEvent
import com.sollazo.mobileobservatorypro.events.SummerEvent
import com.sollazo.mobileobservatorypro.events.WinterEvent
import com.sollazo.mobileobservatorypro.table.TableView
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.log10
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber
import unnamed.AngleHelpers
import unnamed.CommonHelpers
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers
import unnamed.MathUtils
import unnamed.MiscUtils
import unnamed.PlanetEventsFunction
import unnamed.SunEventsLambda
import unnamed.TrigHelpers

class SunObject : SolarSystemObject {
    /**
     * Returned by getBasis. The property initializer runs in every constructor, so each SunObject,
     * copies included, gets its own fresh Sun.
     */
    @JvmField
    val sun: Sun = Sun()

    /**
     * Altitude in radians that getRiseSetAltitude returns. It starts at -0.8333 degrees, about
     * -0.01454 rad. The compute*ForAltitude methods change it only for the length of one call,
     * then write back the literal -0.014543828656868749, which is the same value.
     */
    @JvmField
    var horizonAltitude: Double = Math.toRadians(-0.8333)

    @JvmField
    val modelName: String = "spheresegment35m"

    /**
     * The three constructors differ only in what they pass to the superclass; every one runs the
     * same field initializers.
     */
    constructor() : super("ID10SolarSystem0")

    constructor(context: Context) : super(context, "ID10SolarSystem0")

    /**
     * Used by createEphemerisObject. horizonAltitude and sun are re-initialised here rather than
     * copied from obj, because Kotlin property initializers run for every secondary constructor.
     */
    constructor(obj: SunObject) : super(obj)

    fun getSubtitle(context: Context, position: DatePosition): String = ""

    fun getCatalogNumber(): Int = -1

    /** Polar over equatorial radius, as the 3D view's spheres read it (Jupiter 0.93513): the Sun is round. */
    override fun getOblateness(): Double = 1.0

    override fun getDisplayName(context: Context): String = context.resources.getString(R.string.Sun)

    override fun getRadiusKm(): Float = 696342.0f

    /**
     * t counts Julian centuries from JD 2451545.0. The two linear terms on each line combine, so
     * RA moves by 4.695 and Dec by 0.403 degrees per century. At t = 0 the pole is at RA 40.66 and
     * Dec 83.52 degrees, both converted to radians, and the third component is 0.
     */
    override fun getPoleCoordinates(): Coordinates3D {
        val t = (jdPosition.jd - 2451545.0) / 36525.0
        val ra = (4.731 * t + (40.66 - 0.036 * t)) * (PI / 180.0)
        val dec = (t * 0.407 + (83.52 - 0.004 * t)) * (PI / 180.0)
        return Coordinates3D(ra, dec, 0.0)
    }

    override fun getModelName(): String = modelName

    /**
     * Uses only the product of the two distances, computing 5·log10(sun·earth) plus the constant,
     * and ignores elongation. With both distances 1.0 the log term is 0, and the result is the
     * Float constant -26.78f widened to Double, which carries float rounding. A product of 10 adds
     * 5 magnitudes. A product of 0 gives -Infinity, and a negative product gives NaN.
     */
    override fun getApparentMagnitude(earthDistance: Double, sunDistance: Double, elongation: Double): Double {
        val ord5: Double = log10(sunDistance * earthDistance) * 5.0
        return ord5 + (-26.78f).toDouble()
    }

    override fun createPhysicalDataTable(context: Context, position: DatePosition): TableView? = null

    fun getAlbedo(): Double = 0.0

    fun getRotationOffset(): Double = 0.0

    fun getPhaseAngle(arg1: Double, arg2: Double, arg3: Double): Double = 0.0

    // Rise/set with a temporary horizon altitude; the default altitude is restored afterwards.
    fun computeSetAfterForAltitude(position: DatePosition, altitude: Double): RiseSetEvent? {
        // Sets the field that getRiseSetAltitude returns, then calls the inherited calculateSet.
        // There is no try/finally, so an exception from calculateSet leaves the passed altitude in
        // place. Two calls running at once on the same object would also read each other's
        // altitude.
        horizonAltitude = altitude
        val event = calculateSet(position)
        horizonAltitude = -0.014543828656868749
        return event
    }

    /**
     * Same temporary swap, routed through getSetEvent with a JDPosition and a Context. Afterwards
     * the field is reset to the default value, not to whatever it held before the call.
     */
    fun computeSetForAltitude(position: JDPosition, altitude: Double, context: Context): RiseSetEvent? {
        horizonAltitude = altitude
        val event = getSetEvent(context, position)
        horizonAltitude = -0.014543828656868749
        return event
    }

    /**
     * Rise counterpart of computeSetAfterForAltitude; getSunriseHour and getDawnHour pass the
     * standard horizon and -6 degrees through here.
     */
    fun computeRiseAfterForAltitude(position: DatePosition, altitude: Double): RiseSetEvent? {
        horizonAltitude = altitude
        val event = calculateRise(position)
        horizonAltitude = -0.014543828656868749
        return event
    }

    /**
     * Rise counterpart of computeSetForAltitude, with the same reset to the default rather than to
     * the previous value.
     */
    fun computeRiseForAltitude(position: JDPosition, altitude: Double, context: Context): RiseSetEvent? {
        horizonAltitude = altitude
        val event = getRiseEvent(context, position)
        horizonAltitude = -0.014543828656868749
        return event
    }

    /** Local hour of sunset on [position]'s date (standard horizon); -9999999 when the Sun does not set. */
    fun getSunsetHour(position: DatePosition): Double =
        computeSetAfterForAltitude(position, -0.014543828656868749)?.time ?: -9999999.0

    /** Local hour of the end of civil dusk (Sun 6° below the horizon) on [position]'s date. */
    fun getDuskHour(position: DatePosition): Double =
        computeSetAfterForAltitude(position, Math.toRadians(-6.0))?.time ?: -9999999.0

    /** Local hour of sunrise on [position]'s date (standard horizon). */
    fun getSunriseHour(position: DatePosition): Double =
        computeRiseAfterForAltitude(position, -0.014543828656868749)?.time ?: -9999999.0

    /** Local hour of the start of civil dawn (Sun 6° below the horizon) on [position]'s date. */
    fun getDawnHour(position: DatePosition): Double =
        computeRiseAfterForAltitude(position, Math.toRadians(-6.0))?.time ?: -9999999.0

    /**
     * 100 degrees expressed in radians, about 1.745.
     */
    fun getMaxFieldOfView(): Double = Math.toRadians(100.0)

    /**
     * Order matters here. The ecliptic position must be filled before it is rotated to equatorial,
     * and the equatorial position before the parallax step writes topocentricCoordinates. The
     * heliocentric vector is zero because the Sun is the heliocentric origin.
     */
    override fun updatePosition(position: DatePosition) {
        jdPosition.setFromDatePosition(position)
        computeEclipticPosition(jdPosition, geocentricEclipticCoordinates)
        // This allocates a new zero vector each time. Any reference held to the previous
        // heliocentricCoordinates object keeps its old values, unlike computePositionAt, which zeroes in
        // place.
        heliocentricCoordinates = Coordinates3D(0.0, 0.0, 0.0)
        // Obliquity at the same JD is the angle used to rotate ecliptic coordinates into
        // equatorial ones.
        val eps = Ecliptic.getObliquity(jdPosition.jd)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, eps, equatorialCoordinates)
        Ephemeris.applyParallaxFromCoords(jdPosition, equatorialCoordinates, topocentricCoordinates)
    }

    /**
     * The copy comes from the copy constructor, so its horizonAltitude is the default, not this
     * object's current value.
     */
    override fun createEphemerisObject(context: Context): CelestialObject = SunObject(this)

    override fun getBasis(): BasisCelestialObject = sun

    override fun getTypeByte(): Byte = 4

    fun getStandardMagnitude(): Float = -26.78f

    override fun getRiseSetAltitude(): Double = horizonAltitude

    override fun getEvents(
        context: Context,
        startPos: DatePosition,
        includePast: Boolean,
        progress: TextProgressBar
    ): EventManager {
        // Shared finder state handed to every PlanetEventsFunction below.
        val eventsObjects = EventsObjects.getInstance(context, startPos)
        val eventManager = EventManager(includePast)
        // stopDays only feeds the closing log line. The window actually applied comes from
        // addSeriesEvents and from the 365.0 passed to each finder.
        val stopDays = 365.0

        // Seven incrementProgress calls follow, one at the start of each group, so the bar reaches
        // its maximum as the last group begins.
        progress.max = 7
        progress.incrementProgress()
        progress.setText(R.string.Conjunctions)

        // The number before the finder caps how many events the series may add; Mercury may add up
        // to five conjunctions, Saturn one. The trailing integer is passed to PlanetEventsFunction
        // unchanged.
        addSeriesEvents(eventManager, startPos, "Mercury conjunction", 5, PlanetEventsFunction(context, this, eventsObjects, 0))
        addSeriesEvents(eventManager, startPos, "Venus conjunction", 3, PlanetEventsFunction(context, this, eventsObjects, 1))
        addSeriesEvents(eventManager, startPos, "Mars conjunction", 2, PlanetEventsFunction(context, this, eventsObjects, 2))
        addSeriesEvents(eventManager, startPos, "Jupiter conjunction", 2, PlanetEventsFunction(context, this, eventsObjects, 3))

        progress.incrementProgress()
        addSeriesEvents(eventManager, startPos, "Saturn conjunction", 1, PlanetEventsFunction(context, this, eventsObjects, 4))
        addSeriesEvents(eventManager, startPos, "Uranus conjunction", 1, PlanetEventsFunction(context, this, eventsObjects, 5))
        addSeriesEvents(eventManager, startPos, "Neptune conjunction", 1, PlanetEventsFunction(context, this, eventsObjects, 6))
        // These two calls use the PlanetEventsFunction overload that takes eventsObjects before
        // this.
        addSeriesEvents(eventManager, startPos, "Mercury inferior conj", 5, PlanetEventsFunction(context, eventsObjects, this, 7))
        addSeriesEvents(eventManager, startPos, "Venus inferior conj", 2, PlanetEventsFunction(context, eventsObjects, this, 8))

        progress.incrementProgress()
        progress.setText(R.string.Seasons)

        // Each season finder receives the query position supplied by addSeriesEvents and a 365-day
        // stopAfterDays. After one accepted event the next query starts a day later, so the
        // following call finds the next year's instant or returns null beyond the window.
        addSeriesEvents(eventManager, startPos, "Spring", 2, { p -> springOrAutumnEvent(context, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "Summer", 2, { p -> summerOrWinterEvent(context, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "Autumn", 2, { p -> autumnOrSpringEvent(context, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "Winter", 2, { p -> winterOrSummerEvent(context, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "EarliestSunrise", 1, { p -> CelestialObjectEventsCalculator.calculateSunEvent(context, 13, 2, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "LatestSunrise", 1, { p -> CelestialObjectEventsCalculator.calculateSunEvent(context, 14, 2, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "EarliestSunset", 1, { p -> CelestialObjectEventsCalculator.calculateSunEvent(context, 15, 2, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "LatestSunset", 1, { p -> CelestialObjectEventsCalculator.calculateSunEvent(context, 16, 2, p, 365.0) })

        progress.incrementProgress()
        progress.setText(R.string.Perigee)

        addSeriesEvents(eventManager, startPos, "Perigee", 2, SunEventsLambda(context, this, 0))

        progress.incrementProgress()
        progress.setText(R.string.Apogaeum)

        addSeriesEvents(eventManager, startPos, "Apogee", 2, SunEventsLambda(context, this, 1))

        progress.incrementProgress()
        progress.setText(R.string.SolarEclipses)

        // A new SolarEclipse is built for every query the series makes.
        addSeriesEvents(eventManager, startPos, "SolarEclipse", 3, { p -> SolarEclipse().findNextEclipse(context, 0, p, 365.0) })

        progress.incrementProgress()
        progress.setText(R.string.EquationOfTime)

        addSeriesEvents(eventManager, startPos, "EquationOfTimeExtremum", 2, { p -> CelestialObjectEventsCalculator.calculateEvent(33, 2, context, this, null, p, 365.0) })
        addSeriesEvents(eventManager, startPos, "EquationOfTimeZero", 2, { p -> CelestialObjectEventsCalculator.calculateEquationOfTimeZero(context, p, 365.0) })

        // Timber.tag applies only to the next logging call, which is why it is set right before
        // each Timber.d.
        Timber.tag("SunObjectEvents")
        Timber.d("Sun events computed: total=%d within %.0f days (startJD=%.3f)", eventManager.events.size, stopDays, startPos.getJD())
        return eventManager
    }

    /**
     * Only altitude decides the result: it is true strictly above 0 radians, so a Sun exactly on
     * the horizon counts as not visible. Position and heliocentricCoordinates are not read.
     */
    override fun isNightVisibleAt(position: DatePosition, heliocentricCoordinates: Coordinates3D, altitude: Double): Boolean {
        val cutoff = Math.toRadians(0.0)
        return altitude > cutoff
    }

    /**
     * Same pipeline as updatePosition, but starting from a JDPosition that is copied into
     * jdPosition first.
     */
    override fun setPosition(position: JDPosition) {
        position.copyTo(jdPosition)
        computeEclipticPosition(position, geocentricEclipticCoordinates)
        // This zeroes the existing heliocentricCoordinates object in place, so holders of that reference see
        // the change.
        heliocentricCoordinates.set(0.0, 0.0, 0.0)
        val eps = Ecliptic.getObliquity(position.jd)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, eps, equatorialCoordinates)
        Ephemeris.applyParallaxFromCoords(position, equatorialCoordinates, topocentricCoordinates)
    }

    /**
     * A fixed value, not scaled by the current Earth–Sun distance.
     */
    fun getAngularDiameterArcsec(): Double = 1919.26

    fun getSatelliteCount(): Int = 0

    override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.map_sun_new

    fun getMeanDistance(): Double = 1.0

    /**
     * Returns only the per-power sums. computeEclipticPosition multiplies them by powers of the
     * same millennia value and adds them up.
     */
    override fun computePeriodicTerms(millennia: Double): PeriodicTermsLBR {
        val series = VSOPReader.getInstance("SunObject.computePeriodicTermsHighPrecisionnew")
        val sun = series.sun

        // Each terms array is a flat list of triples of amplitude, phase and frequency, with
        // triple i starting at index 3·i. A count of 4 reads indices 0 to 11, so the array needs
        // at least 3·count floats or the loop throws ArrayIndexOutOfBoundsException. Frequency is
        // multiplied by millennia before the helper folds the term into the running sum. A count
        // of 0 returns the accumulator, which defaults to 0.0.
        fun computeLongitudeSeries(count: Int, terms: FloatArray, accumulator: Double = 0.0): Double {
            var sum = accumulator
            for (i in 0 until count) {
                val base = i * 3
                val amplitude = terms[base].toDouble()
                val phase = terms[base + 1].toDouble()
                val frequency = terms[base + 2].toDouble()
                sum = GraphicsHelpers.cosineOffsetScaled(frequency * millennia, phase, amplitude, sum)
            }
            return sum
        }

        // The body is identical to computeLongitudeSeries, and so is computeRadiusSeries; a change
        // to how terms are read must be made in all three.
        fun computeLatitudeSeries(count: Int, terms: FloatArray, accumulator: Double = 0.0): Double {
            var sum = accumulator
            for (i in 0 until count) {
                val base = i * 3
                val amplitude = terms[base].toDouble()
                val phase = terms[base + 1].toDouble()
                val frequency = terms[base + 2].toDouble()
                sum = GraphicsHelpers.cosineOffsetScaled(frequency * millennia, phase, amplitude, sum)
            }
            return sum
        }

        fun computeRadiusSeries(count: Int, terms: FloatArray, accumulator: Double = 0.0): Double {
            var sum = accumulator
            for (i in 0 until count) {
                val base = i * 3
                val amplitude = terms[base].toDouble()
                val phase = terms[base + 1].toDouble()
                val frequency = terms[base + 2].toDouble()
                sum = GraphicsHelpers.cosineOffsetScaled(frequency * millennia, phase, amplitude, sum)
            }
            return sum
        }

        // Arguments are positional: six longitude sums, five latitude sums, a literal 0.0 in the
        // next slot, then six radius sums. If the parameters run L0–L5, B0–B5, R0–R5, the 0.0 is
        // the B5 that computeEclipticPosition multiplies by t5, so the latitude has no fifth-power
        // term.
        return PeriodicTermsLBR(
            computeLongitudeSeries(
                sun.longitudeCount0,
                sun.longitudeTerms0
            ),
            computeLongitudeSeries(
                sun.longitudeCount1,
                sun.longitudeTerms1
            ),
            computeLongitudeSeries(
                sun.longitudeCount2,
                sun.longitudeTerms2
            ),
            computeLongitudeSeries(
                sun.longitudeCount3,
                sun.longitudeTerms3
            ),
            computeLongitudeSeries(
                sun.longitudeCount4,
                sun.longitudeTerms4
            ),
            computeLongitudeSeries(
                sun.longitudeCount5,
                sun.longitudeTerms5
            ),
            computeLatitudeSeries(
                sun.latitudeCount0,
                sun.latitudeTerms0
            ),
            computeLatitudeSeries(
                sun.latitudeCount1,
                sun.latitudeTerms1
            ),
            computeLatitudeSeries(
                sun.latitudeCount2,
                sun.latitudeTerms2
            ),
            computeLatitudeSeries(
                sun.latitudeCount3,
                sun.latitudeTerms3
            ),
            computeLatitudeSeries(
                sun.latitudeCount4,
                sun.latitudeTerms4
            ),
            0.0,
            computeRadiusSeries(
                sun.radiusCount0,
                sun.radiusTerms0
            ),
            computeRadiusSeries(
                sun.radiusCount1,
                sun.radiusTerms1
            ),
            computeRadiusSeries(
                sun.radiusCount2,
                sun.radiusTerms2
            ),
            computeRadiusSeries(
                sun.radiusCount3,
                sun.radiusTerms3
            ),
            computeRadiusSeries(
                sun.radiusCount4,
                sun.radiusTerms4
            ),
            computeRadiusSeries(
                sun.radiusCount5,
                sun.radiusTerms5
            )
        )
    }

    /**
     * Overwrites all three components of eclipticOut with longitude, latitude and radius. The
     * powers come precomputed from jdPos, so they must agree with millenniaSince2000 on that same
     * object.
     */
    fun computeEclipticPosition(jdPos: JDPosition, eclipticOut: Coordinates3D) {
        val t = jdPos.millenniaSince2000
        val t2 = jdPos.millenniaSquared
        val t3 = jdPos.millenniaCubed
        val t4 = jdPos.millenniaToFourth
        val t5 = jdPos.millenniaToFifth
        val periodic = computePeriodicTerms(t)

        // Heliocentric Earth longitude turned by PI gives the geocentric solar longitude
        val eclipticLonRad = periodic.L5 * t5 + (periodic.L4 * t4 + (periodic.L3 * t3 +
                (periodic.L2 * t2 + (periodic.L1 * t + periodic.L0)))) + PI
        // Heliocentric Earth latitude negated gives the geocentric solar latitude
        val eclipticLatRad = -(periodic.B5 * t5 + (periodic.B4 * t4 + (periodic.B3 * t3 +
                (periodic.B2 * t2 + (periodic.B1 * t + periodic.B0)))))
        // Radius sums each coefficient times its precomputed power, like the angles, but it is
        // neither shifted by PI nor normalised.
        val resultRadius = periodic.R5 * t5 + (periodic.R4 * t4 + (periodic.R3 * t3 +
                (periodic.R2 * t2 + (periodic.R1 * t + periodic.R0))))

        // Normalize the longitude to 0-2π range
        val lon = eclipticLonRad % (2.0 * PI)
        // Kotlin's % keeps the sign of the dividend, so lon lies in (−2π, 2π) and a negative value
        // is lifted once. For example, a raw longitude of −0.5 rad stays −0.5 after %, then
        // becomes 5.7832 rad.
        val normLon = when {
            lon < 0.0 -> lon + 2.0 * PI
            lon >= 2.0 * PI -> lon - 2.0 * PI
            else -> lon
        }

        // Normalize the latitude to -π to π range
        val lat = eclipticLatRad % (2.0 * PI)
        // Folding into [−π, π] works the same way: a remainder of 4.0 rad is greater than π, so it
        // becomes 4.0 − 2π ≈ −2.2832.
        val normLat = when {
            lat < -PI -> lat + 2.0 * PI
            lat > PI -> lat - 2.0 * PI
            else -> lat
        }

        val out = eclipticOut
        // The caller's object is mutated rather than replaced, so every holder of that reference
        // sees the new position.
        out.assign(normLon, normLat, resultRadius)
    }

    companion object {
        /** Add up to [count] events from a single series, stopping when the series
         *  goes beyond the standard 365-day view window or repeats an event. */
        @JvmStatic
        fun addSeriesEvents(
            eventManager: EventManager,
            startPos: DatePosition,
            seriesName: String,
            count: Int,
            nextEvent: (DatePosition) -> Event?
        ) {
            // Used only in log text; the limit actually applied is the literal 365 passed to
            // isWithinDays.
            val stopDays = 365.0
            // Queries start from a copy of startPos, so advancing the query position leaves the
            // window origin fixed.
            var queryPos = startPos.copy()
            var lastJd: Double? = null
            var added = 0
            for (i in 0 until count) {
                // A null from the finder ends the series at once and skips the summary log.
                val event = nextEvent(queryPos) ?: return
                val eventDate = event.datePosition
                // The window is always measured from startPos, not from the previous event, so
                // every event in a series must fall within 365 days of the start.
                if (!CelestialObject.isWithinDays(startPos, eventDate, 365)) {
                    Timber.tag("SunObjectEvents")
                    Timber.d(
                        "Stopped %s series after %d events at JD=%.3f (outside %.0f day window from %.3f)",
                        seriesName, added, eventDate.getJD(), stopDays, startPos.getJD()
                    )
                    return
                }
                // The tolerance of 0.0001 day is about 8.6 seconds. Only the immediately previous
                // event is compared.
                if (lastJd != null && abs(eventDate.getJD() - lastJd) < 0.0001) {
                    Timber.tag("SunObjectEvents")
                    Timber.d(
                        "Stopped %s series due to duplicate JD %.5f after %d events (startJD=%.3f)",
                        seriesName, eventDate.getJD(), added, startPos.getJD()
                    )
                    return
                }
                eventManager.addEvent(event)
                added++
                lastJd = eventDate.getJD()
                // The next query starts one calendar day after the accepted event, which moves the
                // finder past it. For example, an event at JD 2460100.25 makes the next query
                // about JD 2460101.25.
                val nextPos = eventDate.copy()
                nextPos.add(DurationFieldType.days(), 1)
                queryPos = nextPos
            }
            Timber.tag("SunObjectEvents")
            Timber.d("Added %d %s events (startJD=%.3f, stopDays=%.0f)", added, seriesName, startPos.getJD(), stopDays)
        }

        /**
         * A latitude of exactly 0 counts as northern, so observers on the equator get the northern
         * season labels.
         */
        fun isNorthernHemisphere(geoLocation: GeoLocation): Boolean = geoLocation.latitudeDeg >= 0.0f

        // Corrects a mean equinox/solstice JDE with the periodic terms
        fun apparentLongitude(jde: Double): Double {
            // The three arrays are parallel, with 24 entries each. The loop bound 0..23 is written
            // out, so adding a term means extending all three arrays and the bound.
            val amplitudes = doubleArrayOf(485.0, 203.0, 199.0, 182.0, 156.0, 136.0, 77.0, 74.0, 70.0, 58.0, 52.0, 50.0, 45.0, 44.0, 29.0, 18.0, 17.0, 16.0, 14.0, 12.0, 12.0, 12.0, 9.0, 8.0)
            val phases = doubleArrayOf(324.96, 337.23, 342.08, 27.85, 73.14, 171.52, 222.54, 296.72, 243.58, 119.81, 297.17, 21.02, 247.54, 325.15, 60.93, 155.12, 288.79, 198.04, 199.76, 95.39, 287.11, 320.81, 227.73, 15.45)
            val scales = doubleArrayOf(1934.136, 32964.467, 20.186, 445267.112, 45036.886, 22518.443, 65928.934, 3034.906, 9037.513, 33718.147, 150.678, 2281.226, 29929.562, 31555.956, 4443.417, 67555.328, 4562.452, 62894.029, 31436.921, 14577.848, 31931.756, 34777.259, 1222.114, 16859.074)

            // t is Julian centuries from JD 2451545.0, taken from the mean instant passed in. The
            // factor PI/180 turns g into radians before any cosine is taken.
            val t = (jde - 2451545.0) / 36525.0
            val g = ((35999.373 * t) - 2.47) * (PI / 180.0)
            // Adds cos(2g)·0.0007 to the cosTimesPlus result built from g, 0.0334 and 1.0.
            // addScaledRatio later combines longitude0 with the summed terms.
            val longitude0 = cos(2.0 * g) * 0.0007 + TrigHelpers.cosTimesPlus(g, 0.0334, 1.0)

            var delta = 0.0
            for (i in 0..23) {
                // Each term's angle is built by linearAngle from its scale, t, its phase and the
                // degree-to-radian factor, then folded into delta with its amplitude.
                val angle = AngleHelpers.linearAngle(scales[i], t, phases[i], PI / 180.0)
                delta = TrigHelpers.cosTimesPlus(angle, amplitudes[i], delta)
            }

            // The summed terms, the 0.00001 scale, longitude0 and jde are combined into the value
            // that the four *Jd functions return as a Julian date.
            return MathUtils.addScaledRatio(delta, 0.00001, longitude0, jde)
        }

        // Equation of time in hours
        fun equationOfTime(position: DatePosition): Double {
            val jde = JulianDate.toJulianDate(position)
            val eps = Ecliptic.getObliquity(jde)

            val location: GeoLocation = position.geoLocation

            // t counts Julian centuries from JD 2415020.0. This is a different epoch from the
            // 2451545.0 used elsewhere in this class, so every coefficient below is tied to it.
            val t = (jde - 2415020.0) / 36525.0
            // The four alpha angles become small periodic corrections to the mean longitude below.
            val alpha1 = Math.toRadians(22518.7541 * t + 153.23)
            val alpha2 = Math.toRadians(45037.5082 * t + 216.57)
            val alpha3 = Math.toRadians(32964.3577 * t + 312.69)
            val alpha4 = Math.toRadians(CommonHelpers.subtractProduct(t, 0.00144, t, 445267.1142 * t + 350.74))

            // meanLongitude stays in degrees, since later lines convert it with toRadians. It is
            // built from 279.69668, 36000.76892 and 0.0003025 by CommonHelpers.addProduct, then
            // nudged by five periodic helper terms.
            val meanLongitude = GeneralHelpers.addSinProduct(
                Math.toRadians(20.2 * t + 231.19), 0.00178,
                GeneralHelpers.addSinProduct(
                    alpha4, 0.00179,
                    TrigHelpers.cosTimesPlus(
                        alpha3, 0.002,
                        TrigHelpers.cosTimesPlus(
                            alpha2, 0.00154,
                            TrigHelpers.cosTimesPlus(
                                alpha1, 0.00134,
                                CommonHelpers.addProduct(t, 0.0003025, t, 36000.76892 * t + 279.69668)
                            )
                        )
                    )
                )
            )
            EarthObject()

            // Like meanLongitude, meanAnomaly stays in degrees and is converted only where it is
            // used.
            val ep = CommonHelpers.subtractProduct(t, 1.26e-07, t, 0.01675104 - 4.18e-05 * t)
            val meanAnomaly = CommonHelpers.subtractProduct(t, 0.00015, t, 35999.04975 * t + 358.47583) - 3.3e-06 * t * t * t

            // y is tan²(eps/2); it appears in the terms with 2L and 4L.
            val y = Math.pow(Math.tan(eps / 2.0), 2.0)
            val twoL = 2.0 * meanLongitude
            val firstTerms = Math.sin(Math.toRadians(twoL)) * y - Math.sin(Math.toRadians(meanAnomaly)) * (2.0 * ep)
            val mixedTerm = Math.sin(Math.toRadians(meanAnomaly)) * (4.0 * ep * y)

            // The combined series is an angle in radians. toDegrees followed by /15 turns it into
            // hours, since the sky turns 15 degrees per hour. For example, a series value of
            // 0.017453 rad is 1 degree and is returned as 0.0667 hours, about 4 minutes.
            return Math.toDegrees(
                Math.cos(Math.toRadians(twoL)) * mixedTerm + firstTerms
                        - Math.sin(Math.toRadians(4.0 * meanLongitude)) * (0.5 * y * y)
                        - Math.sin(Math.toRadians(2.0 * meanAnomaly)) * (1.25 * ep * ep)
            ) / 15.0
        }

        // September equinox event within the time window: autumn in the north, spring in the south
        fun autumnOrSpringEvent(context: Context, startPos: DatePosition, stopAfterDays: Double): Event? {
            // The equinox date is computed here for the window test and computed again when
            // building the event.
            val equinoxDate = autumnalEquinoxDate(startPos)
            // The window ends at startPos plus stopAfterDays truncated to whole days, so 365.9
            // becomes 365. An event is rejected only when it falls strictly after that end.
            val windowEndPos = startPos.copy().apply {
                add(DurationFieldType.days(), stopAfterDays.toInt())
            }
            if (equinoxDate.after(windowEndPos)) return null
            // The hemisphere comes from startPos's location, so the same instant is labelled
            // autumn in the north and spring in the south.
            return if (isNorthernHemisphere(startPos.geoLocation)) {
                AutumnEvent(context, autumnalEquinoxDate(startPos))
            } else {
                SpringEvent(context, autumnalEquinoxDate(startPos))
            }
        }

        // March equinox event within the time window: spring in the north, autumn in the south
        fun springOrAutumnEvent(context: Context, startPos: DatePosition, stopAfterDays: Double): Event? {
            val springDate = vernalEquinoxDate(startPos)
            val windowEndPos = startPos.copy().apply {
                add(DurationFieldType.days(), stopAfterDays.toInt())
            }
            // Same window rule as autumnOrSpringEvent, applied to the March equinox.
            if (springDate.after(windowEndPos)) return null
            return if (isNorthernHemisphere(startPos.geoLocation)) {
                SpringEvent(context, vernalEquinoxDate(startPos))
            } else {
                AutumnEvent(context, vernalEquinoxDate(startPos))
            }
        }

        // June solstice event within the time window: summer in the north, winter in the south
        fun summerOrWinterEvent(context: Context, startPos: DatePosition, stopAfterDays: Double): Event? {
            val summerDate = summerSolsticeDate(startPos)
            val windowEndPos = startPos.copy().apply {
                add(DurationFieldType.days(), stopAfterDays.toInt())
            }
            if (summerDate.after(windowEndPos)) return null
            // Only the label depends on the hemisphere; the instant comes from summerSolsticeDate
            // either way.
            return if (isNorthernHemisphere(startPos.geoLocation)) {
                SummerEvent(context, summerSolsticeDate(startPos))
            } else {
                WinterEvent(context, summerSolsticeDate(startPos))
            }
        }

        // December solstice event within the time window: winter in the north, summer in the south
        fun winterOrSummerEvent(context: Context, startPos: DatePosition, stopAfterDays: Double): Event? {
            val winterDate = winterSolsticeDate(startPos)
            val windowEndPos = startPos.copy().apply {
                add(DurationFieldType.days(), stopAfterDays.toInt())
            }
            // Null here ends the Winter series in addSeriesEvents without a log line.
            if (winterDate.after(windowEndPos)) return null
            return if (isNorthernHemisphere(startPos.geoLocation)) {
                WinterEvent(context, winterSolsticeDate(startPos))
            } else {
                SummerEvent(context, winterSolsticeDate(startPos))
            }
        }

        // Next September equinox
        fun autumnalEquinoxDate(position: DatePosition): DatePosition {
            // Uses the calendar year of position, and moves to the next year once position is past
            // that year's September equinox. The comparison is strict, so a position exactly at
            // the instant gets that same instant back.
            val yearTmp = position.get(DateTimeFieldType.year())
            val year = if (JulianDate.toJulianDate(position) > autumnalEquinoxJd(yearTmp)) yearTmp + 1 else yearTmp
            return JulianDate.withJulianDate(position, autumnalEquinoxJd(year))
        }

        // Next March equinox
        fun vernalEquinoxDate(position: DatePosition): DatePosition {
            val yearTmp = position.get(DateTimeFieldType.year())
            // The comparison here reads position.getJD(), while the other three date functions use
            // JulianDate.toJulianDate(position).
            val year = if (position.getJD() > vernalEquinoxJd(yearTmp)) yearTmp + 1 else yearTmp
            return JulianDate.withJulianDate(position, vernalEquinoxJd(year))
        }

        // Next June solstice
        fun summerSolsticeDate(position: DatePosition): DatePosition {
            // For example, a position in year Y after Y's June solstice gives summerSolsticeJd(Y +
            // 1), and one before it gives summerSolsticeJd(Y).
            val yearTmp = position.get(DateTimeFieldType.year())
            val year = if (JulianDate.toJulianDate(position) > summerSolsticeJd(yearTmp)) yearTmp + 1 else yearTmp
            return JulianDate.withJulianDate(position, summerSolsticeJd(year))
        }

        // Next December solstice
        fun winterSolsticeDate(position: DatePosition): DatePosition {
            val yearTmp = position.get(DateTimeFieldType.year())
            // Same year-advance rule, so a query made after the December solstice returns the next
            // year's solstice.
            val year = if (JulianDate.toJulianDate(position) > winterSolsticeJd(yearTmp)) yearTmp + 1 else yearTmp
            return JulianDate.withJulianDate(position, winterSolsticeJd(year))
        }

        // September equinox
        fun autumnalEquinoxJd(year: Int): Double {
            // t counts millennia from year 2000 using Double division, so year 2024 gives t =
            // 0.024. At t = 0 the mean instant is JD 2451810.21715, which apparentLongitude then
            // corrects.
            val t = (year - 2000) / 1000.0
            return apparentLongitude(
                0.00078 * t * t * t * t
                        + (CommonHelpers.subtractProduct(t, 0.11575, t, 365242.01767 * t + 2451810.21715) - 0.00337 * t * t * t)
            )
        }

        // March equinox
        fun vernalEquinoxJd(year: Int): Double {
            // At t = 0 the mean instant is JD 2451623.80984 before correction; the quartic term is
            // subtracted here.
            val t = (year - 2000) / 1000.0
            return apparentLongitude(
                CommonHelpers.addProduct(t, 0.05169, t, 365242.37404 * t + 2451623.80984) - 0.00411 * t * t * t
                        - 0.00057 * t * t * t * t
            )
        }

        // June solstice
        fun summerSolsticeJd(year: Int): Double {
            // Here the cubic term is added, while for the September equinox it is subtracted. At t
            // = 0 the mean instant is JD 2451716.56767.
            val t = (year - 2000) / 1000.0
            return apparentLongitude(
                0.00888 * t * t * t + CommonHelpers.addProduct(t, 0.00325, t, 365241.62603 * t + 2451716.56767)
                        - 0.0003 * t * t * t * t
            )
        }

        // December solstice
        fun winterSolsticeJd(year: Int): Double {
            // At t = 0 the mean instant is JD 2451900.05952. Years before 2000 give negative t and
            // go through the same polynomial.
            val t = (year - 2000) / 1000.0
            return apparentLongitude(
                0.00032 * t * t * t * t
                        + (CommonHelpers.subtractProduct(t, 0.06223, t, 365242.74049 * t + 2451900.05952) - 0.00823 * t * t * t)
            )
        }
    }
}
