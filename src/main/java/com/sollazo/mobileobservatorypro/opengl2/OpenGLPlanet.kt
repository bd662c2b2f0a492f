/*
 * Renders one solar system body with OpenGL ES 2.0: a textured sphere, a point sprite that fades
 * in as the body shrinks on screen, a name label and an orbit line. computePosition stores the
 * body's position as doubles, and renderOrigin is subtracted from them before they become floats
 * for the GPU. Each frame, computeDistanceToEye and setViewMatrix must run before drawPlanet,
 * because drawPlanet calls updateScreenCoords to fill screenLoc, which the sprite fade, sphere
 * visibility, label placement and computeSunCoverage then read. Orbit points come from a
 * background UpdateContentTask that holds the planet weakly and pushes partial and final point
 * lists into openGLOrbit on the main thread.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLU
import android.opengl.Matrix
import android.os.AsyncTask
import android.os.SystemClock
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.PlanetOrbitReader
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.opengl.Vector3
import com.sollazo.mobileobservatorypro.tools.AstcTextureSupport
import com.sollazo.mobileobservatorypro.tools.NightModeSettings
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.util.ArrayList
import javax.microedition.khronos.opengles.GL10
import kotlin.math.sign
import kotlin.math.sqrt
import timber.log.Timber
import unnamed.FloatBufferFiller
import unnamed.GraphicsHelpers
import unnamed.LogAndStringHelpers

/**
 * Inherits the program handle, scratchMatrix, view and projection matrices, radiusFactor and
 * datePosition from ShaderHelperOld. The no-argument constructor leaves solarSystemObject null,
 * and many methods dereference it with !!.
 */
open class OpenGLPlanet : ShaderHelperOld {

    /**
     * GL texture holding the name bitmap; it stays 0 when pixelBuffer is true, because
     * createNameBitmap is then never called.
     */
    var nameTextureId = 0
    var radiusScale = 0f
    /**
     * Sphere radius in render units, set by setMyRadiusScale as kilometres × 1e-5 × radiusScale.
     */
    var radius = 0f
    /**
     * Marked bodies always get full label alpha, draw their orbit whatever its visibility setting,
     * and may compute orbits even when orbit computation is disabled.
     */
    var isMarked = false
    /**
     * Required before an orbit task finishes, because onPostExecute calls requestRender on it with
     * !!.
     */
    var glSurfaceView: GLSurfaceView? = null

    var isRealisticView: Boolean = false
    /**
     * Set to true by UpdateContentTask's init and cleared in onPostExecute or when
     * startThreadComputeOrbit cancels a task; it blocks duplicate computations.
     */
    var orbitComputing = false
    var orbitTask: UpdateContentTask? = null
    /**
     * Distance from the eye to the body in render units, written by computeDistanceToEye;
     * updateScreenCoords divides by it.
     */
    var distanceToEye: Float = 0f
    var displayWidth: Float = 0f
    var displayHeight: Float = 0f
    /**
     * 0 places the body from heliocentric coordinates and 1 from topocentric equatorial ones; any
     * other value leaves position and the axis unchanged in computePosition.
     */
    var displayMode: Int = 0
    var angleRotation: Float = 0f
    var coordTopocentricEquatorial: Coordinates3D? = null
    var coordHeliocentric: Coordinates3D? = null
    var coordCarthTopocentricEquatorial: Coordinates3D? = null
    /**
     * Throws if read before a task has published its first point list.
     */
    lateinit var posOrbit: FloatArray
    /**
     * Holds degrees after computePosition; rotateAxis uses x as a turn about the render y axis and
     * y as an inclination.
     */
    var coordRotAxis: Coordinates3D? = Coordinates3D()
    /**
     * Absolute render-space x, y, z kept in double precision; toRenderX/Y/Z subtract renderOrigin
     * before the values are narrowed to float.
     */
    val position = doubleArrayOf(0.0, 0.0, 0.0)
    var solarSystemObject: SolarSystemObject? = null

    val openGLSphere = OpenGLSphere()
    /**
     * When true, the constructor creates neither a name bitmap nor an OpenGLOrbit.
     */
    protected var pixelBuffer = true
    /** The subclasses' name of ShaderHelperOld's model matrix. */
    protected val modelMatrix: FloatArray get() = scratchMatrix
    val createTextureName = CreateTexture()
    var labelSizeMultiplier = 1.0f
    private val renderOrigin = doubleArrayOf(0.0, 0.0, 0.0)
    /**
     * Last field of view passed to updateScreenCoords; drawLabel reuses it for label offset
     * placement.
     */
    private var fieldOfView = 45.0
    /**
     * Filled by updateScreenCoords: [0] screen x, [1] screen y measured from the top, [2] distance
     * signed by whether the body is in front of the viewer, [3] projected radius in pixels.
     */
    val screenLoc = FloatArray(4)
    /**
     * Only width and height are updated, so the viewport origin used by gluProject stays at 0,0.
     */
    private val viewport = intArrayOf(0, 0, 0, 0)
    var enableOrbitComputation: Boolean = true
        private set
    var openGLStar: OpenGLStars? = null
    var openGLOrbit: OpenGLOrbit? = null

