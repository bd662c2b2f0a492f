/*
 * Places and spins a minor planet that uses one fixed surface texture. The full constructor sets
 * up the shader program, a one-star sprite and the texture, then creates the name bitmap and orbit
 * only when not drawing to a pixel buffer. computePosition has the object compute its position for
 * the date, picks heliocentric or topocentric equatorial coordinates by displayMode, converts them
 * to Cartesian for setPosition, and stores the rotation axis and spin angle in degrees.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import unnamed.LogAndStringHelpers

class OpenGLMinorPlanet : OpenGLPlanet {

    /**
     * Leaves solarSystemObject unset, so computePosition returns at once until one is assigned.
     */
    constructor() : super() {}

    constructor(minorPlanetObject: SolarSystemObject?, context: Context, isPixelBuffer: Boolean, fov: Float, radiusScale: Float, isCardboard: Boolean) : super() {
        solarSystemObject = minorPlanetObject
        this.radiusScale = radiusScale
        pixelBuffer = isPixelBuffer
        setLowQuality(isCardboard)
        createProgramHandle(arrayOf("a_Position", "a_Normal", "a_TexCoordinate"), context)
        openGLStar = OpenGLStars(context, 1, radiusScale)

        createTextureName.initialize(context)

        //Load the texture bitmap for use in the OpenGLSphere:
        val textureBitmaps = arrayOfNulls<Bitmap>(1)
        val options = BitmapFactory.Options()

        textureBitmaps[0] = BitmapLoader.decodeResourceWithOptions(context.resources, R.drawable.map_mimas_512x256, options)

        //Set new radius scale:
        setMyRadiusScale(context, radiusScale, textureBitmaps)
        // Pixel-buffer instances stop here, so this constructor creates neither the name bitmap
        // nor openGLOrbit for them.
        if (isPixelBuffer) return

        createNameBitmap(context)
        openGLOrbit = OpenGLOrbit(context)
    }

    override fun computePosition(datePosition: DatePosition, scale: Double, context: Context) {
        if (solarSystemObject == null) return

        // Copied so later changes to the caller's object do not alter the stored date.
        this.datePosition = datePosition.copy()

        solarSystemObject!!.computePosition(datePosition)
        coordTopocentricEquatorial = solarSystemObject!!.topocentricEquatorial
        // Mode 0 places the object by heliocentric coordinates and mode 1 by topocentric
        // equatorial ones; any other value leaves position and axis as they were while the spin
        // below is still updated.
        when (displayMode) {
            0 -> {
                coordHeliocentric = solarSystemObject!!.heliocentric
                // Only the radial component z is passed through multiplyFour with the shown
                // factors and scale before the spherical-to-Cartesian conversion.
                coordHeliocentric!!.z = LogAndStringHelpers.multiplyFour(coordHeliocentric!!.z, 1.495978707E08, 0.00001, scale)

                coordCarthTopocentricEquatorial = SphericalMath.sphericalToCartesian(coordHeliocentric!!)

                setPosition(coordCarthTopocentricEquatorial!!)
                // In heliocentric mode the axis goes through setEclipticFromCoords into
                // coordRotAxis before the degree conversion; the topocentric branch takes the
                // object's axis as it is.
                Ephemeris.setEclipticFromCoords(solarSystemObject!!.getRotationAxis(), 0.4093197, coordRotAxis)
                coordRotAxis = coordRotAxis!!.toDegrees()
            }

            1 -> {
                coordTopocentricEquatorial!!.z = LogAndStringHelpers.multiplyFour(coordTopocentricEquatorial!!.z, 1.495978707E08, 0.00001, scale)

                coordCarthTopocentricEquatorial = SphericalMath.sphericalToCartesian(coordTopocentricEquatorial!!)
                setPosition(coordCarthTopocentricEquatorial!!)
                coordRotAxis = solarSystemObject!!.getRotationAxis()!!.toDegrees()
            }
        }
        // getRotationAngle() is treated as radians and stored in degrees, so pi/2 becomes 90.
        angleRotation = Math.toDegrees(solarSystemObject!!.getRotationAngle()).toFloat()
    }
}
