package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.util.Locale

/**
 * Shader program for constellation labels. By default it uses the deep-sky symbol shaders, and it
 * builds its own font renderer.
 */
class OpenGLConstellationNames(private val context: Context,
                               vertexShaderResourceId: Int = R.raw.vertex_shader_deepsky_symbols
                                    , fragmentShaderResourceId: Int = R.raw.fragment_shader_deepsky_symbols,
                               commonVertexShaderResourceId: Int? = null,
                               radiusScale: Float, isCardboard: Boolean, skyViewDrawer: SkyViewOpenGLDrawer, openGLLoader: OpenGLLoader) :
        ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

        private val fontRenderer: OpenGLFontRenderer

        companion object {
            const val DEFAULT_INDEX = 0
        }


    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        // The font renderer gets no RA/Dec array, whatever was passed to this constructor.
        // openGLLoader.fontType must already be set, or the !! below throws.
        fontRenderer = OpenGLFontRenderer(context, R.raw.vertex_shader_font_constellations, sizeRADecArray = 0, sizeEphemerisElements = 4, skyViewDrawer = skyViewDrawer, openGLLoader = openGLLoader)
        // create mesh data out of font file
        val fontData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)
        // onProgramReady dereferences skyViewDrawer, so both fields are assigned before the
        // program is created.
        createProgramHandle()
        ArrayList<Any>()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.labelsBlock)
    }

    /**
     * The labels of a constellation name type of the labels sheet (1 abbreviated, 2 Latin, 3 local).
     * The label meshes run the other way: level 1 holds the local names, 3 the three-letter ones.
     */
    fun update(nameType: Int, position: DatePosition) {
        loadLabels(4 - nameType, position)
    }

    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /** The loaded names at their constellations while the labels are on. */
    fun draw() {
        if (!skyViewDrawer!!.showLabels) return
        fontRenderer.alpha = 1f
        fontRenderer.draw(identity, "constellationlabels", raDecMagDiamMatrix = identity, isHorizontal = false,
            forceLabelVisibility = 1)
    }

    fun loadLabels(labelLevel: Int, position: DatePosition) {
        // Frees the previous label buffers first, so a repeated call replaces the labels instead
        // of keeping both.
        openGLLoader!!.releaseVAOAndBuffers("constellationlabels")
        // labels exist for de, es, fr and it; everything else falls back to English
        val lang = when (val systemLanguage = Locale.getDefault().language.lowercase(Locale.ROOT)) {
            "de", "es", "fr", "it" -> systemLanguage
            else -> "en"
        }

        // Only label levels 1 to 3 have resources. Any other level gives resId 0, which is passed
        // on as is.
        val resId = when (lang) {
            "de" -> when (labelLevel) {
                1 -> R.raw.constellationlabels_de_1
                2 -> R.raw.constellationlabels_de_2
                3 -> R.raw.constellationlabels_de_3
                else -> 0
            }
            "es" -> when (labelLevel) {
                1 -> R.raw.constellationlabels_es_1
                2 -> R.raw.constellationlabels_es_2
                3 -> R.raw.constellationlabels_es_3
                else -> 0
            }
            "fr" -> when (labelLevel) {
                1 -> R.raw.constellationlabels_fr_1
                2 -> R.raw.constellationlabels_fr_2
                3 -> R.raw.constellationlabels_fr_3
                else -> 0
            }
            "it" -> when (labelLevel) {
                1 -> R.raw.constellationlabels_it_1
                2 -> R.raw.constellationlabels_it_2
                3 -> R.raw.constellationlabels_it_3
                else -> 0
            }
            else -> when (labelLevel) {
                1 -> R.raw.constellationlabels_en_1
                2 -> R.raw.constellationlabels_en_2
                3 -> R.raw.constellationlabels_en_3
                else -> 0
            }
        }
        // Each vertex has attributes of 2, 2, 2, 1 and 1 floats, which is 8 floats per vertex.
        // This must match the file layout.
        openGLLoader!!.loadFromBinaryFile(context, "constellationlabels", resId, intArrayOf(2,2,2,1,1))
    }
}
