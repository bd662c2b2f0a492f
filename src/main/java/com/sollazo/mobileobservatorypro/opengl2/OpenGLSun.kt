/*
 * Extends the planet renderer for the Sun: each frame, drawPlanet positions and spins the model
 * matrix, draws an additive glow shell, then the textured surface, then a star sprite that fades
 * in as the disc shrinks on screen, and optionally a label. The glow shell is a second sphere
 * built from the same cached bitmap at a slightly larger radius. setViewMatrix pushes the shared
 * view, projection and model matrices into that sphere, the glow texture and the lens flare. Both
 * sphere passes get the same tint, which is warm white filtered through the night mode settings or
 * plain white. The lens flare is sized in setDisplayDimensions and drawn separately through
 * drawFlare from the screen coordinates computed in drawPlanet.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.Matrix
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.tools.NightModeSettings
import javax.microedition.khronos.opengles.GL10
import unnamed.GraphicsHelpers

/**
 * Renders the Sun in the OpenGL 2.0 pipeline: its surface, glow shell, star sprite,
 * lens flare and night mode tinting.
 */
class OpenGLSun(
    solarSystemObject: SolarSystemObject,
    context: Context,
    isPixelBuffer: Boolean,
    fov: Float,
    radiusScale: Float,
    isCardboard: Boolean
) : OpenGLPlanet(
        solarSystemObject,
        context,
        isPixelBuffer,
        fov,
        radiusScale,
        isCardboard
    ) {
    /**
     * Cached uniform location of u_GlowVisibility, where -1 means not yet found, so the lookup in
     * drawPlanet repeats every frame until the program reports a location.
     */
    private var glowVisibilityLocation = -1
    private val lensFlare: OpenGLLensFlare = OpenGLLensFlare()
    private val glowTexture: CreateTexture
    @JvmField
    var sunBitmap: Bitmap? = null
    private val sphere: OpenGLSphere?
    private val glowScale = 1f
    /**
     * Multiplier in 0..1 on the sprite's flare visibility, set from the occluded fraction; 1 means
     * no occlusion.
     */
    private var distantGlareFraction = 1f
    /**
     * Program for the glow shell, pairing the lit, textured vertex shader with the glow fragment
     * shader and taking its attribute handles from the glow sphere.
     */
    private val glowShader: ShaderHelperOld = object : ShaderHelperOld() {
        override fun initializeHandlers(programHandle: Int) {
            sphere?.initializeHandlers(programHandle)
        }

        override fun getVertexShader(context: Context): String = GraphicsHelpers.readRawTextResource(
            context, R.raw.vertex_shader_tex_and_light, context
        )

        override fun getFragmentShader(context: Context): String = GraphicsHelpers.readRawTextResource(
            context, R.raw.fragment_shader_sun_glow_ss3d, context
        )
    }

    /**
     * Order matters here: the glow program is linked before any draw, and the bitmap must load
     * before initSunSphere, which does nothing without it.
     */
    init {
        glowTexture = CreateTexture()
        glowTexture.initialize(context)
        sphere = OpenGLSphere()

        glowShader.createProgramHandle(
            arrayOf("a_Position", "a_Normal", "a_TexCoordinate"),
            context
        )
        loadSunBitmap(context)
        initSunSphere()

        if (!isPixelBuffer) {
            CreateTexture.loadTexture(context, com.sollazo.mobileobservatorypro.R.drawable.flare_sparkle)
        }
    }

    /**
     * The offset scales with star opacity, so an alpha of 0.5 gives 28.
     */
    override fun getLabelOffset(): Float = getStarAlpha() * 56f // Larger offset for Sun glow

    /**
     * Opacity of the star sprite from the disc's on-screen size in screenLoc[3]. It is 0 when
     * there is no star or at 44 px and above, and 1 at 18 px and below. Between those it is the
     * value from normalizeClamped, with 44 mapped to 0 and 26 mapped to 1. For example, 50 px
     * gives 0 and 10 px gives 1.
     */
    override fun getStarAlpha(): Float {
        if (openGLStar == null) return 0f
        val screenPx = screenLoc[3]
        if (screenPx >= STAR_FADE_BEGIN_PX) return 0f
        if (screenPx <= FADE_START_PX) return 1f
        return GraphicsHelpers.normalizeClamped(STAR_FADE_BEGIN_PX, screenPx, STAR_FADE_END_PX, 0f, 1f)
    }

    override fun getFragmentShader(context: Context): String = GraphicsHelpers.readRawTextResource(
        context, R.raw.fragment_shader_sun_ss3d, context
    )

    /**
     * The glow texture is released only outside pixel buffer mode, while both spheres are always
     * released.
     */
    override fun deleteTextures(gl: GL10) {
        super.deleteTextures(gl)
        sphere?.deleteTextures(gl)
        if (!pixelBuffer) {
            glowTexture.deleteTextures(gl)
        }
    }

    override fun drawPlanet(
        render: Boolean,
        eyeposition: FloatArray,
        fieldOfView: Double,
        celestialObjectClickManager: CelestialObjectClickManager,
        showLabels: Boolean,
        context: Context
    ) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Tint colour for the Sun shaders: white unless night mode is active
        val sunTintFactor = if (NightModeSettings.isNightMode(prefs)) {
            val baseWhite = Color.argb(255, 255, 235, 190) // Warm sun white
            val filteredColor = RedNightColorMapper.applyNightFilter(
                baseWhite,
                true,
                true,
                NightModeSettings.getRedAmount(prefs),
                NightModeSettings.getBrightness(prefs)
            )
            // Channels are scaled from 0..255 to 0..1 for the shader, so a channel of 255 becomes
            // 1.0.
            floatArrayOf(
                Color.red(filteredColor) / 255f,
                Color.green(filteredColor) / 255f,
                Color.blue(filteredColor) / 255f
            )
        } else {
            floatArrayOf(1f, 1f, 1f)
        }

        val earthDist = computeDistance(eyeposition)
        val distInAu = earthDist / 1495.978707
        // Floors the distance at 1e-6 so that a viewer at the Sun's centre still passes a positive
        // value to the brightness functions.
        val effectiveDistAU = if (distInAu < 1e-6) 1e-6 else distInAu

        // Set position and rotation
        setModelMatrixToRenderPosition()
        rotateAxis()
        // Spins the model matrix about its Y axis by the rotation angle plus a half turn.
        val sunRotationAngle = angleRotation + 180f
        Matrix.rotateM(scratchMatrix, 0, sunRotationAngle, 0f, 1f, 0f)

        // Update screen coordinates for lens flare position
        updateScreenCoords(eyeposition, fieldOfView, openGLSphere.getRadius())

        // Both sphere passes run only when rendering and the sphere is visible; the star and the
        // label below are drawn either way.
        if (render && isSphereVisible()) {
            GLES20.glEnable(GLES20.GL_BLEND)
            // Additive blending with depth writes off lets the larger glow shell brighten what
            // lies behind it. It also keeps the shell from writing depth that would reject the
            // surface drawn next.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE)
            GLES20.glDepthMask(false)
            GLES20.glUseProgram(glowShader.programHandle)
            glowShader.putFloat3("u_NightTint", sunTintFactor)
            // Cache glow visibility uniform location (queried once)
            if (glowVisibilityLocation < 0) {
                glowVisibilityLocation = GLES20
                    .glGetUniformLocation(glowShader.programHandle, "u_GlowVisibility")
            }
            if (glowVisibilityLocation >= 0) {
                val distFactor = SolarSystemSunBrightness.resolvedGlowVisibility(effectiveDistAU)
                val finalGlowStrength = distFactor * glowScale
                GLES20.glUniform1f(glowVisibilityLocation, finalGlowStrength)
            }
            sphere?.draw()
            // State is restored and the surface program is bound before the textured Sun is drawn,
            // so the surface is opaque and writes depth.
            GLES20.glDepthMask(true)
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glUseProgram(programHandle)
            putFloat3("u_NightTint", sunTintFactor)
            openGLSphere.draw()
        }

        drawStar(eyeposition)
        if (showLabels) {
            drawLabel(eyeposition, getLabelAlpha(), context)
        }
    }

    override fun setDisplayDimensions(displayWidth: Float, displayHeight: Float, context: Context) {
        super.setDisplayDimensions(displayWidth, displayHeight, context)
        // The flare is re-initialized on each size change and centred on the display.
        lensFlare.initialize(context, displayWidth, displayHeight, displayWidth / 2f, displayHeight / 2f)
    }

    /**
     * Converts an occluded fraction to a visible fraction clamped to 0..1, so 0.25 gives 0.75 and
     * 1.5 gives 0.
     */
    internal fun setDistantGlareOcclusionFraction(occultedFraction: Double) {
        distantGlareFraction = (1.0 - occultedFraction).coerceIn(0.0, 1.0).toFloat()
    }

    override fun setViewMatrix(
        viewMatrix: FloatArray,
        mProjectionMatrix: FloatArray,
        mLightPosInEyeSpace: FloatArray,
        eyeposition: FloatArray
    ) {
        super.setViewMatrix(viewMatrix, mProjectionMatrix, mLightPosInEyeSpace, eyeposition)
        // Read once so the apply blocks below use this object's model matrix, not their receivers'
        val modelMatrix = this.scratchMatrix

        glowTexture.apply {
            setViewMatrix(viewMatrix)
            setProjectionMatrix(mProjectionMatrix)
            setModelMatrix(modelMatrix)
        }
        sphere?.apply {
            setViewMatrix(viewMatrix)
            setProjectionMatrix(mProjectionMatrix)
            setLightPosInEyeSpace(mLightPosInEyeSpace)
            setEyePos(eyeposition)
            setModelMatrix(modelMatrix)
        }
        // The lens flare uses the model matrix rotated in drawPlanet()
        lensFlare.setViewMatrix(viewMatrix, mProjectionMatrix, modelMatrix)
    }

    /**
     * Loads the texture bitmap once through the coordinates manager's cache. It returns early
     * without a solar system object or a context, and it keeps a bitmap that is already loaded.
     */
    private fun loadSunBitmap(context: Context?) {
        val obj = solarSystemObject ?: return
        if (context != null && sunBitmap == null) {
            val coordsManager = ObjectCoordinatesManager.getInstance(context, datePosition)
            val enabledTextures = obj.getIdentifier()

            sunBitmap = coordsManager.loadCachedBitmap(
                context,
                obj.getTextureResource(),
                enabledTextures
            )
        }
    }

    /**
     * Builds the glow sphere at LOD 2 from the Sun's bitmap, using its oblateness as scale (1 when
     * absent) and 1.06 times the current radius.
     */
    private fun initSunSphere() {
        val bitmap = sunBitmap ?: return
        sphere?.let { s ->
            val lod = 2
            val stacks = com.sollazo.mobileobservatorypro.opengl2.OpenGLSphere.getStacksForLod(lod)
            val slices = com.sollazo.mobileobservatorypro.opengl2.OpenGLSphere.getSlicesForLod(lod)

            val sunScale = (solarSystemObject?.getOblateness()?.toFloat() ?: 1.0f)
            // The glow shell sits slightly above the Sun's surface
            val sunSurfaceRaise = 1.06f

            s.init(
                stacks,
                slices,
                (radius * sunSurfaceRaise),
                sunScale,
                true,
                arrayOf(bitmap)
            )
        }
    }

    /**
     * After the parent applies the new scale, the glow sphere is rebuilt so its radius follows;
     * once the bitmap is cached, the load step does nothing.
     */
    override fun setMyRadiusScale(context: Context?, radiusScale: Float, textures: Array<Bitmap?>?) {
        super.setMyRadiusScale(context, radiusScale, textures)

        loadSunBitmap(context)
        initSunSphere()
    }

    fun drawFlare(overlapArea: Double) {
        // The flare is drawn only when screenLoc[2] is positive, and overlapArea is passed through
        // as a float.
        if (screenLoc[2] > 0) {
            lensFlare.setSun(screenLoc[0], screenLoc[1], screenLoc[3], overlapArea.toFloat())
            lensFlare.drawSun()
        }
    }

    override fun drawStar(eyeposition: FloatArray) {
        val starAlpha = getStarAlpha()
        if (openGLStar == null || starAlpha <= 0f) return
        val earthDist = computeDistance(eyeposition)
        val distInAu = earthDist / 1495.978707
        val effectiveDistAU = if (distInAu < 1e-6) 1e-6 else distInAu
        val style = SolarSystemSunBrightness.spriteStyle(effectiveDistAU, starAlpha)
        // The sprite's flare visibility is reduced by the occlusion multiplier, so 0.8 times 0.5
        // gives 0.4.
        openGLStar!!.setSunSprite(
            0,
            getRenderPositionX(),
            getRenderPositionY(),
            getRenderPositionZ(),
            style.pointSizePx,
            style.alpha,
            style.flareVisibility * distantGlareFraction
        )
        openGLStar!!.draw()
        // Depth testing is switched back on after the sprite draw, so later objects are
        // depth-tested whatever state that draw left.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
    }

    companion object {
        /**
         * Pixel sizes for the sprite fade; the begin threshold is larger than the end one because
         * the sprite fades in as the disc shrinks.
         */
        private const val STAR_FADE_BEGIN_PX = 44f
        private const val STAR_FADE_END_PX = 26f

        private const val FADE_START_PX = 18f
    }
}
