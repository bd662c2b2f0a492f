/*
 * Draws a comet as two translucent paraboloid tails on top of the OpenGLPlanet body.
 * computePosition places the comet for the current date. It also samples the heliocentric position
 * 0.001 days either side of that date and caches a unit direction of motion. drawPlanet then leans
 * the dust tail away from that motion, while the ion tail points straight along the position
 * vector, away from the origin. Both tails are sized by distance and drawn with additive blending
 * and depth writes off, and that state is reset at the end. setViewMatrix supplies the shared
 * matrices to the tails, initParaboloids rebuilds their meshes when the radius scale changes, and
 * orbit lines come from a background task started at most once per second.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20.*
import android.opengl.Matrix
import android.os.SystemClock

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.tools.BitmapLoader

import timber.log.Timber

import unnamed.GraphicsHelpers
import unnamed.LogAndStringHelpers

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Renders a comet with:
 * - A bluish ion tail along the comet's position vector
 * - A yellowish-white dust tail that leans toward the trailing side of the orbit
 */
class OpenGLComet : OpenGLPlanet {

    /**
     * Both meshes share one shader program and the comet_map bitmap; drawPlanet rewrites
     * modelMatrix for each one before it is drawn.
     */
    private val ionTail = OpenGLParaboloid()
    private val dustTail = OpenGLParaboloid()

    // Unit direction of orbital motion in OpenGL coordinates
    private val tailDirection = doubleArrayOf(0.0, 0.0, 0.0)

    // Heliocentric comet position in OpenGL units, taken just before the current date
    private val tailPosition = doubleArrayOf(0.0, 0.0, 0.0)

    // Cache
    private var cachedJulianDate = 0.0
    /**
     * Never reset once true. While it is false, computePosition samples again even for an
     * unchanged Julian date, and tailDirection is still all zeros.
     */
    private var tangentReady = false
    /**
     * Set by the first sampling run and never cleared; the dust tail is drawn only after that.
     */
    private var hasTailOrigin = false
    /**
     * Kept so drawPlanet can turn OpenGL distance back into AU by dividing by 1495.978707 *
     * positionScale.
     */
    private var positionScale = 1.0

    /**
     * RGBA tints. Under the additive GL_SRC_ALPHA, GL_ONE blending, alpha sets how much each tail
     * brightens what lies behind it.
     */
    private val ionTailColor = floatArrayOf(0.5f, 0.6f, 1.0f, 0.7f)
    private val dustTailColor = floatArrayOf(1.0f, 0.93f, 0.8f, 0.6f)

    // Orbit computation state
    var lastOrbitDatePosition: DatePosition? = null
    /**
     * Elapsed-realtime milliseconds of the last orbit task start, used for the 1000 ms throttle. A
     * value of 0 means there has been no start yet or a pixel-buffer reset.
     */
    private var lastOrbitComputeTime: Long = 0L

    constructor() : super()

    /**
     * radiusScale sets both the comet radius (0.1 times the scale) and the tail radius (600 times
     * the scale). The label bitmap and orbit exist only for on-screen rendering, so openGLOrbit
     * stays null in pixel-buffer mode.
     */
    constructor(minorPlanetObject: SolarSystemObject?, context: Context, isPixelBuffer: Boolean, fov: Float, radiusScale: Float, isCardboard: Boolean) : super() {
        solarSystemObject = minorPlanetObject
        this.radiusScale = radiusScale
        pixelBuffer = isPixelBuffer
        setLowQuality(isCardboard)

        radius = (radiusScale * 0.1).toFloat()
        var attributes = arrayOf("a_Position", "a_Normal", "a_TexCoordinate")
        createProgramHandle(attributes, context)
        createTextureName.initialize(context)
        initParaboloids(context)
        // Label and orbit are only needed when not rendering to a pixel buffer
        if (!isPixelBuffer) {
            createNameBitmap(context)
            openGLOrbit = OpenGLOrbit(context)
        }
    }

