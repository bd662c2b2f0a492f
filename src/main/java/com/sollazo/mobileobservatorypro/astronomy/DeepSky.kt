package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatorypro.R

/**
 * A deep-sky object of the catalogue (Messier, Caldwell, NGC, IC, ..., asterisms): catalogue and
 * number, J2000 place (radians, [ra]/[dec] of the base), magnitude, size and orientation, type
 * and constellation. Catalogue codes: 0 M, 1 C, 2 NGC, 3 IC, 4 X, 5 named, 6 asterism.
 */
class DeepSky : BasisCelestialObject {
    @JvmField var catalog: Short = 0
    @JvmField var catalogNumber: Int = 0
    @JvmField var name: String = ""
    @JvmField var raApparent: Float = 0f
    @JvmField var decApparent: Float = 0f
    /** Object type code of the database (7 marks a special type without a magnitude). */
    @JvmField var type: Int = 0
    /** Semi-major axis in radians. */
    @JvmField var angularRadius: Float = 0f
    /** Semi-minor axis in radians. */
    @JvmField var angularRadiusMinor: Float = 0f
    /** Position angle of the major axis in degrees. */
    @JvmField var positionAngle: Float = 0f
    @JvmField var constellation: String = ""
    @JvmField var treasuresNumber: Int = 0
    @JvmField var asterismNumber: Int = 0
    @JvmField var asterismKeywords: List<AsterismSearchTerm> = emptyList()
    internal var asterismGeometry: AsterismGeometry? = null

    constructor() : super()

    constructor(
        catalog: Short, catalogNumber: Int, ra: Float, dec: Float, raApparent: Float, decApparent: Float,
        magnitude: Float, angularRadiusMinor: Float, angularRadius: Float, positionAngle: Float, type: Int,
        name: String, constellation: String
    ) : super() {
        this.catalog = catalog
        this.catalogNumber = catalogNumber
        this.ra = ra
        this.dec = dec
        this.raApparent = raApparent
        this.decApparent = decApparent
        this.magnitude = magnitude
        this.angularRadiusMinor = angularRadiusMinor
        this.angularRadius = angularRadius
        this.positionAngle = positionAngle
        this.type = type
        this.name = name
        this.constellation = constellation
        // The id the object factory and the lists look deep-sky objects up by.
        designation = "ID50DeepSky$catalog,$catalogNumber"
    }

    constructor(other: DeepSky) : super(other) {
        catalog = other.catalog
        catalogNumber = other.catalogNumber
        name = other.name
        raApparent = other.raApparent
        decApparent = other.decApparent
        type = other.type
        angularRadius = other.angularRadius
        angularRadiusMinor = other.angularRadiusMinor
        positionAngle = other.positionAngle
        constellation = other.constellation
        treasuresNumber = other.treasuresNumber
        asterismNumber = other.asterismNumber
        asterismKeywords = other.asterismKeywords
        asterismGeometry = other.asterismGeometry
    }

    /** Same as [type]; the name the object classes read it by. */
    val objectType: Int
        get() = type

    /** Apparent size (major axis) in arcseconds. */
    val angularSize: Double
        get() = Math.toDegrees(2.0 * angularRadius) * 3600.0

    fun copy(): DeepSky = DeepSky(this)

    /** Catalogue designation, e.g. "M31", "NGC 7000", "Ast 3". */
    fun getDefaultName(): String = when (catalog.toInt()) {
        0 -> "M$catalogNumber"
        1 -> "C$catalogNumber"
        2 -> "NGC $catalogNumber"
        3 -> "IC $catalogNumber"
        4 -> "X $catalogNumber"
        6 -> "Ast $catalogNumber"
        else -> name
    }

    override fun getIconId(context: Context): Int = R.drawable.ic_skyview_deepsky

    override fun getLargeIconId(): Int = R.drawable.ic_skyview_deepsky

    override fun getTypeName(context: Context): String = context.getString(com.sollazo.mobileobservatory.R.string.DeepSkyObjects)
}
