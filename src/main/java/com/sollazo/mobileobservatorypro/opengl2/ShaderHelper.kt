/*
 * Base class for the sky view's GL shaders. It reads the vertex and fragment sources, plus an
 * optional common vertex prefix, from raw resources when it is built. createProgramHandle then
 * turns them into a linked program, either from ShaderBinaryCache or by compiling and linking.
 * During each frame, subclasses use the put* setters, which look up uniform locations once per
 * program and cache them. They bind textures to units 0 and 1, draw vertex arrays that
 * OpenGLLoader finds by name, and switch culling, depth and blend state. Call order matters:
 * programHandle must be set and the program in use before uniforms are sent, and openGLLoader and
 * skyViewDrawer must be assigned before most draw, culling and projection helpers run.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.app.Activity
import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.Matrix

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLComputeCenterOffset
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.UniformBlockHelper

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import timber.log.Timber

/**
 * The three resource ids point to raw text resources that init reads. The optional common vertex
 * source is put in front of the vertex source when the program is built.
 */
open class ShaderHelper(context: Context,
                        vertexShaderResourceId: Int,
                        fragmentShaderResourceId: Int,
                        commonVertexShaderResourceId: Int? = null) : ShaderInterface {
    protected val vertexShader: String
    protected val fragmentShader: String
    protected val commonVertexShader: String?
    protected var startTimeMillis: Long = 0
    /**
     * Supplies texture handles, vertex array handles, element counts and named program handles.
     * Methods that use ?.let skip drawing when it is null, while those that use !! throw.
     */
    var openGLLoader: OpenGLLoader? = null
    /**
     * GL program this helper draws with. It is 0 until createProgramHandle or
     * useProgram(programName) sets it, and it is also the prefix of every key in uniformLocations.
     */
    protected var programHandle: Int = 0
    /**
     * Supplies flip signs, viewport size, view matrices, field angles and the time/position state
     * read by the culling, projection and parameter helpers.
     */
    open var skyViewDrawer: SkyViewOpenGLDrawer? = null

    @JvmField
    protected var isTransparent = false
    open var datePosition: DatePosition = DatePosition()
    @JvmField
    var mModelMatrix = FloatArray(16)
    @get:JvmName("getmMVPMatrix")
    val mMVPMatrix = FloatArray(16)
    @get:JvmName("getmMVMatrix")
    val mMVMatrix = FloatArray(16)
    /**
     * Maps "programHandle_name" to a GL location. Both uniform and attribute locations go here, so
     * an attribute and a uniform with the same name share one key and whichever is cached first is
     * kept.
     */
    private val uniformLocations = HashMap<String, Int>()

    /**
     * Factor applied to absoluteStarScale in setStarParameters: 1 when opaque and 0.5 after
     * setTransparent(true).
     */
    protected var radiusScale = 1.0f
    /**
     * These three quaternions are scratch space reused by every computeRADecPosAngleMatrix call,
     * so each call overwrites the previous values.
     */
    val decQuaternion = Quaternion()
    val raQuaternion = Quaternion()
    val posAngleQuaternion = Quaternion()

    /**
     * glGetUniformBlockIndex returns GL_INVALID_INDEX when the program has no active block of that
     * name, and that value reads as −1 in a Kotlin Int. The negative check therefore leaves such
     * programs untouched instead of binding a bad index.
     */
    fun addUniformBlock(uniformBlockHelper: UniformBlockHelper) {
        val bindingPoint = uniformBlockHelper.bindingPoint
        val uniformBlockIndex = GLES30.glGetUniformBlockIndex(programHandle, uniformBlockHelper.blockName)
        if (uniformBlockIndex < 0) {
            return
        }
        GLES30.glUniformBlockBinding(programHandle, uniformBlockIndex, bindingPoint)
    }

    /**
     * rotateM post-multiplies (m = m·R), so the x-axis tilt by 90 − y is applied to vertices first
     * and the z spin by 90 + x after it. For example, x = 0 and y = 90 gives only a 90° spin about
     * z.
     */
    fun applyRotationAxis(mModelMatrix: FloatArray, coordRotAxisRADec: Coordinates3D) {
        Matrix.rotateM(mModelMatrix, 0, 90f + coordRotAxisRADec.x.toFloat(), 0f, 0f, 1f)
        Matrix.rotateM(mModelMatrix, 0, (90 - coordRotAxisRADec.y).toFloat(), 1f, 0f, 0f)
    }

    /**
     * Makes unit 0 active before binding, so the bind lands on the unit that samplers set to 0
     * read from.
     */
    protected fun bindTexture0(textureHandle: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
    }

    /**
     * Does nothing when there is no loader or the texture has no handle yet, so a draw that
     * follows uses whatever texture was bound before.
     */
    protected fun bindTexture0(textureName: String) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture0(it)
            }
        }
    }

    protected fun bindTexture1(textureHandle: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
    }

    protected fun bindTexture1(textureName: String) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture1(it)
            }
        }
    }

    /**
     * Besides binding to unit 1, it points the sampler uniform varName at unit 1. glUniform1i acts
     * on the current program, so this program must already be in use.
     */
    protected fun bindTexture1(varName: String, textureHandle: Int) {
        cacheUniformLocation(varName)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
        val uniformHandle = getUniformLocation(varName)
        GLES20.glUniform1i(uniformHandle, 1)
    }

    /**
     * 57.295776 is 180/π and converts each radian input to degrees for setEulerAngles. The
     * quaternion product ra·dec·pa is written as one axis-angle rotation into a fresh identity
     * matrix. Dec is negated before conversion. For example, ra = π/2 with dec = pa = 0 yields a
     * single 90° rotation from the RA quaternion.
     */
    protected fun computeRADecPosAngleMatrix(mRADecMatrix: FloatArray, ra: Float, dec: Float, posAngle: Float) {
        Matrix.setIdentityM(mRADecMatrix, 0)
        val paQuat = posAngleQuaternion
        paQuat.setEulerAngles(0f, 0f, posAngle * 57.295776f)
        val decQuat = decQuaternion
        decQuat.setEulerAngles(0f, -dec * 57.295776f, 0f)
        val raQuat = raQuaternion
        raQuat.setEulerAngles(ra * 57.295776f, 0f, 0f)
        raQuat.multiplyBy(decQuat)
        raQuat.multiplyBy(paQuat)
        rotateFromQuaternion(raQuat, mRADecMatrix)
    }

    /**
     * Programs that use center offset always take the compile path and are never stored in the
     * binary cache. Other programs first try the cache: a hit skips compile and link, including
     * onProgramLinked, but still caches attribute locations and calls onProgramReady, just like a
     * fresh build.
     */
    override fun createProgramHandle(attribLocations: Array<String>?) {
        val vertexShader = this.commonVertexShader + this.vertexShader
        val fragmentShader: String = this.fragmentShader
        if (!usesCenterOffset()) {
            val cachedHandle = ShaderBinaryCache.tryLoadCachedProgram(vertexShader, fragmentShader)
            if (cachedHandle != 0) {
                this.programHandle = cachedHandle
                if (attribLocations != null) {
                    for (attribute in attribLocations) {
                        cacheAttribLocation(attribute)
                    }
                }
                onProgramReady(this.programHandle)
                return
            }
        }
        val vertexShaderHandle = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader)
        // If the fragment shader fails to compile, the already compiled vertex shader is deleted
        // before the exception goes on, so no shader object is left behind.
        val fragmentShaderHandle = try {
            compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
        } catch (e: RuntimeException) {
            GLES20.glDeleteShader(vertexShaderHandle)
            throw e
        }
        // The finally block deletes both shaders whether linking succeeds or throws. Shaders still
        // attached to a linked program are only flagged for deletion in GL and are freed with the
        // program.
        this.programHandle = try {
            getProgramHandle(vertexShaderHandle, fragmentShaderHandle, attribLocations ?: arrayOf())
        } finally {
            GLES20.glDeleteShader(vertexShaderHandle)
            GLES20.glDeleteShader(fragmentShaderHandle)
        }
        // Caching happens only after a successful link. A link failure throws above and never
        // reaches this point.
        if (!usesCenterOffset()) {
            ShaderBinaryCache.cacheProgramBinary(this.programHandle, vertexShader, fragmentShader)
        }
        if (attribLocations != null) {
            for (attribute in attribLocations) {
                cacheAttribLocation(attribute)
            }
        }
        onProgramReady(this.programHandle)
    }

    /**
     * The product of the two flip signs is positive when both axes are mirrored or neither is.
     * Then triangle winding is unchanged and back faces are culled. A single mirror reverses
     * winding, so front is culled instead: flipX = −1 and flipY = 1 gives −1 and GL_FRONT. This
     * method only sets the mode and does not enable culling.
     */
    protected fun defaultCullFace() {
        val flipX = skyViewDrawer!!.flipX
        val flipY = skyViewDrawer!!.flipY
        if (flipX * flipY > 0) GLES20.glCullFace(GLES20.GL_BACK)
        else GLES20.glCullFace(GLES20.GL_FRONT)
    }

    /**
     * Turns off culling, blending and depth testing, then resets the cull face mode to the
     * mirror-corrected default so a later glEnable(GL_CULL_FACE) starts from a known mode.
     */
    fun disableAll() {
        disableCulling()
        disableBlend()
        disableDepthTest()
        defaultCullFace()
    }

    /**
     * Sets a uniform on the current program, so it only has an effect while this program is in
     * use.
     */
    fun disableAtmosphere() {
        putFloat("showAtmosphere", 0.0f)
    }

    open fun disableBlend() {
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    open fun disableCulling() {
        GLES20.glDisable(GLES20.GL_CULL_FACE)
    }

    fun disableDepthTest() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
    }

    /**
     * When the named vertex array is missing, nothing is drawn. Unbinding afterwards keeps later
     * buffer or attribute calls from changing this vertex array.
     */
    protected fun drawLineStrip(shapeName: String) {
        val vao = openGLLoader!!.getVertexArrayHandle(shapeName)
        if (vao != null) {
            GLES30.glBindVertexArray(vao)
            GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, openGLLoader!!.getElementCount(shapeName))
            GLES30.glBindVertexArray(0)
        }
    }

    protected fun drawLines(shapeName: String) {
        val vao = openGLLoader!!.getVertexArrayHandle(shapeName)
        if (vao != null) {
            GLES30.glBindVertexArray(vao)
            GLES20.glDrawArrays(GLES20.GL_LINES, 0, openGLLoader!!.getElementCount(shapeName))
            GLES30.glBindVertexArray(0)
        }
    }

    /**
     * first and count come from the caller and are not checked against the loader's element count
     * for the shape.
     */
    protected fun drawLines(shapeName: String, first: Int, count: Int) {
        val vao = openGLLoader!!.getVertexArrayHandle(shapeName)
        if (vao != null) {
            GLES30.glBindVertexArray(vao)
            GLES20.glDrawArrays(GLES20.GL_LINES, first, count)
            GLES30.glBindVertexArray(0)
        }
    }

    /**
     * The texture goes to unit 0 and the shape is drawn as a triangle strip over all its elements.
     */
    protected fun drawObject(textureHandle: Int, shapeName: String) {
        bindTexture0(textureHandle)
        drawTriangleStrip(shapeName)
    }

    fun drawObject(textureName: String, shapeName: String) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture0(it)
                drawTriangleStrip(shapeName)
            }
        }
    }

    protected fun drawObject(textureName: String, shapeName: String, first: Int, count: Int) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture0(it)
                drawTriangleStrip(shapeName, first, count)
            }
        }
    }

    /**
     * Both the color texture and the normals texture must have handles. If either is missing,
     * nothing is drawn, although the first texture may already be bound to unit 0.
     */
    protected fun drawObject(textureName: String, normalsTextureName: String, shapeName: String) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture0(it)
                openGLLoader!!.getTextureHandle(normalsTextureName)?.let {
                    bindTexture1(it)
                    drawTriangleStrip(shapeName)
                }
            }
        }
    }

    /**
     * Draws every element of the shape as GL_POINTS with the named texture on unit 0.
     */
    open fun drawPointSprites(textureName: String, shapeName: String) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture0(it)
                drawPoints(shapeName)
            }
        }
    }

    protected fun drawPointSprites(textureName: String, shapeName: String, numPoints: Int) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName)?.let {
                bindTexture0(it)
                drawPoints(shapeName, numPoints)
            }
        }
    }

    /**
     * Unlike the other overloads, this one dereferences openGLLoader with !!, so a null loader
     * throws here instead of being skipped.
     */
    protected fun drawPointSprites(textureName: String, shapeName: String, first: Int, numPoints: Int) {
        openGLLoader!!.getTextureHandle(textureName)?.let {
            bindTexture0(it)
            drawPoints(shapeName, first, numPoints)
        }
    }

    /**
     * Texture one goes to unit 0 and texture two to unit 1, and points are drawn only when both
     * exist.
     */
    protected fun drawPointSprites(textureName1: String, textureName2: String, shapeName: String) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName1)?.let {
                bindTexture0(it)
                openGLLoader!!.getTextureHandle(textureName2)?.let {
                    bindTexture1(it)
                    drawPoints(shapeName)
                }
            }
        }
    }

    protected fun drawPointSprites(textureName1: String, textureName2: String, shapeName: String, numPoints: Int) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName1)?.let {
                bindTexture0(it)
                openGLLoader!!.getTextureHandle(textureName2)?.let {
                    bindTexture1(it)
                    drawPoints(shapeName, numPoints)
                }
            }
        }
    }

    protected fun drawPointSprites(textureName1: String, textureName2: String, shapeName: String, first: Int, numPoints: Int) {
        openGLLoader?.let { loader ->
            loader.getTextureHandle(textureName1)?.let {
                bindTexture0(it)
                openGLLoader!!.getTextureHandle(textureName2)?.let {
                    bindTexture1(it)
                    drawPoints(shapeName, first, numPoints)
                }
            }
        }
    }

    /**
     * The point count is the loader's full element count for the vertex array.
     */
    protected fun drawPoints(name: String) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, openGLLoader!!.getElementCount(name))
            GLES30.glBindVertexArray(0)
        }
    }

    /**
     * numPoints lets the caller draw only the first part of the array, starting at vertex 0.
     */
    protected fun drawPoints(name: String, numPoints: Int) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, numPoints)
            GLES30.glBindVertexArray(0)
        }
    }

    protected fun drawPoints(name: String, first: Int, numPoints: Int) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_POINTS, first, numPoints)
            GLES30.glBindVertexArray(0)
        }
    }

    /**
     * Draws text quads as plain triangles, using the glyph texture on unit 0.
     */
    protected fun drawText(textureName: String, shapeName: String) {

        openGLLoader?.let { loader ->

            loader.getTextureHandle(textureName)?.let {

                bindTexture0(it)
                drawTriangles(shapeName)

            }
        }
    }

    /**
     * count allows drawing only the first part of the label vertices. When the texture is missing,
     * the "texture_"-prefixed key goes into a companion set shared by all instances and never
     * cleared, so each name is warned about at most once per process.
     */
    protected fun drawText(textureName: String, shapeName: String, count: Int) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        if (textureHandle != null) {
            bindTexture0(textureHandle)
            drawTriangles(shapeName, count)
            return
        }

        // Only warn once per texture (don't spam logs every frame)
        val textureKey = "texture_$textureName"
        if (!missingTextureNames.contains(textureKey)) {
            missingTextureNames.add(textureKey)
            Timber.w("Texture '$textureName' not found (will load shortly)")
        }
    }

    /**
     * Draws all loader elements of the named vertex array as one triangle strip.
     */
    protected fun drawTriangleStrip(name: String) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, openGLLoader!!.getElementCount(name))
            GLES30.glBindVertexArray(0)
        }
    }

    protected fun drawTriangleStrip(name: String, numPoints: Int) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, numPoints)
            GLES30.glBindVertexArray(0)
        }
    }

    protected fun drawTriangleStrip(name: String, first: Int, numPoints: Int) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, first, numPoints)
            GLES30.glBindVertexArray(0)
        }
    }

    /**
     * Draws all loader elements of the named vertex array as separate triangles, three vertices
     * each.
     */
    protected fun drawTriangles(name: String) {
        val vertexArrayHandle = openGLLoader!!.getVertexArrayHandle(name)
        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, openGLLoader!!.getElementCount(name))
            GLES30.glBindVertexArray(0)
        }
    }

    /**
     * Reads the loader's vertexArrayHandles map directly and draws only the count vertices the
     * caller asks for. Only label shapes log a warning when their vertex array is absent.
     */
    protected fun drawTriangles(name: String, count: Int) {
        // Direct lookup in the loader's vertex array map
        val vertexArrayHandle = openGLLoader!!.vertexArrayHandles[name]

        if (name.contains("artificialsatelliteslabels")) {
            openGLLoader!!.getElementCount(name)
        }

        if (vertexArrayHandle != null) {
            GLES30.glBindVertexArray(vertexArrayHandle)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, count)
            GLES30.glBindVertexArray(0)
        } else if (name.contains("artificialsatelliteslabels")) {

            Timber.w("🛰️ WARNING: VAO '$name' not found!")

        }
    }

    /**
     * The first call per program and name queries GL, and later calls return at once. A name that
     * is not an active attribute is cached as −1.
     */
    fun cacheAttribLocation(name: String) {
        // Cache key is specific to the current program
        val cacheKey = "${programHandle}_$name"

        if (!uniformLocations.containsKey(cacheKey)) {
            uniformLocations[cacheKey] = GLES20.glGetAttribLocation(programHandle, name)
        }
    }

    /**
     * Result = src·srcAlpha + dst. Light only adds, so overlapping glows brighten.
     */
    open fun enableAdditiveBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE)
    }

    fun enableAtmosphere() {
        putFloat("showAtmosphere", 1.0f)
    }

    /**
     * Enables culling and picks the face with the same mirror rule as defaultCullFace.
     */
    open fun enableBackCulling() {
        GLES20.glEnable(GLES20.GL_CULL_FACE)
        val flipX = skyViewDrawer!!.flipX
        val flipY = skyViewDrawer!!.flipY
        if (flipX * flipY > 0) GLES20.glCullFace(GLES20.GL_BACK)
        else GLES20.glCullFace(GLES20.GL_FRONT)
    }

    open fun enableBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
    }

    /**
     * GL_LEQUAL lets a fragment at exactly the stored depth pass, which redrawing at the same
     * depth needs. enableDepthTestStars uses GL_LESS and rejects such ties.
     */
    open fun enableDepthTest() {
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
    }

    open fun enableDepthTestStars() {
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LESS)
    }

    /**
     * Outside the overlay framebuffer, the source is weighted by the destination alpha. Where the
     * framebuffer alpha is 0, the source adds nothing and the destination keeps (1 − srcAlpha) of
     * its color. Inside the overlay, ordinary alpha blending is used.
     */
    open fun enableDstAlphaBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)

        if (overlayFramebufferActive) {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        } else {
            GLES20.glBlendFunc(GLES20.GL_DST_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        }
    }

    /**
     * Result = src·dst: the destination color is multiplied by the source color, so this pass can
     * only darken or tint.
     */
    open fun enableDstColorZeroBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ZERO)
    }

    /**
     * The mirror of enableBackCulling: with an unmirrored or doubly mirrored view it culls front
     * faces, and with a single flip it culls back faces.
     */
    open fun enableFrontCulling() {
        GLES20.glEnable(GLES20.GL_CULL_FACE)
        val flipX = skyViewDrawer!!.flipX
        val flipY = skyViewDrawer!!.flipY
        if (flipX * flipY > 0) GLES20.glCullFace(GLES20.GL_FRONT)
        else GLES20.glCullFace(GLES20.GL_BACK)
    }

    open fun enableNormalAlphaBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    /**
     * For sources whose RGB is already multiplied by alpha: result = src + dst·(1 − srcAlpha).
     */
    fun enableOneAlphaBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    /**
     * Result = src + dst, with alpha ignored for both factors.
     */
    open fun enableOneOneBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE)
    }

    open fun enablePremultipliedAlphaBlendPreserveDestinationAlpha() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFuncSeparate(
            GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA,  // Color: treat RGB as "premultiplied"
            GLES20.GL_ZERO, GLES20.GL_ONE                 // Alpha: pass through unchanged
        )
    }

    /**
     * Empty hook that subclasses may override to set up line drawing.
     */
    open fun enableSmoothLines() {}

    open fun enableSrcAlphaDstAlphaBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)

        if (overlayFramebufferActive) {
            // DstColor = SrcColor*(SrcAlpha) + DstColor*(1-SrcAlpha)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        } else {
            // DstColor = SrcColor*(SrcAlpha) + DstColor*DstAlpha
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_DST_ALPHA)
        }
    }

    /**
     * Same factors as enableNormalAlphaBlend, kept as a separate open method so star drawing can
     * be overridden on its own. selectTextureBlending chooses it for stars.
     */
    open fun enableStarAlphaBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    /**
     * Called by createAndLinkProgram after attribute binding and just before glLinkProgram, so an
     * override can set state that must be in place before linking. It is not called when the
     * program comes from the binary cache.
     */
    protected open fun onProgramLinked(programHandle: Int) {}
    /**
     * The location is queried only once per program and name. An unknown or inactive name caches
     * −1, and GL ignores glUniform calls at location −1.
     */
    protected fun cacheUniformLocation(name: String?) {
        // Cache key includes the program handle, so locations of different programs don't collide
        val cacheKey = "${programHandle}_$name"

        if (!uniformLocations.containsKey(cacheKey)) {

            val location = GLES20.glGetUniformLocation(programHandle, name)

            uniformLocations[cacheKey] = location
        }
    }

    /**
     * Throws a NullPointerException if the name was not cached for the current program first.
     * Every put* method calls cacheUniformLocation right before this for that reason.
     */
    fun getUniformLocation(name: String?): Int {
        val cacheKey = "${programHandle}_$name"
        return uniformLocations[cacheKey]!!
    }

    /**
     * No attribute names are bound, so the linker chooses the attribute locations.
     */
    override fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int): Int {
        return createAndLinkProgram(this, vertexShaderHandle, fragmentShaderHandle, null)
    }

    override fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int, attributes: Array<String>): Int {
        return createAndLinkProgram(this, vertexShaderHandle, fragmentShaderHandle, attributes)
    }

    /**
     * True for subclasses that implement OpenGLComputeCenterOffset. createProgramHandle reads it
     * to leave those programs out of the binary cache.
     */
    protected open fun usesCenterOffset(): Boolean {
        return this is OpenGLComputeCenterOffset
    }

    /**
     * Last step of both createProgramHandle paths, receiving the final handle once it is stored in
     * programHandle.
     */
    protected open fun onProgramReady(programHandle: Int) {}
    /**
     * Activates this program first, because glUniform writes to the current program. Each value is
     * truncated by toInt, so 2.7 is sent as 2.
     */
    fun setIntUniforms(namedInts: Map<String, Number>) {
        useProgram()
        for ((key, value) in namedInts) {
            putInt(key, value.toInt())
        }
    }

    /**
     * The up vector is fixed at +z, so the camera's vertical follows the model's z axis.
     */
    protected fun lookAt(mViewMatrix: FloatArray, eyeCoord: FloatArray, targetCoord: FloatArray) {
        Matrix.setLookAtM(mViewMatrix, 0, eyeCoord[0], eyeCoord[1], eyeCoord[2], targetCoord[0], targetCoord[1], targetCoord[2], 0f, 0f, 1f)
    }

    /**
     * Keeps radiusScale in step with the flag: true gives 0.5 and false gives 1.
     */
    fun setTransparent(transparent: Boolean) {
        isTransparent = transparent
        radiusScale = if (isTransparent) 0.5f else 1f
    }

    /**
     * Computes out = m1·m2 for 4x4 column-major matrices. android.opengl.Matrix.multiplyMM gives
     * undefined results when outMatrix shares storage with an input.
     */
    fun multiplyMatrices(outMatrix: FloatArray, inMatrix1: FloatArray, inMatrix2: FloatArray) {
        Matrix.multiplyMM(outMatrix, 0, inMatrix1, 0, inMatrix2, 0)
    }

    /**
     * The Double is narrowed to Float because glUniform1f takes a single-precision value.
     */
    fun putFloat(name: String, value: Double) {
        val value = value.toFloat()
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform1f(u_variable, value)
    }

    fun putFloat(name: String, value: Float) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform1f(u_variable, value)
    }

    fun putFloat2(name: String, vec2X: Float, vec2Y: Float) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform2f(u_variable, vec2X, vec2Y)
    }

    fun putFloat2(name: String, vec2: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform2f(u_variable, vec2[0], vec2[1])
    }

    fun putFloat3(name: String, vec3X: Float, vec3Y: Float, vec3Z: Float) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform3f(u_variable, vec3X, vec3Y, vec3Z)
    }

    fun putFloat3(name: String, vec3: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform3f(u_variable, vec3[0], vec3[1], vec3[2])
    }

    /**
     * Sends size / 3 vec3 entries, and leftover floats are ignored: 7 floats upload 2 vectors.
     */
    protected fun putFloat3Array(name: String, valueArray: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform3fv(u_variable, valueArray.size / 3, valueArray, 0)
    }

    protected open fun putFloat4(name: String, vec4: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform4f(u_variable, vec4[0], vec4[1], vec4[2], vec4[3])
    }

    /**
     * Sends size / 4 vec4 entries. For example, 12 floats upload 3 vectors.
     */
    fun putFloat4Array(name: String, valueArray: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform4fv(u_variable, valueArray.size / 4, valueArray, 0)
    }

    protected fun putFloatArray(name: String, valueArray: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform1fv(u_variable, valueArray.size, valueArray, 0)
    }

    /**
     * Only 2, 3 or 4 components per element upload anything. Any other value caches the location
     * but sends nothing.
     */
    protected fun putFloatArray(name: String, values: FloatArray, elementsPerVertex: Int) {
        cacheUniformLocation(name)
        when (elementsPerVertex) {
            2 -> GLES20.glUniform2fv(getUniformLocation(name), values.size / 2, values, 0)
            3 -> GLES20.glUniform3fv(getUniformLocation(name), values.size / 3, values, 0)
            4 -> GLES20.glUniform4fv(getUniformLocation(name), values.size / 4, values, 0)
        }
    }

    fun putInt(name: String, value: Int) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform1i(u_variable, value)
    }

    fun putIntArray(name: String, valueArray: IntArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniform1iv(u_variable, valueArray.size, valueArray, 0)
    }

    /**
     * valueArray must hold 16 floats for each of the numMatrices matrices. transpose = false means
     * the data is read as column-major.
     */
    protected fun putMatrices(name: String, numMatrices: Int, valueArray: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniformMatrix4fv(u_variable, numMatrices, false, valueArray, 0)
    }

    fun putMatrix(name: String, value: FloatArray) {
        cacheUniformLocation(name)
        val u_variable = getUniformLocation(name)
        GLES20.glUniformMatrix4fv(u_variable, 1, false, value, 0)
    }

    /**
     * Spins the model about its local z axis by angleRotationOffset, in degrees: the callers
     * (OpenGLPlanetNew, OpenGLSaturnNew) hand the body's whole rotation angle, its prime meridian
     * at the frame's time (plus Jupiter's texture correction), so it is not added a second time.
     */
    protected fun rotateAroundRotationAxis(mModelMatrix: FloatArray, planet: SolarSystemObject, coordTopocentricEquatorialPlanet: Coordinates3D, coordRotAxisRADec: Coordinates3D, angleRotationOffset: Float) {
        Matrix.rotateM(mModelMatrix, 0, angleRotationOffset, 0f, 0f, 1f)
    }

    /**
     * Converts rotationOffsetRad to degrees and adds it to the body's rotation angle at the
     * drawer's current Julian date and a fixed −100°. The sum is a spin about the model's z axis,
     * applied to vertices before any earlier transforms in the matrix.
     */
    open fun rotateAroundRotationAxisMoon(mModelMatrix: FloatArray, solarSystemObject: SolarSystemObject, coordTopocentricEquatorialPlanet: Coordinates3D, coordRotAxisRADec: Coordinates3D) {
        val angleRotationOffset = ((solarSystemObject.rotationOffsetRad * 57.295776f) - 0.0).toFloat()
        Matrix.rotateM(mModelMatrix, 0, solarSystemObject.getRotationAngle(skyViewDrawer!!.state.jdPosition.jd) + angleRotationOffset + -100f, 0f, 0f, 1f)
    }

    /**
     * Reads the components as (x, y, z, w) and takes the angle as 2·acos(w) in degrees. For
     * example, w = 0.7071 gives acos = 45° and an angle of 90°. An identity quaternion (w = 1) or
     * a zero axis leaves the matrix as it is.
     */
    protected fun rotateFromQuaternion(quaternion: Quaternion, mModelMatrix: FloatArray) {
        val axis = quaternion.components
        val axisX = axis[0]
        val axisY = axis[1]
        val axisZ = axis[2]
        val anglePI = acos(axis[3].toDouble()) * 2
        val angle = (anglePI * 57.295776f).toFloat()
        if ((axisX != 0f || axisY != 0f || axisZ != 0f) && angle != 0f) {
            Matrix.rotateM(mModelMatrix, 0, angle, axisX, axisY, axisZ)
        }
    }

    /**
     * Stars get ordinary alpha blending, and everything else uses the
     * source-alpha/destination-alpha blend that depends on the overlay flag.
     */
    protected fun selectTextureBlending(isStar: Boolean) {
        if (isStar) enableStarAlphaBlend()
        else enableSrcAlphaDstAlphaBlend()
    }

    fun setIdentity(mModelMatrix: FloatArray) {
        Matrix.setIdentityM(mModelMatrix, 0)
    }

    fun setLineWidth(width: Float) {
        GLES20.glLineWidth(width)
    }

    /**
     * Builds a box centred on the origin: half-width right and half-height right / ratio. For
     * example, right = 2 and ratio = 1.5 give x in ±2 and y in ±1.333.
     */
    fun setOrthogonalProjection(mProjectionMatrix: FloatArray, right: Float, ratio: Float, near: Float, far: Float) {
        val left = -right
        val top = right / ratio
        val bottom = -top
        Matrix.orthoM(mProjectionMatrix, 0, left, right, bottom, top, near, far)
    }

    /**
     * Uploads the view, inverse view and view-projection matrices, then the packed screen and sky
     * parameters, all from skyViewDrawer. The program must be in use.
     */
    protected fun setProjection() {
        putMatrix("u_MMatrix", skyViewDrawer!!.viewMatrix)
        putMatrix("u_MMatrixInverse", skyViewDrawer!!.invViewMatrix)
        putMatrix("u_HorizontalToScreenMatrix", skyViewDrawer!!.viewProjection)

        // Only the sine and cosine of the negated rotation rate are sent, inside the aspect vector
        // below.
        val rotationRad = (-skyViewDrawer!!.rotationRate).toDouble()
        val sinRotation = sin(rotationRad).toFloat()
        val cosRotation = cos(rotationRad).toFloat()

        // The shorter screen side gets the factor below 1. A 1080×1920 portrait view sends (1,
        // 0.5625), and a 1920×1080 landscape view sends (0.5625, 1).
        if (skyViewDrawer!!.viewportWidthPx < skyViewDrawer!!.viewportHeightPx) {
            putFloat4("aspectRatioXYSinCosRotation", floatArrayOf(1f, (skyViewDrawer!!.viewportWidthPx.toDouble() / skyViewDrawer!!.viewportHeightPx).toFloat(), sinRotation, cosRotation))
        } else {
            putFloat4("aspectRatioXYSinCosRotation", floatArrayOf(skyViewDrawer!!.viewportHeightPx.toFloat() / skyViewDrawer!!.viewportWidthPx, 1f, sinRotation, cosRotation))
        }
        // Half the field's diagonal in degrees (fieldAngles are converted from radians), plus 5%,
        // and never below 0.4. For example, a 60°×40° field gives halves of 30 and 20, √1300 ≈
        // 36.06, and 37.86 after the padding.
        val diagonal = max(0.4f,
                sqrt((skyViewDrawer!!.fieldAngles[0] * 57.29578f / 2).toDouble().pow(2.0).toFloat() + (skyViewDrawer!!.fieldAngles[1] * 57.29578f / 2).toDouble().pow(2.0).toFloat()) * 1.05f)
        putFloat4("centerAzAltScaleFOV", floatArrayOf(
                (skyViewDrawer!!.viewAngles[0]), (skyViewDrawer!!.viewAngles[1]), skyViewDrawer!!.zoomScale, diagonal))
        if (skyViewDrawer!!.atmosphereEnabled) {
            putFloat("showAtmosphere", 1f)
        } else {
            putFloat("showAtmosphere", 0f)
        }
        // Latitude is sent as its sine and cosine, so the shader gets them directly with the
        // sidereal time.
        putFloat3("siderealTimeLat", floatArrayOf(
                skyViewDrawer!!.state.jdPosition.siderealTime.toFloat(),
                sin(skyViewDrawer!!.state.jdPosition.latitudeRad).toFloat(),
                cos(skyViewDrawer!!.state.jdPosition.latitudeRad).toFloat()
        ))
        // Fixed values are sent for the horizontal flag and the projection type on every call.
        putFloat2("u_centerOffset", skyViewDrawer!!.centerOffsetValues)
        putInt("u_isHorizontal", 1)
        putInt("u_projectionType", 2)
    }

    /**
     * Angles are used as given, with no degree conversion, unlike computeRADecPosAngleMatrix. The
     * product is dec·pa·ra, built from fresh quaternions on each call.
     */
    protected fun setQuaternionFromEulerAngles(ra: Float, dec: Float, posAngle: Float): Quaternion {
        val raQuaternion = Quaternion()
        val decQuaternion = Quaternion()
        val paQuaternion = Quaternion()
        raQuaternion.setEulerAngles(ra, 0f, 0f)
        decQuaternion.setEulerAngles(0f, dec, 0f)
        paQuaternion.setEulerAngles(0f, 0f, posAngle)
        decQuaternion.multiplyBy(paQuaternion)
        decQuaternion.multiplyBy(raQuaternion)
        return decQuaternion
    }

    /**
     * Uploads the atmosphere settings, sky and sun colors, elapsed time and flip signs that the
     * sky shaders read. The program must be in use.
     */
    protected fun setSkyViewParameters() {
        putFloat("lightPollution", skyViewDrawer!!.lightPollution)
        putFloat("hazeScattering", skyViewDrawer!!.dustScale)
        putFloat("observerAltitudeMeters", skyViewDrawer!!.observerElevation)
        putFloat("exposureTime", skyViewDrawer!!.atmosphereExposureTime.toFloat())
        putFloat4("skyColor", skyViewDrawer!!.totalSkyColor)
        putFloat3("u_SunTrueColor", skyViewDrawer!!.sunTint)
        putFloat("u_time", (System.currentTimeMillis() - startTimeMillis) / 1000.0)
        putFloat("u_flipX", skyViewDrawer!!.flipX)
        putFloat("u_flipY", skyViewDrawer!!.flipY)
    }

    /**
     * The star radius factor already includes radiusScale, so transparent helpers draw stars at
     * half the absolute scale.
     */
    fun setStarParameters() {
        putFloat("extinctionCoeff", skyViewDrawer!!.extinctionFactor())
        putFloat("yearsSince2000", skyViewDrawer!!.state.jdPosition.yearsSince2000.toFloat())
        putFloat("uRadiusPower", skyViewDrawer!!.magnitudeScale)
        putFloat("uRadiusFactor", skyViewDrawer!!.absoluteStarScale * radiusScale)
    }

    fun setViewMatrix(mViewMatrix: FloatArray, mProjectionMatrix: FloatArray) {
    }

    /**
     * Column-major 4x4 product: the entry at row v, column u (index v + u·4) sums
     * this(v,k)·other(k,u) over k, giving this·other. For example, identity × M returns M. As a
     * member extension, it can only be called within ShaderHelper's scope.
     */
    operator fun DoubleArray.times(other: DoubleArray): DoubleArray {
        val matMatrix = DoubleArray(16)
        for (v in 0..3) {
            for (u in 0..3) {
                for (k in 0..3) {
                    matMatrix[v + u * 4] += this[v + k * 4] * other[k + u * 4]
                }
            }
        }
        return matMatrix
    }

    /**
     * Widens every element to Double, so the result has the same length and order as the input.
     */
    fun toDoubleArray(a: FloatArray): DoubleArray {
        val doubleArray = DoubleArray(a.size)
        for (i in a.indices) {
            doubleArray[i] = a[i].toDouble()
        }
        return doubleArray
    }

    /**
     * translateM post-multiplies, so vertices are moved first and the transforms already in the
     * matrix are applied after.
     */
    protected fun translate(mModelMatrix: FloatArray, coordPlanet: FloatArray) {
        Matrix.translateM(mModelMatrix, 0, coordPlanet[0], coordPlanet[1], coordPlanet[2])
    }

    fun useProgram() {
        GLES20.glUseProgram(programHandle)
    }

    /**
     * Looks up the named program among the loader's handles, falling back to −1 when the name is
     * absent. The location cache is cleared only when the handle changes. Its keys already contain
     * the handle, so clearing only keeps the map small.
     */
    fun useProgram(programName: SkyViewOpenGLRenderer.OpenGLProgramHandler) {
        var programHandle = -1
        val programHandles = openGLLoader!!.programHandles
        if (programHandles.containsKey(programName)) {
            programHandle = programHandles[programName]!!
        }
        if (programHandle != this.programHandle) {
            uniformLocations.clear()
        }
        this.programHandle = programHandle

        useProgram()
    }

    companion object {
        /**
         * A single flag shared by every instance. When true, enableDstAlphaBlend and
         * enableSrcAlphaDstAlphaBlend switch to ordinary source-alpha blending.
         */
        @JvmStatic
        var overlayFramebufferActive = false

        /**
         * Computes out = M·v for a 4-component column vector.
         */
        protected fun applyMatrixToVector(outVector: FloatArray, inProjectionMatrix: FloatArray, inVector: FloatArray) {
            Matrix.multiplyMV(outVector, 0, inProjectionMatrix, 0, inVector, 0)
        }

        /**
         * Returns a compiled shader handle or throws. A handle of 0 from glCreateShader raises
         * IllegalArgumentException. On a compile failure, the log and the first 500 source
         * characters are written, the shader is deleted, and a RuntimeException carries the GL
         * log.
         */
        fun compileShader(shaderType: Int, source: String?): Int {
            val shaderHandle = GLES20.glCreateShader(shaderType)
            if (shaderHandle != 0) {
                GLES20.glShaderSource(shaderHandle, source)
                GLES20.glCompileShader(shaderHandle)
                val compileStatus = IntArray(1)
                GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
                if (compileStatus[0] == 0) {
                    val errorLog = GLES20.glGetShaderInfoLog(shaderHandle)
                    val shaderTypeName = when (shaderType) {
                        GLES20.GL_VERTEX_SHADER -> "VERTEX"
                        GLES20.GL_FRAGMENT_SHADER -> "FRAGMENT"
                        else -> "FRAGMENT"
                    }

                    Timber.tag("ShaderHelper").d("""
                    |========================================
                    |SHADER COMPILATION ERROR
                    |========================================
                    |Shader Type: $shaderTypeName
                    |Error Log: $errorLog
                    |========================================
                    |Shader Source (first 500 chars):
                    |${source?.take(500) ?: "null"}
                    |========================================
                """.trimMargin())

                    GLES20.glDeleteShader(shaderHandle)
                    throw RuntimeException("Error compiling $shaderTypeName shader: $errorLog")
                }
            } else {
                throw IllegalArgumentException("Error creating shader.")
            }
            return shaderHandle
        }

        /**
         * Attribute names are bound to indices in array order before linking, because bindings
         * take effect only at link time. For example, ["a_Position", "a_Color"] gives 0 and 1. On
         * a link failure the program is deleted and a RuntimeException is thrown. The shaders stay
         * with the caller.
         */
        fun createAndLinkProgram(shaderHelper: ShaderHelper?, vertexShaderHandle: Int, fragmentShaderHandle: Int, attribLocations: Array<String>? = null): Int {
            val programHandle = GLES20.glCreateProgram()
            if (programHandle != 0) {
                GLES20.glAttachShader(programHandle, vertexShaderHandle)
                GLES20.glAttachShader(programHandle, fragmentShaderHandle)
                if (attribLocations != null) {
                    var i = 0
                    for (attribLocation in attribLocations) {
                        GLES20.glBindAttribLocation(programHandle, i, attribLocation)
                        i++
                    }
                }
                shaderHelper?.onProgramLinked(programHandle)
                GLES20.glLinkProgram(programHandle)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0)
                if (linkStatus[0] == 0) {
                    Timber.tag("ShaderHelper").d("Error compiling program: %s", GLES20.glGetProgramInfoLog(programHandle))
                    GLES20.glDeleteProgram(programHandle)
                    throw RuntimeException("Error linking program.")
                }
            } else {
                throw IllegalArgumentException("Error creating program.")
            }
            return programHandle
        }

        /**
         * Every element must be non-null, because a null value throws at the !! unboxing.
         */
        fun makeFloatBuffer(collection: List<Float?>): FloatBuffer {
            val array = FloatArray(collection.size)
            for (i in collection.indices) {
                array[i] = collection[i]!!
            }
            return makeFloatBuffer(array)
        }

        /**
         * Allocates 4 bytes per float in native byte order, so 3 floats take 12 bytes. The
         * position is reset to 0 after put, so GL reads from the first element.
         */
        fun makeFloatBuffer(array: FloatArray): FloatBuffer {
            val buffer = ByteBuffer.allocateDirect(array.size * 4)
            buffer.order(ByteOrder.nativeOrder())
            val fb = buffer.asFloatBuffer()
            fb.put(array)
            fb.position(0)
            return fb
        }

        // Textures already reported as missing, so that each one is logged only once
        private val missingTextureNames = mutableSetOf<String>()


        /**
         * context must be an Activity, or the cast throws ClassCastException. runOnUiThread runs
         * func at once when already on the UI thread and posts it otherwise.
         */
        protected fun runOnUIThread(context: Context, func: () -> Unit) {

            val activity = context as Activity

            activity.runOnUiThread { func() }

        }
    }

    /**
     * Runs after the property initializers and makes no GL calls. GL work waits until
     * createProgramHandle.
     */
    init {
        vertexShader = ResourceFileReader.readTextFileFromRawResource(context, vertexShaderResourceId)
        fragmentShader = ResourceFileReader.readTextFileFromRawResource(context, fragmentShaderResourceId)
        commonVertexShader = ResourceFileReader.readTextFileFromRawResource(context, commonVertexShaderResourceId)
    }
}