    /**
     * Mode 0 takes heliocentric coordinates and mode 1 topocentric equatorial ones. In both modes,
     * the distance component z is rescaled before the spherical-to-Cartesian conversion; any other
     * displayMode leaves the position unchanged.
     */
    override fun computePosition(datePosition: DatePosition, scale: Double, context: Context) {

        val obj = solarSystemObject ?: return
        positionScale = scale
        datePosition.copyTo(this.datePosition)
        obj.updatePosition(datePosition)
        coordTopocentricEquatorial = obj.topocentricEquatorial
        // 0: heliocentric coordinates, 1: topocentric equatorial coordinates
        when (displayMode) {
            0 -> {
                coordHeliocentric = obj.heliocentric
                coordHeliocentric!!.z = LogAndStringHelpers.multiplyFour(coordHeliocentric!!.z, 1.495978707E08, 1e-05, scale)
                coordCarthTopocentricEquatorial = SphericalMath.sphericalToCartesian(coordHeliocentric!!)
                setPosition(coordCarthTopocentricEquatorial!!)
                Ephemeris.setEclipticFromCoords(obj.getRotationAxis(), 0.4093197, coordRotAxis)
                coordRotAxis = coordRotAxis!!.toDegrees()
            }
            1 -> {
                coordTopocentricEquatorial!!.z = LogAndStringHelpers.multiplyFour(coordTopocentricEquatorial!!.z, 1.495978707E08, 1e-05, scale)
                coordCarthTopocentricEquatorial = SphericalMath.sphericalToCartesian(coordTopocentricEquatorial!!)
                setPosition(coordCarthTopocentricEquatorial!!)
                val axis = obj.getRotationAxis()
                coordRotAxis = axis!!.toDegrees()
            }
        }
        // The motion direction is sampled only when the comet has a position away from the origin.
        if ((position[0] != 0.0) || (position[1] != 0.0) || (position[2] != 0.0)) {
            val jd = datePosition.jd
            // Sampling costs three updatePosition calls, so it is skipped for a repeated Julian
            // date once a direction is stored.
            if (!tangentReady || jd != cachedJulianDate) {
                cachedJulianDate = jd
                val obj = solarSystemObject
                if (obj != null) {
                    // Equals 1.495978707E08 × 1e-05 × scale, the constants given to multiplyFour
                    // above; for example, scale 1 gives 1495.978707.
                    val aAu = 1495.978707 * scale
                    val dp = datePosition.copy()
                    // This is a central difference over 0.002 days (0.001 days, or 86.4 s, on each
                    // side). It always uses heliocentric coordinates, whatever displayMode is.
                    dp.jd = jd - 0.001
                    obj.updatePosition(dp)

                    val hx = obj.heliocentric
                    val xBack = hx.x
                    val yBack = hx.y
                    val zBack = hx.z

                    dp.jd = jd + 0.001
                    obj.updatePosition(dp)
                    val hx2 = obj.heliocentric
                    val xFwd = hx2.x
                    val yFwd = hx2.y
                    val zFwd = hx2.z

                    // Puts the shared object back at the current date, since the samples left it
                    // at jd + 0.001.
                    obj.updatePosition(datePosition)

                    // Only the distance is scaled by aAu; the two angles pass through unchanged.
                    val posBack = SphericalMath.sphericalToCartesian(Coordinates3D(xBack, yBack, zBack * aAu))

                    val posFwd = SphericalMath.sphericalToCartesian(Coordinates3D(xFwd, yFwd, zFwd * aAu))

                    // Store the comet's origin position in OpenGL axis order
                    tailPosition[0] = posBack.y
                    tailPosition[1] = posBack.z
                    tailPosition[2] = posBack.x
                    // tailPosition above takes posBack's y, z and x as its x, y and z, the same
                    // axis reordering applied to the velocity below.
                    hasTailOrigin = true

                    // Tangent = velocity direction
                    val dx = posFwd.y - posBack.y
                    val dy = posFwd.z - posBack.z
                    val dz = posFwd.x - posBack.x
                    // For example, a difference of (3, 0, 4) has length 5 and gives the direction
                    // (0.6, 0, 0.8).
                    val len = sqrt(dx * dx + dy * dy + dz * dz)
                    // A near-zero step leaves tailDirection and tangentReady unchanged, so the
                    // next call samples again.
                    if (len > 1e-12) {
                        tailDirection[0] = dx / len
                        tailDirection[1] = dy / len
                        tailDirection[2] = dz / len
                        tangentReady = true
                    }
                }
            }
        }
        // The angle is read after the object is restored to the current date.
        angleRotation = Math.toDegrees(obj.getRotationAngle()).toFloat()
        startThreadComputeOrbit(context)
    }

