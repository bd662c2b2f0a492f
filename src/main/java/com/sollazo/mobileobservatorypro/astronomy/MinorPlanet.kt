package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.R

/**
 * A minor planet (asteroid, dwarf planet or interstellar object) of the catalogue: its name,
 * H-G magnitude parameters and osculating elements, in the shape of [Comet]. Its designation is
 * the catalogue id with the prefix the factory reads: id "4" gives "ID20MinorPlanet4".
 */
class MinorPlanet : BasisCelestialObject {
    val name: String
    val absoluteMagnitude: Float
    val slopeParameter: Float

    @JvmField
    var ellipticMotion: EllipticMotion

    constructor(
        id: String,
        name: String,
        ellipticMotionParameters: List<EllipticMotionParameters>,
        absoluteMagnitude: Float,
        slopeParameter: Float
    ) : super("ID20MinorPlanet$id") {
        this.name = name
        this.absoluteMagnitude = absoluteMagnitude
        this.slopeParameter = slopeParameter
        this.ellipticMotion = EllipticMotion(ellipticMotionParameters)
    }

    constructor(other: MinorPlanet) : super(other) {
        name = other.name
        absoluteMagnitude = other.absoluteMagnitude
        slopeParameter = other.slopeParameter
        ellipticMotion = EllipticMotion()
        try {
            other.ellipticMotion.copyTo(ellipticMotion)
        } catch (ignored: Exception) {
        }
    }

    val displayName: String
        get() = name

    /** 1 for a near-Earth object (perihelion inside 1.3 AU), 2 beyond Neptune (a > 30 AU), 0 otherwise. */
    fun category(): Int {
        val p = ellipticMotion.parameters
        return when {
            p.perihelionDistance > 0.0 && p.perihelionDistance < 1.3 -> 1
            p.semiMajorAxis > 30f -> 2
            else -> 0
        }
    }

    /** The list level the object is shown at: its category. */
    fun level(context: Context?): Int = category()

    override fun getIconId(context: Context): Int = when (category()) {
        1 -> R.drawable.icon_minor_planet_near_on
        2 -> R.drawable.icon_minor_planet_far_on
        else -> R.drawable.icon_minor_planet_bright_on
    }

    override fun getLargeIconId(): Int = R.drawable.icon_minorplanets

    override fun getTypeName(context: Context): String = context.getString(com.sollazo.mobileobservatory.R.string.MinorPlanets)

    fun updatePosition(jdPosition: JDPosition) {
        ellipticMotion.update(jdPosition)
        ra = ellipticMotion.sphericalPosition.x.toFloat()
        dec = ellipticMotion.sphericalPosition.y.toFloat()
    }
}