    /**
     * Computes an orbit off the main thread. Weak references mean a discarded planet or context is
     * not kept alive; if either has been collected, each callback returns without doing anything.
     */
    class UpdateContentTask(owner: OpenGLPlanet, ctx: Context) :
        AsyncTask<Void, List<Coordinates3D>, Int>() {

        companion object {
            /**
             * Each point's z distance in AU is converted to render units, the spherical point
             * becomes cartesian, and its axes are stored as (y, z, x), the same order
             * setPosition(Coordinates3D) uses. For example, a point at 1 AU gets radius
             * 1495.978707 before conversion.
             */
            private fun toPositionArray(coordList: List<Coordinates3D>): FloatArray {
                val arr = FloatArray(coordList.size * 3)
                val temp = Coordinates3D()
                coordList.forEachIndexed { i, coord ->
                    val physicalRadiusAu = coord.z * 149597870.7 * 1e-5
                    temp.set(coord.x, coord.y, physicalRadiusAu)
                    val pos = SphericalMath.sphericalToCartesian(temp)
                    arr[i * 3 + 0] = pos.y.toFloat()
                    arr[i * 3 + 1] = pos.z.toFloat()
                    arr[i * 3 + 2] = pos.x.toFloat()
                }
                return arr
            }

            /**
             * Drops updates once the task has been cancelled, so a stale orbit cannot overwrite a
             * newer one.
             */
            private fun publishOrbitProgress(task: UpdateContentTask, list: ArrayList<Coordinates3D>) {
                if (!task.isCancelled) task.publishProgress(list)
            }
        }

        private val ownerRef = WeakReference(owner)
        private val contextRef = WeakReference(ctx)

        lateinit var posOrbitTemp: FloatArray
        val orbit = PlanetOrbitReader()
        private val startTimeMs = SystemClock.elapsedRealtime()

        /**
         * Runs in the constructor on the calling thread, so orbitComputing is already true when
         * startThreadComputeOrbit returns, before any background work begins.
         */
        init {
            owner.orbitComputing = true
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Int {
            val owner = ownerRef.get() ?: return 0
            val ctx = contextRef.get() ?: return 0
            val objectName = owner.solarSystemObject?.getName(ctx)
            Timber.tag("SolarSystemOrbit").d("OrbitTask background started for %s", objectName)
            // The reader reports partial point lists while it works; each one is forwarded to
            // onProgressUpdate on the main thread.
            orbit.progressListener = { list -> publishOrbitProgress(this, list as ArrayList<Coordinates3D>) }
            // The date is copied so that later changes to the owner's datePosition cannot alter an
            // orbit that is already being computed.
            orbit.computeOrbit(ctx, owner.datePosition.copy(), owner.solarSystemObject)
            return 0
        }

        /**
         * Each partial list replaces posOrbit and reinitialises the orbit line, so the drawn orbit
         * grows while the computation runs.
         */
        override fun onProgressUpdate(vararg values: List<Coordinates3D>) {
            val owner = ownerRef.get() ?: return
            if (isCancelled) return
            if (values.isEmpty()) return
            val list = values[0]
            owner.posOrbit = toPositionArray(list)
            owner.openGLOrbit?.init(owner.posOrbit)
            owner.glSurfaceView?.requestRender()
        }

        /**
         * The final points are converted, copied into a fresh posOrbit array, and loaded into the
         * orbit line. Clearing orbitComputing allows later requests to start.
         */
        override fun onPostExecute(result: Int) {
            val owner = ownerRef.get() ?: return
            val ctx = contextRef.get() ?: return
            if (!isCancelled) {
                val coordList = orbit.points as List<Coordinates3D>
                posOrbitTemp = toPositionArray(coordList)
                Timber.tag("SolarSystemOrbit").d(
                    "OrbitTask finished for %s in %d ms (points=%d)",
                    owner.solarSystemObject?.getName(ctx),
                    SystemClock.elapsedRealtime() - startTimeMs,
                    posOrbitTemp.size / 3
                )
                owner.posOrbit = FloatArray(posOrbitTemp.size)
                System.arraycopy(posOrbitTemp, 0, owner.posOrbit, 0, posOrbitTemp.size)
                owner.openGLOrbit!!.init(owner.posOrbit)
            }
            owner.orbitComputing = false
            owner.glSurfaceView!!.requestRender()
        }

        /**
         * Only logs the event. orbitComputing is not reset here; startThreadComputeOrbit resets it
         * when it cancels with cancelPreviousTask.
         */
        override fun onCancelled() {
            val owner = ownerRef.get() ?: return
            val ctx = contextRef.get() ?: return
            Timber.tag("SolarSystemOrbit").d(
                "OrbitTask cancelled for %s after %d ms",
                owner.solarSystemObject?.getName(ctx),
                SystemClock.elapsedRealtime() - startTimeMs
            )
        }

    }

    constructor() : super()

    constructor(objectToRender: SolarSystemObject,
                _ctx: Context,
                p_pixelBuffer: Boolean,
                fov: Float,
                p_radiusScale: Float,
                isCardboard: Boolean) : super() {

        this.solarSystemObject = objectToRender

        pixelBuffer = p_pixelBuffer
        // Attribute names are bound in this order to the program built from the vertex and
        // fragment shaders below.
        createProgramHandle(arrayOf("a_Position", "a_Normal", "a_TexCoordinate"), _ctx)

        var bitmaps: Array<Bitmap?>? = null

        // Object type 1 gets no texture: bitmaps stays null, and no compressed assets are
        // registered.
        if (objectToRender.getObjectType() != 1) {
            val textureFile = "texture" + objectToRender.getIdentifier()
            // If ASTC assets exist for this identifier, the sphere gets them together with a
            // lambda that produces the cached bitmap; the lambda runs only if the sphere calls it.
            if (AstcTextureSupport.isCompressedTextureSupported(_ctx, textureFile)) {
                openGLSphere.setAstcTextureAssets(_ctx, arrayOf(textureFile))
                    .setTextureFallbackLoader {
                        ObjectCoordinatesManager.getInstance(_ctx, datePosition)
                            .loadCachedBitmap(_ctx, objectToRender.getTextureResource(), objectToRender.getIdentifier())
                    }
            } else {
                // Otherwise a single cached bitmap is loaded now and passed to the sphere through
                // setMyRadiusScale.
                val objectCoordinatesManager =
                    ObjectCoordinatesManager.getInstance(_ctx, datePosition)
                bitmaps = arrayOfNulls(1)
                val name = objectToRender.getIdentifier()
                bitmaps[0] =
                    objectCoordinatesManager.loadCachedBitmap(_ctx, objectToRender.getTextureResource(), name)
            }
        }
        setMyRadiusScale(_ctx, p_radiusScale, bitmaps)

        // Created with 1, and drawStar only ever fills slot 0.
        openGLStar = OpenGLStars(_ctx, 1, p_radiusScale)
        createTextureName.initialize(_ctx)
        // In pixel-buffer mode openGLOrbit stays null, while drawOrbit and startThreadComputeOrbit
        // dereference it with !!.
        if (!pixelBuffer) {
            createNameBitmap(_ctx)
            openGLOrbit = OpenGLOrbit(_ctx)
        }
        return
    }

    /**
     * Draws the white name at size 35 into a transparent 512×64 bitmap and uploads it as
     * nameTextureId.
     */
    fun createNameBitmap(context: Context) {
        val bitmap = Bitmap.createBitmap(512, 64, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
        val background = checkNotNull(context.getDrawable(R.color.transparent))
        background.setBounds(0, 0, 512, 64)
        background.draw(canvas)
        val paint = Paint().apply {
            textSize = 35f
            isAntiAlias = true
            setARGB(255, 255, 255, 255)
        }
        val saveCount = canvas.save()
        // Mirrors the canvas about y = 32, so a row y is stored at 64 − y; the text baseline at 42
        // lands on row 22, and the text is stored upside down. The try/finally restores the canvas
        // even if drawing throws.
        canvas.scale(1f, -1f, 256f, 32f)
        try {
            canvas.drawText(solarSystemObject!!.getName(context), 10f, 42f, paint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
        nameTextureId = CreateTexture.loadTexture(bitmap)
    }

    /**
     * Adds renderOrigin back to the render-space eye, which gives the eye's absolute position; the
     * result is that position's distance from the absolute origin, not from the body.
     */
    fun computeDistance(eyeposition: FloatArray): Double {
        val posX = eyeposition[0] + renderOrigin[X_INDEX]
        val posY = eyeposition[1] + renderOrigin[Y_INDEX]
        val posZ = eyeposition[2] + renderOrigin[Z_INDEX]
        return sqrt(posX * posX + posY * posY + posZ * posZ)
    }


    /**
     * Copies the date into this object, recomputes the body, then rescales the spherical distance
     * z with multiplyFour (km per AU, 1e-5 and d) before converting to cartesian and storing the
     * position.
     */
    open fun computePosition(datePosition: DatePosition, d: Double, context: Context) {
        val solarObject = solarSystemObject ?: return
        datePosition.copyTo(this.datePosition)
        solarObject.computePosition(datePosition)
        coordTopocentricEquatorial = solarObject.topocentricEquatorial
        when (displayMode) {
            0 -> {
                coordHeliocentric = solarObject.heliocentric
                coordHeliocentric!!.z = LogAndStringHelpers.multiplyFour(coordHeliocentric!!.z, 149597870.700, 1e-5, d)
                coordCarthTopocentricEquatorial = SphericalMath.sphericalToCartesian(coordHeliocentric!!)
                setPosition(coordCarthTopocentricEquatorial!!)
                // The rotation axis is written into coordRotAxis with the angle 0.4093197 and then
                // converted to degrees; in mode 1 the object's axis is only converted.
                Ephemeris.setEclipticFromCoords(solarObject.getRotationAxis(), 0.4093197, coordRotAxis!!)
                coordRotAxis = coordRotAxis!!.toDegrees()
            }
            1 -> {
                coordTopocentricEquatorial!!.z = LogAndStringHelpers.multiplyFour(coordTopocentricEquatorial!!.z, 149597870.700, 1e-5, d)
                coordCarthTopocentricEquatorial = SphericalMath.sphericalToCartesian(coordTopocentricEquatorial!!)
                setPosition(coordCarthTopocentricEquatorial!!)
                coordRotAxis = solarObject.getRotationAxis()!!.toDegrees()
            }
        }
        // The spin angle arrives in radians and is kept in degrees for the 180 + angleRotation
        // turn in drawPlanet.
        angleRotation = Math.toDegrees(solarObject.getRotationAngle()).toFloat()
    }

    /*
     * Fraction of the sun's projected disk that is covered by this object's disk.
     */
    fun computeSunCoverage(openGLSun: OpenGLSun): Double {
        // A non-positive screenLoc[2] means the body is behind the viewer (see
        // updateScreenCoords), so no coverage is reported.
        if (screenLoc[2] <= 0f || openGLSun.screenLoc[2] <= 0f) return 0.0
        val sunX = openGLSun.screenLoc[0]
        val sunY = openGLSun.screenLoc[1]
        val sunRadius = openGLSun.screenLoc[3].toDouble()
        val dx = (sunX - screenLoc[0]).toDouble()
        val dy = (sunY - screenLoc[1]).toDouble()
        val separation = sqrt(dy * dy + dx * dx)
        // Divides the overlap area by the sun's disk area. For example, if the overlap for a disk
        // of radius 2 lying wholly inside a sun of radius 10 is 4π, the result is 4π / 100π =
        // 0.04.
        return SphericalMath.circleOverlapArea(separation, sunRadius, screenLoc[3].toDouble()) /
            (sunRadius * sunRadius * Math.PI)
    }

    open fun deleteTextures(gl10: GL10) {
        openGLSphere.deleteTextures(gl10)
    }

    fun drawLabel(eyeposition: FloatArray, alpha: Float, ctx: Context) {
        // Marked labels drop green and blue to 0.5, so they show reddish; unmarked labels are
        // white.
        var labelGreenBlue = if (isMarked) 0.5f else 1.0f
        val settings = PreferenceManager.getDefaultSharedPreferences(ctx)
        val labelRed: Float
        var labelGreen = labelGreenBlue
        var labelBlue = labelGreenBlue
        // In night mode the colour is packed with alpha, passed through the red night filter, and
        // unpacked again; the alpha sent to drawLabel is still the original argument.
        if (NightModeSettings.isNightMode(settings)) {
            val packed = RedNightColorMapper.applyNightFilter(
                Color.argb(
                    (alpha * 255f).toInt().coerceIn(0, 255),
                    255,
                    (labelGreenBlue * 255f).toInt().coerceIn(0, 255),
                    (labelGreenBlue * 255f).toInt().coerceIn(0, 255)
                ),
                true,
                true,
                NightModeSettings.getRedAmount(settings),
                NightModeSettings.getBrightness(settings)
            )
            labelRed = Color.red(packed) / 255f
            labelGreen = Color.green(packed) / 255f
            labelBlue = Color.blue(packed) / 255f
        } else {
            labelRed = 1f
        }
        createTextureName.drawLabel(
            solarSystemObject!!.getName(ctx),
            getRenderPositionX(),
            getRenderPositionY(),
            getRenderPositionZ(),
            SolarSystemLabelPlacement.labelOffsetWorldRadius(
                radius,
                screenLoc[3],
                distanceToEye,
                fieldOfView,
                displayWidth,
                displayHeight,
                getLabelOffset()
            ),
            distanceToEye,
            eyeposition,
            radiusScale,
            nameTextureId,
            0.0f,
            labelRed,
            labelGreen,
            labelBlue,
            alpha,
            labelSizeMultiplier
        )
    }

    open fun drawOrbit() {
        if (!openGLOrbit!!.hasData()) return
        // An unmarked body with orbit visibility ≤ 0 draws no orbit.
        if (!isMarked && solarSystemObject!!.getOrbitVisibility() <= 0) return
        // With d = distanceToEye / 1495.978707, the alpha is clamp((d − 0.1) / 0.2, 0, 1) × 0.3.
        // For example, d = 0.2 gives 0.15, d ≥ 0.3 gives 0.3, and d ≤ 0.1 gives 0.
        val orbitFade = Math.min(
            1.0f,
            Math.max(0.0f, ((distanceToEye / 1495.978707).toFloat() - 0.1f) / 0.20000002f)
        ) * 0.3f
        // Object types up to 10 are passed as the major-planet flag.
        val isMajorPlanet = solarSystemObject!!.getObjectType() <= 10
        openGLOrbit!!.setAlpha(orbitFade)
        openGLOrbit!!.draw(isMajorPlanet, radiusFactor * 4.0f)
    }

    open fun drawPlanet(renderSolarSystemObjects: Boolean,
                        eyeposition: FloatArray,
                        fov: Double,
                        celestialObjectClickManager: CelestialObjectClickManager,
                        displayLabels: Boolean,
                        ctx: Context) {
        // Order matters: the model matrix is reset to the render position, then tilted by the
        // axis, then spun; updateScreenCoords must precede isSphereVisible, drawStar and
        // drawLabel, which read screenLoc.
        GLES20.glUseProgram(programHandle)
        setModelMatrixToRenderPosition()
        rotateAxis()
        Matrix.rotateM(scratchMatrix, 0, 180f + angleRotation, 0f, 1f, 0f)
        updateScreenCoords(eyeposition, fov, openGLSphere.getRadius())
        // The sphere is skipped once the sprite's alpha reaches 0.72, so a tiny body shows as a
        // point.
        if (renderSolarSystemObjects && isSphereVisible()) {
            openGLSphere.draw()
        }
        drawStar(eyeposition)
        if (displayLabels) {
            drawLabel(eyeposition, getLabelAlpha(), ctx)
        }
    }

    internal fun drawPointHighlight(
        eyeposition: FloatArray,
        textureId: Int,
        diameterPx: Float,
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float
    ) {
        // Draws nothing for texture 0, a non-positive diameter, or a non-positive alpha.
        if (textureId == 0 || diameterPx <= 0f || alpha <= 0f) return
        createTextureName.draw(
            getRenderPositionX(),
            getRenderPositionY(),
            getRenderPositionZ(),
            0f,
            distanceToEye,
            diameterPx,
            textureId,
            0f,
            red,
            green,
            blue,
            alpha
        )
    }

    /**
     * Fixed-function GL10 path: translates by the negated eye, then by the absolute position
     * without subtracting renderOrigin, spins the body, and draws it; the two pushes are matched
     * by the two pops.
     */
    open fun execute(m_ProgramHandle: Int, gl: GL10, renderSolarSystemObjects: Boolean, eyeposition: FloatArray, fov: Double) {
        val observerPos = Vector3(0.0, 0.0, 0.0)
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, makeFloatBuffer(black))
        gl.glDisable(GL10.GL_LIGHT1)
        gl.glMatrixMode(GL10.GL_MODELVIEW)
        gl.glPushMatrix()
        gl.glTranslatef(-eyeposition[X_INDEX], -eyeposition[Y_INDEX], -eyeposition[Z_INDEX])
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, makeFloatBuffer(white))
        gl.glPushMatrix()

        observerPos.x = position[X_INDEX]
        observerPos.y = position[Y_INDEX]
        observerPos.z = position[Z_INDEX]
        gl.glTranslatef(observerPos.x.toFloat(), observerPos.y.toFloat(), observerPos.z.toFloat())

        rotateAxis()
        gl.glRotatef(
            180.0f + angleRotation,
            0.0f,
            1.0f,
            0.0f
        )
        if (renderSolarSystemObjects) {
            openGLSphere.draw()
        }
        gl.glPopMatrix()
        gl.glPopMatrix()
    }

    /**
     * Subtracting the origin in double before narrowing keeps precision. For example, 1,000,000.3
     * − 1,000,000.0 yields about 0.3, while a float near 1e6 can only step by 0.0625.
     */
    fun toRenderX(x: Double): Float = (x - renderOrigin[X_INDEX]).toFloat()
    fun toRenderY(y: Double): Float = (y - renderOrigin[Y_INDEX]).toFloat()
    fun toRenderZ(z: Double): Float = (z - renderOrigin[Z_INDEX]).toFloat()
    fun getRenderPositionX(p: DoubleArray = position): Float = toRenderX(p[X_INDEX])
    fun getRenderPositionY(p: DoubleArray = position): Float = toRenderY(p[Y_INDEX])
    fun getRenderPositionZ(p: DoubleArray = position): Float = toRenderZ(p[Z_INDEX])

    /**
     * Starts from identity, so any earlier rotation left in scratchMatrix is discarded.
     */
    fun setModelMatrixToRenderPosition(p: DoubleArray = position) {
        Matrix.setIdentityM(scratchMatrix, 0)
        Matrix.translateM(scratchMatrix, 0, toRenderX(p[X_INDEX]), toRenderY(p[Y_INDEX]), toRenderZ(p[Z_INDEX]))
    }

    fun getDistance(): Double {
        return solarSystemObject!!.getDistance()
    }

    override fun getFragmentShader(ctx: Context): String {
        return GraphicsHelpers.readRawTextResource(ctx, R.raw.fragment_shader_tex_and_light, ctx)
    }

    /**
     * With a = distanceToEye / 1495.978707 and h = heliocentric.z / 1495.978707, alpha = clamp(1 −
     * ((a − 10h) − 10) / 10, 0, 1). For example, h = 1 gives 1 for a ≤ 20, 0.5 at a = 25, and 0
     * for a ≥ 30.
     */
    open fun getLabelAlpha(): Float = if (isMarked) {
        1f
    } else {
        Math.min(
            1f,
            Math.max(
                0f,
                1f - (((distanceToEye / 1495.978707).toFloat() - (solarSystemObject!!.heliocentric.z / 1495.978707).toFloat() * 10f) - 10f) / 10f
            )
        )
    }

    /**
     * A homogeneous point with w = 1; each call allocates a new direct buffer.
     */
    fun getPositionFloatBuffer(): FloatBuffer = makeFloatBuffer(
        floatArrayOf(getRenderPositionX(), getRenderPositionY(), getRenderPositionZ(), 1.0f)
    )

    override fun getVertexShader(ctx: Context): String {
        return GraphicsHelpers.readRawTextResource(ctx, R.raw.vertex_shader_tex_and_light, ctx)
    }

    /*
     * Get default the label offset. A subclass may have a different offset
     */
    open fun getLabelOffset(): Float = 0f

    override fun initializeHandlers(programHandle: Int) {
        openGLSphere.initializeHandlers(programHandle)
    }

    fun isSphereVisible(): Boolean {
        return getStarAlpha() < 0.72f
    }

    /**
     * Must run before drawPlanet each frame, because updateScreenCoords, the orbit fade and the
     * label alpha all read distanceToEye.
     */
    fun computeDistanceToEye(eyeposition: FloatArray) {
        distanceToEye = Matrix.length(
            getRenderPositionX() - eyeposition[0],
            getRenderPositionY() - eyeposition[1],
            getRenderPositionZ() - eyeposition[2]
        )
    }

    /*
* Start a thread to compute the orbit.
*/
fun requestOrbitComputation(context: Context, force: Boolean = false) {
    startThreadComputeOrbit(context, force)
}

/**
 * The guards run in order: computation disabled and the body unmarked, then an optional cancel
 * that also clears the cache, then a task already running, then an orbit already cached. Only if
 * all pass is a new task started.
 */
open fun startThreadComputeOrbit(context: Context, cancelPreviousTask: Boolean = false) {
    val objectName = glSurfaceView?.context?.let { solarSystemObject?.getName(it) }
        ?: solarSystemObject?.getName(context)
        ?: solarSystemObject?.getIdentifier()
        ?: "unknown object"
    if (!enableOrbitComputation && !isMarked) {
        Timber.tag("SolarSystemOrbit").i(
            "Orbit computation disabled for %s (not marked, precompute=false)",
            objectName
        )
        return
    }
    if (cancelPreviousTask) {
        orbitTask?.cancel(true)
        orbitComputing = false
        openGLOrbit?.clear()
    }
    if (orbitComputing) {
        Timber.tag("SolarSystemOrbit").d(
            "Orbit computation already running for %s",
            objectName
        )
        return
    }
    if (openGLOrbit!!.hasData()) {
        Timber.tag("SolarSystemOrbit").d(
            "Orbit already cached for %s, skipping recompute",
            objectName
        )
        return
    }
    Timber.tag("SolarSystemOrbit").d("Starting orbit computation for %s", objectName)
    // Cancels any earlier task that is still referenced before replacing it; the new task's init
    // sets orbitComputing.
    orbitTask?.cancel(true)
    orbitTask = UpdateContentTask(this, context)
    orbitTask!!.execute()
}

    /**
     * Turns by axis x about the y axis, then tilts by 90 − axis y about the x axis. For example, y
     * = 60 gives a 30° tilt, and y = 90 gives none. Without an axis, no rotation is applied.
     */
    fun rotateAxis() {
        val rotAxis = coordRotAxis ?: return
        Matrix.rotateM(scratchMatrix, 0, rotAxis.x.toFloat(), 0f, 1f, 0f)
        Matrix.rotateM(scratchMatrix, 0, (90.0 - rotAxis.y).toFloat(), 1f, 0f, 0f)
    }

    open fun setAmbientLightingEnabled(isAmbientLightingEnabled: Boolean) {
        // With ambient lighting on, the sphere's diffuse term never falls below 0.1, so the night
        // side stays faintly visible.
        val ambientFactor = if (isAmbientLightingEnabled) 0.1f else 0f
        openGLSphere.setMinDiffuse(ambientFactor)
    }

    fun setConstantAttenuation(constAttenuation: Float) {}

    /*
     * Set the dimension of the display in pixels.
     * @param width the display width.
     * @param height the display height.
     * @param ctx the context.
     */
    open fun setDisplayDimensions(width: Float, height: Float, ctx: Context) {
        displayWidth = width
        displayHeight = height
    }

    /*
     * Set the marked status of the object. If marked we are displaying its orbit
     * @param isMarked  The marked status of the object.
     */
    fun setMyMarked(isMarked: Boolean, context: Context) {
        this.isMarked = isMarked
        openGLOrbit?.let {
            it.setMarked(isMarked)
            if (isMarked) {
                startThreadComputeOrbit(context)
            }
        }
    }

    fun setOrbitComputationEnabled(enabled: Boolean) {
        enableOrbitComputation = enabled
    }

    /*
     * Set radiusscale and re-initialize the sphere needed to draw the solarSystemObject
     */
    fun setMyRadiusScale(radiusScale: Float, context: Context) {
        setMyRadiusScale(context, radiusScale, null)
    }

    /**
     * radius = kilometres × 1e-5 × scale; for example, 6371 km at scale 1 gives 0.06371 render
     * units. The sphere is built at LOD 2 with the body's oblateness.
     */
    open fun setMyRadiusScale(
        context: Context?,
        radiusScale: Float,
        textures: Array<Bitmap?>?
    ) {
        this.radiusScale = radiusScale
        val solarObject = solarSystemObject!!
        radius = (solarObject.getRadiusKm() * 1e-5 * radiusScale).toFloat()
        openGLSphere.init(
            OpenGLSphere.getStacksForLod(2),
            OpenGLSphere.getSlicesForLod(2),
            radius,
            solarObject.getOblateness().toFloat(),
            true,
            textures
        )
    }

    fun setOrbitRadiusScale(p_radiusScale: Float): OpenGLPlanet {
        return this
    }

    open fun drawStar(eyeposition: FloatArray) {
        val starAlpha = getStarAlpha()
        val stars = openGLStar ?: return
        // Nothing is drawn unless the alpha is strictly positive.
        if (!(starAlpha > 0.0f)) return
        val solarObject = solarSystemObject!!
        // All three distances are divided by 1495.978707; the cached photometric magnitude is used
        // when present, otherwise the object's own getMagnitude.
        val distSun = distanceToEye / 1495.978707
        val distEarth = solarObject.heliocentric.z / 1495.978707
        val distToObj = computeDistance(eyeposition) / 1495.978707
        val cachedVmag = SolarSystemBodyPhotometry.visualMagnitude(solarObject, distSun, distEarth, distToObj)
        val m = cachedVmag ?: solarObject.getMagnitude(distSun, distEarth, distToObj)
        val mDisplay = SolarSystemBodyPhotometry.displayMagnitude(solarObject, m)
        val sx = getRenderPositionX()
        val sy = getRenderPositionY()
        val sz = getRenderPositionZ()
        val flattening = solarObject.getFlattening()
        val maxSprite = SolarSystemBodyPhotometry.maxSpritePointSizePx(
            solarObject.getObjectType(),
            screenLoc[3]
        )
        stars.setStar(
            0, sx, sy, sz, mDisplay, starAlpha, flattening, maxSprite,
            SolarSystemBodyPhotometry.flareBaseStrength(solarObject.getObjectType())
        )
        stars.draw()
        // Depth testing is switched back on after the sprite, so later draws in the frame are
        // depth-tested whatever state stars.draw left.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
    }

    open fun getStarAlpha(): Float {
        // Returns 0 outside the realistic view; otherwise the value depends on screenLoc[3], the
        // projected pixel radius: 0 at 44 px or more, 1 at 18 px or less, and normalizeClamped in
        // between.
        if (!isRealisticView || openGLStar == null) return 0f
        val pixelDiameter = screenLoc[3]
        return when {
            pixelDiameter >= 44.0f -> 0f
            pixelDiameter <= 18.0f -> 1f
            else -> GraphicsHelpers.normalizeClamped(44.0f, pixelDiameter, 26.0f, 0.0f, 1.0f)
        }
    }

    fun setPosition(x: Double, y: Double, z: Double) {
        position[0] = x
        position[1] = y
        position[2] = z
    }

    /**
     * Reorders the axes so that coordinate (1, 2, 3) is stored as (2, 3, 1), the same order
     * toPositionArray gives orbit points.
     */
    fun setPosition(coord: Coordinates3D) {
        position[X_INDEX] = coord.y
        position[Y_INDEX] = coord.z
        position[Z_INDEX] = coord.x
    }

    /*
     * Set the render origin for high-precision solar system rendering.
     * Subtracted from positions in Kotlin before FloatBuffer conversion.
     */
    fun setRenderOrigin(x: Double, y: Double, z: Double) {
        renderOrigin[X_INDEX] = x
        renderOrigin[Y_INDEX] = y
        renderOrigin[Z_INDEX] = z
        openGLOrbit?.setRenderOrigin(x.toFloat(), y.toFloat(), z.toFloat())
    }

    /**
     * Must run before drawPlanet, because updateScreenCoords projects with viewMatrix and
     * projectionMatrix; scratchMatrix is what the sphere and label helpers receive as their model
     * matrix.
     */
    open fun setViewMatrix(modelMatrix: FloatArray, projection: FloatArray,
                           lightPosInEyeSpace: FloatArray, eyeposition: FloatArray) {
        viewMatrix = modelMatrix
        projectionMatrix = projection

        openGLSphere.setViewMatrix(modelMatrix)
        openGLSphere.setProjectionMatrix(projection)
        openGLSphere.setLightPosInEyeSpace(lightPosInEyeSpace)
        openGLSphere.setEyePos(eyeposition)
        openGLSphere.setModelMatrix(scratchMatrix)

        openGLStar?.setViewMatrix(modelMatrix, projection)
        createTextureName.setViewMatrix(modelMatrix)
        createTextureName.setProjectionMatrix(projection)
        createTextureName.setModelMatrix(scratchMatrix)
        openGLOrbit?.setViewMatrix(modelMatrix, projection)
    }

    /*
     * Project the 3D location into screen space and also
     * compute the size of the rendered item in screen pixels
     * and store in screenLoc.
     */
    fun updateScreenCoords(eyeposition: FloatArray, fov: Double, objectRadiusAu: Float) {
        fieldOfView = fov
        var projectedPixelRadius = 0f
        // The pixel radius is (shorter side / 2) / tan(fov / 2) × radius / distance. For example,
        // width 1080, fov 45 and radius 0.06371 at distance 10 give 540 / 0.4142 × 0.006371 ≈ 8.3
        // px. It stays 0 if any input is non-positive.
        if (!(objectRadiusAu <= 0f || distanceToEye <= 0f || displayWidth <= 0f || displayHeight <= 0f)) {
            val halfFovRadians = fov * 0.5 * 0.017453292519943295
            projectedPixelRadius = if (displayHeight > displayWidth) {
                ((displayWidth * 0.5) / Math.tan(halfFovRadians) * objectRadiusAu / distanceToEye)
                    .toFloat()
            } else {
                ((displayHeight * 0.5) / Math.tan(halfFovRadians) * objectRadiusAu / distanceToEye)
                    .toFloat()
            }
        }
        viewport[2] = displayWidth.toInt()
        viewport[3] = displayHeight.toInt()
        val posX = getRenderPositionX()
        val posY = getRenderPositionY()
        val posZ = getRenderPositionZ()
        val view = NewSolarSystemOpenGLView.viewVector
        // Depth along the viewing direction; negative when the object is behind the viewer
        val viewDepth = view[X_INDEX] * (posX - eyeposition[0]).toDouble() +
            view[Y_INDEX] * (posY - eyeposition[1]).toDouble() +
            view[Z_INDEX] * (posZ - eyeposition[2]).toDouble()
        GLU.gluProject(
            posX,
            posY,
            posZ,
            viewMatrix,
            0,
            projectionMatrix,
            0,
            viewport,
            0,
            screenLoc,
            0
        )
        // gluProject measures y from the bottom, so it is flipped to measure from the top of the
        // display.
        screenLoc[Y_INDEX] = displayHeight - screenLoc[Y_INDEX]
        // The projected depth is replaced with distanceToEye, made negative when the body lies
        // behind the view direction.
        screenLoc[Z_INDEX] = (sign(viewDepth) * distanceToEye).toFloat()
        screenLoc[3] = projectedPixelRadius
    }

    companion object {
        const val DEGREES_PER_RADIAN = 57.29577951308232
        @JvmField val white = floatArrayOf(1.0f, 1.0f, 1.0f, 1.0f)
        @JvmField val milkywayColor = floatArrayOf(0.5f, 0.5f, 0.5f, 0.5f)
        @JvmField val black = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
        var NAME_BITMAP_WIDTH = 30
        const val X_INDEX = 0
        const val Y_INDEX = 1
        const val Z_INDEX = 2
        const val RADIUS_INDEX = 3

        /**
         * Allocates 4 bytes per float for a new direct buffer on every call.
         */
        @JvmStatic
        fun makeFloatBuffer(input: FloatArray): FloatBuffer {
            return FloatBufferFiller.fill(ByteBuffer.allocateDirect(input.size * 4), input, 0)
        }
    }
}
