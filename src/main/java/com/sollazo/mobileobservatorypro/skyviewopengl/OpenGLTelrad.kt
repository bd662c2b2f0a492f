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

/**
 * Draws the Telrad rings and keeps their diameter labels in step with the three circle
 * preferences.
 */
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

    private val preferences: SharedPreferences
    private val fontRenderer: OpenGLFontRenderer
    private val textMeshCreatorData: TextMeshCreatorData

    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        setTransparent(isCardboard)
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The listener is registered here so that label text follows later preference edits.
        preferences.registerOnSharedPreferenceChangeListener(this)
        createProgramHandle()
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_telrad,
            textColor = -1,
            outlineColor = 0,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // The font type must already be loaded on openGLLoader, or the !! throws here.
        textMeshCreatorData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.uniformBlockA)
        addUniformBlock(skyViewDrawer!!.uniformBlockB)
    }

    fun addCircleLabel(angularRadiusDegrees: Float) {
        // The label shows the diameter, twice the radius. A radius of 2 degrees is labelled from
        // the value 4.0.
        val labelText = NiceLayout.formatAngle(2.0 * angularRadiusDegrees)
        // The radius is converted from degrees to radians for the label position.
        val position = floatArrayOf(angularRadiusDegrees * 0.017453292f, 0.0f)
        val label = GUIText(labelText, 0.5f, position, 1.0f, false)
        textMeshCreatorData.addText(label)
    }

    fun rebuildLabels() {
        // Clearing first keeps earlier labels from piling up on each rebuild.
        textMeshCreatorData.clear()

        addCircleLabel(SkyViewPreferenceValueItem.TelradCircle1.getCurrentValue(preferences))
        addCircleLabel(SkyViewPreferenceValueItem.TelradCircle2.getCurrentValue(preferences))
        addCircleLabel(SkyViewPreferenceValueItem.TelradCircle3.getCurrentValue(preferences))

        // The mesh is built on the calling thread. Swapping and uploading wait for the GL thread,
        // and are skipped if openGLLoader is null.
        val data = textMeshCreatorData.buildMeshData()
        openGLLoader?.runOnGlThread {
            fontRenderer.swapData(data)
            fontRenderer.upload()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Keys other than the three circle keys are ignored, and so is a null key.
        when (key) {
            SkyViewPreferenceValueItem.TelradCircle1.preferenceKey,
            SkyViewPreferenceValueItem.TelradCircle2.preferenceKey,
            SkyViewPreferenceValueItem.TelradCircle3.preferenceKey -> rebuildLabels()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
