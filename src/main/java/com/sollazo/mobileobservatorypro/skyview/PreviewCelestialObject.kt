/*
 * Stands in for a real celestial object in previews, carrying only a name and a type. Its
 * accessors return that name, a stock drawable id, zero or a default Coordinates3D, so no
 * astronomical computation runs. The id passed to the base constructor is the name prefixed with
 * "preview-", so two previews with the same name share an id.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D

/**
 * The type is supplied directly by the caller rather than derived, and it is the one property that
 * differs between the three preview objects.
 */
internal class PreviewCelestialObject(
    val displayName: String,
    override val type: CelestialObjectFactory.Type
) : CelestialObject("preview-$displayName") {
    override fun getBasis(): BasisCelestialObject {
        // No basis object exists, so any caller that asks for one gets an
        // UnsupportedOperationException; preview code must not reach this path.
        throw UnsupportedOperationException("Preview only")
    }

    override fun getTypeCode(): Byte {
        return 0
    }

    override fun getCategory(): Int {
        // Returns a stock Android drawable id as the category value, not an app-defined category
        // code.
        return android.R.drawable.ic_menu_mylocation
    }

    override fun getKind(): Int {
        return 0
    }

    override fun getMagnitude(): Float {
        return 0f
    }

    override fun getLabel(context: Context): String {
        return displayName
    }

    override fun getDisplayName(context: Context): String {
        return displayName
    }

    override fun getCatalogName(context: Context): String {
        return displayName
    }

    override fun getSubtitle(context: Context): String {
        return displayName
    }

    override fun getBrightnessLevel(context: Context): Int {
        return android.R.drawable.ic_menu_compass
    }

    override fun getIconResId(context: Context): Int {
        return android.R.drawable.ic_menu_compass
    }

    override fun getSemiDiameter(): Double {
        return 0.0
    }

    override fun getRefractionAngle(): Double {
        return 0.0
    }

    override fun getDistance(): Double {
        return 0.0
    }

    override fun getPhaseFraction(): Double {
        return 0.0
    }

    override fun getBrightness(v: Double): Double {
        return 0.0
    }

    override fun getEquatorialCoordinates(): Coordinates3D {
        return Coordinates3D()
    }

    override fun getEquatorialPosition(position: DatePosition): Coordinates3D {
        return Coordinates3D()
    }

    override fun getHorizontalPosition(position: JDPosition): Coordinates3D {
        return Coordinates3D()
    }

    override fun getCoordinatesAt(position: DatePosition): Coordinates3D {
        return Coordinates3D()
    }

    override fun fillCoordinatesAt(position: DatePosition, coordinates: Coordinates3D) {
        // Writes the unit vector (0, 0, 1) into the caller's object, so the filled point has
        // length 1, while the get methods return a Coordinates3D left at its default values.
        coordinates.x = 0.0
        coordinates.y = 0.0
        coordinates.z = 1.0
    }

    override fun fillCoordinates(position: JDPosition, coordinates: Coordinates3D) {
        coordinates.x = 0.0
        coordinates.y = 0.0
        coordinates.z = 1.0
    }

    override fun computePosition(position: JDPosition): Coordinates3D {
        return Coordinates3D()
    }

    override fun createEphemerisObject(context: Context): CelestialObject {
        // Returns this same instance, so the ephemeris object keeps the preview's name and type.
        return this
    }
}