    /**
     * Returns before touching GL state when the comet is within 1e-10 of the origin. Example
     * values of tailSize: distAu 1 gives 1.0 and distAu 4 gives 0.5. Anything below 0.16 AU gives
     * 2.5, and anything beyond about 44.4 AU gives 0.15.
     */
    override fun drawPlanet(render: Boolean, eyeposition: FloatArray, fieldOfView: Double,
                            celestialObjectClickManager: CelestialObjectClickManager, showLabels: Boolean, context: Context) {
        val rawDist = sqrt(position[0] * position[0] + position[1] * position[1] + position[2] * position[2])
        if (rawDist < 1e-10) return
        val distAu = rawDist / (1495.978707 * positionScale)
        // Tail length scales with 1/sqrt(distance) beyond 0.1 AU, clamped to [0.15, 2.5]
        val compressed: Double = if (distAu > 0.1) 1.0 / sqrt(distAu) else 2.5
        val tailSize: Double = compressed.coerceIn(0.15, 2.5)

        glUseProgram(programHandle)
        // Additive blending with depth writes off lets the tails brighten each other without
        // hiding one another. Culling is disabled so both faces of each paraboloid are drawn.
        glEnable(GL_BLEND)
        glDepthMask(false)
        glBlendFunc(GL_SRC_ALPHA, GL_ONE)
        glDisable(GL_CULL_FACE)
        val time = SystemClock.elapsedRealtime() / 1000.0f
        // Unit radial direction of the comet
        val px0 = position[0] / rawDist
        val py0 = position[1] / rawDist
        val pz0 = position[2] / rawDist
        // ax is p̂'s angle from +Y, and ay is its azimuth about Y measured from +Z. Rotating by ay
        // about Y and then ax about X carries model +Y onto p̂; for example, p̂ = (1, 0, 0) gives
        // ax = 90 and ay = 90.
        val ax = (acos(py0) * (180.0 / PI)).toFloat()
        val ay = (atan2(px0, pz0) * (180.0 / PI)).toFloat()
        // The dust tail needs one completed sampling run and a distance of 4 AU or less.
        if (render && hasTailOrigin && distAu <= DUST_TAIL_MAX_SOLAR_DISTANCE_AU) {
            dustTail.setColor(dustTailColor)
            dustTail.setTime(time)
            val dx = tailDirection[0]; val dy = tailDirection[1]; val dz = tailDirection[2]
            val dot = dx * px0 + dy * py0 + dz * pz0
            // r is the motion component perpendicular to p̂. For a unit tangent, rLen equals both
            // the sine of the angle between them and the length of p̂ × tangent.
            val rx = dx - dot * px0; val ry = dy - dot * py0; val rz = dz - dot * pz0
            val rLen = sqrt(rx * rx + ry * ry + rz * rz)

            // This branch is also taken while tailDirection is all zeros, and then the dust tail
            // points straight along p̂.
            if (rLen < 1e-8) {
                // Tangent nearly parallel to the radial direction: fall back to the radial axis
                val ax = (acos(py0) * (180.0 / PI)).toFloat() // tilt from Y-north
                val ay = (atan2(px0, pz0) * (180.0 / PI)).toFloat() // rotation around Y
                setModelMatrixToRenderPosition()
                Matrix.rotateM(modelMatrix, 0, ay, 0f, 1f, 0f)
                Matrix.rotateM(modelMatrix, 0, ax, 1f, 0f, 0f)
                Matrix.scaleM(modelMatrix, 0, 1f, (tailSize * 0.70).toFloat(), 1f)
            } else {

                val tWeight = 0.35 // weight of the trailing direction in the tail axis

                // Tail axis = normalize( p̂ − tWeight · r/|r| ), leaning toward the trailing side
                val qx = px0 - (tWeight * rx) / rLen
                val qy = py0 - (tWeight * ry) / rLen
                val qz = pz0 - (tWeight * rz) / rLen
                val qLen = sqrt(qx * qx + qy * qy + qz * qz)
                val ex = qx / qLen; val ey = qy / qLen; val ez = qz / qLen

                // Orbit-plane normal = normalize( p̂ × tangent )
                val cx = py0 * dz - pz0 * dy
                val cy = pz0 * dx - dz * px0
                val cz = px0 * dy - py0 * dx
                // cLen equals rLen, which is at least 1e-8 in this branch, so the division is
                // defined.
                val cLen = sqrt(cx * cx + cy * cy + cz * cz)
                val nx = cx / cLen; val ny = cy / cLen; val nz = cz / cLen

                // Lateral axis = normal × tail axis, pointing away from the motion
                var lx = ny * ez - nz * ey; var ly = nz * ex - nx * ez; var lz = nx * ey - ny * ex
                val lLen = sqrt(lx * lx + ly * ly + lz * lz)
                if (lLen > 1e-10) { lx /= lLen; ly /= lLen; lz /= lLen }
                // n is perpendicular to e, so l is already near unit length. The flip makes l·r ≤
                // 0, which points l against the motion.
                if (rx * lx + ry * ly + rz * lz > 0.0) { lx = -lx; ly = -ly; lz = -lz }

                // Third axis completing the frame (X=lateral, Y=tail axis, Z=lateral × tail axis)
                val tbx = ly * ez - lz * ey
                val tby = lz * ex - lx * ez
                val tbz = lx * ey - ly * ex
                // android.opengl.Matrix is column-major, so the columns hold l, e, tb and the
                // render position. Model +Y therefore lies along e, and the Y scale stretches the
                // tail along it.
                modelMatrix[0] = lx.toFloat(); modelMatrix[1] = ly.toFloat(); modelMatrix[2] = lz.toFloat(); modelMatrix[3] = 0f
                modelMatrix[4] = ex.toFloat(); modelMatrix[5] = ey.toFloat(); modelMatrix[6] = ez.toFloat(); modelMatrix[7] = 0f
                modelMatrix[8] = tbx.toFloat(); modelMatrix[9] = tby.toFloat(); modelMatrix[10] = tbz.toFloat(); modelMatrix[11] = 0f
                modelMatrix[12] = getRenderPositionX(); modelMatrix[13] = getRenderPositionY()
                modelMatrix[14] = getRenderPositionZ(); modelMatrix[15] = 1f
                // At tailSize 1, the dust tail is scaled by 0.70 against 1.10 for the ion tail.
                Matrix.scaleM(modelMatrix, 0, 1f, (tailSize * 0.70).toFloat(), 1f)
            }

            dustTail.draw(programHandle)
        }
        ionTail.setColor(ionTailColor)
        ionTail.setTime(time)
        // The ion tail always follows p̂, and its matrix is built even when render is false.
        setModelMatrixToRenderPosition()
        Matrix.rotateM(modelMatrix, 0, ay, 0f, 1f, 0f)
        Matrix.rotateM(modelMatrix, 0, ax, 1f, 0f, 0f)
        Matrix.scaleM(modelMatrix, 0, 1f, (tailSize * 1.10).toFloat(), 1f)
        if (render) {
            ionTail.draw(programHandle)
        }
        // Runs whether or not render is set, so screen coordinates follow the comet every frame.
        updateScreenCoords(eyeposition, fieldOfView, openGLSphere.radius)
        if (showLabels) drawLabel(eyeposition, getLabelAlpha(), context)
        glDisable(GL_BLEND)
        glDepthMask(true)
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)
    }

    override fun getFragmentShader(context: Context): String {
        return GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_comet, context)
    }

    /**
     * Both tails get the one program handle used for drawing them in drawPlanet.
     */
    override fun initializeHandlers(programHandle: Int) {
        ionTail.initializeHandlers(programHandle)
        dustTail.initializeHandlers(programHandle)
    }

    /**
     * Starts the async orbit computation, at most once per second, unless the orbit
     * computed last still covers the current date.
     */
    final override fun startThreadComputeOrbit(context: Context, pixelBufferMode: Boolean) {
        // Nothing starts unless orbit computation is enabled or the comet is marked.
        if (!enableOrbitComputation && !isMarked) return
        // Pixel-buffer mode cancels the running task, clears the orbit and resets both checks
        // below.
        if (pixelBufferMode) {
            orbitTask?.cancel(true)
            openGLOrbit?.clear()
            lastOrbitDatePosition = null
            lastOrbitComputeTime = 0L
        }

        // Skips when isWithinDayRange with 1000 holds for the last date and the orbit already has
        // data.
        if (lastOrbitDatePosition?.isWithinDayRange(datePosition, 1000) == true && openGLOrbit!!.hasData()) return
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastOrbitComputeTime < 1000L) return
        lastOrbitComputeTime = now

        val obj = solarSystemObject
        val name = obj?.getName(context) ?: obj?.getName() ?: "unknown comet"
        lastOrbitDatePosition = datePosition.copy()
        // Only one orbit task is kept: the previous one is cancelled before a new one starts.
        orbitTask?.cancel(true)
        Timber.tag("SolarSystemOrbit")
        Timber.d("Starting comet orbit computation for %s", name)
        orbitTask = UpdateContentTask(this, context).apply { execute() }
    }

    /**
     * Builds (or rebuilds) the two paraboloid cones for the current [radiusScale].
     * Called from the constructor and whenever the scale changes.
     */
    fun initParaboloids(context: Context) {
        // The bitmap is decoded once and shared by both tails.
        val opts = BitmapFactory.Options()

        val bitmap = BitmapLoader.decodeResourceWithOptions(
                context.resources, com.sollazo.mobileobservatorypro.R.drawable.comet_map, opts,
        )
        // For example, radiusScale 1 gives a tail radius of 600.
        val tailRadius = (radiusScale * 600.0).toFloat()
        // Ion tail: more stacks and slices, narrower
        ionTail.init(
                ION_TAIL_STACKS,
                ION_TAIL_SLICES,
                tailRadius, ION_TAIL_SQUASH, true, context, bitmap
        )

        // Dust tail: fewer stacks and slices, wider
        dustTail.init(
                DUST_TAIL_STACKS,
            DUST_TAIL_SLICES,
            tailRadius, DUST_TAIL_SQUASH, true, context, bitmap
        )

    }

    /**
     * Rebuilds the tails after the superclass handles the new scale; context must be non-null.
     */
    override fun setMyRadiusScale(context: Context?, radiusScale: Float, textures: Array<Bitmap?>?) {
        super.setMyRadiusScale(context, radiusScale, textures)
        initParaboloids(context!!)
    }

    /**
     * The label helper, both tails and the orbit (when present) get the current view and
     * projection matrices. The helper and both tails also get the modelMatrix array that
     * drawPlanet rewrites before each draw.
     */
    override fun setViewMatrix(viewMatrix: FloatArray, mProjectionMatrix: FloatArray, mLightPosInEyeSpace: FloatArray, eyeposition: FloatArray) {
        this.viewMatrix = viewMatrix
        projectionMatrix = mProjectionMatrix
        createTextureName.setViewMatrix(viewMatrix)
        createTextureName.setProjectionMatrix(mProjectionMatrix)
        createTextureName.setModelMatrix(modelMatrix)
        ionTail.setViewMatrix(viewMatrix)
        ionTail.setProjectionMatrix(mProjectionMatrix)
        ionTail.setModelMatrix(modelMatrix)
        dustTail.setViewMatrix(viewMatrix)
        dustTail.setProjectionMatrix(mProjectionMatrix)
        dustTail.setModelMatrix(modelMatrix)
        openGLOrbit?.setViewMatrix(viewMatrix, mProjectionMatrix)
    }

    companion object {
        /** Max solar distance (AU) up to which the dust tail is drawn. */
        private const val DUST_TAIL_MAX_SOLAR_DISTANCE_AU = 4.0

        /** Weight of the trailing direction in the dust tail axis. */
        private const val DUST_TAIL_TRAILING_BLEND = 0.35

        /** Bend amount of the dust tail. */
        private const val DUST_TAIL_BEND_AMOUNT = 0.12f

        /** Horizontal squash for the dust tail. */
        private const val DUST_TAIL_SQUASH = 0.10f

        /** Horizontal squash for the ion tail. */
        private const val ION_TAIL_SQUASH = 0.04f

        /**
         * Number of longitude steps around the cone circumference.
         */
        private const val DUST_TAIL_SLICES = 14
        private const val ION_TAIL_SLICES = 20

        /**
         * Number of latitude steps along the tail length.
         */
        private const val DUST_TAIL_STACKS = 28
        private const val ION_TAIL_STACKS = 48
    }
}
