/*
 * Draws the zodiacal light as an additive glow on the "zodiacallight" mesh, placed by the Sun's
 * ecliptic longitude. Each draw reads the Sun's right ascension and declination from slot 0 of the
 * coordinates manager's solar-system array. It converts them to ecliptic longitude with a fixed
 * obliquity of 23.4393° and passes that, with a fixed brightness of 0.2, to the shader.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion

class OpenGLZodiacalLight(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_zodiacal,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_zodiacal,
    commonVertexShaderResourceId: Int? = null,
    isPixelBuffer: Boolean,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : OpenGLPlanet(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId,
    null,
    isPixelBuffer,
    radiusScale,
    isCardboard,
    skyViewDrawer
) {
    private var opacity = 0.0f

    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        setTransparent(isCardboard)
        createProgramHandle()
    }

    /**
     * Initialised after the init block, using datePosition from the superclass.
     */
    private val coordinatesManager = ObjectCoordinatesManager.getInstance(context, datePosition)
    private val tempSunQuaternion = Quaternion()
    private val tempMatrix = FloatArray(16)
    private val brightness = 0.2f

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.sunMoonBlock)
    }

    /**
     * Draws the glow along the ecliptic around the Sun (the mesh "zodiacallight": ecliptic
     * longitude from the Sun and latitude) while the zodiacal light is switched on.
     */
    fun drawZodiacalLight() {
        if (!skyViewDrawer!!.showZodiacalLight) return
        // The Sun's ecliptic longitude of date from its right ascension and declination
        val bodies = coordinatesManager.solarSystemArray
        val ra = bodies.getRightAscension(0).toDouble()
        val dec = bodies.getDeclination(0).toDouble()
        val obliquity = Math.toRadians(23.4393)
        // λ = atan2(sin α cos ε + tan δ sin ε, cos α), in radians within −π..π. α = 0, δ = 0 gives
        // 0; α = 90°, δ = 23.44° gives 90°.
        val sunLongitude = kotlin.math.atan2(kotlin.math.sin(ra) * kotlin.math.cos(obliquity) + kotlin.math.tan(dec) * kotlin.math.sin(obliquity), kotlin.math.cos(ra))
        useProgram()
        disableCulling()
        disableDepthTest()
        // Additive blending, so the glow only brightens what is already drawn.
        enableAdditiveBlend()
        putFloat("u_sunLongitude", sunLongitude.toFloat())
        putFloat("u_brightness", brightness)
        drawTriangleStrip("zodiacallight")
        disableAll()
    }
}
