/*
 * Models Mercury as a SolarSystemObject: it turns a date into heliocentric, geocentric ecliptic,
 * equatorial and topocentric coordinates, supplies fixed display and rendering values, and builds
 * the planet's event list. setPosition and updatePosition run the same coordinate pipeline, and
 * each stage writes an inherited field that the next stage reads. computePeriodicTerms sums
 * periodic series taken from the shared VSOPReader tables for a given jd. getEvents fills one
 * EventManager with many searches while advancing a progress bar, and some searches start from the
 * date of an event already queued. getPerturbationAngle and getApparentMagnitude evaluate the same
 * cubic polynomial in the phase angle.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import kotlin.math.pow

import org.joda.time.DurationFieldType

import unnamed.GeneralHelpers
import unnamed.MathHelpers
import unnamed.MiscUtils
import unnamed.EventTableHelpers
import unnamed.GraphicsHelpers

class MercuryObject : SolarSystemObject {
    /**
     * Created once with the object and returned unchanged by getBasis, so every getBasis call on
     * this object yields the same instance.
     */
    @JvmField
    val mercuryBasis: Mercury = Mercury()

    /**
     * Returned as-is by getModelName.
     */
    @JvmField
    val sphereTextureName: String = "spheresegment0p5m"

    /**
     * -0.5667 degrees stored in radians, about -0.00989, and returned by getTilt.
     */
    @JvmField
    val tiltAngle: Double = Math.toRadians(-0.5667)

    /**
     * Copies the given JDPosition into jdPosition, then rebuilds every coordinate field. The order
     * matters: heliocentric coordinates first, then the Sun's geocentric ecliptic position is
     * subtracted to give geocentric ecliptic coordinates, then those are rotated to equatorial
     * with the obliquity for the same Julian day, then parallax gives topocentric ones. Each step
     * reads the field written by the step before it, so reordering them would read stale values.
     */
    override fun setPosition(position: JDPosition) {
        position.copyTo(jdPosition)
        computeHeliocentricCoordinates(position, heliocentricCoordinates)
        Ephemeris.subtractSpherical(heliocentricCoordinates, position.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(position.jd), equatorialCoordinates)
        Ephemeris.applyParallaxFromCoords(position, equatorialCoordinates, topocentricCoordinates)
    }

    /**
     * Hands radiusKm straight to NiceLayout.formatAngle and ignores position; the formatted text
     * fills the TheAngularDiameterIs resource string.
     */
    override fun getAngularDiameterText(context: Context, position: DatePosition, radiusKm: Double): String {
        return context.getString(R.string.TheAngularDiameterIs, NiceLayout.formatAngle(radiusKm))
    }

    override fun getBasis(): BasisCelestialObject {
        return mercuryBasis
    }

    override fun getCategory(): Int {
        return 2
    }

    override fun getDisplayName(context: Context): String {
        return context.resources.getString(R.string.Mercury)
    }

    fun getMagnitudeLimit(): Double {
        return 6.68
    }

    override fun getMapResId(): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.map_mercury_4096
    }

    override fun getMeanLongitude(): Double {
        // days since J2000.0
        val days = jdPosition.jd - 2451545.0
        // The result is in radians and is not reduced to one turn. Trace: at J2000.0 days is 0,
        // giving 329.71 degrees; 100 days later it is 329.71 + 613.85025 + about 0.0031, about
        // 943.56 degrees, before conversion.
        return Math.toRadians(days / 36525.0 * 1.145 + (days * 6.1385025 + 329.71))
    }

    override fun getOrderIndex(): Int {
        return 3
    }

    override fun getOrbitResourceId(): Int {
        return R.raw.orbit_mercury_180
    }

    /**
     * Evaluates -0.42 + 0.038p - 0.000273p^2 + 0.000002p^3, where p is getPhaseAngle converted to
     * degrees. Example: p = 90 gives 3.42 - 0.42 - 2.2113 + 1.458 = 2.2467; p = 0 gives -0.42.
     */
    fun getPerturbationAngle(): Double {
        val phaseDegrees = Math.toDegrees(getPhaseAngle())
        val partial = 0.038 * phaseDegrees + -0.42 - phaseDegrees.pow(2.0) * 0.000273
        return phaseDegrees.pow(3.0) * 2e-06 + partial
    }

    /**
     * Visual magnitude: the base's distance term plus the same polynomial, with the phase angle
     * from the given distances r, delta and the Sun-Earth distance.
     */
    override fun getApparentMagnitude(x: Double, y: Double, z: Double): Double {
        val phaseDegrees = Math.toDegrees(SolarSystemObject.computePhaseAngle(x, y, z))
        val partial = 0.038 * phaseDegrees + -0.42 - phaseDegrees.pow(2.0) * 0.000273
        // The polynomial is added to the base result. At a phase angle of 0 it lowers the
        // magnitude by 0.42, making the object brighter. Its slope stays positive, so the sum
        // rises steadily as the phase angle grows.
        return super.getApparentMagnitude(x, y, z) + phaseDegrees.pow(3.0) * 2e-06 + partial
    }

    override fun getPoleCoordinates(): Coordinates3D {
        // Julian centuries since J2000.0
        val d = (jdPosition.jd - 2451545.0) / 36525.0
        // Both angles are linear in Julian centuries d and are converted from degrees by
        // multiplying with pi/180; the third component is always 0.0. At d = 0 they are 281.02 and
        // 61.45 degrees. At d = 1 they are 281.263 and 61.552, net rates of 0.243 and 0.102
        // degrees per century.
        return Coordinates3D((0.276 * d + (281.02 - 0.033 * d)) * 0.017453292519943295, (d * 0.107 + (61.45 - 0.005 * d)) * 0.017453292519943295, 0.0)
    }

    override fun getRadiusKm(): Float {
        return 2440.0f
    }

    /**
     * Appends a suffix chosen by language to the localized display name through
     * GeneralHelpers.concatStrings, and the first matching LanguageSetting check wins. Italian
     * gets _(astronomia) instead of a word for planet, and any language not listed falls back to
     * the English suffix.
     */
    fun getSearchName(context: Context): String {
        return when {
            LanguageSetting.isGerman() -> GeneralHelpers.concatStrings(getDisplayName(context), "_(Planet)")
            LanguageSetting.isEnglish() -> GeneralHelpers.concatStrings(getDisplayName(context), "_(planet)")
            LanguageSetting.isSpanish() -> GeneralHelpers.concatStrings(getDisplayName(context), "_(planeta)")
            LanguageSetting.isFrench() -> GeneralHelpers.concatStrings(getDisplayName(context), "_(planète)")
            LanguageSetting.isItalian() -> GeneralHelpers.concatStrings(getDisplayName(context), "_(astronomia)")
            else -> GeneralHelpers.concatStrings(getDisplayName(context), "_(planet)")
        }
    }

    override fun getSizeFactor(): Double {
        return 3.0
    }

    override fun getModelName(): String {
        return sphereTextureName
    }

    fun getTilt(): Double {
        return tiltAngle
    }

    override fun getTypeByte(): Byte {
        return 2
    }

    /**
     * Runs the same four-stage pipeline as setPosition. The difference is that jdPosition itself
     * is refilled from a DatePosition instead of being overwritten by copying another JDPosition.
     */
    override fun updatePosition(datePosition: DatePosition) {
        val position = jdPosition
        position.setFromDatePosition(datePosition)
        computeHeliocentricCoordinates(position, heliocentricCoordinates)
        Ephemeris.subtractSpherical(heliocentricCoordinates, position.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(position.jd), equatorialCoordinates)
        Ephemeris.applyParallaxFromCoords(position, equatorialCoordinates, topocentricCoordinates)
    }

    /**
     * Every search passes this object, the value 2 and the trailing value 740.0. Most searches
     * start at datePosition, but several start from a date read through peekEvent right after an
     * addEvent, so they depend on the calls above them. The Sun takes part only through pair
     * searches. The Moon and the other major planets each get both pair and smallest-separation
     * searches.
     */
    override fun getEvents(context: Context, datePosition: DatePosition, managerSetting: Boolean, textProgressBar: TextProgressBar): EventManager {
        val eventObjects = EventsObjects.getInstance(context, datePosition)
        val objectList = eventObjects.eventObjects
        // The maximum is the number of event objects plus 12; the loop further down advances the
        // bar once per object.
        textProgressBar.max = objectList.size + 12
        val eventManager = EventManager(managerSetting)
        textProgressBar.incrementProgress()
        textProgressBar.setText(R.string.Elongation)
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(5, 2, context, this, null, datePosition, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(6, 2, context, this, null, datePosition, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, 2, context, this, null, datePosition, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, 2, context, this, null, datePosition, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(44, 2, context, this, null, datePosition, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(45, 2, context, this, null, datePosition, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(40, 2, context, this, null, datePosition, 740.0))
        // A second search for event 40 starts 10 units of DurationFieldType.days() after the date of
        // the event returned by peekEvent. This lets a second occurrence be found beyond the
        // first.
        val datePosition2 = eventManager.peekEvent().datePosition
        datePosition2.add(DurationFieldType.days(), 10)
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(40, 2, context, this, null, datePosition2, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(41, 2, context, this, null, datePosition, 740.0))
        // The same pattern is used for code 41: a second search starts 10 days after the date of
        // the event peekEvent returns at this point.
        val datePosition3 = eventManager.peekEvent().datePosition
        datePosition3.add(DurationFieldType.days(), 10)
        // From here on, results pass through EventTableHelpers.attachEvent together with the
        // progress bar and a string resource, instead of going straight to addEvent.
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(41, 2, context, this, null, datePosition3, 740.0), textProgressBar, R.string.InferiorConjunction)
        // This is the only search using calculatePairEventWithStep, with the extra values 0.1 and
        // false; it runs against eventObjects.sun.
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculatePairEventWithStep(context, 10, 2, datePosition, this, eventObjects.sun, true, 740.0, true, 0.1, false), textProgressBar, R.string.SuperiorConjunction)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculatePairEvent(context, 9, 2, datePosition, this, eventObjects.sun, true, 740.0, true), textProgressBar, R.string.StationaryToPrograde)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(12, 2, context, this, null, datePosition, 740.0), textProgressBar, R.string.StationaryToRetrograde)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(11, 2, context, this, null, datePosition, 740.0), textProgressBar, R.string.Perigee)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(2, 2, context, this, null, datePosition, 740.0), textProgressBar, R.string.Apogaeum)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(3, 2, context, this, null, datePosition, 740.0), textProgressBar, R.string.Perihelion)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(0, 2, context, this, null, datePosition, 740.0), textProgressBar, R.string.Aphelion)
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(1, 2, context, this, null, datePosition, 740.0), textProgressBar, R.string.MaxBrightness)
        // Code 4 is searched from datePosition and then, only if peekEvent returns an event, again
        // from 20 days after that event's date. When peekEvent returns null, the second search is
        // skipped.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, 2, context, this, null, datePosition, 740.0))
        if (eventManager.peekEvent() != null) {
            val datePosition4 = eventManager.peekEvent().datePosition
            datePosition4.add(DurationFieldType.days(), 20)
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, 2, context, this, null, datePosition4, 740.0))
        }
        textProgressBar.setText(R.string.Conjunctions)
        // Each object in the shared EventsObjects list gets one smallest-separation search and one
        // pair search with code 17, both starting from datePosition.
        for (celestialObject in objectList) {
            textProgressBar.incrementProgress()
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, celestialObject, true, 740.0, true))
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, celestialObject, true, 740.0, true))
        }
        // The Moon is searched from three start dates, 0, 29 and 58 units of DurationFieldType.days().
        // Each search starts from one date, and three starting points spread the search over a
        // longer span.
        val oneMonthLaterDate = datePosition.copy()
        oneMonthLaterDate.add(DurationFieldType.days(), 29)
        val twoMonthsLaterDate = datePosition.copy()
        twoMonthsLaterDate.add(DurationFieldType.days(), 58)
        textProgressBar.incrementProgress()
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.moon, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, oneMonthLaterDate, this, eventObjects.moon, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, twoMonthsLaterDate, this, eventObjects.moon, true, 740.0, true))
        textProgressBar.incrementProgress()
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.venus, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.mars, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.jupiter, true, 740.0, true))
        textProgressBar.incrementProgress()
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.saturn, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.uranus, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, datePosition, this, eventObjects.neptune, true, 740.0, true))
        textProgressBar.incrementProgress()
        // Reuses the three start dates at 0, 29 and 58 days, built for the Moon pair searches, for
        // the Moon's smallest separation.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.moon, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, oneMonthLaterDate, this, eventObjects.moon, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, twoMonthsLaterDate, this, eventObjects.moon, true, 740.0, true))
        textProgressBar.incrementProgress()
        // The remaining planets each get a single smallest-separation search, starting from
        // datePosition only.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.venus, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.mars, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.jupiter, true, 740.0, true))
        textProgressBar.incrementProgress()
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.saturn, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.uranus, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, datePosition, this, eventObjects.neptune, true, 740.0, true))
        return eventManager
    }

    override fun createEphemerisObject(context: Context): CelestialObject {
        // Returns a new MercuryObject built by the copy constructor from this one, not this
        // instance.
        return MercuryObject(this)
    }

    /**
     * Sums eighteen series from the shared VSOPReader mercury tables: six each for longitude,
     * latitude and radius, numbered 0 to 5. Each table is a flat FloatArray read in strides of
     * three. Its count field says how many triples to use, so the array must hold at least count *
     * 3 floats. For each term, GraphicsHelpers.cosineOffsetScaled receives frequency times jd,
     * phase, amplitude and the running total, and its return becomes the new total. A series whose
     * count is 0 stays 0.0.
     */
    override fun computePeriodicTerms(jd: Double): PeriodicTermsLBR {
        val computePeriodicTermsHighPrecisionnew: VSOPReader.PlanetTerms = VSOPReader.getInstance("MercuryObject.computePeriodicTermsHighPrecisionnew").mercury
        // each term is stored as (amplitude, phase, frequency)
        var longitude0 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.longitudeCount0) {
            val longitudeTerms0: FloatArray = computePeriodicTermsHighPrecisionnew.longitudeTerms0
            // Term 2 starts at offset 6, with amplitude at 6, phase at 7 and frequency at 8.
            val offset = term * 3
            val amplitude = longitudeTerms0[offset].toDouble()
            val phase = longitudeTerms0[offset + 1].toDouble()
            // The Float frequency times the Double jd is computed as a Double.
            longitude0 = GraphicsHelpers.cosineOffsetScaled(longitudeTerms0[offset + 2] * jd, phase, amplitude, longitude0)
        }
        var longitude1 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.longitudeCount1) {
            val longitudeTerms1: FloatArray = computePeriodicTermsHighPrecisionnew.longitudeTerms1
            val offset = term * 3
            val amplitude = longitudeTerms1[offset].toDouble()
            val phase = longitudeTerms1[offset + 1].toDouble()
            longitude1 = GraphicsHelpers.cosineOffsetScaled(longitudeTerms1[offset + 2] * jd, phase, amplitude, longitude1)
        }
        var longitude2 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.longitudeCount2) {
            val longitudeTerms2: FloatArray = computePeriodicTermsHighPrecisionnew.longitudeTerms2
            val offset = term * 3
            val amplitude = longitudeTerms2[offset].toDouble()
            val phase = longitudeTerms2[offset + 1].toDouble()
            longitude2 = GraphicsHelpers.cosineOffsetScaled(longitudeTerms2[offset + 2] * jd, phase, amplitude, longitude2)
        }
        var longitude3 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.longitudeCount3) {
            val longitudeTerms3: FloatArray = computePeriodicTermsHighPrecisionnew.longitudeTerms3
            val offset = term * 3
            val amplitude = longitudeTerms3[offset].toDouble()
            val phase = longitudeTerms3[offset + 1].toDouble()
            longitude3 = GraphicsHelpers.cosineOffsetScaled(longitudeTerms3[offset + 2] * jd, phase, amplitude, longitude3)
        }
        var longitude4 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.longitudeCount4) {
            val longitudeTerms4: FloatArray = computePeriodicTermsHighPrecisionnew.longitudeTerms4
            val offset = term * 3
            val amplitude = longitudeTerms4[offset].toDouble()
            val phase = longitudeTerms4[offset + 1].toDouble()
            longitude4 = GraphicsHelpers.cosineOffsetScaled(longitudeTerms4[offset + 2] * jd, phase, amplitude, longitude4)
        }
        var longitude5 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.longitudeCount5) {
            val longitudeTerms5: FloatArray = computePeriodicTermsHighPrecisionnew.longitudeTerms5
            val offset = term * 3
            val amplitude = longitudeTerms5[offset].toDouble()
            val phase = longitudeTerms5[offset + 1].toDouble()
            longitude5 = GraphicsHelpers.cosineOffsetScaled(longitudeTerms5[offset + 2] * jd, phase, amplitude, longitude5)
        }
        var latitude0 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.latitudeCount0) {
            val latitudeTerms0: FloatArray = computePeriodicTermsHighPrecisionnew.latitudeTerms0
            val offset = term * 3
            val amplitude = latitudeTerms0[offset].toDouble()
            val phase = latitudeTerms0[offset + 1].toDouble()
            latitude0 = GraphicsHelpers.cosineOffsetScaled(latitudeTerms0[offset + 2] * jd, phase, amplitude, latitude0)
        }
        var latitude1 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.latitudeCount1) {
            val latitudeTerms1: FloatArray = computePeriodicTermsHighPrecisionnew.latitudeTerms1
            val offset = term * 3
            val amplitude = latitudeTerms1[offset].toDouble()
            val phase = latitudeTerms1[offset + 1].toDouble()
            latitude1 = GraphicsHelpers.cosineOffsetScaled(latitudeTerms1[offset + 2] * jd, phase, amplitude, latitude1)
        }
        var latitude2 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.latitudeCount2) {
            val latitudeTerms2: FloatArray = computePeriodicTermsHighPrecisionnew.latitudeTerms2
            val offset = term * 3
            val amplitude = latitudeTerms2[offset].toDouble()
            val phase = latitudeTerms2[offset + 1].toDouble()
            latitude2 = GraphicsHelpers.cosineOffsetScaled(latitudeTerms2[offset + 2] * jd, phase, amplitude, latitude2)
        }
        var latitude3 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.latitudeCount3) {
            val latitudeTerms3: FloatArray = computePeriodicTermsHighPrecisionnew.latitudeTerms3
            val offset = term * 3
            val amplitude = latitudeTerms3[offset].toDouble()
            val phase = latitudeTerms3[offset + 1].toDouble()
            latitude3 = GraphicsHelpers.cosineOffsetScaled(latitudeTerms3[offset + 2] * jd, phase, amplitude, latitude3)
        }
        var latitude4 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.latitudeCount4) {
            val latitudeTerms4: FloatArray = computePeriodicTermsHighPrecisionnew.latitudeTerms4
            val offset = term * 3
            val amplitude = latitudeTerms4[offset].toDouble()
            val phase = latitudeTerms4[offset + 1].toDouble()
            latitude4 = GraphicsHelpers.cosineOffsetScaled(latitudeTerms4[offset + 2] * jd, phase, amplitude, latitude4)
        }
        var latitude5 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.latitudeCount5) {
            val latitudeTerms5: FloatArray = computePeriodicTermsHighPrecisionnew.latitudeTerms5
            val offset = term * 3
            val amplitude = latitudeTerms5[offset].toDouble()
            val phase = latitudeTerms5[offset + 1].toDouble()
            latitude5 = GraphicsHelpers.cosineOffsetScaled(latitudeTerms5[offset + 2] * jd, phase, amplitude, latitude5)
        }
        var radius0 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.radiusCount0) {
            val radiusTerms0: FloatArray = computePeriodicTermsHighPrecisionnew.radiusTerms0
            val offset = term * 3
            val amplitude = radiusTerms0[offset].toDouble()
            val phase = radiusTerms0[offset + 1].toDouble()
            radius0 = GraphicsHelpers.cosineOffsetScaled(radiusTerms0[offset + 2] * jd, phase, amplitude, radius0)
        }
        var radius1 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.radiusCount1) {
            val radiusTerms1: FloatArray = computePeriodicTermsHighPrecisionnew.radiusTerms1
            val offset = term * 3
            val amplitude = radiusTerms1[offset].toDouble()
            val phase = radiusTerms1[offset + 1].toDouble()
            radius1 = GraphicsHelpers.cosineOffsetScaled(radiusTerms1[offset + 2] * jd, phase, amplitude, radius1)
        }
        var radius2 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.radiusCount2) {
            val radiusTerms2: FloatArray = computePeriodicTermsHighPrecisionnew.radiusTerms2
            val offset = term * 3
            val amplitude = radiusTerms2[offset].toDouble()
            val phase = radiusTerms2[offset + 1].toDouble()
            radius2 = GraphicsHelpers.cosineOffsetScaled(radiusTerms2[offset + 2] * jd, phase, amplitude, radius2)
        }
        var radius3 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.radiusCount3) {
            val radiusTerms3: FloatArray = computePeriodicTermsHighPrecisionnew.radiusTerms3
            val offset = term * 3
            val amplitude = radiusTerms3[offset].toDouble()
            val phase = radiusTerms3[offset + 1].toDouble()
            radius3 = GraphicsHelpers.cosineOffsetScaled(radiusTerms3[offset + 2] * jd, phase, amplitude, radius3)
        }
        var radius4 = 0.0
        for (term in 0 until computePeriodicTermsHighPrecisionnew.radiusCount4) {
            val radiusTerms4: FloatArray = computePeriodicTermsHighPrecisionnew.radiusTerms4
            val offset = term * 3
            val amplitude = radiusTerms4[offset].toDouble()
            val phase = radiusTerms4[offset + 1].toDouble()
            radius4 = GraphicsHelpers.cosineOffsetScaled(radiusTerms4[offset + 2] * jd, phase, amplitude, radius4)
        }
        var radius5 = 0.0
        var term = 0
        // Performs the same summation as the for loops above, written as a while loop over the
        // radius-5 triples.
        while (term < computePeriodicTermsHighPrecisionnew.radiusCount5) {
            val radiusTerms5: FloatArray = computePeriodicTermsHighPrecisionnew.radiusTerms5
            val offset = term * 3
            val amplitude = radiusTerms5[offset].toDouble()
            val phase = radiusTerms5[offset + 1].toDouble()
            radius5 = GraphicsHelpers.cosineOffsetScaled(radiusTerms5[offset + 2] * jd, phase, amplitude, radius5)
            term++
        }
        return PeriodicTermsLBR(longitude0, longitude1, longitude2, longitude3, longitude4, longitude5, latitude0, latitude1, latitude2, latitude3, latitude4, latitude5, radius0, radius1, radius2, radius3, radius4, radius5)
    }

    /**
     * This constructor and the Context one pass the same id string and the numbers 0.1 and 3.0 to
     * SolarSystemObject; the Context one also hands the Context on.
     */
    constructor() : super("ID10SolarSystem2", 0.1, 3.0)

    constructor(context: Context) : super(context, "ID10SolarSystem2", 0.1, 3.0)

    /**
     * Used by createEphemerisObject; what is taken over from obj is decided by SolarSystemObject.
     */
    constructor(obj: MercuryObject) : super(obj)
}
