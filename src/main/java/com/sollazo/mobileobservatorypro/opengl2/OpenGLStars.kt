/*
 * Builds and draws a field of point sprites for stars and similar light sources using one GLES20
 * shader program. The catalogue constructor turns each star's right ascension and declination into
 * a point on a sphere. It picks a tint from the star's spectral code and a size from its
 * magnitude, then packs positions, colors, sizes and flare strengths into four direct float
 * buffers, one slot per star. The size-only constructor allocates zeroed slots, which setStar,
 * setSun, setSunSprite and setTintedSprite fill later by index. draw binds the four buffers and
 * two sprite textures and renders every slot in one draw call.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.AsyncTask
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.pow
import timber.log.Timber
import unnamed.FloatBufferFiller
import unnamed.GraphicsHelpers

class OpenGLStars : ShaderHelperOld {
    /**
     * Shader locations filled in by initializeHandlers from the names in the shader source. draw
     * passes them straight to GL, so they must be set before the first draw.
     */
    private var mvpMatrixHandle = 0
    private var mvMatrixHandle = 0
    private var positionHandle = 0
    private var pointSizeHandle = 0
    private var flareStrengthHandle = 0
    private var colorHandle = 0
    private var baseMapHandle = 0
    private var flareMapHandle = 0
    var lastMillis: Long = 0
    private val defaultColor = floatArrayOf(
        251.0f / 255.0f,
        248.0f / 255.0f,
        1.0f
    )
    /**
     * Seven tints indexed by spectral code, running from blue-white through defaultColor at index
     * 3 to orange. Every lookup clamps its index into this range.
     */
    private val colors: ArrayList<FloatArray> = ArrayList()
    /**
     * Slot i uses floats 3i..3i+2 of positionBuffer, 4i..4i+3 of colorBuffer, and float i of
     * pointSizeBuffer and flareBuffer. Each setter writes all four, so a slot stays consistent.
     */
    private val starCount: Int
    private val colorBuffer: FloatBuffer
    private val flareBuffer: FloatBuffer
    private val positionBuffer: FloatBuffer
    private val pointSizeBuffer: FloatBuffer
    private val starSpriteTexture: Int
    private val flareSpriteTexture: Int
    /**
     * Byte size of starCount (value, distance) float pairs at 8 bytes per slot. For example, 1000
     * stars give 8000 bytes, which is 1000 pairs when divided as UpdateContentTaskNew does.
     */
    var bufferSize = 0

    constructor(context: Context, datePosition: DatePosition, radiusScale: Float, isCardboard: Boolean) {
        // radiusFactor must be set before the loop below, which scales every sprite size by it.
        setLowQuality(isCardboard)
        createProgramHandle(arrayOf("a_Position", "a_Color", "a_PointSize", "a_FlareStrength"), context)
        val starArray = ObjectCoordinatesManager.getInstance(context, datePosition).starArray
        val starArraySize = starArray.size
        bufferSize = Float.SIZE_BYTES * starArraySize * 2
        colors.add(floatArrayOf(165.0f / 255.0f, 185.0f / 255.0f, 1.0f))
        colors.add(floatArrayOf(170.0f / 255.0f, 191.0f / 255.0f, 1.0f))
        colors.add(floatArrayOf(202.0f / 255.0f, 216.0f / 255.0f, 1.0f))
        colors.add(defaultColor)
        colors.add(floatArrayOf(1.0f, 244.0f / 255.0f, 232.0f / 255.0f))
        colors.add(floatArrayOf(1.0f, 215.0f / 255.0f, 174.0f / 255.0f))
        colors.add(floatArrayOf(1.0f, 187.0f / 255.0f, 123.0f / 255.0f))
        val starColbf = FloatArray(starArraySize * 4)
        val starFlarebf = FloatArray(starArraySize)
        val starPositionsbf = FloatArray(starArraySize * 3)
        val starPointSizebf = FloatArray(starArraySize)
        val starEclPos = Coordinates3D()
        val starSphPos = Coordinates3D()
        // Radius of the star sphere, 0.9 of radiusScale times 10000. A radiusScale of 1 places
        // every star at distance 9000.
        val starDist = radiusScale.toDouble() * 10000.0 * 0.9f
        for (a in 0 until starArray.size) {
            val ipos = a * 3
            val icol = a * 4
            // starEclPos and starSphPos are reused across iterations and overwritten for each
            // star. Ecliptic coordinates at starDist are written first, then converted by
            // setFromSpherical.
            Ephemeris.setEclipticFromSpherical(
                starArray.getRightAscension(a).toDouble(),
                starArray.getDeclination(a).toDouble(),
                starDist,
                0.409092804,
                starEclPos
            )
            SphericalMath.setFromSpherical(
                starEclPos.x,
                starEclPos.y,
                starEclPos.z,
                starSphPos
            )
            // The components are stored reordered as (y, z, x) in the position attribute.
            starPositionsbf[ipos] = starSphPos.y.toFloat()
            starPositionsbf[ipos + 1] = starSphPos.z.toFloat()
            starPositionsbf[ipos + 2] = starSphPos.x.toFloat()
            // A spectral code outside 0..6 clamps to the nearest end: code 9 gets the last tint
            // and a negative code gets the first.
            val color = colors[starArray.specTypeCode[a].toInt().coerceIn(0, colors.lastIndex)]
            starColbf[icol] = color[0]
            starColbf[icol + 1] = color[1]
            starColbf[icol + 2] = color[2]
            starColbf[icol + 3] = 1.0f
            // Size is 50 * 10^(-0.18 * v), scaled by radiusFactor, where v is the getMagnitude
            // value. At radiusFactor 1, v = 0 gives 50 and v = 5 gives about 6.3.
            var defaultPointSize = OpenGLPointSprites.displayPointSize(
                (radiusFactor * 50.0f * 10.0.pow((starArray.getMagnitude(a) * -0.18f).toDouble())).toFloat()
            )
            // Floor for the drawn size, scaled by radiusFactor. A star whose size falls below it
            // keeps its tint but takes alpha equal to size over floor; for example, half the floor
            // gives alpha 0.5.
            val pointSizeHigh = OpenGLPointSprites.displayPointSize(radiusFactor * 5.0f)
            if (defaultPointSize < pointSizeHigh) {
                starColbf[icol] = color[0] * 1.0f
                starColbf[icol + 1] = color[1] * 1.0f
                starColbf[icol + 2] = color[2] * 1.0f
                starColbf[icol + 3] = defaultPointSize / pointSizeHigh
                defaultPointSize = pointSizeHigh
            }
            starPointSizebf[a] = defaultPointSize
            // Flare strength is taken from the final, floored size with base 0.22.
            starFlarebf[a] = computeFlareStrength(defaultPointSize, 0.22f)
        }
        starCount = starArraySize
        colorBuffer = makeFloatBuffer(starColbf)
        flareBuffer = makeFloatBuffer(starFlarebf)
        positionBuffer = makeFloatBuffer(starPositionsbf)
        pointSizeBuffer = makeFloatBuffer(starPointSizebf)
        starSpriteTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.starSpriteRes)
        flareSpriteTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.flareSpriteRes)
    }

    override fun setLowQuality(enabled: Boolean) {
        radiusFactor = if (enabled) 0.4f else 1.0f
    }

    /**
     * Allocates size empty slots. FloatArray starts at zero, so until a setter fills a slot it has
     * zero size and zero alpha. Unlike the catalogue constructor, it does not call setLowQuality.
     */
    constructor(context: Context, size: Int, radiusScale: Float) {
        createProgramHandle(arrayOf("a_Position", "a_Color", "a_PointSize", "a_FlareStrength"), context)
        colors.add(floatArrayOf(165.0f / 255.0f, 185.0f / 255.0f, 1.0f))
        colors.add(floatArrayOf(170.0f / 255.0f, 191.0f / 255.0f, 1.0f))
        colors.add(floatArrayOf(202.0f / 255.0f, 216.0f / 255.0f, 1.0f))
        colors.add(defaultColor)
        colors.add(floatArrayOf(1.0f, 244.0f / 255.0f, 232.0f / 255.0f))
        colors.add(floatArrayOf(1.0f, 215.0f / 255.0f, 174.0f / 255.0f))
        colors.add(floatArrayOf(1.0f, 187.0f / 255.0f, 123.0f / 255.0f))
        val starColbf = FloatArray(size * 4)
        val starFlarebf = FloatArray(size)
        val starPositionsbf = FloatArray(size * 3)
        val starPointSizebf = FloatArray(size)
        val starEclPos = Coordinates3D()
        val starSphPos = Coordinates3D()
        starCount = size
        colorBuffer = makeFloatBuffer(starColbf)
        flareBuffer = makeFloatBuffer(starFlarebf)
        positionBuffer = makeFloatBuffer(starPositionsbf)
        pointSizeBuffer = makeFloatBuffer(starPointSizebf)
        starSpriteTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.starSpriteRes)
        flareSpriteTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.flareSpriteRes)
    }

    fun draw() {
        // Sets all GL state this draw needs and binds every buffer and texture on each call, so it
        // does not rely on state left by other drawers.
        GLES20.glUseProgram(programHandle)
        Matrix.setIdentityM(scratchMatrix, 0)
        GLES20.glEnable(3553)
        GLES20.glEnable(3042)
        GLES20.glBlendFunc(770, 772)
        GLES20.glEnable(2929)
        // Depth writes are off while the sprites are drawn and switched back on at the end.
        // Overlapping sprites then blend without occluding each other.
        GLES20.glDepthMask(false)
        // glVertexAttribPointer with a client buffer reads from the buffer's current position, so
        // each buffer is rewound to 0 before being bound.
        positionBuffer.position(0)
        GLES20.glVertexAttribPointer(positionHandle, 3, 5126, false, 0, positionBuffer)
        GLES20.glEnableVertexAttribArray(positionHandle)
        pointSizeBuffer.position(0)
        GLES20.glVertexAttribPointer(pointSizeHandle, 1, 5126, false, 0, pointSizeBuffer)
        GLES20.glEnableVertexAttribArray(pointSizeHandle)
        flareBuffer.position(0)
        GLES20.glVertexAttribPointer(flareStrengthHandle, 1, 5126, false, 0, flareBuffer)
        GLES20.glEnableVertexAttribArray(flareStrengthHandle)
        colorBuffer.position(0)
        GLES20.glVertexAttribPointer(colorHandle, 4, 5126, false, 0, colorBuffer)
        GLES20.glEnableVertexAttribArray(colorHandle)
        // scratchMatrix is the identity, so this product is just the view matrix and is uploaded
        // as the model-view matrix. The next step builds projection times view.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, scratchMatrix, 0)
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, mvpMatrix, 0)
        Matrix.multiplyMM(scratchMatrix, 0, projectionMatrix, 0, mvpMatrix, 0)
        // Android's Matrix.multiplyMM must not write into one of its inputs, so the product goes
        // to scratchMatrix and is then copied into mvpMatrix.
        System.arraycopy(scratchMatrix, 0, mvpMatrix, 0, 16)
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
        // u_baseMap samples unit 0 and u_flareMap samples unit 1; each bind is preceded by
        // selecting the matching active unit. Unit 0 is made active again before drawing.
        GLES20.glActiveTexture(33984)
        GLES20.glBindTexture(3553, starSpriteTexture)
        GLES20.glUniform1i(baseMapHandle, 0)
        GLES20.glActiveTexture(33985)
        GLES20.glBindTexture(3553, flareSpriteTexture)
        GLES20.glUniform1i(flareMapHandle, 1)
        GLES20.glActiveTexture(33984)
        // Draws slots 0 to starCount - 1, so slots no setter has filled are drawn with their
        // zeroed values.
        GLES20.glDrawArrays(0, 0, starCount)
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(pointSizeHandle)
        GLES20.glDisableVertexAttribArray(flareStrengthHandle)
        GLES20.glDisableVertexAttribArray(colorHandle)
        GLES20.glDisable(3042)
        GLES20.glDisable(3553)
        GLES20.glDepthMask(true)
    }

    override fun getFragmentShader(context: Context): String {
        return GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_stars, context)
    }

    override fun getVertexShader(context: Context): String {
        return GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_stars, context)
    }

    /**
     * glGetUniformLocation and glGetAttribLocation return -1 for a name the linked program does
     * not use.
     */
    override fun initializeHandlers(programHandle: Int) {
        mvpMatrixHandle = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix")
        mvMatrixHandle = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix")
        positionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position")
        pointSizeHandle = GLES20.glGetAttribLocation(programHandle, "a_PointSize")
        flareStrengthHandle = GLES20.glGetAttribLocation(programHandle, "a_FlareStrength")
        colorHandle = GLES20.glGetAttribLocation(programHandle, "a_Color")
        baseMapHandle = GLES20.glGetUniformLocation(programHandle, "u_baseMap")
        flareMapHandle = GLES20.glGetUniformLocation(programHandle, "u_flareMap")
    }

    /**
     * Fills slot index from a magnitude: the size comes from magnitudeToPointSize, is capped by
     * maxPointSize and is raised to the floor if smaller. index must be in 0 until starCount, or
     * the absolute puts throw IndexOutOfBoundsException.
     */
    fun setStar(
        index: Int,
        x: Float,
        y: Float,
        z: Float,
        mag: Float,
        alpha: Float,
        colorIndex: Int,
        maxPointSize: Float = Float.POSITIVE_INFINITY,
        flareBaseStrength: Float = 0.28f
    ) {
        val rawPointSize = magnitudeToPointSize(mag.toDouble())
        val pointSizeHigh = OpenGLPointSprites.displayPointSize(maxPointSize)
        // Caps the size at the display size of maxPointSize. With the default of infinity, the cap
        // depends only on what displayPointSize returns for infinity.
        var pointSize = if (rawPointSize > pointSizeHigh) pointSizeHigh else rawPointSize
        val colidx = colors[colorIndex.coerceIn(0, colors.lastIndex)] ?: defaultColor
        val brightness = alpha.coerceIn(0.0f, 1.0f)
        val col = floatArrayOf(colidx[0], colidx[1], colidx[2], brightness)
        // This floor is displayPointSize(5) without radiusFactor, whereas the catalogue
        // constructor uses radiusFactor * 5.
        val pointSizeHighLimit = OpenGLPointSprites.displayPointSize(5.0f)
        if (pointSize < pointSizeHighLimit) {
            // Sprites below the minimum size are drawn at the minimum size but fainter
            col[3] = pointSize / pointSizeHighLimit * brightness
            pointSize = pointSizeHighLimit
        }
        colorBuffer.put(index * 4, col[0])
        colorBuffer.put(index * 4 + 1, col[1])
        colorBuffer.put(index * 4 + 2, col[2])
        colorBuffer.put(index * 4 + 3, col[3])
        flareBuffer.put(index, computeFlareStrength(pointSize, flareBaseStrength))
        pointSizeBuffer.put(index, pointSize)
        positionBuffer.put(index * 3, x)
        positionBuffer.put(index * 3 + 1, y)
        positionBuffer.put(index * 3 + 2, z)
        // The byte count stays one (value, distance) pair per slot, as the catalogue constructor sets it.
        bufferSize = Float.SIZE_BYTES * starCount * 2
    }

    /**
     * Fills slot index with a warm sun-coloured sprite sized from a magnitude. The size is capped
     * at 320 * radiusFactor before displayPointSize, then floored as in setStar.
     */
    fun setSun(
        index: Int,
        x: Float,
        y: Float,
        z: Float,
        mag: Double,
        alpha: Float,
        visibility: Float
    ) {
        val rawPointSize = magnitudeToPointSize(mag)
        val pointSizeHigh = OpenGLPointSprites.displayPointSize(320.0f * radiusFactor)
        var pointSize = if (rawPointSize > pointSizeHigh) pointSizeHigh else rawPointSize
        // Alpha is the product of visibility and alpha, each clamped to 0..1. For example,
        // visibility 0.5 and alpha 1 give 0.5.
        val col = floatArrayOf(1.0f, 0.94f, 0.77f, visibility.coerceIn(0.0f, 1.0f) * alpha.coerceIn(0.0f, 1.0f))
        val pointSizeHighLimit = OpenGLPointSprites.displayPointSize(5.0f)
        if (pointSize < pointSizeHighLimit) {
            col[3] *= pointSize / pointSizeHighLimit
            pointSize = pointSizeHighLimit
        }
        colorBuffer.put(index * 4, col[0])
        colorBuffer.put(index * 4 + 1, col[1])
        colorBuffer.put(index * 4 + 2, col[2])
        colorBuffer.put(index * 4 + 3, col[3])
        // The flare uses full base strength scaled by the raw, unclamped visibility.
        flareBuffer.put(index, computeFlareStrength(pointSize, 1.0f) * visibility)
        pointSizeBuffer.put(index, pointSize)
        positionBuffer.put(index * 3, x)
        positionBuffer.put(index * 3 + 1, y)
        positionBuffer.put(index * 3 + 2, z)
    }

    /**
     * Like setSun, but the size is given directly in pixels and scaled by radiusFactor instead of
     * being derived from a magnitude.
     */
    fun setSunSprite(
        index: Int,
        x: Float,
        y: Float,
        z: Float,
        pointSizePx: Float,
        alpha: Float,
        visibility: Float
    ) {
        var pointSize = OpenGLPointSprites.displayPointSize(pointSizePx * radiusFactor)
        // A negative size becomes 0, and the floor step below then sets alpha to 0 / floor = 0, so
        // the sprite keeps the minimum size but is fully transparent.
        if (pointSize < 0.0f) pointSize = 0.0f
        val brightnessClamped = alpha.coerceIn(0.0f, 1.0f)
        // Visibility is clamped only from below. The alpha product is clamped to 1 afterwards, but
        // the flare below is scaled by the value as clamped here.
        val visibilityClamped = if (visibility < 0.0f) 0.0f else visibility
        val spriteAlpha = (brightnessClamped * visibilityClamped).coerceIn(0.0f, 1.0f)
        val col = floatArrayOf(
            1.0f,
            0.94f,
            0.77f,
            spriteAlpha
        )
        val pointSizeHighLimit = OpenGLPointSprites.displayPointSize(5.0f)
        if (pointSize < pointSizeHighLimit) {
            col[3] *= pointSize / pointSizeHighLimit
            pointSize = pointSizeHighLimit
        }
        colorBuffer.put(index * 4, col[0])
        colorBuffer.put(index * 4 + 1, col[1])
        colorBuffer.put(index * 4 + 2, col[2])
        colorBuffer.put(index * 4 + 3, col[3])
        flareBuffer.put(index, computeFlareStrength(pointSize, 1.0f) * visibilityClamped)
        pointSizeBuffer.put(index, pointSize)
        positionBuffer.put(index * 3, x)
        positionBuffer.put(index * 3 + 1, y)
        positionBuffer.put(index * 3 + 2, z)
    }

    /**
     * Fills slot index with a sprite in a caller-given colour, with each channel and the alpha
     * clamped to 0..1. The size is pointSizePx times radiusFactor, floored as in the other
     * setters.
     */
    fun setTintedSprite(
        index: Int,
        x: Float,
        y: Float,
        z: Float,
        pointSizePx: Float,
        alpha: Float,
        red: Float,
        green: Float,
        blue: Float,
        flareBaseStrength: Float
    ) {
        val scaledPointSizePx = pointSizePx * radiusFactor
        val pointSize = OpenGLPointSprites.displayPointSize(scaledPointSizePx)
        var safePointSize = if (pointSize < 0.0f) 0.0f else pointSize
        val col = floatArrayOf(
            red.coerceIn(0.0f, 1.0f),
            green.coerceIn(0.0f, 1.0f),
            blue.coerceIn(0.0f, 1.0f),
            alpha.coerceIn(0.0f, 1.0f)
        )
        val pointSizeHighLimit = OpenGLPointSprites.displayPointSize(5.0f)
        if (safePointSize < pointSizeHighLimit) {
            col[3] *= safePointSize / pointSizeHighLimit
            safePointSize = pointSizeHighLimit
        }
        colorBuffer.put(index * 4, col[0])
        colorBuffer.put(index * 4 + 1, col[1])
        colorBuffer.put(index * 4 + 2, col[2])
        colorBuffer.put(index * 4 + 3, col[3])
        flareBuffer.put(index, computeFlareStrength(safePointSize, flareBaseStrength))
        pointSizeBuffer.put(index, safePointSize)
        positionBuffer.put(index * 3, x)
        positionBuffer.put(index * 3 + 1, y)
        positionBuffer.put(index * 3 + 2, z)
    }

    /**
     * Reads (value, distance) float pairs from a mapped buffer and returns the pair
     * with the largest positive value, or null if there is none.
     */
    class UpdateContentTaskNew(private val mappedBuffer: Buffer, private val bufferSize: Int) :
        AsyncTask<Void, Void, Pair<Float, Float>?>() {
        override fun onPreExecute() {}
        /**
         * Returns the pair with the largest value among pairs whose value is above zero; ties keep
         * their original order, since sortByDescending is stable. Returns null when no value is
         * positive or bufferSize is below 8.
         */
        override fun doInBackground(vararg params: Void?): Pair<Float, Float>? {
            // Throws ClassCastException unless the mapped buffer is a ByteBuffer. The float view
            // starts at the byte buffer's current position and uses native byte order.
            val buf = mappedBuffer as ByteBuffer
            buf.order(ByteOrder.nativeOrder())
            val f = buf.asFloatBuffer()
            // candidates is kept across runs of the same task object, so it is emptied before each
            // scan.
            candidates.clear()
            // Reads bufferSize / 8 pairs, with integer division dropping any trailing partial
            // pair. For example, 8000 bytes give 1000 pairs.
            for (a in 0 until bufferSize / (Float.SIZE_BYTES * 2)) {
                val plumps = f.get()
                val dist = f.get()
                if (plumps > 0) candidates.add(Pair(plumps, dist))
            }
            if (candidates.size > 0) {
                if (candidates.size > 1) candidates.sortByDescending { it.first }
                // Logs the best pair and the runner-up, which is null when there is only one
                // candidate.
                Timber.d("Plumps %s", candidates[0].toString() + ", " + candidates.getOrNull(1))
                return candidates[0]
            }
            return null
        }

        override fun onPostExecute(result: Pair<Float, Float>?) {}

        private val candidates: ArrayList<Pair<Float, Float>> = ArrayList()
    }

    companion object {
        /**
         * Android's GL reads client-side attribute arrays from native memory, so the buffer is
         * direct, sized at 4 bytes per float.
         */
        private fun makeFloatBuffer(arr: FloatArray): FloatBuffer {
            val bb = ByteBuffer.allocateDirect(arr.size * Float.SIZE_BYTES)
            return FloatBufferFiller.fill(bb, arr, 0)
        }

        /**
         * Compute the flare strength from the sprite's point size.
         */
        fun computeFlareStrength(pointSize: Float, brightnessScale: Float): Float {
            // Rises linearly from 0 at size 6 to the full brightnessScale at size 66. For example,
            // size 36 gives 0.5 * brightnessScale, which is 0.11 with the star base of 0.22.
            val normalized = ((pointSize - 6.0f) / 60.0f).coerceIn(0.0f, 1.0f)
            return normalized * brightnessScale
        }

        /**
         * Maps a magnitude to a display point size; objects brighter than the threshold grow more slowly.
         */
        fun magnitudeToPointSize(size: Double): Float {
            // At the threshold both branches give about 116 before displayPointSize: 50 * 10^0.366
            // is about 116.2, and 50 + 50 * 10^0.122 is about 116.2. The size is therefore
            // continuous there, and brighter (more negative) magnitudes grow at a third of the
            // rate.
            return if (size > -2.03539) {
                OpenGLPointSprites.displayPointSize((50.0 * 10.0.pow(size * -0.18)).toFloat())
            } else {
                OpenGLPointSprites.displayPointSize(50f + (50.0 * 10.0.pow(size * -0.06)).toFloat())
            }
        }
    }
}
