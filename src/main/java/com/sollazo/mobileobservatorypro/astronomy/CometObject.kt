/*
 * Adapts a Comet record to the app's SolarSystemObject model so it can be placed on the sky, shown
 * in a table and searched for events. updatePosition or setPosition move the Comet to a date and
 * fill the inherited jdPosition and the equatorial, topocentric, geocentric-ecliptic and
 * heliocentric Coordinates3D holders. getBrightness and getDistance read that state, so their
 * values reflect the date of the last position call. createPhysicalDataTable reads orbital
 * elements from comet.motion into a TableView. getEvents queues many
 * CelestialObjectEventsCalculator searches into an EventManager while it advances a progress bar.
 * Most members dereference comet with !!, so they throw once a failed copy has left it null.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import android.view.Gravity

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.SpannableStringCollection
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.AbsoluteMagnitude
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.Aphelion
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.ArgumentPerihelion
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.AscendingNode
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.Epoch
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.MeanAnomaly
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.OrbitalEccentricity
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.OrbitalInclination
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.OrbitalPeriod
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.Perihelion
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.PerihelionDate
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.SemiMajorAxis
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField.SlopeParameter
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.table.TableView
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import org.joda.time.DurationFieldType

import unnamed.MiscUtils
import unnamed.EventTableHelpers

class CometObject : SolarSystemObject {
    /**
     * Converts -0.5667 degrees to radians, about -0.009891, once per instance; getHorizonAltitude
     * returns this value unchanged.
     */
    val horizonAltitudeRad = Math.toRadians(-0.5667)
    /**
     * Null only when the copy constructor's copy fails. Members that use comet!! then throw
     * NullPointerException, while getName falls back to the superclass name.
     */
    val comet: Comet?

    constructor(context: Context, comet: Comet) : super(comet.designation, 0.1, 5.0) {
        this.comet = comet
        topocentricCoordinates = Coordinates3D()
        geocentricEclipticCoordinates = Coordinates3D()
        equatorialCoordinates = Coordinates3D()
        geocentricEclipticCoordinates = Coordinates3D()
    }

    constructor(other: CometObject) : super(other) {
        // a failed copy leaves the comet unset
        comet = try {
            // This also covers a source whose comet is already null: the !! throws
            // NullPointerException, which is an Exception, so the catch leaves this copy's comet
            // null too.
            Comet(other.comet!!)
        } catch (e: Exception) {
            null
        }
    }

    fun getRadius(): Double = 5.0

    /**
     * Ignores context and returns designation2; getLocalizedFileName uses it for the German file
     * name.
     */
    fun getDesignation(context: Context): String {
        return comet!!.designation2
    }

    override fun getMaxDistance(): Float = 500F

    override fun getKind(): Int = 400

    /**
     * Falls back to the name passed to the superclass when comet is null, so this one member works
     * after a failed copy.
     */
    override fun getName(): String = comet?.designation ?: super.name

    /**
     * T is millennia since 2000, so the angles drift slowly: ra = 281.02 + 0.243·T degrees and dec
     * = 61.45 + 0.102·T degrees, both converted to radians with zero distance. At T = 0.1, ra is
     * 281.0443 degrees and dec is 61.4602 degrees.
     */
    override fun getPoleCoordinates(): Coordinates3D {
        val t = jdPosition.jd
        val T = jdPosition.millenniaSince2000
        val ra = (281.02 - 0.033 * T + 0.276 * T) * (Math.PI / 180.0)
        val dec = (61.45 - 0.005 * T + 0.107 * T) * (Math.PI / 180.0)
        return Coordinates3D(ra, dec, 0.0)
    }

    override fun getType(): CelestialObjectFactory.Type = CelestialObjectFactory.Type.Comet

    /**
     * Gives H + G·log10(r) + 5·log10(Δ), where H is absoluteMagnitude, G is slopeParameter, r is
     * the first argument and Δ the second. With H = 10, G = 10 and Δ = 1, r = 1 gives 10.0 and r =
     * 2 gives about 13.01. phaseAngle does not enter the result. The first comet!! smart-casts the
     * later comet use.
     */
    override fun getApparentMagnitude(distanceSunPlanet: Double, distance: Double, phaseAngle: Double): Double {
        var apparentMagnitude = comet!!.absoluteMagnitude + comet.slopeParameter * Math.log10(distanceSunPlanet) + 5.0 * Math.log10(distance)
        return apparentMagnitude
    }

    /**
     * Sets up the label column and the table first, then reads the comet's orbital motion and
     * binds one value per field. Angles are stored in radians and shown in degrees, and distances
     * are stored in AU and shown in km.
     */
    override fun createPhysicalDataTable(context: Context, datePosition: DatePosition): TableView? {
        val result = TableView(context, null)
        result.setVerticalScroll(false)
        val tableStrings = SpannableStringCollection(context, true)
        tableStrings.addField(PerihelionDate)
        tableStrings.addField(SemiMajorAxis)
        tableStrings.addField(Perihelion)
        tableStrings.addField(Aphelion)
        tableStrings.addField(OrbitalPeriod)
        tableStrings.addField(OrbitalInclination)
        tableStrings.addField(OrbitalEccentricity)
        tableStrings.addField(MeanAnomaly)
        tableStrings.addField(ArgumentPerihelion)
        tableStrings.addField(AscendingNode)
        tableStrings.addField(AbsoluteMagnitude)
        tableStrings.addField(SlopeParameter)
        // EventTableHelpers.appendField adds Epoch after the twelve fields above, and the
        // collection it returns becomes the value column handed to setupTable.
        val valueStrings = EventTableHelpers.appendField(tableStrings, Epoch, context)
        valueStrings.addHtml(context.getString(R.string.EmptyString))

        result.setCellGravity(Gravity.START)
        result.setVerticalFieldPadding(1)
        result.setAutoColor(true)
        result.setupTable(tableStrings, valueStrings)
        // When the comet has no motion, the already set-up table is dropped and the caller gets
        // null instead.
        val motion = comet!!.motion ?: return null
        val absMag = comet.absoluteMagnitude.toFloat()
        val slopeParam = comet.slopeParameter.toFloat()
        val param = motion.parameters
        val axis = param.semiMajorAxis
        val ecc = param.eccentricity
        // Each radian angle is multiplied by 180/π, so π/2 becomes 90.0 and π becomes 180.0.
        val M = (param.meanAnomaly * (180.0 / Math.PI))
        val a = (param.argumentOfPerihelion * (180.0 / Math.PI))
        val N = (param.longitudeOfNode * (180.0 / Math.PI))
        val ii = (param.inclination * (180.0 / Math.PI))
        val t = param.meanAnomalyEpoch
        // The header depends on parameterIndex: 0 selects EpochInterpolated, 1 selects
        // EpochOutsideRange, and every other value selects EpochTabulated.
        when (motion.parameterIndex) {
            0 -> result.setHeader(R.string.EpochInterpolated)
            1 -> result.setHeader(R.string.EpochOutsideRange)
            else -> result.setHeader(R.string.EpochTabulated)
        }

        // meanAnomalyEpoch t is turned into a date for the PerihelionDate row, and the raw t is
        // also bound to the Epoch row below.
        val epoch = com.sollazo.mobileobservatorypro.astronomy.JulianDate.withJulianDate(datePosition, t)
        // distances are converted from AU to km
        result?.bindFieldValue(PerihelionDate, epoch)
        // 1.495978707E8 km per AU: a semi-major axis of 2.5 AU becomes 373,994,676.75 km.
        result?.bindFieldValue(SemiMajorAxis, axis * 1.495978707E8)
        result?.bindFieldValue(Perihelion, motion.parameters.perihelionDistance * 1.495978707E8)
        result?.bindFieldValue(Aphelion, motion.perihelion * 1.495978707E8)
        result?.bindFieldValue(OrbitalPeriod, motion.meanMotion)
        result?.bindFieldValue(OrbitalInclination, ii)
        result?.bindFieldValue(OrbitalEccentricity, ecc.toDouble())
        result?.bindFieldValue(MeanAnomaly, M)
        result?.bindFieldValue(ArgumentPerihelion, a)
        result?.bindFieldValue(AscendingNode, N)
        result?.bindFieldValue(AbsoluteMagnitude, absMag.toDouble())
        result?.bindFieldValue(SlopeParameter, slopeParam.toDouble())
        result?.bindFieldValue(Epoch, t)
        return result
    }

    override fun getElongation(): Double = 0.0

    override fun getPhase(): Double = 0.0

    override fun getTableView(context: Context): TableView? {
        return null
    }

    fun getSecondaryMagnitude(distance: Double, distanceSunPlanet: Double, phaseAngle: Double): Double {
        return 0.0
    }

    /**
     * The bare comet!! makes this throw when comet is null, even though the drawable returned does
     * not depend on the comet.
     */
    fun getSmallIconResId(): Int {
            comet!!
            return com.sollazo.mobileobservatorypro.R.drawable.small_icon_comet_3
        }


    /**
     * Prefers designation2 and uses name only when designation2 is empty. For example,
     * designation2 "X" gives "X", and an empty designation2 gives name.
     */
    override fun getDisplayName(context: Context): String {
        val des = comet!!.designation2
        if (des.length > 0) return des
        return comet.name
    }

    /**
     * Complements getDisplayName: name is returned only when getDisplayName shows designation2,
     * and null is returned when the display name is already name.
     */
    fun getAlternateName(context: Context): String? {
        val des = comet!!.designation2
        if (des.length > 0) return comet.name
        return null
    }


    /**
     * Order matters: jdPosition is set before the comet is moved, equatorialCoordinates is
     * overwritten before parallax is applied to it, and the apparent ecliptic position is derived
     * from that corrected equatorial position.
     */
    override fun updatePosition(datePosition: DatePosition) {
        jdPosition.setFromDatePosition(datePosition)
        // Moves the Comet to the just-updated jdPosition, so ra, dec and motion.radius below
        // describe the new date.
        comet!!.updatePosition(jdPosition)
        // The radius is rounded through Float, the same way getDistance rounds it, so both report
        // the same distance.
        equatorialCoordinates.set(
            comet.ra.toDouble(), comet.dec.toDouble(),
            comet.motion.radius.toFloat().toDouble()
        )
        Ephemeris.applyParallaxToPosition(datePosition, equatorialCoordinates, topocentricCoordinates)
        // Obliquity is taken at the new Julian date and rounded through Float before use in both
        // ecliptic conversions.
        val obliquity = Ecliptic.getObliquity(jdPosition.jd).toFloat()
        Ephemeris.setEclipticFromCoords(equatorialCoordinates, obliquity.toDouble(), geocentricEclipticCoordinates)
        // geocentricEclipticCoordinates comes from the comet's own motion position, not from the
        // parallax-corrected one.
        Ephemeris.setEclipticFromCoords(comet.motion.equatorialPosition, obliquity.toDouble(), heliocentricCoordinates)
    }

    /**
     * The copy gets its own Comet, so moving the copy through updatePosition does not move this
     * object's Comet; a failed copy yields an object whose comet is null.
     */
    override fun createEphemerisObject(context: Context): CelestialObject {
        return CometObject(this)
    }

    override fun getBasis(): BasisCelestialObject? {
        return comet
    }

    override fun getTypeByte(): Byte {
        return 2
    }

    /**
     * Same formula as getApparentMagnitude, with heliocentricCoordinates.z as the Sun term and
     * geocentricEclipticCoordinates.z as the observer term; both are only current after
     * updatePosition or setPosition.
     */
    fun getBrightness(): Float {
            // Example: absoluteMagnitude 5, slopeParameter 10, heliocentricCoordinates.z 1 and
            // geocentricEclipticCoordinates.z 2 give 5 + 0 + 5·0.30103 ≈ 6.505. A z of 0 makes
            // log10 return -Infinity, and a negative z makes it return NaN.
            return (comet!!.absoluteMagnitude + comet.slopeParameter * Math.log10(heliocentricCoordinates.z)
                    + 5.0 * Math.log10(geocentricEclipticCoordinates.z)).toFloat()
        }

    fun getEnglishName(): String {
        val name = comet!!.name
        return name
    }

    /**
     * Spaces in the name become underscores. For German, fname, "_(", the designation and ")" are
     * passed to MiscUtils.concat4. Every other language returns the underscored name unchanged.
     */
    fun getLocalizedFileName(context: Context): String {
        val name = comet!!.name
        var fname = name.replace(" ", "_")
        if (LanguageSetting.isGerman()) {
            fname = MiscUtils.concat4(fname, "_(", getDesignation(context), ")")
        } else if (LanguageSetting.isEnglish()) {
        } else if (LanguageSetting.isSpanish()) {
        }
        return fname
    }

    override fun getDistance(): Double {
        // Rounded through Float to match the distance stored in equatorialCoordinates.
        return comet!!.motion.radius.toFloat().toDouble()
    }

    override fun getHorizonAltitude(): Double {
        return horizonAltitudeRad
    }

    fun getMaxElongation(value: Double): Double {
        return -1.0
    }

    override fun getMassFactor(): Double {
        return 6.68
    }


    /**
     * Does the same steps as updatePosition but starts from a JDPosition. It copies that position
     * into jdPosition, moves the Comet with the argument itself and applies parallax through
     * applyParallaxFromCoords, so the same holders end up filled.
     */
    override fun setPosition(newJdPosition: JDPosition) {
        newJdPosition.copyTo(jdPosition)
        comet!!.updatePosition(newJdPosition)
        equatorialCoordinates.set(
            comet.ra.toDouble(), comet.dec.toDouble(),
            comet.motion.radius.toFloat().toDouble()
        )
        // Parallax is applied after equatorialCoordinates has been overwritten for the new date,
        // matching the order kept in updatePosition.
        Ephemeris.applyParallaxFromCoords(newJdPosition, equatorialCoordinates, topocentricCoordinates)
        val obliquity = Ecliptic.getObliquity(newJdPosition.jd).toFloat()
        Ephemeris.setEclipticFromCoords(equatorialCoordinates, obliquity.toDouble(), geocentricEclipticCoordinates)
        Ephemeris.setEclipticFromCoords(comet.motion.equatorialPosition, obliquity.toDouble(), heliocentricCoordinates)
    }

    override fun toString(): String {
        return "Comet"
    }

    /**
     * Unlike the Context constructor, only topocentricCoordinates is replaced here; the other
     * three position holders are not reassigned.
     */
    constructor(comet: Comet) : super(comet.designation, 0.1, 5.0) {
        this.comet = comet
        topocentricCoordinates = Coordinates3D()
    }

    fun getIconSize(): Int = 400

    override fun getOrbitResourceId(): Int = -1

    /**
     * The bare comet!! makes this throw when comet is null; the icon returned is the same for
     * every date.
     */
    override fun getIconResId(context: Context, datePosition: DatePosition): Int {
        comet!!
        return com.sollazo.mobileobservatorypro.R.drawable.icon_comet_3
    }

    override fun getIconResIdAt(context: Context, JDP: JDPosition): Int {
        comet!!
        return com.sollazo.mobileobservatorypro.R.drawable.icon_comet_3
    }

    /**
     * Every search uses calcCometObjectType and calculationRadius. Results go into one
     * EventManager built with onlyVisible, and the progress bar is advanced and relabelled between
     * groups of searches.
     */
    override fun getEvents(
        context: Context,
        datePosition: DatePosition,
        onlyVisible: Boolean,
        textProgressBar: TextProgressBar
    ): EventManager {
        val eventsObjects = EventsObjects.getInstance(context, datePosition)
        val manyTypesOfObjects = eventsObjects.eventObjects
        val calcCometObjectType = 2
        val calculationRadius = 740.0

        // The maximum is 11 plus one step per entry in eventObjects; the conjunction loop below
        // increments once per entry.
        textProgressBar.max = 11 + manyTypesOfObjects.size
        val eventManager = EventManager(onlyVisible)
        textProgressBar.incrementProgress()
        textProgressBar.setText(R.string.Perigee)
        // attachEvent receives the manager, the event returned by calculateEvent type 2, the
        // progress bar and a label resource.
        EventTableHelpers.attachEvent(
            eventManager,
            CelestialObjectEventsCalculator.calculateEvent(
                2,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            ),
            textProgressBar, R.string.Perihelion
        )

        EventTableHelpers.attachEvent(
            eventManager,
            CelestialObjectEventsCalculator.calculateEvent(
                0,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            ),
            textProgressBar, R.string.Aphelion
        )
        EventTableHelpers.attachEvent(
            eventManager,
            CelestialObjectEventsCalculator.calculateEvent(
                1,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            ),
            textProgressBar, R.string.Conjunction
        )
        EventTableHelpers.attachEvent(
            eventManager,
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.sun, true, calculationRadius, true
            ), textProgressBar,
            R.string.MaxBrightness
        )

        // Type 4 is searched once from datePosition and, when the manager is not empty, again from
        // a date 20 days after the event at the front of the manager.
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateEvent(
                4,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            )
        )
        // near is only checked for null; the date is then read from a second peekEvent call.
        val near: Event? = eventManager.peekEvent()
        if (near != null) {
            val secondDayEstimate = eventManager.peekEvent()!!.datePosition
            secondDayEstimate.add(DurationFieldType.days(), 20)
            eventManager.addEvent(
                CelestialObjectEventsCalculator.calculateEvent(
                    4,
                    calcCometObjectType, context, this, null, secondDayEstimate, calculationRadius
                )
            )
        }

        textProgressBar.incrementProgress()
        textProgressBar.setText(R.string.Visibility)
        // Types 42 and 43 are searched once each from datePosition. Types 40 and 41 below each
        // also get a follow-up search.
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateEvent(
                42,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateEvent(
                43,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateEvent(
                40,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            )
        )
        // The follow-up search is skipped if the manager holds no event at this point; it
        // starts 10 days after the peeked date.
        val nextEvent: Event? = eventManager.peekEvent()
        if (nextEvent != null) {
            val nextDate = nextEvent.datePosition
            nextDate.add(DurationFieldType.days(), 10)
            eventManager.addEvent(
                CelestialObjectEventsCalculator.calculateEvent(
                    40,
                    calcCometObjectType, context, this, null, nextDate, calculationRadius
                )
            )
        }
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateEvent(
                41,
                calcCometObjectType, context, this, null, datePosition, calculationRadius
            )
        )
        // Same pattern for type 41: a second search 10 days after the peeked event; it is skipped
        // if the manager is empty.
        val nextEvent2: Event? = eventManager.peekEvent()
        if (nextEvent2 != null) {
            val nextDate2 = nextEvent2.datePosition
            nextDate2.add(DurationFieldType.days(), 10)
            eventManager.addEvent(
                CelestialObjectEventsCalculator.calculateEvent(
                    41,
                    calcCometObjectType, context, this, null, nextDate2, calculationRadius
                )
            )
        }
        textProgressBar.setText(R.string.Conjunctions)
        // Each object in eventObjects gets a smallest-separation search and a type 17 pair search,
        // both starting at datePosition.
        for (objectId in manyTypesOfObjects) {
            textProgressBar.incrementProgress()
            eventManager.addEvent(
                CelestialObjectEventsCalculator.calculateSmallestSeparation(
                    context, calcCometObjectType, datePosition, this, objectId, true, calculationRadius, true
                )
            )
            eventManager.addEvent(
                CelestialObjectEventsCalculator.calculatePairEvent(
                    context, 17, calcCometObjectType, datePosition,
                    this, objectId, true, calculationRadius, true
                )
            )
        }
        // The Moon is searched from three starting dates, datePosition and 29 and 58 days after
        // it. Each planet is searched only from datePosition.
        val futureDatePosition = datePosition.copy()
        futureDatePosition.add(DurationFieldType.days(), 29)
        val futureDatePosition2 = datePosition.copy()
        futureDatePosition2.add(DurationFieldType.days(), 58)
        textProgressBar.incrementProgress()
        // Type 17 pair searches against the Moon run from each of the three starting dates.
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.moon, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, futureDatePosition,
                this, eventsObjects.moon, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, futureDatePosition2,
                this, eventsObjects.moon, true, calculationRadius, true
            )
        )
        textProgressBar.incrementProgress()
        // Type 17 pair searches run against Venus, Mars, Jupiter, Saturn, Uranus and Neptune in
        // turn, each starting from datePosition.
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.venus, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.mars, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.jupiter, true, calculationRadius, true
            )
        )
        textProgressBar.incrementProgress()
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.saturn, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.uranus, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculatePairEvent(
                context, 17, calcCometObjectType, datePosition,
                this, eventsObjects.neptune, true, calculationRadius, true
            )
        )
        // Smallest-separation searches against the Moon use the same three starting dates as the
        // Moon pair searches above.
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.moon, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, futureDatePosition, this, eventsObjects.moon, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, futureDatePosition2, this, eventsObjects.moon, true, calculationRadius, true
            )
        )
        textProgressBar.incrementProgress()
        // Smallest-separation searches run against the six planets in the same order as the pair
        // searches, each from datePosition.
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.venus, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.mars, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.jupiter, true, calculationRadius, true
            )
        )
        textProgressBar.incrementProgress()
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.saturn, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.uranus, true, calculationRadius, true
            )
        )
        eventManager.addEvent(
            CelestialObjectEventsCalculator.calculateSmallestSeparation(
                context, calcCometObjectType, datePosition, this, eventsObjects.neptune, true, calculationRadius, true
            )
        )
        // Returns the filled manager. The caller reads the queued events from it and gets no
        // separate signal for searches that found nothing.
        return eventManager
    }
}
