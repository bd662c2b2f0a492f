/*
 * Models Venus as a SolarSystemObject. It supplies fixed physical data and resource ids, a pole
 * direction and a mean longitude from the Julian date, a phase-based magnitude formula and
 * localized labels. Position updates go from a date into the shared jdPosition, then through the
 * heliocentric, geocentric ecliptic, equatorial and topocentric coordinate fields, and each stage
 * reads the one before it. computePeriodicTerms sums the six longitude, six latitude and six
 * radius series held by the VSOPReader singleton and returns them packed in a PeriodicTermsLBR.
 * getEvents builds an EventManager from a fixed list of CelestialObjectEventsCalculator searches,
 * restarts some of them from the date of an event already found, and advances a progress bar as it
 * goes.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import org.joda.time.DurationFieldType

import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers
import unnamed.MiscUtils
import unnamed.EventTableHelpers

class VenusObject : SolarSystemObject {
    /**
     * Created once per instance and returned by getBasis, so every call on the same VenusObject
     * yields the same Venus object.
     */
    val venus = Venus()
    /**
     * Stored in radians (about -0.00989) because getRiseSetAltitude hands it on unchanged.
     */
    private val horizonAltitude = Math.toRadians(-0.5667)

    /**
     * All three constructors pass the same id string and the same two numbers to
     * SolarSystemObject. createEphemerisObject uses the copy constructor below.
     */
    constructor() : super("ID10SolarSystem3", 0.05, 5.0)

    constructor(context: Context) : super(context, "ID10SolarSystem3", 0.05, 5.0)

    constructor(`object`: VenusObject) : super(`object`)

    override fun getOrbitResourceId(): Int {
        return R.raw.orbit_venus_180
    }

    fun getDiameterScale(): Double {
        return 3.0
    }

    override fun getDisplayName(context: Context): String {
        return context.resources.getString(R.string.Venus)
    }

    override fun getRadiusKm(): Float {
        return 6051f
    }

    override fun getPoleCoordinates(): Coordinates3D {
        // Julian centuries since J2000.0
        val d = (jdPosition.jd - 2451545.0) / 36525.0

        // 0.017453292519943295 is π/180, so both angles come out in radians. At J2000 (d = 0), ra
        // = 272.78° ≈ 4.7609 rad and dec = 67.21° ≈ 1.1730 rad. From there both drift linearly
        // with d, ra by -0.043° and dec by +0.027° per century.
        val ra = (272.78 - 0.043 * d) * 0.017453292519943295
        val dec: Double = (d * 0.027 + 67.21) * 0.017453292519943295
        return Coordinates3D(ra, dec, 0.0)
    }


    override fun getModelName(): String {
        return "spheresegment1p2m"
    }

    override fun getMeanLongitude(): Double {
            // days since J2000.0
            val d = jdPosition.jd - 2451545.0
            // At d = 0 this gives 159.91° ≈ 2.7910 rad. The sum is converted without being reduced
            // to one turn, so for large |d| the result lies far outside 0..2π.
            return Math.toRadians(d / 36525.0 * 1.436 + (159.91 - d * 1.4814205))
        }

    fun getMagnitudeCorrection(): Double {
            // Evaluates the same cubic as getApparentMagnitude, but on angularDiameter in degrees
            // and with no distance term. For example, 0.01° gives about -4.39999.
            val degrees = Math.toDegrees(angularDiameter)
            return Math.pow(degrees, 2.0) * 0.000239 + (0.0009 * degrees + -4.40) - Math.pow(degrees, 3.0) * 0.00000065
        }

    /** Visual magnitude from the distances r, delta and the Sun-Earth distance (AU). */
    override fun getApparentMagnitude(JD: Double, JD0: Double, delta: Double): Double {
        // The phase angle is converted to degrees before the cubic. At 90° it gives 1.936 + 0.081 -
        // 4.40 - 0.474 ≈ -2.857, before the distance term.
        val degrees = Math.toDegrees(SolarSystemObject.computePhaseAngle(JD, JD0, delta))
        // computePhaseAngle and the base-class magnitude receive the same JD, JD0 and delta, so
        // the phase cubic and the distance part always refer to the same instant and geometry.
        return super.getApparentMagnitude(JD, JD0, delta) +
            Math.pow(degrees, 2.0) * 0.000239 + (0.0009 * degrees + -4.40) - Math.pow(degrees, 3.0) * 0.00000065
    }

    override fun updatePosition(datePosition: DatePosition) {
        // jdPosition is set first because the coordinate chain below reads the Sun's coordinates
        // from it. getPoleCoordinates and getMeanLongitude also read jdPosition.jd.
        jdPosition.setFromDatePosition(datePosition)

        // Each step writes a field that the next step reads. The order is heliocentric, then
        // geocentric ecliptic (combined with the Sun's geocentric ecliptic coordinates), then
        // equatorial (using the obliquity for this jd), then topocentric. Reordering the steps
        // would feed stale coordinates forward.
        computeHeliocentricCoordinates(jdPosition, heliocentricCoordinates)

        Ephemeris.subtractSpherical(heliocentricCoordinates, jdPosition.geoEclCoordSun, geocentricEclipticCoordinates)

        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(jdPosition.jd), equatorialCoordinates)

        Ephemeris.applyParallaxFromCoords(jdPosition, equatorialCoordinates, topocentricCoordinates)
    }

    override fun createEphemerisObject(context: Context): CelestialObject {
        // Returns a new instance built by the copy constructor rather than this, so the caller
        // gets its own object.
        return VenusObject(this)
    }

    override fun getAngularDiameterText(context: Context, datePosition: DatePosition, angulardDiameter: Double): String {
        // Inserts the angle, formatted by NiceLayout.formatAngle, into the TheAngularDiameterIs
        // string resource.
        return context.getString(R.string.TheAngularDiameterIs, NiceLayout.formatAngle(angulardDiameter))
    }

    override fun getBasis(): BasisCelestialObject {
        return venus
    }

    override fun getTypeByte(): Byte {
        return (2).toByte()
    }

    override fun getLabel(context: Context): String {
        // The language checks run in order and the first match wins. Any language not listed gets
        // the same suffix as English. Each suffix is joined to the display name by
        // GeneralHelpers.concatStrings.
        if (LanguageSetting.isGerman()) {
            return GeneralHelpers.concatStrings(getDisplayName(context), "_(Planet)")
        } else if (LanguageSetting.isEnglish()) {
            return GeneralHelpers.concatStrings(getDisplayName(context), "_(planet)")
        } else if (LanguageSetting.isSpanish()) {
            return GeneralHelpers.concatStrings(getDisplayName(context), "_(planeta)")
        } else if (LanguageSetting.isFrench()) {
            return GeneralHelpers.concatStrings(getDisplayName(context), "_(plan\u00e8te)")
        } else if (LanguageSetting.isItalian()) {
            return GeneralHelpers.concatStrings(getDisplayName(context), "_(astronomia)")
        } else {
            return GeneralHelpers.concatStrings(getDisplayName(context), "_(planet)")
        }
    }


    override fun getRiseSetAltitude(): Double {
        return horizonAltitude
    }

    override fun getEvents(context: Context,
                                 startingDate: DatePosition,
                                 bUseLocalTimeZone: Boolean,
                                 progressBar: TextProgressBar)
            : EventManager {
        // This single EventsObjects instance, fetched for the context and starting date, supplies
        // both the list of partner bodies for the loop and the named bodies (sun, moon and
        // planets) used below.
        val `object` = EventsObjects.getInstance(context, startingDate)

        val eventsObjects = `object`.eventObjects

        // The bar total is one step per partner body plus 12. This method itself increments once
        // before the elongation searches, once per partner body in the loop, and three more times
        // near the end.
        progressBar.setMax(eventsObjects.size + 12)
        val eventManager = EventManager(bUseLocalTimeZone)

//####################################################
// elongations
//###################################################
        progressBar.incrementProgress()

        progressBar.setText(R.string.Elongation)

        // Kinds 5 and 6 are both searched from startingDate. Only kind 6 goes through attachEvent
        // with a label; kind 5 is added as is.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(5, 2, context, this, null, startingDate, 740.0))
        EventTableHelpers.attachEvent(eventManager, CelestialObjectEventsCalculator.calculateEvent(6, 2, context, this, null, startingDate, 740.0), progressBar, R.string.InferiorConjunction)


        // The superior conjunction is a pair search against the Sun. It uses the stepped variant,
        // which takes 0.1 and false as extra arguments, unlike the plain pair search that follows.
        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculatePairEventWithStep(context,
                        10, 2, startingDate, this, `object`.sun, true, 740.0,
                        true, 0.1, false
                ), progressBar,
                R.string.SuperiorConjunction
        )


        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculatePairEvent(context,
                        9, 2, startingDate, this, `object`.sun, true, 740.0,
                        true
                ), progressBar, R.string.StationaryToPrograde)


        // The following single-body searches all share the second argument 2, startingDate and the
        // last argument 740.0. Only the kind number and the label differ between them.
        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculateEvent(12, 2, context, this,
                        null, startingDate, 740.0
                ), progressBar,
                R.string.StationaryToRetrograde
        )

        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculateEvent(11, 2, context, this,
                        null, startingDate, 740.0
                ), progressBar, R.string.Perigee)


        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculateEvent(2, 2, context, this,
                        null, startingDate, 740.0
                ), progressBar, R.string.Apogaeum)


        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculateEvent(3, 2, context, this,
                        null, startingDate, 740.0
                ), progressBar, R.string.Perihelion)


        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculateEvent(0, 2, context, this,
                        null, startingDate, 740.0
                ), progressBar, R.string.Aphelion)


        EventTableHelpers.attachEvent(eventManager,
                CelestialObjectEventsCalculator.calculateEvent(1, 2, context, this,
                        null, startingDate, 740.0
                ), progressBar, R.string.MaxBrightness)

        // Kinds 4, 42 and 43 are added without labels. The order of these addEvent calls matters,
        // because the blocks below read peekEvent right after them.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, 2, context, this,
                null, startingDate, 740.0
        ))

        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, 2, context, this,
                null, startingDate, 740.0
        ))

        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, 2, context, this,
                null, startingDate, 740.0
        ))

        // This starts a second kind-4 search 20 DurationFieldType.days() units after the event
        // peekEvent returns, so a later occurrence can be found. The null check skips it when
        // nothing has been found yet.
        if (eventManager.peekEvent() != null) {
            // The date is shifted by 20 days before being used as the new start. For example, a
            // peeked event on day 100 restarts the kind-4 search on day 120.
            val date = eventManager.peekEvent()!!.datePosition
            date.add(DurationFieldType.days(), 20)
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, 2, context, this, null, date, 740.0))
        }

        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(44, 2, context, this, null, startingDate, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(45, 2, context, this, null, startingDate, 740.0))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(40, 2, context, this, null, startingDate, 740.0))

        // The second kind-40 search starts 10 days after the date peekEvent gives right after the
        // first kind-40 search. This step requires a non-null peek, because !! throws otherwise.
        val date1 = eventManager.peekEvent()!!.datePosition
        date1.add(DurationFieldType.days(), 10)
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(40, 2, context, this, null, date1, 740.0))

        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(41, 2, context, this, null, startingDate, 740.0))
        // Kind 41 follows the same pattern: one search from startingDate, then a second from 10
        // days after the peeked date, again requiring a non-null peek.
        val date2 = eventManager.peekEvent()!!.datePosition
        date2.add(DurationFieldType.days(), 10)
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(41, 2, context, this, null, date2, 740.0))

        progressBar.setText(R.string.Conjunctions)
        run {
            var i = 0
            // The size is read once, so the loop covers exactly the bodies present when the
            // EventsObjects instance was fetched.
            val eventsObjectsSize = eventsObjects.size
            while (i < eventsObjectsSize) {
                progressBar.incrementProgress()
                // Every partner must be a CelestialObject, or the cast throws ClassCastException.
                // Each body gets both a smallest-separation search and a kind-17 pair search from
                // startingDate.
                val objInner = eventsObjects[i] as CelestialObject

                eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context,
                        2, startingDate, this, objInner, true, 740.0,
                        true
                ))

                eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context,
                        17, 2, startingDate, this, objInner, true, 740.0,
                        true
                ))

                i++
            }
        }
