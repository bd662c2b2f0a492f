/*
 * Draws the constellation boundary lines stored in the VAO named "constellationboundaries", either
 * all of them or one constellation's vertex range. The constructor stores the drawer and loader,
 * then builds the shader program. The program's ready callback attaches the drawer's projection
 * and sky uniform blocks. setConstellation turns an abbreviation into firstVertex and vertexCount
 * through a fixed table and restarts the fade. On every frame, draw reads those fields, the
 * drawer's switch, alpha and colour, and the fade animator.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import timber.log.Timber
import java.util.Locale

class OpenGLConstellationBoundaries(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_constellation_boundaries,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_constellation_boundaries,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {
    /**
     * Shared by two methods: draw multiplies its updateAlpha result into uAlpha, and
     * setConstellation resets targetAlpha to 1f and startTimeMs to 0L when a constellation is
     * chosen.
     */
    val fadeAnimator = FadeAnimator(500f, 1f)

    // Abbreviation -> (first vertex, vertex count)
    private val constellationBounds: HashMap<String, IntArray> = hashMapOf(
        "AND" to intArrayOf(0, 414),
        "ANT" to intArrayOf(414, 166),
        "APS" to intArrayOf(580, 326),
        "AQL" to intArrayOf(906, 272),
        "AQR" to intArrayOf(1178, 346),
        "ARA" to intArrayOf(1524, 196),
        "ARI" to intArrayOf(1720, 196),
        "AUR" to intArrayOf(1916, 296),
        "BOO" to intArrayOf(2212, 336),
        "CAE" to intArrayOf(2548, 138),
        "CAM" to intArrayOf(2686, 870),
        "CEP" to intArrayOf(3556, 930),
        "CNC" to intArrayOf(4486, 200),
        "CVN" to intArrayOf(4686, 228),
        "CMA" to intArrayOf(4914, 164),
        "CMI" to intArrayOf(5078, 128),
        "CAP" to intArrayOf(5206, 216),
        "CAR" to intArrayOf(5422, 422),
        "CAS" to intArrayOf(5844, 422),
        "CEN" to intArrayOf(6266, 440),
        "CET" to intArrayOf(6706, 360),
        "CHA" to intArrayOf(7066, 394),
        "CIR" to intArrayOf(7460, 178),
        "COL" to intArrayOf(7638, 158),
        "COM" to intArrayOf(7796, 180),
        "CRA" to intArrayOf(7976, 116),
        "CRB" to intArrayOf(8092, 126),
        "CRV" to intArrayOf(8218, 116),
        "CRT" to intArrayOf(8334, 142),
        "CRU" to intArrayOf(8476, 94),
        "CYG" to intArrayOf(8570, 346),
        "DEL" to intArrayOf(8916, 138),
        "DOR" to intArrayOf(9054, 262),
        "DRA" to intArrayOf(9316, 982),
        "EQU" to intArrayOf(10298, 76),
        "ERI" to intArrayOf(10374, 552),
        "FOR" to intArrayOf(10926, 194),
        "GEM" to intArrayOf(11120, 244),
        "GRU" to intArrayOf(11364, 200),
        "HER" to intArrayOf(11564, 434),
        "HOR" to intArrayOf(11998, 244),
        "HYA" to intArrayOf(12242, 610),
        "HYI" to intArrayOf(12852, 384),
        "IND" to intArrayOf(13236, 300),
        "LAC" to intArrayOf(13536, 158),
        "LEO" to intArrayOf(13694, 344),
        "LMI" to intArrayOf(14038, 188),
        "LEP" to intArrayOf(14226, 150),
        "LIB" to intArrayOf(14376, 226),
        "LUP" to intArrayOf(14602, 220),
        "LYN" to intArrayOf(14822, 334),
        "LYR" to intArrayOf(15156, 170),
        "MEN" to intArrayOf(15326, 316),
        "MIC" to intArrayOf(15642, 130),
        "MON" to intArrayOf(15772, 236),
        "MUS" to intArrayOf(16008, 190),
        "NOR" to intArrayOf(16198, 162),
        "OCT" to intArrayOf(16360, 764),
        "OPH" to intArrayOf(17124, 430),
        "ORI" to intArrayOf(17554, 272),
        "PAV" to intArrayOf(17826, 304),
        "PEG" to intArrayOf(18130, 364),
        "PER" to intArrayOf(18494, 344),
        "PHE" to intArrayOf(18838, 262),
        "PIC" to intArrayOf(19100, 234),
        "PSC" to intArrayOf(19334, 386),
        "PSA" to intArrayOf(19720, 146),
        "PUP" to intArrayOf(19866, 306),
        "PYX" to intArrayOf(20172, 142),
        "RET" to intArrayOf(20314, 146),
        "SGE" to intArrayOf(20460, 122),
        "SGR" to intArrayOf(20582, 302),
        "SCO" to intArrayOf(20884, 302),
        "SCL" to intArrayOf(21186, 224),
        "SCT" to intArrayOf(21410, 88),
        "SER" to intArrayOf(21498, 436),
        "SEX" to intArrayOf(21934, 142),
        "TAU" to intArrayOf(22076, 324),
        "TEL" to intArrayOf(22400, 188),
        "TRI" to intArrayOf(22588, 134),
        "TRA" to intArrayOf(22722, 188),
        "TUC" to intArrayOf(22910, 286),
        "UMA" to intArrayOf(23196, 598),
        "UMI" to intArrayOf(23794, 906),
        "VEL" to intArrayOf(24700, 268),
        "VIR" to intArrayOf(24968, 368),
        "VOL" to intArrayOf(25336, 194),
        "VUL" to intArrayOf(25530, 212)
    )

    /**
     * Selection state written only by setConstellation and read by draw. While found is false the
     * two ints are never used and the whole VAO is drawn, so values left over from an earlier
     * constellation have no effect.
     */
    var firstVertex: Int = 0
    var vertexCount: Int = 0
    var found = false


    /**
     * skyViewDrawer is assigned before createProgramHandle so it is already set if onProgramReady
     * runs during that call; otherwise the !! there would throw.
     */
    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    /** The boundaries while the constellations sheet's boundaries switch is on: the set constellation's, else all. */
    fun draw() {
        val drawer = skyViewDrawer!!
        // Returning before useProgram leaves GL state untouched while the boundaries switch is
        // off.
        if (!drawer.showConstellationBoundaries) return
        useProgram()
        enableNormalAlphaBlend()
        // With culling and depth testing off, the lines are drawn regardless of winding or of what
        // is already in the depth buffer.
        disableCulling()
        disableDepthTest()
        val uniforms = alphaUniforms(drawer.constellationBoundariesAlpha)
        // The three factors multiply: layerAlpha 0.8, uniformAlpha 0.5 and a fade value of 1 give
        // uAlpha 0.4.
        putFloat("uAlpha", uniforms.layerAlpha * uniforms.uniformAlpha * fadeAnimator.updateAlpha())
        // The colour goes through applyNightTint so night mode changes it, and only its first
        // three components are sent to the shader.
        val color = drawer.applyNightTint(drawer.constellationBoundaryColor)
        putFloat3("u_lineColor", color[0], color[1], color[2])
        // With a constellation chosen only its sub-range is drawn, for example first vertex 414
        // and count 166 for ANT. Otherwise the two-argument call draws the whole boundary VAO.
        if (found) drawLines("constellationboundaries", firstVertex, vertexCount) else drawLines("constellationboundaries")
        disableAll()
    }


    fun setConstellation(iauAbbreviation: String) {
        // Table keys are upper case, so the input is upper-cased with Locale.ROOT to avoid
        // locale-specific case rules. For example, "ant" becomes "ANT", which starts right after
        // AND's 414 vertices at 0.
        val upper = iauAbbreviation.uppercase(Locale.ROOT)
        val range = constellationBounds[upper]

        // An unknown abbreviation only clears found, so the next draw falls back to all boundaries
        // and the fade animator is not reset.
        if (range == null) {
            Timber.tag("OpenGLConstellationBoundaries").w("Unknown constellation abbreviation: $upper")
            found = false
            return
        }

        firstVertex = range[0]
        vertexCount = range[1]
        found = true
        // The fade restarts only on a successful lookup, including when the same constellation is
        // set again.
        fadeAnimator.targetAlpha = 1f
        fadeAnimator.startTimeMs = 0L
    }
}
