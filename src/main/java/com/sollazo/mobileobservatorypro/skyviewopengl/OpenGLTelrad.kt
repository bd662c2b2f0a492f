/*
 * Draws three Telrad-style rings around the view centre, each with a label for its diameter. The
 * radii come from the three TelradCircle preference items, read through the sky-style wrapper,
 * while the change listener sits on the default preference file and unscopes keys before matching.
 * A change to any radius runs rebuildLabels, which rebuilds the text mesh and then the rings; both
 * post their uploads through runOnGlThread. draw() then renders the line pairs and the label mesh
 * with identity matrices, but only while the drawer's Telrad switch is on.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.skyview.SkyViewPreferenceValueItem

class OpenGLTelrad(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_telrad,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_telrad,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Scoped view over the default preferences; every radius read goes through it.
     */
    private val preferences: SharedPreferences
    private val fontRenderer: OpenGLFontRenderer
    private val textMeshCreatorData: TextMeshCreatorData

    init {
        // Assigned before createProgramHandle because onProgramReady dereferences skyViewDrawer
        // with !!.
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        setTransparent(isCardboard)
        // The sheet stores the circles in the sky style's scope; the listener sits on the plain file.
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
        defaultPreferences.registerOnSharedPreferenceChangeListener(this)
        createProgramHandle()
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_telrad,
            sizeRADecArray = -1,
            sizeEphemerisElements = 0,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // Throws if the loader has no font type yet, so the loader's font must exist before this
        // object is built.
        textMeshCreatorData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
    }

    fun addCircleLabel(angularRadiusDegrees: Float) {
        // The label shows the diameter, twice the radius, and sits at x = radius × π/180, y = 0. A
        // 2° radius gives a label for 4° at x ≈ 0.0349.
        val labelText = NiceLayout.formatAngle(2.0 * angularRadiusDegrees)
        val position = floatArrayOf(angularRadiusDegrees * 0.017453292f, 0.0f)
        val label = GUIText(labelText, 0.5f, position, 1.0f, false)
        textMeshCreatorData.addText(label)
    }

    fun rebuildLabels() {
        // Cleared first, so repeated rebuilds replace the three labels instead of adding more.
        textMeshCreatorData.clear()

        addCircleLabel(SkyViewPreferenceValueItem.TelradCircle1.getCurrentValue(preferences))
        addCircleLabel(SkyViewPreferenceValueItem.TelradCircle2.getCurrentValue(preferences))
        addCircleLabel(SkyViewPreferenceValueItem.TelradCircle3.getCurrentValue(preferences))

        // Mesh data is built on the calling thread; only the VAO creation is posted to the GL
        // thread.
        val data = textMeshCreatorData.buildMeshData()
        openGLLoader?.runOnGlThread {
            openGLLoader?.createFullTextVAO("telradlabels", data)
        }
        // Rings are rebuilt too, so one preference change refreshes both meshes.
        rebuildRings()
    }

    /** The three circles of the Telrad sheet's radii (degrees) around the view centre, as line pairs. */
    fun rebuildRings() {
        val radii = floatArrayOf(
            SkyViewPreferenceValueItem.TelradCircle1.getCurrentValue(preferences),
            SkyViewPreferenceValueItem.TelradCircle2.getCurrentValue(preferences),
            SkyViewPreferenceValueItem.TelradCircle3.getCurrentValue(preferences))
        // Each ring has RING_SEGMENTS chords, and each chord has two endpoints of two floats: 3 ×
        // 64 × 4 = 768 floats, or 384 vertices.
        val vertices = FloatArray(radii.size * RING_SEGMENTS * 4)
        var i = 0
        for (radius in radii) for (segment in 0 until RING_SEGMENTS) for (end in 0..1) {
            // Endpoint end = 1 of one segment equals end = 0 of the next, and segment 63 ends at
            // 2π, which closes the ring.
            val angle = 2.0 * Math.PI * (segment + end) / RING_SEGMENTS
            vertices[i++] = radius * Math.cos(angle).toFloat()
            vertices[i++] = radius * Math.sin(angle).toFloat()
        }
        openGLLoader?.runOnGlThread {
            // Vertex count is the float count ÷ 2, for a single two-component attribute.
            openGLLoader?.loadToVAO("telradrings", ShaderHelper.makeFloatBuffer(vertices), vertices.size / 2, intArrayOf(2))
        }
    }

    /**
     * Built once and passed as both matrices to the font renderer in draw().
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /** The rings and their diameters at the view centre while the Telrad sheet's switch is on. */
    fun draw() {
        // Returns before useProgram, so nothing is bound while the switch is off.
        if (!skyViewDrawer!!.showTelradCircles) return
        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        putFloat2("u_center", 0f, 0f)
        drawLines("telradrings")
        fontRenderer.alpha = 1f
        fontRenderer.draw(identity, "telradlabels", raDecMagDiamMatrix = identity, forceLabelVisibility = 1)
        disableAll()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Keys arrive in scoped form; unscopeKey maps them back before comparing them with the
        // three circle keys. Any other key is ignored.
        when (SkyViewStylePreferences.unscopeKey(key)) {
            SkyViewPreferenceValueItem.TelradCircle1.preferenceKey,
            SkyViewPreferenceValueItem.TelradCircle2.preferenceKey,
            SkyViewPreferenceValueItem.TelradCircle3.preferenceKey -> rebuildLabels()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Chords per ring; the vertex array grows linearly with it.
         */
        const val RING_SEGMENTS = 64
    }
}
