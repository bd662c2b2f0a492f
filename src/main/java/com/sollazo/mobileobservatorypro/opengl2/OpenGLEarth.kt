/*
 * Renders Earth as two spheres, a surface sphere and a cloud sphere 2% larger, each drawn by its
 * own shader program. The three anonymous ShaderHelperOld objects record their uniform and
 * attribute locations into shared IntArrays: slot 0 for day, 1 for night and 2 for clouds.
 * Textures come either from five uploaded bitmaps or from ASTC assets backed by a bitmap fallback
 * loader. Each frame, setViewMatrix hands the matrices to both spheres. drawPlanet then builds the
 * model matrix and draws night, day and clouds in that order, calling applyShaderUniforms after
 * each glUseProgram so the uniforms reach the active program.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.tools.AstcTextureSupport
import com.sollazo.mobileobservatorypro.tools.EarthTextureLayer
import com.sollazo.mobileobservatorypro.tools.EarthTextureLoader
import com.sollazo.skyview.Stopwatch
import kotlin.math.cos
import kotlin.math.sin
import timber.log.Timber
import unnamed.GraphicsHelpers

class OpenGLEarth : OpenGLPlanet {

    val earthSphere = OpenGLSphereEarth()
    val cloudSphere = OpenGLSphereClouds()
    lateinit var dayShader: ShaderHelperOld
    lateinit var nightShader: ShaderHelperOld
    lateinit var cloudShader: ShaderHelperOld
    
    /**
     * World position of the Moon, at the origin by default. applyShaderUniforms converts it to
     * render space and then into Earth's frame for u_MoonBodyPos.
     */
    var moonWorldPosition = doubleArrayOf(0.0, 0.0, 0.0)

    /**
     * Each handle array has one slot per program: 0 day, 1 night, 2 clouds. A slot holds -1 when
     * the location lookup finds no active variable of that name, and the >= 0 checks below skip
     * such slots.
     */
    @JvmField val mMVPMatrixHandle = IntArray(3)
    @JvmField val mMVMatrixHandle = IntArray(3)
    @JvmField val mLightPosHandle = IntArray(3)
    @JvmField val mEyePosHandle = IntArray(3)
    @JvmField val mTextureUniformHandle = IntArray(3)
    @JvmField val mCloudTextureUniformHandle = IntArray(3)
    @JvmField val mPositionHandle = IntArray(3)
    @JvmField val mNormalHandle = IntArray(3)
    @JvmField val mTextureCoordinateHandle = IntArray(3)
    @JvmField val mColorHandle = IntArray(3)
    val modelMatrixHandle = IntArray(3)
    val normalMapHandle = IntArray(3)
    val specularMapHandle = IntArray(3)
    val moonBodyPosHandle = IntArray(3)
    val sunBodyPosHandle = IntArray(3)
    val physicalRadiusHandle = IntArray(3)
    var stopwatch = Stopwatch()

    /**
     * Leaves the lateinit shaders unassigned. drawPlanet reads them, so it needs an object built
     * by the other constructor.
     */
    constructor()

    constructor(
        solarSystemObject: SolarSystemObject,
        context: Context,
        isPixelBuffer: Boolean,
        fov: Float,
        radiusScale: Float,
        isCardboard: Boolean
    ) {
        this.solarSystemObject = solarSystemObject
        this.radiusScale = radiusScale
        pixelBuffer = isPixelBuffer
        setLowQuality(isCardboard)

        // All three programs share vertex_shader_earth and differ only in their fragment shader
        // and handle slot.
        dayShader = object : ShaderHelperOld() {
            override fun initializeHandlers(programHandle: Int) {
                initializeMyHandlers(programHandle, 0)
            }

            override fun getFragmentShader(context: Context): String =
                GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_earth, context)

            override fun getVertexShader(context: Context): String =
                GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_earth, context)
        }

        nightShader = object : ShaderHelperOld() {
            override fun initializeHandlers(programHandle: Int) {
                initializeMyHandlers(programHandle, 1)
            }

            override fun getFragmentShader(context: Context): String =
                GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_earth_night, context)

            override fun getVertexShader(context: Context): String =
                GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_earth, context)
        }

        cloudShader = object : ShaderHelperOld() {
            override fun initializeHandlers(programHandle: Int) {
                initializeMyHandlers(programHandle, 2)
            }

            override fun getFragmentShader(context: Context): String =
                GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_clouds, context)

            override fun getVertexShader(context: Context): String =
                GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_earth, context)
        }

        val attributes = arrayOf("a_Position", "a_Normal", "a_TexCoordinate")
        dayShader.createProgramHandle(attributes, context)
        nightShader.createProgramHandle(arrayOf("a_Position", "a_Normal", "a_TexCoordinate"), context)
        cloudShader.createProgramHandle(arrayOf("a_Position", "a_Normal", "a_TexCoordinate"), context)
        // Radius is kilometres times 1e-5 times radiusScale: 6371 km with radiusScale 2 gives
        // 0.12742. setMyRadiusScale repeats this calculation.
        radius = ((solarSystemObject.getRadiusKm() * 1.0E-5) * radiusScale).toFloat()

        val layers = EarthTextureLayer.entries.toTypedArray()
        // Bitmaps are only uploaded when some non-cloud layer has no usable ASTC asset
        val earthBitmaps: Array<Bitmap?>? =
            if (layers.any { layer ->
                    layer != EarthTextureLayer.CLOUDS && !AstcTextureSupport.isCompressedTextureSupported(context, layer.assetName)
                }
            ) {
                // Order matters: drawPlanet reads textureIds[3] as the normal map and [4] as the
                // specular map, and setMyRadiusScale takes index 2 as clouds.
                arrayOf(
                    createLayerBitmap(context, EarthTextureLayer.DAY, "day"),
                    createLayerBitmap(context, EarthTextureLayer.NIGHT, "night"),
                    createLayerBitmap(context, EarthTextureLayer.CLOUDS, "clouds"),
                    createLayerBitmap(context, EarthTextureLayer.NORMAL, "normal"),
                    createLayerBitmap(context, EarthTextureLayer.SPECULAR, "specular")
                )
            } else {
                // CLOUDS gets an empty asset name, so its texture comes only through the fallback
                // loader below. Positions follow EarthTextureLayer.entries, the same order the
                // fallback index uses.
                val earthAssetNames = layers.map { layer ->
                    if (layer == EarthTextureLayer.CLOUDS) "" else layer.assetName
                }.toTypedArray()
                earthSphere.setAstcTextureAssets(context, earthAssetNames)
                earthSphere.setTextureFallbackLoader { index ->
                    val layer = layers[index]
                    // Finds the entry equal to layers[index] and returns its bitmap, tagged with
                    // the lowercased enum name for the log.
                    layers.forEach { earthLayer ->
                        if (earthLayer == layer) {
                            return@setTextureFallbackLoader createLayerBitmap(
                                context,
                                layer,
                                earthLayer.name.lowercase()
                            )
                        }
                    }
                    null
                }
                Timber.tag("OpenGLEarth")
                Timber.d("Using bitmap upload path for Earth clouds while keeping compressed Earth base layers")
                // Null tells setMyRadiusScale that there are no surface bitmaps, so earthSphere
                // relies on the assets set above.
                null
            }
        // context is non-null here, so the cloud sphere always gets a freshly loaded clouds
        // bitmap, not index 2 of earthBitmaps.
        setMyRadiusScale(context, radiusScale, earthBitmaps)

        openGLStar = OpenGLStars(context, 1, radiusScale)
        createTextureName.initialize(context)
        // Pixel-buffer instances skip the name bitmap and the orbit, which leaves openGLOrbit
        // null; that is why setViewMatrix uses ?. for it.
        if (!isPixelBuffer) {
            createNameBitmap(context)
            openGLOrbit = OpenGLOrbit(context)
        }
    }

    private fun initializeMyHandlers(programHandle: Int, index: Int) {
        mMVPMatrixHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix")
        mMVMatrixHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix")
        mLightPosHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_LightPos")
        mEyePosHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_EyePos")
        mTextureUniformHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_Texture")
        mCloudTextureUniformHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_CloudTexture")
        mPositionHandle[index] = GLES20.glGetAttribLocation(programHandle, "a_Position")
        mNormalHandle[index] = GLES20.glGetAttribLocation(programHandle, "a_Normal")
        mTextureCoordinateHandle[index] = GLES20.glGetAttribLocation(programHandle, "a_TexCoordinate")
        mColorHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_Color")
        modelMatrixHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_ModelMatrix")
        normalMapHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_NormalMapTexture")
        specularMapHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_SpecularMapTexture")
        moonBodyPosHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_MoonBodyPos")
        sunBodyPosHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_SunBodyPos")
        physicalRadiusHandle[index] = GLES20.glGetUniformLocation(programHandle, "u_PhysicalRadius")
    }

    /**
     * Must run after glUseProgram on program i, because glUniform calls write to the current
     * program. The Sun is taken at the world origin, so its vector is the origin's render position
     * minus Earth's. The Moon's vector comes the same way from moonWorldPosition. Both are turned
     * into Earth's frame before upload. u_PhysicalRadius leaves out radiusScale, so 6371 km gives
     * 0.06371 at any scale.
     */
    fun applyShaderUniforms(i: Int) {
        val mh = modelMatrixHandle[i]
        if (mh >= 0) GLES20.glUniformMatrix4fv(mh, 1, false, modelMatrix, 0)

        val mp = moonBodyPosHandle[i]
        val sp = sunBodyPosHandle[i]
        if (mp >= 0 || sp >= 0) {
            val rpx = getRenderPositionX()
            val rpy = getRenderPositionY()
            val rpz = getRenderPositionZ()

            val moonLocalRender = toPlanetFrameVector(
                (toRenderX(moonWorldPosition[0]) - rpx),
                (toRenderY(moonWorldPosition[1]) - rpy),
                (toRenderZ(moonWorldPosition[2]) - rpz)
            )

            val sunLocalRender = toPlanetFrameVector(
                (toRenderX(0.0) - rpx),
                (toRenderY(0.0) - rpy),
                (toRenderZ(0.0) - rpz)
            )

            if (mp >= 0) GLES20.glUniform3f(mp, moonLocalRender[0], moonLocalRender[1], moonLocalRender[2])
            if (sp >= 0) GLES20.glUniform3f(sp, sunLocalRender[0], sunLocalRender[1], sunLocalRender[2])
        }

        val prh = physicalRadiusHandle[i]
        if (prh >= 0) {
            GLES20.glUniform1f(prh, (solarSystemObject!!.getRadiusKm() * 1.0E-5).toFloat())
        }
    }

    /**
     * Rotates in the x-y plane by the obliquity at the body's Julian day, then in the x-z plane by
     * the axial tilt, reordering axes so that x = -(sinT x' + cosT z), y = y', z = cosT x' - sinT
     * z. With both angles 0, (1,0,0) maps to (0,0,1) and (0,0,1) maps to (-1,0,0). Angles are in
     * radians, as kotlin.math.cos expects.
     */
    fun toPlanetFrameVector(x: Float, y: Float, z: Float): FloatArray {
        val systemX = x.toDouble()
        val systemY = y.toDouble()
        val systemZ = z.toDouble()
        val eclipticAngle = Ecliptic.getObliquity(solarSystemObject!!.jdPosition.jd)
        val cosEcl = cos(eclipticAngle)
        val sinEcl = sin(eclipticAngle)

        val systemXAligned = systemX * cosEcl - systemY * sinEcl
        val systemYAligned = systemY * cosEcl + systemX * sinEcl

        val axialTilt = solarSystemObject!!.getAxialTilt()
        val cosTilt = cos(axialTilt)
        val sinTilt = sin(axialTilt)

        return floatArrayOf(
            (-(sinTilt * systemXAligned + cosTilt * systemZ)).toFloat(),
            systemYAligned.toFloat(),
            (cosTilt * systemXAligned + (-sinTilt) * systemZ).toFloat()
        )
    }

    /**
     * With a context, the clouds bitmap is reloaded. Without one, it copies textures[2] if that
     * exists and is not recycled, using ARGB_8888 when its config is null. If neither yields a
     * bitmap, cloudTextures is null.
     */
    override fun setMyRadiusScale(context: Context?, radiusScale: Float, textures: Array<Bitmap?>?) {
        this.radiusScale = radiusScale
        radius = ((solarSystemObject!!.getRadiusKm() * 1.0E-5) * radiusScale).toFloat()
        val cloudTextures = if (context != null) {
            arrayOf(createLayerBitmap(context, EarthTextureLayer.CLOUDS, "clouds"))
        } else {
            textures
                ?.getOrNull(2)
                ?.takeIf { !it.isRecycled }
                ?.let { arrayOf(it.copy(it.config ?: Bitmap.Config.ARGB_8888, false)) }
        }
        earthSphere.init(
            OpenGLSphere.getStacksForLod(3),
            OpenGLSphere.getSlicesForLod(3),
            radius,
            solarSystemObject!!.getOblateness().toFloat(),
            true,
            textures
        )
        // The 1.02 factor keeps the cloud shell 2% above the surface. Both spheres use level of
        // detail 3 and the same oblateness.
        cloudSphere.init(
            OpenGLSphere.getStacksForLod(3),
            OpenGLSphere.getSlicesForLod(3),
            radius * 1.02f,
            solarSystemObject!!.getOblateness().toFloat(),
            true,
            cloudTextures
        )
    }

    override fun drawPlanet(
        render: Boolean,
        eyeposition: FloatArray,
        fieldOfView: Double,
        celestialObjectClickManager: CelestialObjectClickManager,
        showLabels: Boolean,
        context: Context
    ) {
        // Model matrix order: move to the render position, apply the axis rotation, then spin by
        // angleRotation about y.
        setModelMatrixToRenderPosition()
        rotateAxis()
        Matrix.rotateM(modelMatrix, 0, angleRotation, 0.0f, 1.0f, 0.0f)

        updateScreenCoords(eyeposition, fieldOfView, earthSphere.radius)

        if (render && isSphereVisible()) {
            // The night pass draws before GL_BLEND is enabled. The day pass then blends over it by
            // source alpha, so the day shader's alpha sets how much of the night layer shows
            // through.
            GLES20.glUseProgram(nightShader.programHandle)
            applyShaderUniforms(1)
            earthSphere.draw(this, 1)

            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glUseProgram(dayShader.programHandle)
            applyShaderUniforms(0)

            val earthTextures = earthSphere.textureIds
            // The normal and specular maps go to units 2 and 3 only when textureIds has more than
            // 3 or more than 4 entries, respectively.
            if (earthTextures != null && earthTextures.size > 3) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, earthSphere.textureIds[3])
                val nh = normalMapHandle[0]
                if (nh >= 0) GLES20.glUniform1i(nh, 2)
            }
            val earthTextures2 = earthSphere.textureIds
            if (earthTextures2 != null && earthTextures2.size > 4) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, earthSphere.textureIds[4])
                val sh = specularMapHandle[0]
                if (sh >= 0) GLES20.glUniform1i(sh, 3)
            }

            earthSphere.draw(this, 0)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glUseProgram(cloudShader.programHandle)
            applyShaderUniforms(2)
            // Clouds draw last so they blend over the finished surface.
            cloudSphere.draw(this, 2)
            GLES20.glDisable(GLES20.GL_BLEND)
            // Resets the active unit to 0, so later code that binds a texture without calling
            // glActiveTexture targets unit 0 rather than whichever unit the draws left active.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        }

        // drawStar and the label run even when render is false or the sphere is not visible.
        drawStar(eyeposition)
        if (showLabels) drawLabel(eyeposition, getLabelAlpha(), context)
    }

    override fun setViewMatrix(
        viewMatrix: FloatArray,
        mProjectionMatrix: FloatArray,
        mLightPosInEyeSpace: FloatArray,
        eyeposition: FloatArray
    ) {
        // The same view and projection arrays go to the label, both spheres, the stars and, when
        // present, the orbit. openGLStar!! relies on the full constructor having created it.
        this.viewMatrix = viewMatrix
        projectionMatrix = mProjectionMatrix
        createTextureName.setViewMatrix(viewMatrix)
        createTextureName.setProjectionMatrix(mProjectionMatrix)
        createTextureName.setModelMatrix(modelMatrix)

        earthSphere.setViewMatrix(viewMatrix)
        earthSphere.setProjectionMatrix(mProjectionMatrix)
        earthSphere.setLightPosInEyeSpace(mLightPosInEyeSpace)
        earthSphere.setEyePos(eyeposition)
        earthSphere.setModelMatrix(modelMatrix)

        cloudSphere.setViewMatrix(viewMatrix)
        cloudSphere.setProjectionMatrix(mProjectionMatrix)
        cloudSphere.setLightPosInEyeSpace(mLightPosInEyeSpace)
        cloudSphere.setEyePos(eyeposition)
        cloudSphere.setModelMatrix(modelMatrix)

        openGLStar!!.setViewMatrix(viewMatrix, mProjectionMatrix)
        openGLOrbit?.setViewMatrix(viewMatrix, mProjectionMatrix)
    }

    companion object {
        /**
         * Never returns null: a missing or recycled bitmap becomes a 1x1 ARGB_8888 bitmap filled
         * with layer.fallbackColor. The tag is used only in the log message.
         */
        fun createLayerBitmap(context: Context, layer: EarthTextureLayer, tag: String): Bitmap {
            val bitmap = EarthTextureLoader.loadWithFallback(context, layer)
            if (bitmap == null || bitmap.isRecycled) {
                Timber.tag("OpenGLEarth")
                Timber.d("Earth %s texture could not be loaded even after fallback; using a 1x1 fallback.", tag)
                val fallback = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                fallback.eraseColor(layer.fallbackColor)
                return fallback
            }
            return bitmap
        }
    }
}
