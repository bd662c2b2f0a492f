/*
 * Draws one solar-system body as a textured sphere in the sky view, through a shader program that
 * shares the drawer's projection and sky uniform blocks. updateFromDrawer refreshes cached
 * positions, pole, spin and horizontal coordinates whenever the drawer's date moves. drawPlanet,
 * isHiddenByHorizon and computeAngularScale then read those cached fields. drawPlanet skips bodies
 * hidden by terrain or lacking textures, then builds a rotation matrix and uploads radius,
 * oblateness, positions and matrices as uniforms. Subclasses may override the update, draw and
 * render-state steps.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.EarthObject
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

import java.util.LinkedHashSet

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.ranges.coerceIn

import timber.log.Timber

open class OpenGLPlanetNew @JvmOverloads constructor(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_planet,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_planet,
    commonVertexShaderResourceId: Int? = null,
    val solarObject: SolarSystemObject?,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context = context,
    vertexShaderResourceId = vertexShaderResourceId,
    fragmentShaderResourceId = fragmentShaderResourceId,
    commonVertexShaderResourceId = commonVertexShaderResourceId
) {
    companion object {
        // Missing-texture messages that were already logged, so each one is logged only once
        @JvmField
        val loggedMissingTextures = LinkedHashSet<String>()
    }

    /**
     * True only after an updateFromDrawer call in which the date changed, so subclasses can skip
     * their own recomputation.
     */
    protected var needsUpdate: Boolean = false
    /**
     * Long.MIN_VALUE never equals a real timestamp, so the first update always refreshes.
     */
    private var lastTimestamp: Long = Long.MIN_VALUE

    protected var rotationAxis: Coordinates3D = Coordinates3D()
    protected var rotationAngleDeg: Float = 0f
    var phaseAngle: Float = 0f
    /**
     * Kilometres to AU at 6.684587122e-09 AU per km; 6,371 km gives about 4.26e-5 AU. It is 0
     * without an object.
     */
    protected val radiusAU: Float = ((solarObject?.getRadiusKm() ?: 0f) * 6.684587122e-09).toFloat()
    var oblateness: Float = 1f

    private val appContext: Context = context.applicationContext

    protected var planetCoords: Coordinates3D = Coordinates3D()
    private var sunCoords: Coordinates3D = Coordinates3D()

    private val earthObject = EarthObject()
    /**
     * Homogeneous four-component vectors of which drawPlanet uploads three. earthTruePos stays all
     * zero for objects that are not kind 1.
     */
    protected val sunTruePos = FloatArray(4)
    protected val earthTruePos = FloatArray(4)
    protected val planetTrueCenter = FloatArray(4)
    protected val modelViewMatrix = FloatArray(16)
    /**
     * isHiddenByHorizon reads x as azimuth and y as altitude, both in radians.
     */
    private val horizonCoords: Coordinates3D = Coordinates3D()

    /**
     * Loader and drawer are stored before createProgramHandle because onProgramReady dereferences
     * skyViewDrawer with !!.
     */
    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        if (solarObject != null) {
            oblateness = solarObject.getOblateness().toFloat()
        }

        createProgramHandle()
    }

    override fun onProgramReady(program: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    /**
     * Converts the Julian date to whole milliseconds (JD × 86,400,000), so dates less than a
     * millisecond apart count as unchanged and nothing is recomputed. Does nothing without an
     * object.
     */
    open fun updateFromDrawer() {
        val planet = solarObject ?: return
        val drawer = skyViewDrawer!!
        val timestamp = (drawer.state.jdPosition.jd * 86_400_000.0).toLong()
        needsUpdate = timestamp != lastTimestamp
        if (!needsUpdate) return
        lastTimestamp = timestamp

        planetCoords = planet.getEquatorialCoordinates()
        // kind 1 is the Moon
        if (planet.kind == 1) {
            SphericalMath.toHomogeneousVector(earthObject.computePosition(drawer.state.jdPosition), earthTruePos)
        }

        // Index 0 is taken as the Sun; the cast throws if it holds another type.
        val sun = drawer.coordinatesManagerValue().solarSystemArray.objects[0] as SunObject
        sunCoords = sun.getEquatorialCoordinates()
        phaseAngle = planet.semiDiameter.toFloat()

        SphericalMath.toHomogeneousVector(sunCoords, sunTruePos)
        SphericalMath.toHomogeneousVector(planetCoords, planetTrueCenter)

        val axis = planet.getPoleCoordinates() ?: Coordinates3D()
        rotationAxis = axis.toDegrees()
        rotationAngleDeg = planet.getRotationAngle(drawer.state.jdPosition.jd)


        // Filled last; horizon hiding and angular scaling use the date of the most recent refresh.
        Ephemeris.setHorizontalFromJD(drawer.state.jdPosition, planetCoords, horizonCoords, ObjectCoordinatesManager.altitudeCalculator)
    }

    /**
     * The texture is "texture" plus the object's name. Drawing stops early if terrain hides the
     * body, there is no object, or that texture is not loaded.
     */
    open fun drawPlanet(viewMatrix: FloatArray, isStationary: Boolean) {
        if (isHiddenByHorizon()) return
        val planet = solarObject ?: return
        val textureName = "texture" + planet.name
        if (!checkTexturesLoaded(textureName)) return

        // The view matrix goes into the inherited mModelMatrix. modelViewMatrix starts as identity
        // and gets the pole tilt, then the spin, in that order.
        System.arraycopy(viewMatrix, 0, mModelMatrix, 0, 16)
        setIdentity(modelViewMatrix)

        applyRotationAxis(modelViewMatrix, rotationAxis)
        rotateAroundRotationAxis(modelViewMatrix, planet, planetCoords, rotationAxis, rotationAngleDeg)

        this.useProgram()
        setRenderState()

        // The arcsecond round trip returns the angular diameter in radians: 0.01 rad stays 0.01.
        // The value is 0 whenever planetScale exceeds 1.
        putFloat(
            "u_refractionDiameterRad",
            if (skyViewDrawer!!.planetScale > 1f) 0f else ((Math.toDegrees(planet.angularDiameter) * 3600.0) / 3600.0 * (Math.PI / 180.0)).toFloat()
        )
        putFloat("u_radiusAU", radiusAU * skyViewDrawer!!.planetScale)
        putFloat("u_oblateness", oblateness)
        putFloat3("u_sunTruePos", sunTruePos)
        putFloat3("u_earthTruePos", earthTruePos)
        putFloat3("u_planetTrueCenterCoord", planetTrueCenter)
        putMatrix("u_MVTrueMatrix", modelViewMatrix)

        // Flat-circle mode turns on only when the view is stationary and the name matches one of
        // these two ids.
        val isSunOrEarth = planet.name == "ID10SolarSystem0" ||
            planet.name == "ID10SolarSystem1"
        val useFlatLabelMaterial = isStationary && isSunOrEarth
        putFloat("u_simpleCircleMode", if (useFlatLabelMaterial) 1f else 0f)
        putFloat3("u_simpleCircleColor", floatArrayOf(1f, 0.9f, 0.3f))

        drawObject(textureName, "sphere200")
        disableAll()
    }

    /**
     * No blending, back faces culled, depth test off; subclasses override this.
     */
    open fun setRenderState() {
        disableBlend()
        enableBackCulling()
        disableDepthTest()
    }

    /**
     * Returns a factor of at least 1 that enlarges the disk toward drawer.density × 30 on screen.
     * Kinds other than 0 and 1, a missing drawer, a non-positive or infinite size, or
     * enlargeSmallObjects off all give 1.
     */
    fun computeAngularScale(): Float {
        val planet = solarObject
        if (planet == null || (planet.kind != 0 && planet.kind != 1)) {
            return 1f
        }
        val drawer = skyViewDrawer ?: return 1f
        val ah = horizonCoords
        // Diameter in arcseconds over 7200 is the angular radius in degrees, then converted to
        // radians: a 0.01 rad diameter gives 0.005.
        val currentAngleRad = if ((Math.toDegrees(planet.angularDiameter) * 3600.0) > 0) {
            ((Math.toDegrees(planet.angularDiameter) * 3600.0) / 7200.0 * (Math.PI / 180.0)).toFloat()
        } else {
            0f
        }
        if (currentAngleRad <= 0f || abs(currentAngleRad) > Float.MAX_VALUE) {
            return 1f
        }

        // x is passed as the first projection argument and wrapped into [0, 2π) below. y is the
        // centre the edges are offset from.
        val altitude = ah.x.toFloat()
        val center = ah.y.toFloat()
        val topAltitude = (center + currentAngleRad).coerceIn(-PI.toFloat() / 2f, PI.toFloat() / 2f)
        val bottomAltitude = (center - currentAngleRad).coerceIn(-PI.toFloat() / 2f, PI.toFloat() / 2f)
        // The 0.15 floor caps the widening at about 6.7×. At 60°, cos is 0.5, so a 0.005 rad
        // radius spreads to 0.01 rad.
        val cosCircle = abs(cos(center.toDouble())).toFloat().coerceAtLeast(0.15f)
        val horizontalRadius = currentAngleRad / cosCircle

        val s1 = FloatArray(2)
        val s2 = FloatArray(2)
        val h1 = FloatArray(2)
        val h2 = FloatArray(2)
        val projection = drawer.stereoProjection
        val enlargeSmall = drawer.enlargeSmallObjects

        projection.project(altitude, topAltitude, s1)
        projection.project(altitude, bottomAltitude, s2)

        // For example, 0.002 − 0.005 = −0.003 wraps to about 6.2802.
        var left = altitude - horizontalRadius
        while (left < 0f) left += (2.0 * PI).toFloat()
        while (left >= (2.0 * PI).toFloat()) left -= (2.0 * PI).toFloat()
        projection.project(left, center, h1)

        var right = altitude + horizontalRadius
        while (right < 0f) right += (2.0 * PI).toFloat()
        while (right >= (2.0 * PI).toFloat()) right -= (2.0 * PI).toFloat()
        projection.project(right, center, h2)

        val screenDiameter = kotlin.math.max(
            drawer.screenDistance(s1, s2),
            drawer.screenDistance(h1, h2)
        )
        val desiredDiameter = drawer.density * 30.0f

        if (!enlargeSmall) return 1f
        if (screenDiameter <= 0f || desiredDiameter <= 0f || abs(screenDiameter) > Float.MAX_VALUE) {
            return 1f
        }

        // Never shrinks the disk: a desired size of 60 on a screen size of 12 gives 5, while 80
        // gives 1.
        return kotlin.math.max(1.0f, desiredDiameter / screenDiameter)
    }

    /**
     * Returns true only if a loader exists and reports every named texture loaded. Each distinct
     * class, object and missing-name key is logged once as a warning; later frames skip silently.
     */
    fun checkTexturesLoaded(vararg textureNames: String): Boolean {
        val missingTextures = textureNames.filterNot { name ->
            val loader = openGLLoader
            loader != null && loader.isTextureLoaded(name)
        }

        if (missingTextures.isEmpty()) return true

        val readinessKey = "${this.javaClass.simpleName}:${solarObject?.name}:${missingTextures.joinToString(",")}"

        if (loggedMissingTextures.add(readinessKey)) {
            val objectName = solarObject?.getDisplayName(appContext) ?: this.javaClass.simpleName
            Timber.tag("SkyViewOpenGLRenderer").w(
                "Skipping %s draw until texture(s) finish loading: %s",
                objectName,
                missingTextures.joinToString(", ")
            )
        }
        return false
    }

    /**
     * Hidden when the disk's top (altitude plus half the diameter, in degrees) lies below the
     * terrain elevation at the body's azimuth. For example, 1° altitude with a 0.5° disk reaches
     * 1.25° and is hidden by 2° terrain. Returns false when the horizon or landscape is off, or
     * the terrain is missing or flat.
     */
    fun isHiddenByHorizon(): Boolean {
        val drawer = skyViewDrawer!!
        if (!drawer.hasHorizon) return false
        if (!drawer.showLandscape) return false
        val horizon: TopographicHorizon = drawer.topographicHorizon ?: return false
        if (horizon.flat) return false

        val azimuthRad = horizonCoords.x
        val altitudeRad = horizonCoords.y
        val diameterDeg = (solarObject?.let { Math.toDegrees(it.angularDiameter) * 3600.0 } ?: 0.0) / 3600.0
        val terrainThresholdDeg = horizon.elevationAt(Math.toDegrees(azimuthRad).toFloat())
        return diameterDeg.toFloat() / 2f + Math.toDegrees(altitudeRad).toFloat() < terrainThresholdDeg
    }
}
