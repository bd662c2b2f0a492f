/*
 * Draws constellation figure lines from a VAO, with alpha, colour, horizon clipping and an
 * optional sky brightness texture chosen per frame from drawer state. loadFromPosition builds the
 * vertex data as three floats per vertex and uploads it under vaoName. setConstellation looks up a
 * start and end vertex by abbreviation and stores a sub-range, restarting the fade. draw then sets
 * GL state and uniforms and draws either that range or the whole VAO, so it depends on
 * loadFromPosition having run first.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectOnlyArray
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import timber.log.Timber
import java.nio.FloatBuffer
import java.util.Locale

class OpenGLConstellationLines(
    private val context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_constellation_lines,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_constellation_lines,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader,
    val vaoName: String = "constellationlines"
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    /**
     * Its updateAlpha result scales both alpha uniforms in draw, and setConstellation resets it to
     * target 1f from start time 0L.
     */
    val fadeAnimator = FadeAnimator(500f, 1f)

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    /**
     * These are the float counts of the two vertex attributes, passed to loadToVAO as [2, 1].
     * Their sum, 3, is the stride that turns the float count into a vertex count. Inside addPoint
     * the parameters named x and y hide these fields.
     */
    val x: Int = 2
    val y: Int = 1

    /**
     * Flat float list rebuilt by loadFromPosition at three floats per vertex, then copied into
     * vertexBuffer.
     */
    val points: ArrayList<Float> = ArrayList()

    /**
     * Assigned only in loadFromPosition; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vertexBuffer: FloatBuffer
    private var length = 0

    /**
     * Appends only two floats, so the caller must add the third per vertex to keep the layout that
     * length assumes.
     */
    fun addPoint(x: Float, y: Float) {
        points.add(x)
        points.add(y)
    }

    fun draw(
        view: FloatArray,
        canvasRadius: Float,
        isCircumpolar: Boolean,
        skyBrightnessTextureId: Int,
        shouldClipToHorizon: Boolean
    ) {
        val skyViewDrawer = skyViewDrawer!!
        // A circumpolar call draws even when the lines switch is off, and in that case u_isMarked
        // is set to 1.
        if (!isCircumpolar && !skyViewDrawer.showConstellationLines) return

        val model = view
        // model is the same array as view, not a copy. copyInto takes all 16 elements.
        model.copyInto(mModelMatrix, 0, 0, 16)

        useProgram()

        enableNormalAlphaBlend()
        // When not clipping at the horizon, this blend call comes after the normal one and so
        // replaces it for this pass.
        if (!shouldClipToHorizon) enableSrcAlphaDstAlphaBlend()
        enableBackCulling()
        disableDepthTest()
        enableSmoothLines()
        setLineWidth(1f)

        val uniforms: SkyOverlayAlphaUniforms =
            if (shouldClipToHorizon || skyViewDrawer.useAugmentedPrefs || skyViewDrawer.isNightMode() || !skyViewDrawer.atmosphereEnabled) {

                val radius = canvasRadius
                val mag = skyViewDrawer.limitingMagnitude

                val sat = 10f

                alphaUniformsWithFalloff(
                    radius,
                    mag,
                    sat,
                    skyViewDrawer.constellationLinesAlpha.toDouble()
                )

            } else {

                alphaUniforms(skyViewDrawer.constellationLinesAlpha)

            }

        val effectiveSkyTex =
            if (
                skyBrightnessTextureId != 0 && !shouldClipToHorizon && !skyViewDrawer.useAugmentedPrefs &&
                !skyViewDrawer.isNightMode() && skyViewDrawer.atmosphereEnabled
            ) {
                skyBrightnessTextureId
            } else {
                0
            }

        val alphaNow = fadeAnimator.updateAlpha()

        if (isCircumpolar) {
            putFloat("u_isMarked", 1f)
        } else {
            putFloat("u_isMarked", 0f)
        }

        // Both alphas are scaled by the fade; for example, layerAlpha 0.6 and a fade of 0.5 give
        // u_alphaConstellation 0.3.
        putFloat("u_alphaConstellation", uniforms.layerAlpha * alphaNow)
        putFloat("uAlpha", uniforms.uniformAlpha * alphaNow)

        // A non-null lineColorOverride takes precedence over the drawer colour, and whichever is
        // used is night-tinted.
        val colorRaw = lineColorOverride ?: skyViewDrawer.constellationLineColor
        val fixedColor = skyViewDrawer.applyNightTint(colorRaw)

        putFloat3(
            "u_lineColor",
            fixedColor[0],
            fixedColor[1],
            fixedColor[2]
        )

        putFloat(
            "u_useSkyBrightness",
            if (effectiveSkyTex != 0) 1f else 0f
        )

        putFloat(
            "u_clipAtHorizon",
            if (shouldClipToHorizon) 1f else 0f
        )

        if (effectiveSkyTex != 0) {
            // The sampler value 2 must match the GL_TEXTURE2 unit bound next.
            putInt("u_skyBrightnessTexture", 2)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(
                GLES20.GL_TEXTURE_2D,
                effectiveSkyTex
            )
        }

        // hasLines selects the sub-range set by setConstellation; otherwise the whole VAO named
        // vaoName is drawn.
        if (hasLines) {
            drawLines(vaoName, firstVertex, vertexCount)
        } else {
            drawLines(vaoName)
        }

        disableAll()
    }


    var firstVertex: Int = 0
    var vertexCount: Int = 0
    var hasLines = false

    fun setConstellation(iauAbbreviation: String) {
        // The ranges come from constellationLinesA, while loadFromPosition builds the VAO from
        // constellationLinesB.
        val lines = ObjectCoordinatesManager.getInstance(context).constellationLinesA
        val linesByName = lines.linesByName

        val startKey = iauAbbreviation.uppercase(Locale.ROOT)
        val startEntry = linesByName[startKey]
        // A found entry is cast to an array whose element 0 is the start and element 1 the end. A
        // null element yields -1, but a non-array entry or a non-Int element throws
        // ClassCastException.
        val start = if (startEntry == null) {
            Timber.tag("ConstellationLinesArray").w("Unknown constellation abbreviation: %s", startKey)
            -1
        } else {
            (startEntry as Array<*>)[0] as Int? ?: -1
        }

        val endKey = iauAbbreviation.uppercase(Locale.ROOT)
        val endEntry = linesByName[endKey]
        val end = if (endEntry == null) {
            Timber.tag("ConstellationLinesArray").w("Unknown constellation abbreviation: %s", endKey)
            -1
        } else {
            (endEntry as Array<*>)[1] as Int? ?: -1
        }

        // A missing bound clears hasLines so draw falls back to all lines, and the old range and
        // the fade are left as they were.
        if (start < 0 || end < 0) {
            Timber.tag("OpenGLConstellationLines").w("Unknown constellation abbreviation: $iauAbbreviation")
            hasLines = false
            return
        }

        firstVertex = start
        // The end is exclusive: start 120 and end 150 give 30 vertices beginning at index 120.
        vertexCount = end - start
        hasLines = true
        fadeAnimator.targetAlpha = 1f
        fadeAnimator.startTimeMs = 0L
    }


    var lineColorOverride: FloatArray? = null
    
    fun loadFromPosition(currentPosition: DatePosition) {
        // getOrInitialize receives the position, unlike the getInstance call in setConstellation.
        val objectCoordinatesManager = ObjectCoordinatesManager.getOrInitialize(context, currentPosition)

        val lines: BasisCelestialObjectOnlyArray = objectCoordinatesManager.constellationLinesB
        // Each vertex holds two coordinates followed by one additional value
        var index = 0
        // points is cleared first, so length counts only the vertices of this call.
        points.clear()
        // raDecMag holds four floats per vertex, of which only the first two are taken. The third
        // float comes from parallax at the same index.
        while (index < lines.size) {
            addPoint(lines.raDecMag[index * 4], lines.raDecMag[index * 4 + 1])
            points.add(lines.parallax[index])
            index++
        }

        // For example, 200 vertices give 600 floats, and 600 / 3 = 200.
        length = points.size / (x + y)
        vertexBuffer = Companion.makeFloatBuffer(points)
        // Uploads under vaoName, the same name draw uses, with attribute sizes 2 and 1.
        openGLLoader!!.loadToVAO(
            vaoName,
            vertexBuffer,
            length,
            intArrayOf(x, y)
        )
    }

}
