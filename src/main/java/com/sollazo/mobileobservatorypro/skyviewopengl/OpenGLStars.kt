/*
 * Draws catalogue stars as point sprites with a shader program. The constructor sets up the
 * loader, the sky-view drawer, a font renderer and text-mesh data, and creates the program handle
 * as its last step. onProgramReady then attaches the drawer's uniform blocks and assigns texture
 * units. loadStars packs each star into one interleaved float array and uploads it under a key
 * built from the shape name. draw uses that key and starCount, so it draws nothing until loadStars
 * has succeeded.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import com.sollazo.mobileobservatorypro.astronomy.StarArray
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.fontMeshCreator.FontType
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max

class OpenGLStars : ShaderHelper {
    private val context: Context // Holds the context
    private val starResId: Int
    private val labelsEnabled: Boolean
    private val labelGenerator: DynamicStarLabelGenerator
    private var labels: List<Any>

    /**
     * The shader resources default to the sky-view star shaders, so callers usually pass only the
     * drawer, the loader, the star resource and the shape name.
     */
    constructor(
        context: Context,
        vertexShaderResourceId: Int = R.raw.vertex_shader_stars_skyview,
        fragmentShaderResourceId: Int = R.raw.fragment_shader_stars_skyview,
        commonVertexShaderResourceId: Int? = null,
        radiusScale: Float, isCardboard: Boolean,
        skyViewDrawer: SkyViewOpenGLDrawer, openGLLoader: OpenGLLoader,
        starResId: Int, shapeName: String) : super(
        context,
        vertexShaderResourceId,
        fragmentShaderResourceId,
        commonVertexShaderResourceId
    ) {
        this.context = context
        labelsEnabled = true
        labelGenerator = DynamicStarLabelGenerator(context)
        labels = emptyList()

        this.openGLLoader = openGLLoader
        // skyViewDrawer is assigned before createProgramHandle. onProgramReady dereferences it
        // with !!, so it must already be set by the time the program is ready.
        this.skyViewDrawer = skyViewDrawer

        this.starResId = starResId
        // Because the key includes shapeName, instances with different shape names keep separate
        // vertex arrays in the shared loader. For example, shapeName "Circle" gives the key
        // "starsCircle".
        starDataKey = "stars" + shapeName

        val font = FontType(context, openGLLoader, "ubuntu_font2", false, false)
        fontRenderer = OpenGLFontRenderer(context, R.raw.vertex_shader_font_stars, sizeRADecArray = 0, sizeEphemerisElements = 4, skyViewDrawer = skyViewDrawer, openGLLoader = openGLLoader)

        TextMeshCreatorData(font.metaFile)
        textMeshData = TextMeshCreatorData(font.metaFile)
        // This runs last so that every field above is initialised before any program callback can
        // use them.
        createProgramHandle()
    }

    /** Number of stars in the vertex array (0 until [loadStars] has run). */
    var starCount = 0
        private set

    /**
     * Uploads the catalogue's stars to the vertex array: per star its index, RA/Dec (radians, J2000),
     * proper motion (radians per year), magnitude, colour index and size scale, in [attributeSizes]'
     * order.
     */
    fun loadStars(stars: StarArray) {
        // attributeSizes sums to 8, so each star takes 8 floats; 1000 stars need an array of 8000.
        val count = stars.size
        val values = FloatArray(count * attributeSizes.sum())
        var k = 0
        for (i in 0 until count) {
            // The writes must follow attributeSizes order: index, RA/Dec, proper motion,
            // magnitude, colour, size. raDecMag has a stride of 4 and its fourth element is
            // skipped, while pmRaDec has a stride of 2. For star 3 the loop reads raDecMag[12],
            // [13] and [14], and pmRaDec[6] and [7].
            values[k++] = i.toFloat()
            values[k++] = stars.raDecMag[i * 4]
            values[k++] = stars.raDecMag[i * 4 + 1]
            values[k++] = stars.pmRaDec[i * 2]
            values[k++] = stars.pmRaDec[i * 2 + 1]
            values[k++] = stars.raDecMag[i * 4 + 2]
            values[k++] = stars.colorIndex[i]
            // Every star gets the same size scale of 1.
            values[k++] = 1f
        }
        // The !! throws if no loader was set. If loadToVAO throws, starCount keeps its previous
        // value.
        openGLLoader!!.loadToVAO(starDataKey, makeFloatBuffer(values), count, attributeSizes)
        starCount = count
    }

    /** Draws the loaded stars as point sprites, dimmed by the sky brightness when a texture is given. */
    fun draw(skyBrightnessTextureId: Int) {
        // Returning here for an empty or unloaded set avoids touching any GL state.
        if (starCount == 0) return
        useProgram()
        enableStarAlphaBlend()
        disableDepthTest()
        // A texture id of 0 skips the binding. Any other id is bound to unit 2, which matches the
        // sampler index set in onProgramReady.
        if (skyBrightnessTextureId != 0) {
            putInt("u_skyBrightnessTexture", 2)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, skyBrightnessTextureId)
        }
        drawPoints(starDataKey, starCount)
        disableAll()
    }

    /**
     * Attaches the drawer's projection and sky uniform blocks and fixes the sampler units: the
     * normal star texture on 0, the flare on 1 and sky brightness on 2. draw binds GL_TEXTURE2 to
     * match the last one.
     */
    public override fun onProgramReady(programHandle: Int) {
        // Uniform Blocks
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)

        // Int uniforms
        setIntUniforms(mapOf(
            "u_normalStarTexture" to 0,
            "u_flareTexture" to 1,
            "u_skyBrightnessTexture" to 2
        ))
    }

    companion object {
        private val starCountByLevel: Map<Int, Int> =
            mapOf(
                0 to 78,
                1 to 642,
                2 to 2016,
                3 to 6726,
                4 to 17316,
                5 to 51594,
                6 to 178086,
                7 to 178656,
                8 to 178986,
                9 to 179238,
                10 to 179382,
                11 to 179664,
                12 to 179760,
                13 to 179994,
                14 to 180348,
                15 to 180858
            )

        /**
         * Keys run from 0 to 159, and the values never decrease as the key rises.
         */
        private val levelStartIndex = mapOf(
            0 to 2,
            1 to 6,
            2 to 7,
            3 to 7,
            4 to 7,
            5 to 10,
            6 to 10,
            7 to 11,
            8 to 13,
            9 to 14,
            10 to 15,
            11 to 16,
            12 to 18,
            13 to 20,
            14 to 22,
            15 to 22,
            16 to 26,
            17 to 31,
            18 to 37,
            19 to 42,
            20 to 50,
            21 to 62,
            22 to 65,
            23 to 79,
            24 to 85,
            25 to 94,
            26 to 102,
            27 to 115,
            28 to 132,
            29 to 158,
            30 to 177,
            31 to 194,
            32 to 217,
            33 to 236,
            34 to 261,
            35 to 293,
            36 to 329,
            37 to 367,
            38 to 415,
            39 to 475,
            40 to 528,
            41 to 586,
            42 to 639,
            43 to 729,
            44 to 827,
            45 to 928,
            46 to 1034,
            47 to 1152,
            48 to 1293,
            49 to 1457,
            50 to 1641,
            51 to 1849,
            52 to 2077,
            53 to 2323,
            54 to 2581,
            55 to 2869,
            56 to 3246,
            57 to 3606,
            58 to 4103,
            59 to 4533,
            60 to 5071,
            61 to 5623,
            62 to 6310,
            63 to 7064,
            64 to 7984,
            65 to 8937,
            66 to 10017,
            67 to 11233,
            68 to 12512,
            69 to 14001,
            70 to 15641,
            71 to 17408,
            72 to 19437,
            73 to 21723,
            74 to 24150,
            75 to 26852,
            76 to 30038,
            77 to 33561,
            78 to 37311,
            79 to 41489,
            80 to 46180,
            81 to 51402,
            82 to 57317,
            83 to 63755,
            84 to 70954,
            85 to 78716,
            86 to 87314,
            87 to 97168,
            88 to 107581,
            89 to 119565,
            90 to 132439,
            91 to 146809,
            92 to 163040,
            93 to 180381,
            94 to 200063,
            95 to 221072,
            96 to 244675,
            97 to 271031,
            98 to 299600,
            99 to 331268,
            100 to 366319,
            101 to 404944,
            102 to 448112,
            103 to 495013,
            104 to 548530,
            105 to 606854,
            106 to 670452,
            107 to 737486,
            108 to 808725,
            109 to 888311,
            110 to 972961,
            111 to 1064398,
            112 to 1164936,
            113 to 1270808,
            114 to 1385439,
            115 to 1502357,
            116 to 1619348,
            117 to 1731539,
            118 to 1835424,
            119 to 1938870,
            120 to 2035250,
            121 to 2124118,
            122 to 2203869,
            123 to 2271356,
            124 to 2327942,
            125 to 2372385,
            126 to 2406054,
            127 to 2431457,
            128 to 2449229,
            129 to 2461667,
            130 to 2470525,
            131 to 2476254,
            132 to 2480671,
            133 to 2483683,
            134 to 2485982,
            135 to 2488180,
            136 to 2489729,
            137 to 2491091,
            138 to 2492032,
            139 to 2492680,
            140 to 2493260,
            141 to 2493669,
            142 to 2493984,
            143 to 2494265,
            144 to 2494443,
            145 to 2494659,
            146 to 2494793,
            147 to 2494918,
            148 to 2495020,
            149 to 2495075,
            150 to 2495123,
            151 to 2495139,
            152 to 2495160,
            153 to 2495169,
            154 to 2495177,
            155 to 2495182,
            156 to 2495187,
            157 to 2495188,
            158 to 2495189,
            159 to 2495192
        )
        /**
         * Single-precision π/2, about 1.5708.
         */
        private const val HALF_PI = (PI / 2).toFloat()
    }

    /**
     * These start as NaN, which compares unequal to every float, itself included.
     */
    private var lastRa = Float.NaN
    private var lastDec = Float.NaN
    private var lastRadius = Float.NaN
    /**
     * Float.MIN_VALUE is the smallest positive float (about 1.4e-45), not the most negative value.
     */
    private var lastMinDelta = Float.MIN_VALUE
    private var viewportWidth = 0
    private var viewportHeight = 0
    private var fovScale = 0f
    private val starDataKey: String
    private val fontRenderer : OpenGLFontRenderer
    private val textMeshData : TextMeshCreatorData
    /**
     * These are the per-vertex component counts: index 1, RA/Dec 2, proper motion 2, magnitude 1,
     * colour 1, size 1. loadStars must write the values in this order.
     */
    private val attributeSizes = intArrayOf(1, 2, 2, 1, 1, 1)

    /**
     * Gets the angle of the on-screen star field
     *
     * @return angle in degrees
     */
    private fun getAngleDegrees(): Float {
        // Tries three radian pairs in turn (fieldAngles, then angleBounds, then fieldLimits). It
        // takes the larger value of each pair and converts it to degrees. For example, fieldAngles
        // of 0.5 and 1.0 give 1.0 × 57.2958 ≈ 57.3°, which is returned at once.
        var angleRad = max(
            skyViewDrawer!!.fieldAngles[0].toDouble(),
            skyViewDrawer!!.fieldAngles[1].toDouble()
        ).toFloat()
        var angle = angleRad * (180 / Math.PI.toFloat())
        // angle > 0 rejects NaN, zero and negative values. The abs bound rejects infinity, so only
        // a positive, finite angle is accepted.
        if (angle > 0 && abs(angle.toDouble()) <= Float.MAX_VALUE) {
            return angle
        }
        angleRad = max(
            skyViewDrawer!!.angleBounds[0].toDouble(),
            skyViewDrawer!!.angleBounds[1].toDouble()
        ).toFloat()
        angle = angleRad * (180 / Math.PI.toFloat())
        if (angle > 0 && abs(angle.toDouble()) <= Float.MAX_VALUE) {
            return angle
        }
        angleRad = max(
            skyViewDrawer!!.fieldLimits[0].toDouble(),
            skyViewDrawer!!.fieldLimits[1].toDouble()
        ).toFloat()
        angle = angleRad * (180 / Math.PI.toFloat())
        if (angle > 0 && abs(angle.toDouble()) <= Float.MAX_VALUE) {
            return angle
        }
        // 120° is returned when none of the three sources yields a usable angle.
        return 120f
    }

    /**
     * A holder for an RA/Dec query window that compares by value. Every field is nullable, so any
     * bound can be left unset.
     */
    data class DynamicLabelQueryWindow(
        val centerRa: Float?,
        val centerDec: Float?,
        val raRadius: Float?,
        val decMin: Float?,
        val decMax: Float?
    )

}
