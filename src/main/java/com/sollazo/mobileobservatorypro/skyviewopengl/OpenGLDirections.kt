/*
 * Builds the compass-point and zenith text labels once and draws them on every call through a
 * dedicated font renderer. Construction reads the loader's font metadata into a
 * TextMeshCreatorData and creates this shader program. The first draw fills that mesh data with
 * one label per short direction name plus a zenith label and uploads it as the "directionlabels"
 * VAO. Every draw then renders that VAO with a matrix that maps the label angles into the drawer's
 * horizontal frame. The loader's font must already be loaded when this object is constructed.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.skyview.Stopwatch

private const val TWO_PI = 6.2831855f

class OpenGLDirections(
    context: Context,

    vertexShaderResourceId: Int = R.raw.vertex_shader_deepsky_symbols,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_deepsky_symbols,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    private val labelsEnabled = true

    private val appContext = context
    private val fontRenderer: OpenGLFontRenderer

    private val textMeshData: TextMeshCreatorData

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader

        fontRenderer = OpenGLFontRenderer(
            appContext,
            vertexShaderResourceId = R.raw.vertex_shader_font_directions,
            sizeRADecArray = 0,
            sizeEphemerisElements = 4,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // Throws if the loader has no font yet, so the font has to be loaded before this class is
        // built.
        val fontType = openGLLoader.fontType!!

        val metaFile = fontType.metaFile

        textMeshData = TextMeshCreatorData(metaFile)

        createProgramHandle()

        val vao = mutableListOf<Int>()
        val sw = Stopwatch()
    }

    override fun onProgramReady(programHandle: Int) {
        // Relies on skyViewDrawer, which init assigns before calling createProgramHandle.
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    /**
     * Draws the compass points on the horizon and the zenith label. The labels' anchors are
     * horizontal directions with north at 0 and west at a quarter turn ([NORTH_WEST_UP]).
     */
    fun draw() {
        // Labels are built lazily on the first draw and reused on later draws.
        if (!labelsCreated) {
            createDirectionLabels()
            labelsCreated = true
        }
        fontRenderer.alpha = 1f
        fontRenderer.draw(IDENTITY, "directionlabels", raDecMagDiamMatrix = NORTH_WEST_UP, isHorizontal = true,
            forceLabelVisibility = 1)
    }

    private var labelsCreated = false

    fun createDirectionLabels() {
        if (!labelsEnabled) return

        val labels = textMeshData

        // Clearing first keeps a repeated call from adding a second set of labels to the mesh.
        labels.clear()

        // Sizes cycled over the direction labels
        val directionsWidth = floatArrayOf(1.0f, 0.5f, 0.7f, 0.5f)

        val directionsShort = appContext.resources.getStringArray(R.array.DirectionArrayAllShort)

        for (i in directionsShort.indices) {
            // Labels are evenly spaced but at decreasing angles, all at altitude 0. With eight
            // names, index 0 sits at a full turn, which is the same as 0, and index 2 at 2π − π/2
            // ≈ 4.71.
            val centerAll = floatArrayOf(TWO_PI - i.toFloat() * TWO_PI / directionsShort.size.toFloat(), 0f)
            labels.addText(
                GUIText(
                    directionsShort[i],
                    directionsWidth[i % 4],
                    centerAll,
                    0,
                    0.0f,
                    1.0f,
                    true
                )
            )
        }
        // label "Zenith"
        labels.addText(
            GUIText(
                appContext.getString(R.string.Zenith),
                directionsWidth[1],
                floatArrayOf(0f, 1.5706964f),
                0,
                0.0f,
                1.0f,
                true
            )
        )

        val openGLLoader = openGLLoader!!
        // The VAO name must match the one draw passes to the font renderer.
        openGLLoader.createFullTextVAO("directionlabels", labels.buildMeshData())
    }

    private companion object {
        val IDENTITY = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

        /** The drawer's horizontal frame is (south, west, zenith): north is its -x. */
        val NORTH_WEST_UP = FloatArray(16).also {
            android.opengl.Matrix.setIdentityM(it, 0)
            // Negating only the first diagonal element mirrors the x axis, so angle 0 lands on the
            // drawer's -x.
            it[0] = -1f
        }
    }
}
