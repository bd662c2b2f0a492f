/*
 * Wraps a MinorPlanet record as a celestial object. It advances the body along its elliptic orbit
 * and fills the coordinate buffers inherited from SolarSystemObject. It also estimates brightness
 * with an H-G phase law, builds a table of orbital elements and gathers events. updatePosition and
 * setPosition both drive minorPlanet.ellipticMotion and write the Float-rounded RA/Dec back onto
 * minorPlanet. They then derive topocentric, geocentric ecliptic and heliocentric coordinates from
 * that result. Most members that read minorPlanet dereference it with !!; only getName and
 * getBasis tolerate a null minorPlanet.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.SpannableStringCollection
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.table.TableView
import org.joda.time.DurationFieldType
import unnamed.MiscUtils
import unnamed.EventTableHelpers
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.tan

class MinorPlanetObject : SolarSystemObject {
    /**
     * Only the copy constructor can leave this null, when copying fails; the other two
     * constructors always assign it.
     */
    val minorPlanet: MinorPlanet?
    private val riseSetAltitude = Math.toRadians(-0.5667)

    /**
     * Allocates all four coordinate buffers. The overload below allocates only topocentricCoordinates.
     */
    constructor(context: Context, minorPlanet: MinorPlanet) : super(minorPlanet.designation) {
        this.minorPlanet = minorPlanet
        // Only equatorialCoordinates and topocentricCoordinates are assigned in this constructor;
        // geocentricEclipticCoordinates and heliocentricCoordinates are not.
        equatorialCoordinates = Coordinates3D()
        topocentricCoordinates = Coordinates3D()
        topocentricCoordinates = Coordinates3D()
        equatorialCoordinates = Coordinates3D()
    }

    constructor(minorPlanet: MinorPlanet) : super(minorPlanet.designation) {
        this.minorPlanet = minorPlanet
        topocentricCoordinates = Coordinates3D()
    }

    constructor(minorPlanetObject: MinorPlanetObject) : super(minorPlanetObject) {
        // Any exception while copying is caught, including the !! failing on a source whose
        // minorPlanet is null, and it leaves minorPlanet null. After that, the !! getters throw.
        minorPlanet = try {
            MinorPlanet(minorPlanetObject.minorPlanet!!)
        } catch (e: Exception) {
            null
        }
    }

    override fun getCatalogName(context: Context): String = minorPlanet!!.displayName

    fun getPriority(): Int = 0

    override fun getKind(): Int = 300

    override fun getDisplayName(context: Context): String = minorPlanet!!.displayName

    /**
     * Falls back to the superclass name when minorPlanet is null, unlike getDisplayName and
     * getCatalogName.
     */
    override fun getName(): String = minorPlanet?.designation ?: super.getName()

    fun getAngularRadius(): Float = 1000f

    // H-G magnitude system
    fun computeMagnitude(julianDate: Double, earthDistance: Double, sunDistance: Double): Double {
        // beta is half the phase angle, and the distances only matter through that angle. Example:
        // at zero phase tanBeta is 0, so p1 = p2 = 1, log10(1) = 0 and the result equals the
        // absolute magnitude h.
        val beta = SolarSystemObject.computePhaseAngle(julianDate, earthDistance, sunDistance) / 2.0
        val exp1 = 1.33
        val exp2 = 1.87
        val tanBeta = Math.tan(beta)
        val p1 = Math.exp(Math.pow(tanBeta, 0.63) * -exp1)
        val p2 = Math.exp(Math.pow(tanBeta, 1.22) * -exp2)
        val h = minorPlanet!!.absoluteMagnitude
        val g = minorPlanet.slopeParameter
        // The slope g blends the two phase functions; with g = 0.15 and p1 = p2 = 0.5 the log
        // argument is 0.5, log10 gives about -0.301, and the result is h + 0.75.
        return h - 2.5 * log10((1.0 - g) * p1 + g * p2)
    }

    override fun getApparentMagnitude(julianDate: Double, earthDistance: Double, sunDistance: Double): Double {
        // Adds 5·log10(earthDistance × julianDate) to the phase-only value, since computeMagnitude
        // adds no distance term of its own.
        return computeMagnitude(julianDate, earthDistance, sunDistance) + 5.0 * log10(earthDistance * julianDate)
    }

    override fun updatePosition(datePosition: DatePosition) {
        // jdPosition is the shared field that setPosition also writes and getNorthPole reads; it
        // is overwritten from datePosition before the orbit is advanced.
        val jDPosition = jdPosition
        jDPosition.setFromDatePosition(datePosition)
        val ellipticMotion = minorPlanet!!.ellipticMotion
        // Advances the orbit to this instant; sphericalPosition, radius and equatorialPosition are
        // read from the motion only after this call.
        ellipticMotion.update(jDPosition)
        val sphericalPosition = ellipticMotion.sphericalPosition
        val x = sphericalPosition.x.toFloat()
        minorPlanet.ra = x
        val y = sphericalPosition.y.toFloat()
        minorPlanet.dec = y
        // equatorialCoordinates is built from the same Float-rounded ra/dec stored on minorPlanet, so both stay
        // identical. The radius is rounded through Float as well.
        equatorialCoordinates.set(x.toDouble(), y.toDouble(), ellipticMotion.radius.toFloat().toDouble())
        // Parallax goes only into topocentricCoordinates. equatorialCoordinates below is derived from equatorialCoordinates, which has no
        // parallax.
        Ephemeris.applyParallaxToPosition(datePosition, equatorialCoordinates, topocentricCoordinates)
        // The obliquity is rounded through Float like ra/dec, and the same value feeds both
        // ecliptic conversions below.
        val objectivity = Ecliptic.getObliquity(jDPosition.jd).toFloat().toDouble()
        Ephemeris.setEclipticFromCoords(equatorialCoordinates, objectivity, geocentricEclipticCoordinates)
        // heliocentricCoordinates comes from the motion's own equatorialPosition, not from
        // equatorialCoordinates.
        Ephemeris.setEclipticFromCoords(ellipticMotion.equatorialPosition, objectivity, heliocentricCoordinates)
    }

    override fun createEphemerisObject(context: Context): CelestialObject {
        // Ephemeris copies go through the copy constructor, so a failed MinorPlanet copy yields an
        // object whose minorPlanet is null.
        return MinorPlanetObject(this)
    }

    override fun toString(): String = "MinorPlanet"

    /**
     * Returns -0.5667° expressed in radians, converted once when the object is built.
     */
    override fun getRiseSetAltitude(): Double = riseSetAltitude

    /**
     * Lays out every field label first, then reads the orbit parameters and binds one value per
     * field. Angles held in radians are converted to degrees, and distances are scaled to
     * kilometres.
     */
    override fun getVisibilityTable(context: Context, position: DatePosition): TableView? {
        val mTable = TableView(context, null as AttributeSet?)
        mTable.setVerticalScroll(false)
        val desc = SpannableStringCollection(context, true)
        desc.addField(PhysicalDataTableField.SemiMajorAxis)
        desc.addField(PhysicalDataTableField.Perihelion)
        desc.addField(PhysicalDataTableField.Aphelion)
        desc.addField(PhysicalDataTableField.OrbitalPeriod)
        desc.addField(PhysicalDataTableField.OrbitalInclination)
        desc.addField(PhysicalDataTableField.OrbitalEccentricity)
        desc.addField(PhysicalDataTableField.MeanAnomaly)
        desc.addField(PhysicalDataTableField.ArgumentPerihelion)
        desc.addField(PhysicalDataTableField.AscendingNode)
        desc.addField(PhysicalDataTableField.AbsoluteMagnitude)
        desc.addField(PhysicalDataTableField.SlopeParameter)
        // Epoch is appended through EventTableHelpers, whose result becomes the values collection
        // passed to setupTable; an empty HTML line follows it.
        val values = EventTableHelpers.appendField(desc, PhysicalDataTableField.Epoch, context)
        values.addHtml(context.getString(R.string.EmptyString))
        mTable.setCellGravity(Gravity.START)
        mTable.setVerticalFieldPadding(1)
        mTable.setAutoColor(true)
        mTable.setupTable(desc, values)
        // With no elliptic motion, the table configured above is dropped and null is returned, so
        // callers must handle null.
        val motion = minorPlanet!!.ellipticMotion ?: return null
        val magnitude = minorPlanet.absoluteMagnitude
        val slope = minorPlanet.slopeParameter
        val params = motion.parameters
        val epoch = params.meanAnomalyEpoch
        val meanAnomaly = params.meanAnomaly
        val perihelion = params.argumentOfPerihelion
        val node = params.longitudeOfNode
        val inclination = params.inclination
        val eccentricity = params.eccentricity
        val axis = params.semiMajorAxis
        val perihelionDegrees = perihelion * (180.0 / Math.PI)
        val nodeDegrees = node * (180.0 / Math.PI)
        val inclinationDegrees = inclination * (180.0 / Math.PI)
        val meanAnomalyDegrees = meanAnomaly * (180.0 / Math.PI)
        val axisDouble = axis.toDouble()
        // Any parameterIndex other than 0 or 1 falls through to the tabulated header.
        when (motion.parameterIndex) {
            0 -> {
                // Interpolating
                mTable.setHeader(R.string.EpochInterpolated)
            }

            1 -> {
                // OutsideRange
                mTable.setHeader(R.string.EpochOutsideRange)
            }

            else -> {
                // Tabulated
                mTable.setHeader(R.string.EpochTabulated)
            }
        }
        // 1.495978707E8 is the astronomical unit in kilometres; for example, a semi-major axis of
        // 2.5 becomes 373994676.75 km.
        mTable.bindFieldValue(PhysicalDataTableField.SemiMajorAxis, axisDouble * 1.495978707E8)
        mTable.bindFieldValue(PhysicalDataTableField.Perihelion, params.perihelionDistance * 1.495978707E8)
        mTable.bindFieldValue(PhysicalDataTableField.Aphelion, motion.perihelion * 1.495978707E8)
        mTable.bindFieldValue(PhysicalDataTableField.OrbitalPeriod, motion.meanMotion)
        mTable.bindFieldValue(PhysicalDataTableField.OrbitalInclination, inclinationDegrees)
        mTable.bindFieldValue(PhysicalDataTableField.OrbitalEccentricity, eccentricity.toDouble())
        mTable.bindFieldValue(PhysicalDataTableField.MeanAnomaly, meanAnomalyDegrees)
        mTable.bindFieldValue(PhysicalDataTableField.ArgumentPerihelion, perihelionDegrees)
        mTable.bindFieldValue(PhysicalDataTableField.AscendingNode, nodeDegrees)
        mTable.bindFieldValue(PhysicalDataTableField.AbsoluteMagnitude, magnitude.toDouble())
        mTable.bindFieldValue(PhysicalDataTableField.SlopeParameter, slope.toDouble())
        mTable.bindFieldValue(PhysicalDataTableField.Epoch, epoch)
        return mTable
    }

    override fun getCategory(): Int = minorPlanet!!.category()

    override fun getTypeByte(): Byte = 2

    override fun getEvents(context: Context, position: DatePosition, includeMoonEvents: Boolean, progressBar: TextProgressBar?): EventManager {
        // progressBar is dereferenced with !!, so a null bar throws before any event is computed.
        progressBar!!.setMax(7)
        EventsObjects.getInstance(context, position)
        val events = super.getEvents(context, position, includeMoonEvents, progressBar)
        // Each calculateEvent result goes into the EventManager returned by super.getEvents, so
        // inherited and minor-planet events share one manager.
        events.addEvent(CelestialObjectEventsCalculator.calculateEvent(40, 2, context, this, null, position, 740.0))
        // Each event kind is computed a second time, starting 10 DurationFieldType.days() units after
        // the date peekEvent returns, so a later occurrence is found.
        var peekCopy = events.peekEvent().datePosition
        peekCopy.add(DurationFieldType.days(), 10)
        events.addEvent(CelestialObjectEventsCalculator.calculateEvent(40, 2, context, this, null, peekCopy, 740.0))
        events.addEvent(CelestialObjectEventsCalculator.calculateEvent(41, 2, context, this, null, position, 740.0))
        // peekEvent is called again after the code-41 event has been added, so this start date
        // comes from whichever event the manager now reports first.
        peekCopy = events.peekEvent().datePosition
        peekCopy.add(DurationFieldType.days(), 10)
        events.addEvent(CelestialObjectEventsCalculator.calculateEvent(41, 2, context, this, null, peekCopy, 740.0))
        return events
    }

    override fun getBrightness(d: Double): Double = -1.0

    override fun getBasis(): BasisCelestialObject? = minorPlanet

    fun getLightTimeCorrection(): Double = 0.0

    override fun setPosition(position: JDPosition) {
        // Mirrors updatePosition step for step, except that the given JDPosition is copied into
        // jdPosition and parallax goes through applyParallaxFromCoords.
        position.copyTo(jdPosition)
        val ellipticMotion = minorPlanet!!.ellipticMotion
        ellipticMotion.update(position)
        val sphericalPosition = ellipticMotion.sphericalPosition
        val x = sphericalPosition.x.toFloat()
        minorPlanet.ra = x
        val y = sphericalPosition.y.toFloat()
        minorPlanet.dec = y
        equatorialCoordinates.set(x.toDouble(), y.toDouble(), ellipticMotion.radius.toFloat().toDouble())
        Ephemeris.applyParallaxFromCoords(position, equatorialCoordinates, topocentricCoordinates)
        val objectivity = Ecliptic.getObliquity(position.jd).toFloat().toDouble()
        Ephemeris.setEclipticFromCoords(equatorialCoordinates, objectivity, geocentricEclipticCoordinates)
        Ephemeris.setEclipticFromCoords(ellipticMotion.equatorialPosition, objectivity, heliocentricCoordinates)
    }

    fun getDiameterFactor(): Double = 6.68

    /**
     * Drops the first 15 characters of the designation before appending the display name;
     * substring throws if the designation is shorter than 15 characters.
     */
    override fun getNote(): String = minorPlanet!!.designation.substring(15) + " " + minorPlanet.displayName

    fun getVisualMagnitude(): Double {
        // Uses the same blend as computeMagnitude, but with half of angularDiameter as beta in
        // place of half the phase angle. With angularDiameter 0 both exponentials are 1, so the
        // result is the absolute magnitude.
        val tg = -1.33 * tan(angularDiameter / 2.0).pow(0.63)
        val t2g = -1.87 * tan(angularDiameter / 2.0).pow(1.22)
        val magV = minorPlanet!!.absoluteMagnitude
        val k = minorPlanet.slopeParameter
        return magV - 2.5 * log10((1.0 - k) * exp(tg) + k * exp(t2g))
    }

    override fun getLevel(context: Context, position: DatePosition): Int {
        // Both level getters ignore context and position and always pass null to level.
        return minorPlanet!!.level(null)
    }

    override fun getLevelAt(context: Context, position: JDPosition): Int {
        return minorPlanet!!.level(null)
    }

    override fun getTableView(context: Context): TableView? = null

    override fun getType(): CelestialObjectFactory.Type = CelestialObjectFactory.Type.MinorPlanet

    // Right ascension and declination of the rotation pole in radians
    fun getNorthPole(): Coordinates3D {
        // t counts Julian centuries from J2000.0 (JD 2451545.0), read from jdPosition, and
        // 0.017453292519943295 is π/180. At t = 0 the pole is RA 281.02°, Dec 61.45°; at t = 1 the
        // terms combine to 281.263° and 61.552°.
        val t = (jdPosition.jd - 2451545.0) / 36525.0
        return Coordinates3D(
            (0.276 * t + (281.02 - 0.033 * t)) * 0.017453292519943295,
            (t * 0.107 + (61.45 - 0.005 * t)) * 0.017453292519943295,
            0.0
        )
    }

    /**
     * Returns the orbit radius rounded through Float, the same value stored as the third component
     * of equatorialCoordinates.
     */
    override fun getSemiDiameter(): Double = minorPlanet!!.ellipticMotion.radius.toFloat().toDouble()

    fun getRiseSetPriority(): Int = -1
}
