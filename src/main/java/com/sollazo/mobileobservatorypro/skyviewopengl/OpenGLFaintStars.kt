package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.tools.BinaryFloatLoader

class OpenGLFaintStars(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_stars_skyview,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_stars_skyview,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    starResId: Int,
    shapeName: String,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    private val appContext = context

    private val sortedStars = mutableListOf<Pair<Float, Any?>>()

    private val starSphere: IcoSphereArray

    private val shapeSuffix: String

    private var currentLevel = 1

    private var minDistance = Int.MAX_VALUE

    var brightnessScale = 0f

    val tileCounts = intArrayOf(1, 2, 2, 1, 1, 1)

    private var initialized = false

    init {
        val floats = appContext.resources.openRawResource(R.raw.icogrid2).use {
            // available() is only an estimate of the stream size. If it throws, -1 is passed
            // instead.
            val size = try { it.available() } catch (x: Exception) { -1 }

            BinaryFloatLoader.readFloats(it, size)
        }
        starSphere = IcoSphereArray(floats)

        setTransparent(isCardboard)

        setSkyViewDrawer(skyViewDrawer)
        setOpenGLLoader(openGLLoader)

        // For example, shapeName "Round" gives "starsRound".
        shapeSuffix = "stars$shapeName"
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(getSkyViewDrawer()!!.commonUniformBlock)
        addUniformBlock(getSkyViewDrawer()!!.skyViewUniformBlock)
        // The samplers are fixed to texture units 0, 1 and 2, so the textures must be bound to
        // those units before drawing.
        mapOf(
            "u_normalStarTexture" to 0,
            "u_flareTexture" to 1,
            "u_skyBrightnessTexture" to 2
        ).also {
            setIntUniforms(it)
        }
    }
}