// Moon
        val date3 = startingDate.copy()
        // date3 and date4 start 29 and 58 days after startingDate. They are built with copy(), so
        // the add calls leave startingDate as it was; the later planet searches still reuse
        // startingDate.
        date3.add(DurationFieldType.days(), 29)
        val date4 = startingDate.copy()
        date4.add(DurationFieldType.days(), 58)


        // The Moon gets a kind-17 pair search and a smallest-separation search from each of the
        // three start dates, six searches in all.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.moon, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, date3, this, `object`.moon, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, date4, this, `object`.moon, true, 740.0, true))


        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2,
                startingDate, this, `object`.moon, true, 740.0, true
        ))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2,
                date3, this, `object`.moon, true, 740.0, true
        ))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2,
                date4, this, `object`.moon, true, 740.0, true
        ))

        progressBar.incrementProgress()

// conjunction Venus-Mercury
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.mercury, true, 740.0, true))
// conjunction Venus-Mars
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.mars, true, 740.0, true))

        // Mercury and Mars, like the outer planets after them, each get one kind-17 search and one
        // smallest-separation search, all from startingDate.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, startingDate, this, `object`.mercury, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, startingDate, this, `object`.mars, true, 740.0, true))

        progressBar.incrementProgress()

// Jupiter, Saturn, ...
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.jupiter, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.saturn, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.uranus, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, startingDate, this, `object`.neptune, true, 740.0, true))

        // Each outer planet is searched from a single start date only, unlike the three Moon
        // windows.
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, startingDate, this, `object`.jupiter, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, startingDate, this, `object`.saturn, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, startingDate, this, `object`.uranus, true, 740.0, true))
        eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, startingDate, this, `object`.neptune, true, 740.0, true))

        progressBar.incrementProgress()

        return eventManager
    }

    override fun isNightVisibleAt(position: DatePosition, coordinates: Coordinates3D, altitudeLimit: Double): Boolean {
        val location: GeoLocation = Ephemeris.defaultLocation

        // Longitude and latitude in degrees are turned into radians with a float π/180 before the
        // call. The altitude is computed for the sidereal time of position, from coordinates.x and
        // coordinates.y, using the refraction calculator from ObjectCoordinatesManager. magnitude
        // is the stored value and is not recomputed for position. For example, magnitude -4.5 at
        // 2° altitude returns false, and at 4° returns true.
        val culminationAltitude = Ephemeris.getAltitudeFromBehavior(
                TimeSingleton.getSiderealTimeFor(position),
                position.longitudeDeg * 0.017453292f,
                position.latitudeDeg * 0.017453292f,
                coordinates.x,
                coordinates.y,
                ObjectCoordinatesManager.altitudeRefractionCalculator)

        // visible when brighter than -4.3 mag and more than 3 degrees high
        return (magnitude < -4.3 && culminationAltitude > Math.toRadians(3.0))
    }

    override fun setPosition(jd: JDPosition) {
        // Runs the same four-stage chain as updatePosition, but starts from a ready JDPosition. It
        // copies jd into jdPosition for the other members, while the chain itself reads the
        // argument jd.
        jd.copyTo(jdPosition)

        computeHeliocentricCoordinates(jd, heliocentricCoordinates)

        Ephemeris.subtractSpherical(heliocentricCoordinates, jd.geoEclCoordSun, geocentricEclipticCoordinates)

        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(jd.jd), equatorialCoordinates)

        Ephemeris.applyParallaxFromCoords(jd, equatorialCoordinates, topocentricCoordinates)
    }

    override fun computePeriodicTerms(t: Double): PeriodicTermsLBR {
        // The series tables come from the VSOPReader singleton. Each series is a flat array read
        // as triples: entry i occupies indices 3i, 3i+1 and 3i+2, so the array must hold at least
        // 3 × count values.
        val terms = VSOPReader.getInstance("VenusObject.computePeriodicTermsHighPrecisionnew").venus

        // a, b and c hold the six longitude, latitude and radius sums. A series whose count is
        // zero leaves its sum at 0.0.
        var a0 = 0.0
        var a1 = 0.0
        var a2 = 0.0
        var a3 = 0.0
        var a4 = 0.0
        var a5 = 0.0

        var b0 = 0.0
        var b1 = 0.0
        var b2 = 0.0
        var b3 = 0.0
        var b4 = 0.0
        var b5 = 0.0

        var c0 = 0.0
        var c1 = 0.0
        var c2 = 0.0
        var c3 = 0.0
        var c4 = 0.0
        var c5 = 0.0

        for (i in 0 until terms.longitudeCount0) {
            // Each call receives the triple's third value times t, its second and first values
            // widened to Double, and the running sum; the result becomes the new sum. For example,
            // for i = 2 the values come from indices 8, 7 and 6.
            a0 = GraphicsHelpers.cosineOffsetScaled(
                    terms.longitudeTerms0[i * 3 + 2] * t,
                    terms.longitudeTerms0[i * 3 + 1].toDouble(),
                    terms.longitudeTerms0[i * 3 + 0].toDouble(),
                    a0)
        }

        for (i in 0 until terms.longitudeCount1) {
            a1 = GraphicsHelpers.cosineOffsetScaled(
                    terms.longitudeTerms1[i * 3 + 2] * t,
                    terms.longitudeTerms1[i * 3 + 1].toDouble(),
                    terms.longitudeTerms1[i * 3 + 0].toDouble(),
                    a1)
        }

        for (i in 0 until terms.longitudeCount2) {
            a2 = GraphicsHelpers.cosineOffsetScaled(
                    terms.longitudeTerms2[i * 3 + 2] * t,
                    terms.longitudeTerms2[i * 3 + 1].toDouble(),
                    terms.longitudeTerms2[i * 3 + 0].toDouble(),
                    a2)
        }

        for (i in 0 until terms.longitudeCount3) {
            a3 = GraphicsHelpers.cosineOffsetScaled(
                    terms.longitudeTerms3[i * 3 + 2] * t,
                    terms.longitudeTerms3[i * 3 + 1].toDouble(),
                    terms.longitudeTerms3[i * 3 + 0].toDouble(),
                    a3)
        }

        for (i in 0 until terms.longitudeCount4) {
            a4 = GraphicsHelpers.cosineOffsetScaled(
                    terms.longitudeTerms4[i * 3 + 2] * t,
                    terms.longitudeTerms4[i * 3 + 1].toDouble(),
                    terms.longitudeTerms4[i * 3 + 0].toDouble(),
                    a4)
        }

        for (i in 0 until terms.longitudeCount5) {
            a5 = GraphicsHelpers.cosineOffsetScaled(
                    terms.longitudeTerms5[i * 3 + 2] * t,
                    terms.longitudeTerms5[i * 3 + 1].toDouble(),
                    terms.longitudeTerms5[i * 3 + 0].toDouble(),
                    a5)
        }


        //latitude

        for (i in 0 until terms.latitudeCount0) {
            // The latitude series use the same triple layout and accumulation as the longitude
            // loops.
            b0 = GraphicsHelpers.cosineOffsetScaled(
                    terms.latitudeTerms0[i * 3 + 2] * t,
                    terms.latitudeTerms0[i * 3 + 1].toDouble(),
                    terms.latitudeTerms0[i * 3 + 0].toDouble(),
                    b0)
        }

        for (i in 0 until terms.latitudeCount1) {
            b1 = GraphicsHelpers.cosineOffsetScaled(
                    terms.latitudeTerms1[i * 3 + 2] * t,
                    terms.latitudeTerms1[i * 3 + 1].toDouble(),
                    terms.latitudeTerms1[i * 3 + 0].toDouble(),
                    b1)
        }

        for (i in 0 until terms.latitudeCount2) {
            b2 = GraphicsHelpers.cosineOffsetScaled(
                    terms.latitudeTerms2[i * 3 + 2] * t,
                    terms.latitudeTerms2[i * 3 + 1].toDouble(),
                    terms.latitudeTerms2[i * 3 + 0].toDouble(),
                    b2)
        }

        for (i in 0 until terms.latitudeCount3) {
            b3 = GraphicsHelpers.cosineOffsetScaled(
                    terms.latitudeTerms3[i * 3 + 2] * t,
                    terms.latitudeTerms3[i * 3 + 1].toDouble(),
                    terms.latitudeTerms3[i * 3 + 0].toDouble(),
                    b3)
        }

        for (i in 0 until terms.latitudeCount4) {
            b4 = GraphicsHelpers.cosineOffsetScaled(
                    terms.latitudeTerms4[i * 3 + 2] * t,
                    terms.latitudeTerms4[i * 3 + 1].toDouble(),
                    terms.latitudeTerms4[i * 3 + 0].toDouble(),
                    b4)
        }

        for (i in 0 until terms.latitudeCount5) {
            b5 = GraphicsHelpers.cosineOffsetScaled(
                    terms.latitudeTerms5[i * 3 + 2] * t,
                    terms.latitudeTerms5[i * 3 + 1].toDouble(),
                    terms.latitudeTerms5[i * 3 + 0].toDouble(),
                    b5)
        }

        // radius

        for (i in 0 until terms.radiusCount0) {
            // The radius series follow the same layout, and their sums go into c0 to c5.
            c0 = GraphicsHelpers.cosineOffsetScaled(
                    terms.radiusTerms0[i * 3 + 2] * t,
                    terms.radiusTerms0[i * 3 + 1].toDouble(),
                    terms.radiusTerms0[i * 3 + 0].toDouble(),
                    c0)
        }

        for (i in 0 until terms.radiusCount1) {
            c1 = GraphicsHelpers.cosineOffsetScaled(
                    terms.radiusTerms1[i * 3 + 2] * t,
                    terms.radiusTerms1[i * 3 + 1].toDouble(),
                    terms.radiusTerms1[i * 3 + 0].toDouble(),
                    c1)
        }

        for (i in 0 until terms.radiusCount2) {
            c2 = GraphicsHelpers.cosineOffsetScaled(
                    terms.radiusTerms2[i * 3 + 2] * t,
                    terms.radiusTerms2[i * 3 + 1].toDouble(),
                    terms.radiusTerms2[i * 3 + 0].toDouble(),
                    c2)
        }

        for (i in 0 until terms.radiusCount3) {
            c3 = GraphicsHelpers.cosineOffsetScaled(
                    terms.radiusTerms3[i * 3 + 2] * t,
                    terms.radiusTerms3[i * 3 + 1].toDouble(),
                    terms.radiusTerms3[i * 3 + 0].toDouble(),
                    c3)
        }

        for (i in 0 until terms.radiusCount4) {
            c4 = GraphicsHelpers.cosineOffsetScaled(
                    terms.radiusTerms4[i * 3 + 2] * t,
                    terms.radiusTerms4[i * 3 + 1].toDouble(),
                    terms.radiusTerms4[i * 3 + 0].toDouble(),
                    c4)
        }

        for (i in 0 until terms.radiusCount5) {
            c5 = GraphicsHelpers.cosineOffsetScaled(
                    terms.radiusTerms5[i * 3 + 2] * t,
                    terms.radiusTerms5[i * 3 + 1].toDouble(),
                    terms.radiusTerms5[i * 3 + 0].toDouble(),
                    c5)
        }


        // The arguments are ordered as all longitude sums, then all latitude sums, then all radius
        // sums, each from series 0 to 5.
        return PeriodicTermsLBR(a0, a1, a2, a3, a4, a5, b0, b1, b2, b3, b4, b5, c0, c1, c2, c3, c4, c5)
    }


    fun getAngularDiameterAt1AU(): Double {
        return 16.68
    }


    override fun getSortOrder(): Int {
        return 3
    }


    /**
     * Uses the fully qualified R of the pro package, while the other resource lookups in this
     * class use the imported com.sollazo.mobileobservatory.R.
     */
    override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.map_venus_4096
}
