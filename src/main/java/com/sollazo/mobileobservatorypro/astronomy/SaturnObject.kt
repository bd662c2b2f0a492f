/*
 * Models Saturn for the sky engine. computePeriodicTerms sums VSOPReader's Saturn series.
 * updatePosition and setPosition carry the heliocentric coordinates through geocentric ecliptic
 * coordinates to equatorial ones, each step writing the field the next one reads. The other
 * methods supply Saturn's constants, pole direction, rotation angle, two magnitude models, table
 * fields, texts and images. getPoleCoordinates, getRotationAngle, getPhysicalParameter and
 * getComputedMagnitude read the shared jdPosition, so they only match a date after updatePosition
 * or setPosition has run for it.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.SpannableStringCollection
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import java.nio.IntBuffer
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import unnamed.AngleHelpers
import unnamed.GeneralHelpers
import unnamed.SharedHelpers
import unnamed.GraphicsHelpers

class SaturnObject : SolarSystemObject {
	private val saturnBasis = Saturn()
	override fun getBasis(): BasisCelestialObject = saturnBasis
	val scaleFactor get() = 0.902f

    override fun getHorizonAltitude(): Double = Math.toRadians(-0.5667)
    override fun getTypeByte(): Byte = 3
	override fun getIndex(): Int = 6
    override fun getOrbitResourceId(): Int = R.raw.orbit_saturn_180
    constructor() : super("ID10SolarSystem6")
	constructor(context: Context) : super(context, "ID10SolarSystem6")
	/**
	 * Copy constructor; createEphemerisObject uses it to hand out a new instance.
	 */
	constructor(original: SaturnObject) : super(original)

	/**
	 * Builds PeriodicTermsLBR from eighteen sums in this order: longitude series 0 to 5, latitude
	 * 0 to 5, then radius 0 to 5. sumTerms captures the time argument from this method.
	 */
	override fun computePeriodicTerms(millenniaSince2000: Double): PeriodicTermsLBR {
		val terms = VSOPReader.getInstance("SaturnObject.computePeriodicTermsHighPrecisionnew").saturn

		// Sums a series whose coefficients are stored as triples
		fun sumTerms(count: Int, coefficients: FloatArray): Double {
			var sum = 0.0
			// Each count must be at most a third of its array's length, or the loop reads past the
			// end. A count of zero returns 0.0.
			for (i in 0 until count) {
				val offset = i * 3
				// The third value of each triple, times the time argument, goes to
				// cosineOffsetScaled along with the second value, the first value and the running
				// sum. The call's result replaces the sum.
				sum = GraphicsHelpers.cosineOffsetScaled(coefficients[offset + 2] * millenniaSince2000,
					coefficients[offset + 1].toDouble(), coefficients[offset].toDouble(), sum)
			}
			return sum
		}

        return PeriodicTermsLBR(
                sumTerms(terms.longitudeCount0, terms.longitudeTerms0), sumTerms(terms.longitudeCount1, terms.longitudeTerms1), sumTerms(terms.longitudeCount2, terms.longitudeTerms2),
                sumTerms(terms.longitudeCount3, terms.longitudeTerms3), sumTerms(terms.longitudeCount4, terms.longitudeTerms4), sumTerms(terms.longitudeCount5, terms.longitudeTerms5),
                sumTerms(terms.latitudeCount0, terms.latitudeTerms0), sumTerms(terms.latitudeCount1, terms.latitudeTerms1), sumTerms(terms.latitudeCount2, terms.latitudeTerms2),
                sumTerms(terms.latitudeCount3, terms.latitudeTerms3), sumTerms(terms.latitudeCount4, terms.latitudeTerms4), sumTerms(terms.latitudeCount5, terms.latitudeTerms5),
                sumTerms(terms.radiusCount0, terms.radiusTerms0), sumTerms(terms.radiusCount1, terms.radiusTerms1), sumTerms(terms.radiusCount2, terms.radiusTerms2),
                sumTerms(terms.radiusCount3, terms.radiusTerms3), sumTerms(terms.radiusCount4, terms.radiusTerms4), sumTerms(terms.radiusCount5, terms.radiusTerms5))
	}

    fun getRotationPeriod(): Double = 165.46

    /**
     * Builds a new SaturnPhysicalEphemeris on every call, so each result is recomputed from the
     * current jdPosition.
     */
    fun getPhysicalParameter() : Double {
        val ephemeris = SaturnPhysicalEphemeris()
        ephemeris.computeEphemeris(jdPosition)

        return ephemeris.normalizedLongitude
    }

    override fun getEquatorialRadius(): Double = 60268.0
    /** The radius the discs, the apparent diameter and the semi-diameter read: the equatorial one. */
    override fun getRadiusKm(): Float = getEquatorialRadius().toFloat()
	/**
	 * Both angles are linear in time, given in degrees and turned into radians by π/180. At
	 * J2000_0, x is 40.66° and y is 83.52°; one century later x is 45.355° and y is 83.923°. z is
	 * always zero.
	 */
	override fun getPoleCoordinates(): Coordinates3D {
            // Although the name says millennia, days since J2000_0 divided by 36525 counts Julian
            // centuries.
            val millenniaSince2000 = (jdPosition.jd - J2000_0) / 36525.0
            return Coordinates3D((4.731 * millenniaSince2000 + (40.66 - 0.036 * millenniaSince2000)) * 0.017453292519943295,
                (millenniaSince2000 * 0.407 + (83.52 - 0.004 * millenniaSince2000)) * 0.017453292519943295, 0.0)
        }
    /**
     * The angle is not reduced to one turn. One day after J2000_0 it is 227.2037 + 844.3 −
     * 0.000095 ≈ 1071.50°, about 18.70 rad.
     */
    override fun getRotationAngle(): Double {
        val diffDays = jdPosition.jd - J2000_0
        return Math.toRadians(diffDays * 844.3 + 227.2037 - diffDays / 36525.0 * 3.47)
    }
    /**
     * Forms Saturn's position relative to the Earth and takes its longitude u and latitude H. It
     * derives B using the time-dependent angles M and Uj, corrects both longitudes to get deltaU,
     * and adds the deltaU and B terms to −8.88.
     */
    fun getComputedMagnitude(): Double {
            val jdPosition = this.jdPosition
            val millenniaSince2000 = jdPosition.millenniaSince2000
            val millenniaSquared = jdPosition.millenniaSquared
            val M = AngleHelpers.multiplyAddScale(millenniaSquared, 4e-06, 28.075216 - 0.012998 * millenniaSince2000, 0.017453292519943295)
            val Uj = AngleHelpers.multiplyAddScale(millenniaSquared, 0.000412, millenniaSince2000 * 1.394681 + 169.50847, 0.017453292519943295)
            // Turning the Sun's geocentric longitude by π and negating its latitude gives the
            // Earth's heliocentric direction. The modulo wraps the result, so x = 4 rad gives 7.14
            // % 6.28 ≈ 0.86 rad.
            val Lsun = (jdPosition.geoEclCoordSun.x + Math.PI) % (2 * Math.PI)
            val Bsun = -jdPosition.geoEclCoordSun.y
            val Rsun = jdPosition.geoEclCoordSun.z

            val heliocentricCoordinates = this.heliocentricCoordinates
            val longitude = heliocentricCoordinates.x
            val latitude = heliocentricCoordinates.y
            val radius = heliocentricCoordinates.z
            // Combines Saturn's rectangular heliocentric components, built from longitude,
            // latitude and radius, with the Earth's through the helpers. u and H are then the
            // longitude and latitude of that vector.
            val xdash = SharedHelpers.subtractCosProduct(Lsun, Rsun, cos(longitude) * (cos(latitude) * radius))
            val ydash = SharedHelpers.subtractSinProduct(Lsun, Rsun, cos(latitude) * radius * sin(longitude))
            val zdash = SharedHelpers.subtractSinProduct(Bsun, Rsun, sin(latitude) * radius)
            val u = atan2(ydash,xdash)

            val H = atan2(zdash,sqrt(ydash*ydash+xdash*xdash))
            val B = asin(SharedHelpers.subtractSinProduct(H, cos(M), sin(u - Uj) * (cos(H) * sin(M))))

            val sinlatic = latitude - cos(longitude - AngleHelpers.multiplyAddScale(millenniaSince2000, 0.8771, 113.6655, 0.017453292519943295)) * 1.3334315485236678e-05 / radius
            val u1 = cos(Lsun - u) * 9.936159431603718e-05 / cos(H) + u
            val H1 = SharedHelpers.combineWithAngle(H, sin(Lsun - u1) * 9.936159431603718e-05, H)
            val longitudeFromNode = longitude - 0.0003070034154258026 / radius - Uj
            val psiNumerator = SharedHelpers.combineWithAngle(longitudeFromNode, cos(sinlatic) * cos(M), sin(sinlatic) * sin(M))
            val Psi = atan2(psiNumerator, cos(longitudeFromNode) * cos(sinlatic))
            val u1FromNode = u1 - Uj
            val psi1Numerator = SharedHelpers.combineWithAngle(u1FromNode, cos(H1) * cos(M), sin(H1) * sin(M))
            // The factor 180/π puts deltaU in degrees.
            val deltaU = abs(Psi - atan2(psi1Numerator, cos(u1FromNode) * cos(H1))) * 57.29577951308232
            // Differences above 180° are folded, so 350° counts as 10° and adds 0.44. With B = 0
            // the result is 0.44 − 8.88 = −8.44.
            val baseMagnitude = abs(if (deltaU > 180.0) abs(deltaU - 360.0) else deltaU) * 0.044 + -8.88 - sin(abs(B)) * 2.6
            return Math.pow(sin(B), 2.0) * 1.25 + baseMagnitude
        }
    /**
     * Adds a cubic in the phase angle i, in degrees, to the parent magnitude. At i = 0 the added
     * term is −8.88; at i = 6 it is −8.88 + 0.228 − 0.009828 + 0.000648 ≈ −8.661.
     */
    override fun getApparentMagnitude(x: Double, y: Double, z: Double): Double {
        val angleFactor = Math.toDegrees(computePhaseAngle(x,y,z))
        val partial = 0.038 * angleFactor + -8.88 - Math.pow(angleFactor, 2.0) * 0.000273
        return super.getApparentMagnitude(x, y, z) + Math.pow(angleFactor, 3.0) * 3e-06 + partial
    }
    override fun addTableFields(context: Context, collection: SpannableStringCollection) {
        collection.addField(PhysicalDataTableField.PlanetocentricDeclinationEarth)
        collection.addField(PhysicalDataTableField.PlanetocentricDeclinationSun)
        collection.addField(PhysicalDataTableField.PositionAngle)
        collection.addField(PhysicalDataTableField.RingDiameterMajorAxis)
        collection.addField(PhysicalDataTableField.RingDiameterMinorAxis)

    }

    /**
     * Subtracting the Sun's geocentric ecliptic position turns the heliocentric coordinates into
     * geocentric ones. The obliquity for this Julian date then rotates them into equatorial
     * coordinates.
     */
    override fun updatePosition(position: DatePosition) {
        val jdPosition = this.jdPosition
        jdPosition.setFromDatePosition(position)
        computeHeliocentricCoordinates(jdPosition, heliocentricCoordinates)
        Ephemeris.subtractSpherical(heliocentricCoordinates, jdPosition.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(jdPosition.jd), equatorialCoordinates)
        updateFromEquatorial(equatorialCoordinates)
    }

	override fun createEphemerisObject(context: Context) = SaturnObject(this)

	override fun getDisplayName(context: Context): String {
		return context.resources.getString(R.string.Saturn)
	}

	/**
	 * The second value is 2.2 times the disc diameter, the same factor computeScaledDiameter
	 * applies to Saturn.
	 */
	override fun getAngularDiameterText(context: Context, date: DatePosition, angularDiameter: Double): String {
		return context.getString(R.string.TheAngularDiameterIsSaturn, NiceLayout.formatAngle(angularDiameter), NiceLayout.formatAngle(angularDiameter* 2.2))
	}

	override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.map_saturn_4096

	override fun createImage(context: Context, date: DatePosition, bitmap: Bitmap, pixelBuffer: IntBuffer, width: Int, height: Int, angularDiameter: Float, initial: Boolean): Bitmap {
		// A zero diameter is replaced by getPhase() × 2.5 / 3600 before the parent draws the
		// image.
		val finalAngularDiameter = if (angularDiameter == 0f) (getPhase() * 2.5 / 3600.0).toFloat() else angularDiameter
		return super.createImage(context, date, bitmap, pixelBuffer, width, height, finalAngularDiameter, initial)
	}

	/**
	 * Appends a language-specific suffix to the display name. English and every unlisted language
	 * both get "_(planet)".
	 */
	fun getWikipediaTitle(context: Context): String {
		return when {
			LanguageSetting.isGerman() -> SharedHelpers.concat(getDisplayName(context), "_(Planet)")
			LanguageSetting.isEnglish() -> SharedHelpers.concat(getDisplayName(context), "_(planet)")
			LanguageSetting.isSpanish() -> SharedHelpers.concat(getDisplayName(context), "_(planeta)")
			LanguageSetting.isFrench() -> SharedHelpers.concat(getDisplayName(context), "_(planète)")
			LanguageSetting.isItalian() -> SharedHelpers.concat(getDisplayName(context), "_(astronomia)")
			else -> SharedHelpers.concat(getDisplayName(context), "_(planet)")
		}
	}
	/**
	 * Runs the same chain as updatePosition, but from a JDPosition copied into this.jdPosition.
	 * The later steps read the argument itself.
	 */
	override fun setPosition(jdPosition: JDPosition) {
        jdPosition.copyTo(this.jdPosition)
        computeHeliocentricCoordinates(jdPosition, heliocentricCoordinates)
        Ephemeris.subtractSpherical(heliocentricCoordinates, jdPosition.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(jdPosition.jd), equatorialCoordinates)
        updateFromEquatorial(equatorialCoordinates)
    }

    companion object
}
