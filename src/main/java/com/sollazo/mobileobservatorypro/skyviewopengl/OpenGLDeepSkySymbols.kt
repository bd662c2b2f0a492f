/*
 * Draws the deep-sky symbols as points and can draw the object names with a separate font
 * renderer. loadLabels loads the "deepsky" symbol buffer and the "deepskylabels" buffer for the
 * current language. initFontRenderer must run before draw reaches the label branch. draw does
 * nothing unless deep sky is shown. It sets the blend, culling and depth state, draws the points
 * and resets the state, and only then draws the labels.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import timber.log.Timber

/**
 * OpenGL renderer for deep-sky object symbols and their labels.
 */
class OpenGLDeepSkySymbols(private val context: Context,
                           vertexShaderResourceId: Int = R.raw.vertex_shader_deepsky_symbols
                           , fragmentShaderResourceId: Int = R.raw.fragment_shader_deepsky_symbols,
                           commonVertexShaderResourceId: Int? = null,
                           radiusScale: Float, isCardboard: Boolean, skyViewDrawer: SkyViewOpenGLDrawer, openGLLoader: OpenGLLoader) :
        ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    /**
     * This is unset until initFontRenderer runs. draw reads it only when the labels loaded and
     * both label flags are on, and reading it earlier throws.
     */
    lateinit var fontRenderer: OpenGLFontRenderer
    /**
     * draw uses this flag to skip the labels. It stays false after a failed label load.
     */
    private var labelsLoaded = false

    companion object {
        const val DEFAULT_INDEX = 0
    }


    init {
        setTransparent(isCardboard)
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.labelsBlock)
    }

    /**
     * The "deepsky" binary file has 5 floats per vertex, split 2, 1, 1, 1.
     */
    private val firstAttributeSize = 2
    private val secondAttributeSize = 1
    private val thirdAttributeSize = 1
    private val fourthAttributeSize = 1

    var vertexData: FloatArray? = null

    init {
        Quaternion()
        Quaternion()
        Quaternion()
        ArrayList<Any>()
    }

    /**
     * Loads the deep-sky symbol shapes and the deep-sky labels for the current language.
     */
    fun loadLabels(position: DatePosition) {
        // This load sits outside the try block, so a failure here propagates to the caller. Only a
        // failed label load is caught.
        openGLLoader!!.loadFromBinaryFile(context, "deepsky", R.raw.deepskysymbols, intArrayOf(firstAttributeSize, secondAttributeSize, thirdAttributeSize, fourthAttributeSize))

        val lang = LanguageSetting.currentLanguage
        // Any language other than de, fr, es or it falls back to the English labels.
        val supportedLang = when (lang) {
            "de", "fr", "es", "it" -> lang
            else -> "en"
        }
        // Timber.tag applies only to the next log call, so it is set again before the error log
        // below.
        Timber.tag("OpenGLDeepSkySymbols")
        Timber.d("Loading deep sky labels for language: $supportedLang")
        val resId = when (supportedLang) {
            "de" -> R.raw.deepskylabels_de
            "fr" -> R.raw.deepskylabels_fr
            "es" -> R.raw.deepskylabels_es
            "it" -> R.raw.deepskylabels_it
            else -> R.raw.deepskylabels_en
        }
        try {
            // The label file uses the same 2, 2, 2, 1, 1 layout as the constellation labels.
            openGLLoader!!.loadFromBinaryFile(context, "deepskylabels", resId, intArrayOf(2, 2, 2, 1, 1))
            labelsLoaded = true
        } catch (ex: Exception) {
            Timber.tag("OpenGLDeepSkySymbols")
            Timber.e(ex, "Failed to load deepskylabels for language $supportedLang")
            // If a reload fails, labels from an earlier successful load are hidden as well.
            labelsLoaded = false
        }
    }

    /**
     * Initializes the font renderer for deep-sky object labels.
     */
    fun initFontRenderer() {
        // Each call builds a new renderer and replaces the old one. openGLLoader.fontType must
        // already be set.
        fontRenderer = OpenGLFontRenderer(context, R.raw.vertex_shader_font_dso, sizeRADecArray = 0, sizeEphemerisElements = 4, skyViewDrawer = skyViewDrawer!!, openGLLoader = openGLLoader!!)
        // Create mesh data out of font file
        val fontData = TextMeshCreatorData(openGLLoader!!.fontType!!.metaFile)
    }

    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /**
     * The symbols (shape by type, size by extent) while deep sky is shown and, with the labels and
     * the deep-sky labels on, the names of the objects within the deep-sky magnitude limit.
     */
    fun draw() {
        val drawer = skyViewDrawer!!
        if (!drawer.showDeepSky) return
        // The blend, culling and depth state is set only for the symbol pass. disableAll resets it
        // before the font renderer draws.
        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        drawPoints("deepsky")
        disableAll()
        if (labelsLoaded && drawer.showLabels && drawer.showDeepSkyLabels) {
            fontRenderer.alpha = 1f
            // The identity matrix is passed as both matrices. The deep-sky magnitude limit is
            // passed as magnitudeOffset.
            fontRenderer.draw(identity, "deepskylabels", raDecMagDiamMatrix = identity, isHorizontal = false,
                anchorToSide = 1, magnitudeOffset = drawer.deepSkyMagnitudeLimit)
        }
    }
}
