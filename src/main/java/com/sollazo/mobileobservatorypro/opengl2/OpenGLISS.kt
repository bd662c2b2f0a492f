/*
 * Renders a single artificial satellite as a textured sprite within the OpenGLPlanet framework.
 * computePosition converts the object's coordinates into a scene position according to
 * displayMode. drawPlanet then draws the sprite at that position and optionally its label, whose
 * alpha comes from labelAlpha. setViewMatrix forwards the camera matrices to the sprite renderer
 * as well as the base class. It should therefore run before drawPlanet, and computePosition should
 * run before drawing so the render position is current.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.opengl.GLES20

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath

import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

internal class OpenGLISS(
    solarSystemObject: SolarSystemObject,
    context: Context,
    isPixelBuffer: Boolean,
    fov: Float,
    radiusScale: Float,
    isCardboard: Boolean
) : OpenGLPlanet() {

    private val texture: CreateTexture = CreateTexture()

    private val textureHandle: Int

    init {
        // The object, scale and mode flags are set before the program and radius, because
        // setRadius uses displayRadius scaled by 1e-5 and radiusScale.
        setSolarSystemObject(solarSystemObject)
        setRadiusScale(radiusScale)
        setPixelBuffer(isPixelBuffer)
        setCardboardMode(isCardboard)
        val firaAttributes: Array<String> = arrayOf("a_Position", "a_Normal", "a_TexCoordinate")
        createProgramHandle(firaAttributes, context)
        setRadius((solarSystemObject.displayRadius * 1e-5 * radiusScale).toFloat())
        // -- Textur --
        createTextureName.initialize(context)
        texture.initialize(context)
        textureHandle = CreateTexture.loadTexture(context, R.drawable.texture_iss_256)
        // The pixel-buffer variant skips the name bitmap and the orbit path.
        if (!isPixelBuffer) {
            createNameBitmap(context)
            // -- Orbit --
            setOpenGLOrbit(OpenGLOrbit(context))
        }
    }

    override fun computePosition(datePosition: DatePosition, scale: Double, context: Context) {
        val solarSystemObject = this.solarSystemObject ?: return
        setDatePosition(datePosition.copy())
        // -----------------------------------------------------------------------------------------
        // -------------------------------- Position bestimmen -------------------------------------
        // -----------------------------------------------------------------------------------------
        when (displayMode) {
            0 -> {
                // Um die Erde
                val orbitFactor = if (radiusScale > 1.0f) 1000f * 0.007f else 0.007f
                // Winkel berechnen
                val satObj = solarSystemObject as ArtificialSatelliteObject
                // This must run first, because the geocentric, ecliptic and heliocentric fields
                // read below are refreshed by this call.
                satObj.updateForDatePosition(datePosition)
                // Koordinaten in geozentrische Äquatorialkoordinaten
                val satCoord = satObj.geocentric.copy()

                // Rektaszension relativ zur Sternzeit, gespiegelt
                satCoord.x = (satCoord.x - Ephemeris.getCachedSiderealTime(datePosition)) * -1f
                satCoord.z *= orbitFactor

                // Koordinaten von äquatorikal auf ekliptikal
                val epsilon = Ecliptic.getObliquity(satObj.julianDate.jd).toFloat()
                Ephemeris.setEclipticFromSpherical(satCoord.x, satCoord.y, satCoord.z, epsilon, satObj.eclipticCoords)

                // Um die Position der Erde (Sonnenposition + 180°) verschieben
                SphericalMath.offsetPosition(
                    satObj.julianDate.getGeoEclCoordSun().x + PI,
                    satObj.julianDate.getGeoEclCoordSun().y,
                    satObj.julianDate.getGeoEclCoordSun().z,
                    satObj.eclipticCoords,
                    satObj.heliocentric
                )
                satObj.heliocentric.normalize()

                setCoordTopocentricEquatorial(satObj.topocentricEquatorial)
                setCoordHeliocentric(solarSystemObject.heliocentric)
                // Umrechnen in kartesische Koordinaten
                // Anmerkung: 1 Astronomische Einheit = 149.597.870,7 km
                coordHeliocentric!!.z = coordHeliocentric!!.z * 1.495978707E8 * 1e-5 * scale
                setCoordCarthTopocentricEquatorial(
                    SphericalMath.sphericalToCartesian(
                        coordHeliocentric!!
                    )
                )
                setPosition(coordCarthTopocentricEquatorial!!)
                // -- Rotation --
                Ephemeris.setEclipticFromCoords(
                    solarSystemObject.siderealCoordinates,
                    0.4093197,
                    coordRotAxis
                )
                coordRotAxis = coordRotAxis!!.toDegrees()
            }

            1 -> {
                // -- Position --
                // Z-Wert ist jeweils der Radius
                // Umrechnen in kartesische Koordinaten
                // Anmerkung: 1 Astronomische Einheit = 149.597.870,7 km
                solarSystemObject.applyPosition(datePosition)
                setCoordTopocentricEquatorial(solarSystemObject.topocentricEquatorial)
                // As in mode 0, only the radial component is rescaled before conversion to
                // Cartesian coordinates.
                coordTopocentricEquatorial!!.z = coordTopocentricEquatorial!!.z * 1.495978707E8 * 1e-5 * scale
                setCoordCarthTopocentricEquatorial(
                    SphericalMath.sphericalToCartesian(
                        coordTopocentricEquatorial!!
                    )
                )
                setPosition(coordCarthTopocentricEquatorial!!)
                // -- Rotation --
                coordRotAxis = solarSystemObject.siderealCoordinates.toDegrees()
            }
        }
        // -----------------------------------------------------------------------------------------
        setAngleRotation(Math.toDegrees(solarSystemObject.phase).toFloat())
    }

    override fun drawPlanet(
        render: Boolean,
        eyeposition: FloatArray,
        fieldOfView: Double,
        celestialObjectClickManager: CelestialObjectClickManager,
        showLabels: Boolean,
        context: Context
    ) {
        // The program is bound before the model matrix and screen coordinates are updated for this
        // frame.
        GLES20.glUseProgram(programHandle)
        // -----------------------------------------------------------------------------------------
        // ------------------------------ Position im Raum -----------------------------------------
        // -----------------------------------------------------------------------------------------
        setModelMatrixToRenderPosition()
        // Screen coordinates use the sphere radius, which feeds click handling and label placement
        // through the base class.
        updateScreenCoords(eyeposition, fieldOfView, openGLSphere.radius)

        // -----------------------------------------------------------------------------------------
        // ------------------------- Zeichnen des Himmelskörpers -----------------------------------
        // -----------------------------------------------------------------------------------------
        texture.draw(
            getRenderPositionX(),
            getRenderPositionY(),
            getRenderPositionZ(),
            0f,
            distanceToEye,
            eyeposition,
            radiusScale,
            // Textur
            textureHandle,
            0.0f,
            // Color
            1.0f,
            1.0f,
            1.0f,
            // Alpha
            1.0f
        )

        // -----------------------------------------------------------------------------------------
        // ------------------------------ Beschriftung ---------------------------------------------
        // -----------------------------------------------------------------------------------------

        if (showLabels) {
            drawLabel(eyeposition, labelAlpha, context)
        }

        // -----------------------------------------------------------------------------------------
    }

    override val labelAlpha: Float
        get() {
            if (!isMarked) {
                // Alpha is full at a scaled distance ≤ 0.001, zero at ≥ 0.002, and linear in
                // between. For example, distanceToEye 2.24 gives about 0.0015 and alpha ≈ 0.5.
                // When radiusScale > 1, the distance is divided by 1000 first.
                val distance =
                    (distanceToEye / 1495.978707).toFloat()
                val alpha =
                    1.0f - ((if (radiusScale > 1.0f) distance / 1000f else distance) - 0.001f) / 0.001f
                return min(1.0f, max(0.0f, alpha))
            }
            // Marked objects always get a fully opaque label, whatever their distance.
            return 1.0f
        }


    override fun setViewMatrix(
        viewMatrix: FloatArray,
        mProjectionMatrix: FloatArray,
        mLightPosInEyeSpace: FloatArray,
        eyeposition: FloatArray
    ) {
        // The base class is updated first; the sprite renderer then gets the same view and
        // projection plus the inherited modelMatrix array.
        super.setViewMatrix(viewMatrix, mProjectionMatrix, mLightPosInEyeSpace, eyeposition)
        texture.run {
            setViewMatrix(viewMatrix)
            setProjectionMatrix(mProjectionMatrix)
            setModelMatrix(modelMatrix)
        }
    }


}
