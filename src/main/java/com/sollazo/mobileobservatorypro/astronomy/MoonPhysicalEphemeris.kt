/*
 * Computes the Moon's physical-ephemeris angles for one instant. setDate or setJulianDate loads
 * the instant into jdPosition and moonObject, rotates the Moon's ecliptic place by the
 * lunar-equator inclination, then runs computePosition and computeAngles in that order.
 * computePosition fills parallaxLongitude, parallaxLatitude, longitudeCorrection and the two
 * librations, and the setters combine these into selenographicLongitude and selenographicLatitude.
 * computeAngles reads the same fields plus the Sun's place to set longitude, latitude and
 * positionAngle. computeLimbDistance and computeAltitude only read stored results, so they depend
 * on one of the setters having run first.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.os.Parcel
import android.os.Parcelable
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import unnamed.CommonHelpers
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

// 0.02692030742764473 rad is the inclination of the lunar equator to the ecliptic.
class MoonPhysicalEphemeris : Parcelable {
    @JvmField
    var lastDate: DatePosition? = null
    @JvmField
    val jdPosition = JDPosition()
    @JvmField
    var eclipticLongitude = 0.0
    @JvmField
    var sunLongitude = 0.0
    @JvmField
    var nodeArgument = 0.0
    @JvmField
    var parallaxLongitude = 0.0
    @JvmField
    var parallaxLatitude = 0.0
    @JvmField
    var longitudeCorrection = 0.0
    @JvmField
    var eclipticLatitude = 0f
    @JvmField
    var longitude = 0f
    @JvmField
    var latitude = 0f
    @JvmField
    var positionAngle = 0f
    @JvmField
    var selenographicLongitude = 0f
    @JvmField
    var selenographicLatitude = 0f
    @JvmField
    var longitudeLibration = 0f
    @JvmField
    var latitudeLibration = 0f
    @JvmField
    val moonObject = MoonObject()
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single int marker is written, so none of the computed fields travel through the
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    /** Evaluates the correction series from the Moon's mean elements; the results are kept in radians. */
    fun computePosition() {
        latitudeLibration = 0.0f
        longitudeLibration = 0.0f
        val moon = moonObject
        val elongation = moon.meanElongation
        val sunAnomaly = moon.sunMeanAnomaly
        val moonAnomaly = moon.meanAnomaly
        val eccentricity = moon.eccentricityFactor
        val jDPosition = jdPosition
        // Two angles are derived from jDPosition.millenniaSince2000 through multiplyAddScaled and
        // converted from degrees; they enter only the longitudeCorrection series, at the 0.00396
        // and 0.00023 terms.
        val multiplyAddScaled =
            GraphicsHelpers.multiplyAddScaled(jDPosition.millenniaSince2000, 131.849, 10.0, 119.75)
        val toRadians = Math.toRadians(multiplyAddScaled)
        val multiplyAddScaled2 =
            GraphicsHelpers.multiplyAddScaled(jDPosition.millenniaSince2000, 20.186, 10.0, 72.56)
        val toRadians2 = Math.toRadians(multiplyAddScaled2)
        val twoElongation = 2.0 * elongation
        val anomalyMinusTwoElongation = moonAnomaly - twoElongation
        // The three series below add sine and cosine terms with coefficients in degrees. Each
        // helper call takes the running sum as its last argument, and all three totals are
        // converted to radians together further down.
        val d2 =
            ((GeneralHelpers.subtractSinProduct(nodeArgument, 0.02245, -0.02752 * cos(moonAnomaly)) + 0.00684 * cos(
                moonAnomaly - (nodeArgument * 2.0)
            )) - 0.00293 * cos(nodeArgument * 2.0)) - 0.00085 * cos(
                (nodeArgument * 2.0) - twoElongation
            )
        val result = GeneralHelpers.subtractCosProduct(anomalyMinusTwoElongation, 0.00054, d2) - 0.0002 * sin(
            nodeArgument + moonAnomaly
        ) - 0.0002 * cos(
            (nodeArgument * 2.0) + moonAnomaly
        ) - 0.0002 * cos((moonAnomaly - nodeArgument))

        this.parallaxLatitude =
            CommonHelpers.cosineTerm((nodeArgument * 2.0) + moonAnomaly - twoElongation,
                0.00014,
                result)

        val result2 = -0.02816 * sin(moonAnomaly)
        val subtractSineScaled = CommonHelpers.cosineTerm(nodeArgument, 0.02244, result2)
        val subtractSineScaled2 = GraphicsHelpers.subtractSineScaled(moonAnomaly,
            (2.0 * nodeArgument),
            0.00682,
            subtractSineScaled) - sin(nodeArgument * 2.0) * 0.00279
        val addSinProduct = GeneralHelpers.addSinProduct(anomalyMinusTwoElongation,
            0.00069,
            GraphicsHelpers.subtractSineScaled((2.0 * nodeArgument),
                twoElongation,
                0.00083,
                subtractSineScaled2))
        val cosineOffsetScaled =
            GraphicsHelpers.cosineOffsetScaled(moonAnomaly, nodeArgument, 0.0004, addSinProduct)
        val twoAnomaly = 2.0 * moonAnomaly
        val result3 =
            GeneralHelpers.subtractSinProduct(twoAnomaly,
                0.00025,
                cosineOffsetScaled) - sin((nodeArgument * 2.0) + moonAnomaly) * 0.00023
        val sineDifferenceScaled =
            GraphicsHelpers.sineDifferenceScaled(moonAnomaly,
                nodeArgument,
                0.00019,
                cos(moonAnomaly - nodeArgument) * 0.0002 + result3)
        val addSinProduct2 =
            GeneralHelpers.addSinProduct((nodeArgument * 2.0) + moonAnomaly - twoElongation, 0.00013, sineDifferenceScaled)
        this.parallaxLongitude = addSinProduct2 - cos((moonAnomaly - (nodeArgument * 3.0))) * 0.0001

        // Only this sunAnomaly term carries the eccentricity factor; the longitudeCorrection sum
        // starts from it.
        val result4 = eccentricity * 0.0252 * sin(sunAnomaly)
        val sineDifferenceScaled2 =
            GraphicsHelpers.sineDifferenceScaled(twoAnomaly,
                (2.0 * nodeArgument),
                0.00473,
                result4)
        val subtractSineScaled3 =
            GeneralHelpers.subtractSinProduct(moonAnomaly, 0.00467, sineDifferenceScaled2)
        val addSinProduct3 =
            GeneralHelpers.addSinProduct(toRadians, 0.00396, subtractSineScaled3)
        val addSinProduct4 =
            GeneralHelpers.addSinProduct(anomalyMinusTwoElongation,
                0.00115,
                GeneralHelpers.addSinProduct(this.sunLongitude,
                    0.00196,
                    GraphicsHelpers.sineDifferenceScaled(twoAnomaly,
                        twoElongation,
                        0.00276,
                        addSinProduct3))
                        - cos(moonAnomaly - nodeArgument) * 0.00183)
        val subtractSineScaled4 =
            GraphicsHelpers.subtractSineScaled(moonAnomaly, elongation, 0.00096, addSinProduct4)
        val sineDifferenceScaled3 =
            GraphicsHelpers.sineDifferenceScaled(2.0 * nodeArgument,
                twoElongation,
                0.00046,
                subtractSineScaled4)
        val subtractSineScaled5 =
            GraphicsHelpers.subtractSineScaled(moonAnomaly - sunAnomaly,
                elongation,
                0.00032,
                GraphicsHelpers.subtractSineScaled(moonAnomaly,
                    nodeArgument,
                    0.00039,
                    sineDifferenceScaled3))
        val addSinProduct5 =
            GeneralHelpers.addSinProduct(toRadians2,
                0.00023,
                GraphicsHelpers.sineDifferenceScaled(twoAnomaly - sunAnomaly,
                    twoElongation,
                    0.00027,
                    subtractSineScaled5))
        val subtractSinProduct =
            cos(twoAnomaly - (2.0 * nodeArgument)) * 0.00014 + GeneralHelpers.subtractSinProduct(twoElongation, 0.00014, addSinProduct5)
        val subtractSinProduct2 =
            GeneralHelpers.subtractSinProduct(twoAnomaly,
                0.00012,
                GraphicsHelpers.subtractSineScaled(moonAnomaly,
                    2.0 * nodeArgument,
                    0.00012,
                    subtractSinProduct))
        this.longitudeCorrection =
            GeneralHelpers.addSinProduct(twoAnomaly - (2.0 * sunAnomaly) - twoElongation,
                0.00011,
                subtractSinProduct2)
        // The conversion runs only after all three sums are complete, because every coefficient
        // above is in degrees.
        this.parallaxLatitude = Math.toRadians(this.parallaxLatitude)
        this.parallaxLongitude = Math.toRadians(this.parallaxLongitude)
        this.longitudeCorrection = Math.toRadians(this.longitudeCorrection)
        val d3 = -this.longitudeCorrection
        val d4 = this.parallaxLatitude * cos(eclipticLongitude)
        val d6 = this.eclipticLongitude
        // The tan(eclipticLatitude) factor scales the parallax part and grows without bound as the
        // latitude nears ±pi/2.
        this.longitudeLibration =
            ((tan(this.eclipticLatitude.toDouble()) * GeneralHelpers.addSinProduct(d6, this.parallaxLongitude, d4)) + d3).toFloat()
        val d5 = this.parallaxLongitude * cos(eclipticLongitude)
        this.latitudeLibration =
            GeneralHelpers.subtractSinProduct(d6, this.parallaxLatitude, d5)
                .toFloat()
    }

    fun computeAngles() {
        val geoEclCoordSun = jdPosition.geoEclCoordSun
        // Adding pi reverses the Sun's geocentric direction. d4 is then measured from
        // sunLongitude, as in the setters.
        val d = geoEclCoordSun.x + Math.PI
        val d3 = geoEclCoordSun.y
        val d2 = 0.02692030742764473
        val d4 = d - this.sunLongitude
        val sinD4 = sin(d4)
        val cosD4 = cos(d4)
        val sinD3 = sin(d3)
        val cosD3 = cos(d3)
        val sinD2 = sin(d2)
        val cosD2 = cos(d2)
        // This applies the same rotation by the inclination as the setters, here to the reversed
        // Sun direction: angle is the rotated longitude and d5 the rotated latitude.
        val angle = atan2(sinD4 * cosD3 * cosD2 - sinD3 * sinD2,
            cosD4 * cosD3)
        val d5 = asin(-sinD4 * cosD3 * sinD2 - sinD3 * cosD2)
        val minusLongitudeCorrection = -this.longitudeCorrection
        val n = parallaxLatitude * cos(angle)
        val d6 = tan(d5) * GeneralHelpers.addSinProduct(angle, parallaxLongitude, n) +
                minusLongitudeCorrection + (angle - this.nodeArgument)
        val n2 = parallaxLongitude * cos(angle)
        val n3 = parallaxLatitude * sin(angle)
        // Wrap the longitude into [-pi, pi].
        var d9 = d6 % (Math.PI * 2)
        // Kotlin's % keeps the sign of d6. For example, 4.0 becomes 4.0 - 2pi = -2.283, -4.0
        // becomes 2.283, and -7.0 gives the remainder -0.717, which is left unchanged.
        if (d9 > Math.PI) {
            d9 -= Math.PI * 2
        }
        if (d9 < -Math.PI) {
            d9 += Math.PI * 2
        }
        longitude = d9.toFloat()
        latitude = (n2 - n3 + d5).toFloat()
        // Converts the longitude to degrees, takes 450 minus that, and folds it into [0, 360)
        // before returning to radians. For example, 0 gives 90°, pi/2 gives 0° and -pi/2 gives
        // 180°; the + 360 and second % keep negative remainders in range.
        positionAngle = Math.toRadians(((450.0 - Math.toDegrees(d9)) % 360.0 + 360.0) % 360.0).toFloat()
    }

    /**
     * Builds a direction (d2, d5) from the parallax terms and sunLongitude, tilted by the
     * inclination and by Ecliptic.getObliquity. It returns that direction's length projected onto
     * angle d through cos(d - angle), divided by cos(selenographicLatitude).
     */
    fun computeLimbDistance(d: Double): Double {
        val inclination = 0.02692030742764473
        // sin(inclination) is about 0.0269, so parallaxLongitude is enlarged roughly 37-fold
        // before sunLongitude is added.
        val a = parallaxLongitude / sin(inclination) + sunLongitude
        val d2 = sin(a) * sin(parallaxLatitude + inclination)
        val d3 = cos(a) * sin(parallaxLatitude + inclination)
        val a2 = Ecliptic.getObliquity(jdPosition.jd)
        val d5 = GeneralHelpers.subtractSinProduct(a2,
            cos(inclination + parallaxLatitude),
            cos(a2) * d3)
        val angle = atan2(d2, d5)
        return cos(d - angle) * sqrt(d5 * d5 + d2 * d2) / cos(selenographicLatitude.toDouble())
    }

    /**
     * Spherical law of cosines between (longitude, latitude) and (d, d2): it returns pi/2 minus
     * their angular separation. Passing d = longitude and d2 = latitude gives asin(1) = pi/2.
     */
    fun computeAltitude(d: Double, d2: Double): Double {
        return asin(sin(latitude.toDouble())* sin(d2) +  cos(latitude.toDouble())* cos(d2)* cos(longitude.toDouble() - d))
    }

    fun setDate(datePosition: DatePosition) {
        // Equality here is whatever DatePosition defines for ==.
        if (lastDate == datePosition) {
            return
        }
        // The cache key is datePosition.copy() rather than the caller's own object.
        lastDate = datePosition.copy()
        jdPosition.setFromDatePosition(datePosition)
        moonObject.setPosition(jdPosition)
        val moonPosition = moonObject.geocentricEclipticCoordinates
        val x = moonPosition.x
        val d2 = moonPosition.y
        // sunLongitude and nodeArgument must be set before computePosition, which reads both.
        this.sunLongitude = moonObject.nodeLongitude()
        this.nodeArgument = moonObject.argumentOfLatitude
        val d = x - this.sunLongitude
        // Rotates the Moon's ecliptic longitude x and latitude d2, measured from sunLongitude, by
        // the inclination; the asin below gives the matching latitude.
        this.eclipticLongitude = atan2(GeneralHelpers.subtractSinProduct(0.02692030742764473, sin(d2), cos(0.02692030742764473) * (cos(d2) * sin(d))), cos(d2) * cos(d))
        // f is taken before the librations exist; the longitude libration is added to it after
        // computePosition.
        val f = (this.eclipticLongitude - this.nodeArgument).toFloat()
        this.eclipticLatitude = asin(GeneralHelpers.subtractCosProduct(0.02692030742764473, sin(d2), sin(0.02692030742764473) * (cos(d2) * -sin(d)))).toFloat()
        // This call must come after eclipticLongitude, eclipticLatitude and nodeArgument are set,
        // and before the selenographic values that read its librations.
        computePosition()
        // Wrap the longitude into [-pi, pi].
        var f1 = (f + this.longitudeLibration) % 6.2831855f
        selenographicLongitude = f1
        if (f1 > 3.1415927f) {
            f1 -= 6.2831855f
            selenographicLongitude = f1
        }
        // On this branch only the field is shifted, because f1 is not read afterwards.
        if (f1 < -3.1415927f) {
            selenographicLongitude = f1 + 6.2831855f
        }
        selenographicLatitude = this.eclipticLatitude + latitudeLibration
        // computeAngles runs last, since it reads longitudeCorrection and the parallax values that
        // computePosition produced.
        computeAngles()
    }

    /**
     * Writes into jdPosition and clears lastDate. Returns early when the argument equals
     * the stored position.
     */
    fun setJulianDate(jDPosition: JDPosition) {
        // Equality here is whatever JDPosition defines for ==.
        if (jdPosition == jDPosition) {
            return
        }
        // The argument's values go into the instance's own jdPosition, while moonObject is
        // positioned from the argument directly.
        jDPosition.copyTo(jdPosition)
        // Clearing the key stops a later setDate with the previous date from returning early over
        // this newer instant.
        lastDate = null
        moonObject.setPosition(jDPosition)
        val moonPosition = moonObject.geocentricEclipticCoordinates
        val x = moonPosition.x
        val d2 = moonPosition.y
        sunLongitude = moonObject.nodeLongitude()
        nodeArgument = moonObject.argumentOfLatitude
        val d = x - sunLongitude
        // From here the steps repeat setDate exactly, so a change to one must be mirrored in the
        // other.
        eclipticLongitude = atan2(GeneralHelpers.subtractSinProduct(0.02692030742764473, sin(d2), cos(0.02692030742764473) * (cos(d2) * sin(d))), cos(d2) * cos(d))
        val f = (eclipticLongitude - nodeArgument).toFloat()
        eclipticLatitude = asin(GeneralHelpers.subtractCosProduct(0.02692030742764473, sin(d2), sin(0.02692030742764473) * (cos(d2) * -sin(d)))).toFloat()
        computePosition()
        // Wrap the longitude into [-pi, pi].
        var f1 = (f + longitudeLibration) % 6.2831855f
        selenographicLongitude = f1
        if (f1 > 3.1415927f) {
            f1 -= 6.2831855f
            selenographicLongitude = f1
        }
        if (f1 < -3.1415927f) {
            selenographicLongitude = f1 + 6.2831855f
        }
        this.selenographicLatitude = this.eclipticLatitude + this.latitudeLibration
        computeAngles()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoonPhysicalEphemeris> =
            object : Parcelable.Creator<MoonPhysicalEphemeris> {
                override fun createFromParcel(parcel: Parcel): MoonPhysicalEphemeris {
                    // Reads back the marker that writeToParcel wrote and returns a fresh default
                    // instance.
                    parcel.readInt()
                    return MoonPhysicalEphemeris()
                }

                override fun newArray(size: Int): Array<MoonPhysicalEphemeris?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
