/*
 * Wraps one OpenGL ES shader program and the GL state changes its draw calls need for the sky
 * view. createProgramHandle compiles the vertex and fragment sources that subclasses return, links
 * them through the companion's createAndLinkProgram and then calls initializeHandlers;
 * useProgram(shaderType) instead switches to a program already held by openGLLoader. Uniforms are
 * set by name through the put methods, which look up each location once and cache it in
 * uniformLocations for the current programHandle, so the program must be current before any put
 * call. Draw methods find vertex arrays and textures by name in openGLLoader. setProjection,
 * setSkyViewParameters and setStarParameters copy view, sky and star state from skyViewDrawer into
 * uniforms.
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
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.UniformBlockHelper
import timber.log.Timber
import unnamed.FloatBufferFiller
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Arrays
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Open so that subclasses supply the shader sources through getVertexShader and getFragmentShader
 * and look up their own handles in initializeHandlers, which the base class calls after every
 * link.
 */
open class ShaderHelperOld : ShaderInterfaceOld {
    /**
     * Reference point for the u_time uniform in setSkyViewParameters; if it stays 0, u_time counts
     * seconds from the Unix epoch.
     */
    var startTimeMillis: Long = 0
    /**
     * Source of texture handles, vertex array handles, element counts and program handles by name.
     * Draw methods that dereference it with !! throw when it is null, while the ?. texture lookups
     * skip the draw instead.
     */
    var openGLLoader: OpenGLLoader? = null
    /**
     * Program whose uniform locations are cached in uniformLocations; stays 0 until
     * createProgramHandle or useProgram(shaderType) sets it.
     */
    var programHandle: Int = 0
    /**
     * Supplies flip flags, viewport size, view angles and sky settings; culling and the
     * set*Parameters methods dereference it with !!, so it must be set before they run.
     */
    open var skyViewDrawer: SkyViewOpenGLDrawer? = null
    open var datePosition: DatePosition = DatePosition()

    /**
     * Held by reference: setViewMatrix stores the caller's arrays here, so later writes by the
     * caller show through.
     */
    @JvmField protected var viewMatrix: FloatArray = FloatArray(16)
    @JvmField protected val scratchMatrix = FloatArray(16)
    /**
     * getmMVPMatrix returns this same array, so a caller writing into the result changes this
     * field.
     */
    @JvmField protected val mvpMatrix: FloatArray = FloatArray(16)
    /**
     * getmMVMatrix returns this same array, not a copy.
     */
    private val mvMatrix: FloatArray = FloatArray(16)
    @JvmField protected var projectionMatrix: FloatArray = FloatArray(16)

    /**
     * Maps a uniform name, or an attribute name after createProgramHandle with an attribute list,
     * to its location in programHandle. Entries are valid only for that program, so
     * useProgram(shaderType) clears the map when the handle changes.
     */
    private val uniformLocations: HashMap<String, Int> = HashMap()
    /**
     * Multiplies absoluteStarScale in setStarParameters; setLowQuality sets it to 0.5 or 1.
     */
    protected var radiusFactor: Float = 1f

    /**
     * These three quaternions are overwritten by every computeRADecPosAngleMatrix call, so no
     * state carries over between calls, but two calls must not overlap on one instance.
     */
    private val decQuaternion = Quaternion()
    private val rotationQuaternion = Quaternion()
    private val posAngleQuaternion = Quaternion()

    /**
     * Looks up a location only once per name. glGetUniformLocation returns -1 for a name the
     * linked program lacks or does not use, and that -1 is cached too; OpenGL ignores glUniform
     * calls at location -1, so a missing uniform is skipped without an error.
     */
    fun registerUniform(name: String) {
        if (uniformLocations.containsKey(name)) return
        uniformLocations[name] = GLES20.glGetUniformLocation(programHandle, name)
    }

    /**
     * Binds a uniform block to a shader
     *
     * @param uniformBlockHelper uniform block handler
     */
    fun addUniformBlock(uniformBlockHelper: UniformBlockHelper) {
        // The program's block is tied to the same binding index the helper uses, which lets the
        // shader read whatever buffer is bound at that index.
        val bindingPoint = uniformBlockHelper.bindingPoint

        // Ensure the block index is correct
        val blockIndex = GLES30.glGetUniformBlockIndex(programHandle, uniformBlockHelper.blockName)
        // glGetUniformBlockIndex returns GL_INVALID_INDEX when the program has no block of that
        // name, and in the Java binding that value arrives as -1, so such a program is left
        // unchanged.
        if (blockIndex < 0) {
            return
        }
        // Bind the uniform block to the specified binding point
        GLES30.glUniformBlockBinding(programHandle, blockIndex, bindingPoint)
    }

    /**
     * Applies rotation axis pointing to the direction coordRotAxisRADec
     */
    fun applyRotationAxis(
        mModelMatrix: FloatArray,
        coordRotAxisRADec: Coordinates3D
    ) {
        //Rotation around Z by RA
        Matrix.rotateM(
            mModelMatrix, 0,
            coordRotAxisRADec.x.toFloat() + 90.0f, 0f, 0f, 1f
        )

        //Rotation around X by declination
        Matrix.rotateM(
            mModelMatrix, 0, (90.0 - coordRotAxisRADec.y).toFloat(), 1f, 0f,
            0f
        )
    }

    /**
     * Sets the shading quality. When the quality is low (true), the star radius factor is halved
     */
    open fun setLowQuality(lowQuality: Boolean) {
        // Example: absoluteStarScale 3 gives uRadiusFactor 1.5 in low quality and 3 otherwise.
        radiusFactor = if (lowQuality) 0.5f else 1.0f
    }

    /**
     * Only binds the handle to unit 0; the sampler uniform is not set here, and since GL
     * initialises uniforms to 0, a sampler the shader never sets already reads unit 0.
     */
    fun bindTexture0(textureHandle: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
    }

    /**
     * Does nothing when openGLLoader is null or has no texture of that name, so whatever was bound
     * on unit 0 stays bound.
     */
    fun bindTexture0(textureName: String) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let { bindTexture0(it) }
    }

    /**
     * Same as bindTexture0 but on unit 1, the unit the normals texture uses in drawObject and
     * drawPointSprites.
     */
    fun bindTexture1(textureHandle: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
    }

    fun bindTexture1(textureName: String) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let { bindTexture1(it) }
    }

    /**
     * Unlike the other bind methods, this one also points the sampler uniform varName at unit 1.
     * glUniform1i acts on the current program, so useProgram must run first.
     */
    fun bindTexture1(varName: String, textureHandle: Int) {
        registerUniform(varName)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
        GLES20.glUniform1i(uniformLocations[varName]!!, 1) // Pass 1 for GL_TEXTURE1
    }

    /**
     * Computes a transformation matrix for orienting a textured sphere (such as for stars or planets)
     * based on its Right Ascension (RA), Declination (Dec), and Position Angle.
     *
     * @param mRADecMatrix  The output matrix to store the resulting transformation matrix.
     * @param ra            The Right Ascension in radians (used for longitudinal rotation).
     * @param dec           The Declination in radians (used for latitudinal rotation).
     * @param posAngle      The Position Angle in radians.
     */
    fun computeRADecPosAngleMatrix(
        mRADecMatrix: FloatArray,
        ra: Float,
        dec: Float,
        posAngle: Float
    ) {
        //RA,DEC and PA transformation
        Matrix.setIdentityM(mRADecMatrix, 0)

        // Radians become degrees by multiplying by 57.295776 (180/π); for example, a position
        // angle of π/2 becomes 90.
        val q1 = posAngleQuaternion
        q1.setEulerAngles(0f, 0f, posAngle * 57.295776f)

        val q2 = decQuaternion
        // The declination is negated before conversion and goes in the second Euler slot; RA and
        // position angle go in the first and third.
        q2.setEulerAngles(0f, -dec * 57.295776f, 0f)

        val q3 = rotationQuaternion
        q3.setEulerAngles(ra * 57.295776f, 0f, 0f)
        // The RA rotation is combined with the Dec rotation and then with the position-angle
        // rotation; quaternion products do not commute, so changing this order changes the
        // orientation.
        q3.multiplyBy(q2)
        q3.multiplyBy(q1)

        // mRADecMatrix was set to identity above, so the output holds only this rotation; a
        // zero-angle result leaves it as identity.
        rotateFromQuaternion(q3, mRADecMatrix)
    }

    /**
     * Creates a shader program
     * For that purpose, it loads the vertex and fragment shaders,
     * compiles them, links the program and retrieves uniform locations
     */
    final override fun createProgramHandle(context: Context) {
        // Subclasses override both source getters; a source that fails to compile makes
        // compileShader throw before programHandle is assigned.
        val vertexShaderCodeString = this.getVertexShader(context)
        val fragmentShaderCodeString = getFragmentShader(context)

        val vertexShaderHandle = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCodeString)
        val fragmentShaderHandle =
            compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCodeString)

        // The shaders can be deleted right after linking: the program keeps its linked code, and
        // GL only flags attached shaders for deletion until they are detached.
        programHandle = getProgramHandle(vertexShaderHandle, fragmentShaderHandle, null)
        GLES20.glDeleteShader(vertexShaderHandle)
        GLES20.glDeleteShader(fragmentShaderHandle)
        // Runs last, so subclasses query their handles from an already linked program.
        initializeHandlers(programHandle)
    }

    /**
     * Creates a shader program (using attributeMap)
     * For that purpose, it loads the vertex and fragment shaders,
     * compiles them, links the program and retrieves attribute locations
     */
    final override fun createProgramHandle(attributeMap: Array<String>?, context: Context) {
        val vertexShaderCodeString = this.getVertexShader(context)
        val fragmentShaderCodeString = getFragmentShader(context)

        val vertexShaderHandle = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCodeString)
        val fragmentShaderHandle =
            compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCodeString)

        // createAndLinkProgram binds each attribute name to its index in attributeMap before
        // linking; for example, ["a_Position", "a_Color"] gets locations 0 and 1.
        programHandle = getProgramHandle(vertexShaderHandle, fragmentShaderHandle, attributeMap)
        GLES20.glDeleteShader(vertexShaderHandle)
        GLES20.glDeleteShader(fragmentShaderHandle)
        // Each attribute's location is read back after linking and stored under its name unless
        // that name is already cached; an attribute the linked shader does not use reads back -1.
        if (attributeMap != null) {
            for (attribute in attributeMap) {
                if (!uniformLocations.containsKey(attribute)) {
                    uniformLocations[attribute] =
                        GLES20.glGetAttribLocation(programHandle, attribute)
                }
            }
        }
        initializeHandlers(programHandle)
    }

    fun defaultCullFace() {
        // The product is positive when neither axis or both axes are flipped. A single mirror flip
        // reverses triangle winding on screen, which swaps front and back faces, so the culled
        // face is swapped to match.
        if (skyViewDrawer!!.flipX * skyViewDrawer!!.flipY > 0f) {
            GLES20.glCullFace(GLES20.GL_BACK)
        } else {
            GLES20.glCullFace(GLES20.GL_FRONT)
        }
    }

    /**
     * Turns culling, blending and depth testing off, then still selects the cull face, so a later
     * glEnable(GL_CULL_FACE) starts with the face that matches the current flip state.
     */
    fun disableAll() {
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        defaultCullFace()
    }

    /**
     * Writes to the current program; setProjection rewrites showAtmosphere from
     * skyViewDrawer.atmosphereEnabled, so this must come after it to take effect.
     */
    fun disableAtmosphere() {
        putFloat("showAtmosphere", 0f)
    }

    fun disableBlend() {
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    fun disableCulling() {
        GLES20.glDisable(GLES20.GL_CULL_FACE)
    }

    fun disableDepthTest() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
    }

    /**
     * Draws every vertex the loader counts for lineName as one connected polyline; a name without
     * a vertex array draws nothing. The vertex array is unbound afterwards so that later buffer or
     * attribute calls cannot change it.
     */
    fun drawLineStrip(lineName: String) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(lineName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(
            GLES20.GL_LINE_STRIP, 0, openGLLoader!!.getElementCount(lineName)
        )
        GLES30.glBindVertexArray(0)
    }

    /**
     * Draws lines with a shader program
     * @param lineName name of the vertex array holding line start and end vertices
     */
    fun drawLines(lineName: String) {
        // GL_LINES pairs consecutive vertices, so an element count of 7 draws 3 segments and
        // leaves the last vertex unused.
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(lineName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(
            GLES20.GL_LINES, 0, openGLLoader!!.getElementCount(lineName)
        )
        GLES30.glBindVertexArray(0)
    }

    /**
     * firstElement and elementCount go to glDrawArrays unchecked and must lie within the vertex
     * array's vertices.
     */
    fun drawLines(lineName: String, firstElement: Int, elementCount: Int) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(lineName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(GLES20.GL_LINES, firstElement, elementCount)
        GLES30.glBindVertexArray(0)
    }

    /**
     * The texture is bound even if the strip name has no vertex array, in which case nothing is
     * drawn.
     */
    fun drawObject(textureHandle: Int, triangleStripName: String) {
        bindTexture0(textureHandle)
        drawTriangleStrip(triangleStripName)
    }

    /**
     * Draws nothing if the texture name is unknown; a known texture with an unknown strip is bound
     * but nothing is drawn.
     */
    fun drawObject(textureName: String, triangleStripName: String) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawTriangleStrip(triangleStripName)
        }
    }

    fun drawObject(textureName: String, triangleStripName: String, firstElement: Int, elementCount: Int) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawTriangleStrip(triangleStripName, firstElement, elementCount)
        }
    }

    /**
     * Needs both the colour texture on unit 0 and the normals texture on unit 1; if only the
     * normals texture is missing, the colour texture is still bound but nothing is drawn.
     */
    fun drawObject(textureName: String, normalsTextureName: String, triangleStripName: String) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            val normalsTextureHandle = openGLLoader!!.getTextureHandle(normalsTextureName)
            normalsTextureHandle?.let { normHandle ->
                bindTexture1(normHandle)
                drawTriangleStrip(triangleStripName)
            }
        }
    }

    /**
     * Each point is drawn with the texture on unit 0; the point count comes from the loader's
     * element count.
     */
    fun drawPointSprites(textureName: String, pointsTriangleName: String) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawPoints(pointsTriangleName)
        }
    }

    fun drawPointSprites(textureName: String, pointsTriangleName: String, elementsCount: Int) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawPoints(pointsTriangleName, elementsCount)
        }
    }

    fun drawPointSprites(
        textureName: String,
        pointsTriangleName: String,
        firstElement: Int,
        elementsCount: Int
    ) {
        // This overload dereferences openGLLoader with !!, so a null loader throws here instead of
        // skipping the draw.
        val textureHandle = openGLLoader!!.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawPoints(pointsTriangleName, firstElement, elementsCount)
        }
    }

    /**
     * Same pairing as the three-name drawObject: nothing is drawn unless both textures exist.
     */
    fun drawPointSprites(textureName: String, normalsTextureName: String, pointsTriangleName: String) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            val normalsTextureHandle = openGLLoader!!.getTextureHandle(normalsTextureName)
            normalsTextureHandle?.let { normHandle ->
                bindTexture1(normHandle)
                drawPoints(pointsTriangleName)
            }
        }
    }

    fun drawPointSprites(textureName: String, normalsTextureName: String, pointsTriangleName: String, elementsCount: Int) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            val normalsTextureHandle = openGLLoader!!.getTextureHandle(normalsTextureName)
            normalsTextureHandle?.let { normHandle ->
                bindTexture1(normHandle)
                drawPoints(pointsTriangleName, elementsCount)
            }
        }
    }

    /**
     * From an array of coordinates it draws points; the coordinates
     * are handled according to the method called prior to this one.
     *
     */
    fun drawPoints(pointsVertexArrayName: String) {
        // The point count comes from the loader; a name with no vertex array returns before
        // anything is bound.
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(pointsVertexArrayName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(
            GLES20.GL_POINTS, 0, openGLLoader!!.getElementCount(pointsVertexArrayName)
        )
        GLES30.glBindVertexArray(0)
    }

    /**
     * numPoints counts from vertex 0, so 100 draws the first 100 points even if the array holds
     * more.
     */
    fun drawPoints(pointsVertexArrayName: String, numPoints: Int) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(pointsVertexArrayName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, numPoints)
        GLES30.glBindVertexArray(0)
    }

    /**
     * offset is a vertex index, not a byte offset: offset 10 with numPoints 5 draws vertices 10 to
     * 14.
     */
    fun drawPoints(
        pointsVertexArrayName: String,
        offset: Int,
        numPoints: Int
    ) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(pointsVertexArrayName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(GLES20.GL_POINTS, offset, numPoints)
        GLES30.glBindVertexArray(0)
    }

    /**
     * Draws text as a series of textured TRIANGLES
     *
     * @param textureName name of the texture holding the glyphs
     * @param vboName     name of the vertex array with the triangles of the string
     */
    fun drawText(textureName: String, vboName: String) {
        // Nothing is drawn without the glyph texture; the vertex count comes from the loader's
        // element count for vboName.
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawTriangles(vboName)
        }
    }

    /**
     * count goes to drawTriangles as a vertex count, so only whole multiples of 3 form complete
     * triangles.
     */
    fun drawText(textureName: String, vboName: String, count: Int) {
        val textureHandle = openGLLoader?.getTextureHandle(textureName)
        textureHandle?.let {
            bindTexture0(it)
            drawTriangles(vboName, count)
        }
    }

    /**
     * A strip of N vertices forms N - 2 triangles, for example 10 vertices make 8 triangles.
     */
    fun drawTriangleStrip(triangleStripName: String) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(triangleStripName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(
            GLES20.GL_TRIANGLE_STRIP, 0, openGLLoader!!.getElementCount(triangleStripName)
        )
        GLES30.glBindVertexArray(0)
    }

    /**
     * The second argument goes to glDrawArrays as a vertex count starting at vertex 0.
     */
    fun drawTriangleStrip(triangleStripName: String, numTriangles: Int) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(triangleStripName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, numTriangles)
        GLES30.glBindVertexArray(0)
    }

    /**
     * firstVertex and vertexCount select a sub-range of the strip, for example vertices 20 to 39
     * with 20 and 20.
     */
    fun drawTriangleStrip(
        triangleStripName: String, firstVertex: Int, vertexCount: Int
    ) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(triangleStripName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount)
        GLES30.glBindVertexArray(0)
    }

    /**
     * Every 3 vertices form one triangle; a count not divisible by 3 leaves the trailing vertices
     * unused.
     */
    fun drawTriangles(triangleStripName: String) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(triangleStripName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(
            GLES20.GL_TRIANGLES, 0, openGLLoader!!.getElementCount(triangleStripName)
        )
        GLES30.glBindVertexArray(0)
    }

    fun drawTriangles(triangleStripName: String, elementsCount: Int) {
        val vaoHandle = openGLLoader!!.getVertexArrayHandle(triangleStripName)
        if (vaoHandle == null) return
        GLES30.glBindVertexArray(vaoHandle)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, elementsCount)
        GLES30.glBindVertexArray(0)
    }

    /**
     * Same ordering rule as disableAtmosphere: setProjection overwrites this value.
     */
    fun enableAtmosphere() {
        putFloat("showAtmosphere", 1f)
    }

    /**
     * Normally culls back faces; with a single axis flipped it culls GL_FRONT instead, so the same
     * triangles survive as without the flip.
     */
    fun enableBackCulling() {
        GLES20.glEnable(GLES20.GL_CULL_FACE)
        if (skyViewDrawer!!.flipX * skyViewDrawer!!.flipY > 0f) GLES20.glCullFace(GLES20.GL_BACK)
        else GLES20.glCullFace(GLES20.GL_FRONT)
    }

    fun enableBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
    }

    /**
     * LEQUAL lets a fragment at exactly the stored depth pass, so geometry drawn again at the same
     * depth is not rejected.
     */
    fun enableDepthTest() {
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)  // Pass if fragment depth is less than or equal to stored depth
    }

    /**
     * LESS rejects equal depth, so where two fragments land at the same depth the one drawn first
     * stays.
     */
    fun enableDepthTestStars() {
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LESS) // Pass if fragment depth is less than stored depth
    }

    /**
     * Without the overlay framebuffer, result = src × dst alpha + dst × (1 − src alpha), so the
     * source only shows where the framebuffer already has alpha; dst alpha 0 with src alpha 1
     * gives 0. With the overlay framebuffer active it is plain alpha blending.
     */
    fun enableDstAlphaBlend() {
        enableBlend()
        if (ShaderHelper.overlayFramebufferActive)
            GLES20.glBlendFunc(
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA
            )
        else
            GLES20.glBlendFunc(
                GLES20.GL_DST_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA
            )
    }

    /**
     * Multiplies: result = src × dst, for example src 0.5 over dst 0.8 gives 0.4, so with colours
     * in [0, 1] it can only darken or tint what is already drawn.
     */
    fun enableDstColorZeroBlend() {
        enableBlend()
        GLES20.glBlendFunc(
            GLES20.GL_DST_COLOR, GLES20.GL_ZERO
        )
    }

    /**
     * The reverse of enableBackCulling: front faces are culled, or back faces when a single axis
     * is flipped.
     */
    fun enableFrontCulling() {
        GLES20.glEnable(GLES20.GL_CULL_FACE)
        if (skyViewDrawer!!.flipX * skyViewDrawer!!.flipY > 0f) GLES20.glCullFace(GLES20.GL_FRONT)
        else GLES20.glCullFace(GLES20.GL_BACK)
    }

    /**
     * result = src × a + dst × (1 − a), where a is source alpha; for example, a 0.25 with src 1
     * over dst 0 gives 0.25.
     */
    fun enableNormalAlphaBlend() {
        enableBlend()
        GLES20.glBlendFunc(
            GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA
        )
    }

    /**
     * Expects colours premultiplied by alpha: the source is added in full and the destination is
     * scaled by 1 − src alpha.
     */
    fun enableOneAlphaBlend() {
        enableBlend()
        GLES20.glBlendFunc(
            GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA
        )
    }

    /**
     * Additive: src + dst, clamped to 1 in a normalised buffer, so 0.6 over 0.7 gives 1.
     */
    fun enableOneOneBlend() {
        enableBlend()
        GLES20.glBlendFunc(
            GLES20.GL_ONE, GLES20.GL_ONE
        )
    }

    fun enableSmoothLines() {
    }

    /**
     * Without the overlay framebuffer, result = src × src alpha + dst × dst alpha; for example,
     * src 0.5 at alpha 0.5 over dst 0.4 at alpha 1 gives 0.65. With the overlay framebuffer active
     * it becomes plain alpha blending.
     */
    fun enableSrcAlphaDstAlphaBlend() {
        enableBlend()
        if (ShaderHelper.overlayFramebufferActive) {
            GLES20.glBlendFunc(
                GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA
            )
        } else {
            GLES20.glBlendFunc(
                GLES20.GL_SRC_ALPHA, GLES20.GL_DST_ALPHA
            )
        }
    }

    /**
     * Same factors as enableNormalAlphaBlend.
     */
    fun enableStarAlphaBlend() {
        enableBlend()
        GLES20.glBlendFunc(
            GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA
        )
    }

    /**
     * Subclasses return their fragment shader source here; createProgramHandle compiles whatever
     * this returns.
     */
    override fun getFragmentShader(context: Context): String {
        return ""
    }

    /**
     * Delegates to the companion with this instance; a null attributeMap skips attribute binding.
     */
    override fun getProgramHandle(
        vertexShaderHandle: Int, fragmentShaderHandle: Int, attributeMap: Array<String>?
    ): Int {
        return createAndLinkProgram(
            this, vertexShaderHandle, fragmentShaderHandle, attributeMap
        )
    }

    override fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int): Int {
        return createAndLinkProgram(this, vertexShaderHandle, fragmentShaderHandle)
    }

    /**
     * Subclasses return their vertex shader source here; it is compiled before the fragment
     * shader.
     */
    override fun getVertexShader(context: Context): String {
        return ""
    }

    fun getmMVMatrix(): FloatArray {
        return mvMatrix
    }

    fun getmMVPMatrix(): FloatArray {
        return mvpMatrix
    }

    /**
     * Called by both createProgramHandle overloads after linking, with the new handle; the base
     * version does nothing.
     */
    open fun initializeHandlers(programHandle: Int) {}

    /**
     * Builds a view matrix with +Z as up, so the eye-to-center direction must not be parallel to
     * Z, or no sideways axis can be formed. Each array needs at least 3 elements.
     */
    fun lookAt(mViewMatrix: FloatArray, eyeCoord: FloatArray, centerCoord: FloatArray) {
        Matrix.setLookAtM(
            mViewMatrix,
            0,
            eyeCoord[0],
            eyeCoord[1],
            eyeCoord[2],
            centerCoord[0],
            centerCoord[1],
            centerCoord[2],
            0f,
            0f,
            1.0f
        )
    }

    /**
     * Computes lhs × rhs in column-major order; Android's multiplyMM gives undefined results if
     * the result array is also an input.
     */
    fun multiplyMatrices(mResultMatrix: FloatArray, mLhsMatrix: FloatArray, mRhsMatrix: FloatArray) {
        Matrix.multiplyMM(mResultMatrix, 0, mLhsMatrix, 0, mRhsMatrix, 0)
    }

    /**
     * The Double is narrowed to Float, which keeps about 7 significant digits, so large values
     * such as epoch seconds lose their fractional part.
     */
    fun putFloat(varName: String, varData: Double) {
        registerUniform(varName)
        GLES20.glUniform1f(uniformLocations[varName]!!, varData.toFloat())
    }

    fun putFloat(varName: String, varData1: Float) {
        registerUniform(varName)
        GLES20.glUniform1f(uniformLocations[varName]!!, varData1)
    }

    /**
     * Reads only the first two elements; extra ones are ignored and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    fun putFloat2(varName: String, varData: FloatArray) {
        registerUniform(varName)
        GLES20.glUniform2f(uniformLocations[varName]!!, varData[0], varData[1])
    }

    fun putFloat3(varName: String, varData: FloatArray) {
        registerUniform(varName)
        GLES20.glUniform3f(uniformLocations[varName]!!, varData[0], varData[1], varData[2])
    }

    /**
     * The vec3 count is size / 3 rounded down; for example, 10 floats send 3 vec3s and the last
     * float is ignored.
     */
    fun putFloat3Array(varName: String, varData: FloatArray) {
        registerUniform(varName)
        GLES20.glUniform3fv(uniformLocations[varName]!!, varData.size / 3, varData, 0)
    }

    fun putFloat4(varName: String, varData: FloatArray) {
        registerUniform(varName)
        GLES20.glUniform4f(
            uniformLocations[varName]!!, varData[0], varData[1], varData[2], varData[3]
        )
    }

    fun putFloat4Array(varName: String, varData: FloatArray) {
        registerUniform(varName)
        GLES20.glUniform4fv(uniformLocations[varName]!!, varData.size / 4, varData, 0)
    }

    /**
     * Each float fills one element of a float[] uniform, starting at element 0.
     */
    fun putFloatArray(varName: String, varData: FloatArray) {
        registerUniform(varName)
        GLES20.glUniform1fv(uniformLocations[varName]!!, varData.size, varData, 0)
    }

    /**
     * rows is the vector width; any value other than 2, 3 or 4 registers the name but sends
     * nothing.
     */
    fun putFloatArray(varName: String, varData: FloatArray, rows: Int) {
        registerUniform(varName)
        when (rows) {
            2 -> GLES20.glUniform2fv(uniformLocations[varName]!!, varData.size / 2, varData, 0)
            3 -> GLES20.glUniform3fv(uniformLocations[varName]!!, varData.size / 3, varData, 0)
            4 -> GLES20.glUniform4fv(uniformLocations[varName]!!, varData.size / 4, varData, 0)
        }
    }

    /**
     * Also sets sampler uniforms, whose value is a texture unit number.
     */
    fun putInt(varName: String, varData: Int) {
        registerUniform(varName)
        GLES20.glUniform1i(uniformLocations[varName]!!, varData)
    }

    fun putIntArray(varName: String, varData: IntArray) {
        registerUniform(varName)
        GLES20.glUniform1iv(uniformLocations[varName]!!, varData.size, varData, 0)
    }

    /**
     * Puts matrices efficiently on 1d array
     *
     * @param varName         name of the uniform
     * @param numMatrices     number of matrices contained in matrixArray
     * @param matrixArray is a pointer to an array of numMatrices 4x4 matrices in column-major
     * order.
     */
    fun putMatrices(varName: String, numMatrices: Int, matrixArray: FloatArray) {
        // transpose is false because Android Matrix arrays are already column-major; matrixArray
        // must hold at least numMatrices × 16 floats.
        registerUniform(varName)
        GLES20.glUniformMatrix4fv(
            uniformLocations[varName]!!, numMatrices, false, matrixArray, 0
        )
    }

    fun putMatrix(varName: String, matrixArray: FloatArray) {
        registerUniform(varName)
        // Sends one 4×4 matrix read from index 0 of matrixArray.
        GLES20.glUniformMatrix4fv(uniformLocations[varName]!!, 1, false, matrixArray, 0)
    }

    /**
     * Rotates around rotation axis
     *
     * @param solarSystemObject The planet
     */
    fun rotateAroundRotationAxis(
        mModelMatrix: FloatArray,
        solarSystemObject: SolarSystemObject,
        coordTopocentricEquatorialPlanet: Coordinates3D,
        coordRotAxisRADec: Coordinates3D,
        angleRotation: Float
    ) {
        // rotateM takes degrees and spins about the model's own Z axis. When this runs after
        // applyRotationAxis, that Z axis points along the body's rotation axis, so the body spins
        // about it by its angle for the current Julian day plus angleRotation.
        Matrix.rotateM(
            mModelMatrix, 0,
            (solarSystemObject.getRotationAngle(
                skyViewDrawer!!.state.jdPosition.jd
            ) + angleRotation),
            0f, 0f, 1f
        )
    }

    /**
     * Rotates around rotation axis
     *
     * @param solarSystemObject The planet
     */
    fun rotateAroundRotationAxisMoon(
        mModelMatrix: FloatArray,
        solarSystemObject: SolarSystemObject,
        coordTopocentricEquatorialPlanet: Coordinates3D,
        coordRotAxisRADec: Coordinates3D,
    ) {
        // The angular diameter is multiplied by 57.295776 as a radians-to-degrees conversion
        // (subtracting 0.0 changes nothing) and added to the rotation angle together with a fixed
        // offset of -100 degrees.
        val angularDiameter = (solarSystemObject.getAngularDiameter() * 57.295776f - 0.0).toFloat()
        Matrix.rotateM(
            mModelMatrix, 0,
            (solarSystemObject.getRotationAngle(
                skyViewDrawer!!.state.jdPosition.jd
            ) + angularDiameter - 100f),
            0f, 0f, 1f
        )
    }

    /**
     * A unit quaternion stores cos(θ/2) as w at index 3 and the axis times sin(θ/2) as x, y, z;
     * rotateM normalises the axis itself, so the vector part is passed as it is.
     */
    fun rotateFromQuaternion(quaternion: Quaternion, mModelMatrix: FloatArray?) {
        val v = quaternion.components
        val x = v[0]
        val y = v[1]
        val z = v[2]

        // Example: w 0.7071 gives acos 0.785 rad, doubled to 1.571 rad, which is 90 degrees. w
        // must stay within [-1, 1]; outside that range acos returns NaN.
        val angle = (acos(v[3].toDouble()) * 2.0 * 57.295776f).toFloat()

        if ((x == 0f && y == 0f && z == 0f) || angle == 0f) {
            //Nothing to rotate for a zero axis or a zero angle
            return
        }

        // Post-multiplies, so this rotation acts on vertices before any transform already in
        // mModelMatrix.
        Matrix.rotateM(mModelMatrix, 0, angle, x, y, z)
    }

    /**
     * With the overlay framebuffer active, both branches end with SRC_ALPHA and
     * ONE_MINUS_SRC_ALPHA.
     */
    fun selectTextureBlending (hasAlphaChannel: Boolean) {
        if (hasAlphaChannel) {
            //For textures loaded with alpha channel
            enableStarAlphaBlend()
        } else {
            //For opaque textures to which I add an alpha channel
            enableSrcAlphaDstAlphaBlend()
        }
    }

    /**
     * Sets the matrix to identity.
     *
     */
    fun setIdentity(mProjectionMatrix: FloatArray) {
        Matrix.setIdentityM(mProjectionMatrix, 0)
    }

    /**
     * OpenGL ES only guarantees a width of 1, and the driver may clamp wider values.
     */
    fun setLineWidth(width: Float) {
        GLES20.glLineWidth(width)
    }

    fun setOrthogonalProjection(
        mProjectionMatrix: FloatArray,
        orthogonalScale: Float,
        aspectRatio: Float,
        zNear: Float,
        zFar: Float
    ) {
        // Example: scale 2 and aspectRatio 1.5 give x from -2 to 2 and y from -1.333 to 1.333; an
        // aspectRatio of 0 makes bottom and top infinite.
        val left = -orthogonalScale
        val right = orthogonalScale
        val bottom = -orthogonalScale / aspectRatio
        val top = orthogonalScale / aspectRatio
        Matrix.orthoM(
            mProjectionMatrix, 0, left, right, bottom, top, zNear, zFar
        )
    }

    /**
     * glUniform acts on the current program, so useProgram must run before this. The method first
     * sends the view matrix, its inverse and the horizontal-to-screen matrix.
     */
    fun setProjection() {
        putMatrix("u_MMatrix", skyViewDrawer!!.viewMatrix)
        putMatrix("u_MMatrixInverse", skyViewDrawer!!.invViewMatrix)
        putMatrix("u_HorizontalToScreenMatrix", skyViewDrawer!!.viewProjection)

        // The negated angle sends the shader the inverse of the view rotation. rotationRate holds
        // the view's rotation angle (set by updateView), in radians, as kotlin.math.sin expects.
        val sinAng = sin(-skyViewDrawer!!.rotationRate.toDouble()).toFloat()
        val cosAng = cos(-skyViewDrawer!!.rotationRate.toDouble()).toFloat()

        // The longer side keeps scale 1 and the shorter one gets the ratio: 1080×1920 sends (1.0,
        // 0.5625) and 1920×1080 sends (0.5625, 1.0).
        if (skyViewDrawer!!.viewportWidthPx < skyViewDrawer!!.viewportHeightPx) {
            putFloat4(
                "aspectRatioXYSinCosRotation", floatArrayOf(
                    1.0f,
                    (skyViewDrawer!!.viewportWidthPx.toDouble() / skyViewDrawer!!.viewportHeightPx).toFloat(),
                    sinAng,
                    cosAng
                )
            )
        } else {
            putFloat4(
                "aspectRatioXYSinCosRotation", floatArrayOf(
                    skyViewDrawer!!.viewportHeightPx.toFloat() / skyViewDrawer!!.viewportWidthPx,
                    1.0f,
                    sinAng,
                    cosAng
                )
            )
        }

        //Half diagonal of the field of view, at least 0.4
        val x = skyViewDrawer!!.fieldAngles[0] * 57.29578f / 2.0f
        val y = skyViewDrawer!!.fieldAngles[1] * 57.29578f / 2.0f
        // fieldAngles are in radians: 1.0 and 0.6 give half angles 28.65° and 17.19°, a half
        // diagonal of 33.41° and 35.08 after the margin, while 0.005 and 0.005 give 0.21, which is
        // raised to 0.4.
        val distMod = max(0.4f, sqrt(x.pow(2) + y.pow(2)) * 1.05f) //1.05f is a safety margin

        putFloat4(
            "centerAzAltScaleFOV", floatArrayOf(
                skyViewDrawer!!.viewAngles[0], skyViewDrawer!!.viewAngles[1], skyViewDrawer!!.zoomScale, distMod
            )
        )

        // Overrides any earlier enableAtmosphere or disableAtmosphere call on this program.
        if (skyViewDrawer!!.atmosphereEnabled) {
            putFloat("showAtmosphere", 1f)
        } else {
            putFloat("showAtmosphere", 0f)
        }

        // Sine and cosine of the latitude are computed once on the CPU and sent together with the
        // sidereal time stored in jdPosition.
        putFloat3(
            "siderealTimeLat", floatArrayOf(
                skyViewDrawer!!.state.jdPosition.siderealTime.toFloat(),
                sin(skyViewDrawer!!.state.jdPosition.latitudeRad).toFloat(),
                cos(skyViewDrawer!!.state.jdPosition.latitudeRad).toFloat()
            )
        )

        // Reads the first two elements of centerOffsetValues.
        putFloat2("u_centerOffset", skyViewDrawer!!.centerOffsetValues)
        putInt("u_isHorizontal", 1) //0: vertical, 1: horizontal, 2: background

        //projection ID: 0 View3D, 1 StereographicProjected, 2 StereographicUnprojected
        putInt("u_projectionType", 2)
    }

    /**
     * Converts from Euler angles of the sensors to quaternion
     */
    fun setQuaternionFromEulerAngles(
        theta: Float,
        fi: Float,
        roll: Float
    ): Quaternion {
        // Allocates fresh quaternions on each call, unlike computeRADecPosAngleMatrix, so the
        // returned object is not shared with later calls.
        val q1 = Quaternion()
        val q2 = Quaternion()
        val q3 = Quaternion()

        //q = q2 * q3 * q1
        q1.setEulerAngles(theta, 0f, 0f)
        q2.setEulerAngles(0f, fi, 0f)
        q3.setEulerAngles(0f, 0f, roll)

        // q2 is multiplied by the roll quaternion, then by the theta quaternion, and q2 itself is
        // returned.
        q2.multiplyBy(q3)
        q2.multiplyBy(q1)
        return q2
    }

    /**
     * Sends sky and light parameters to the shader
     */
    fun setSkyViewParameters() {
        // Each value goes to the current program by name; names the shader does not use are cached
        // as -1 and ignored.
        putFloat("lightPollution", skyViewDrawer!!.lightPollution)
        putFloat("hazeScattering", skyViewDrawer!!.dustScale)
        putFloat("observerAltitudeMeters", skyViewDrawer!!.observerElevation)
        putFloat("exposureTime", skyViewDrawer!!.atmosphereExposureTime.toFloat())
        putFloat4("skyColor", skyViewDrawer!!.totalSkyColor)
        // Arrays.copyOf takes the first three components and pads with zeros if sunTint is
        // shorter.
        putFloat3("u_SunTrueColor", Arrays.copyOf(skyViewDrawer!!.sunTint, 3))
        // Elapsed milliseconds divided by 1000.0, so 2500 ms gives 2.5 seconds.
        putFloat("u_time", ((System.currentTimeMillis() - startTimeMillis) / 1000.0))
        putFloat("u_flipX", skyViewDrawer!!.flipX)
        putFloat("u_flipY", skyViewDrawer!!.flipY)
    }

    /**
     * Sends parameters related to stars to the shader
     */
    fun setStarParameters() {
        // extinctionFactor() is evaluated again on every call.
        putFloat("extinctionCoeff", skyViewDrawer!!.extinctionFactor())
        putFloat("yearsSince2000", skyViewDrawer!!.state.jdPosition.yearsSince2000.toFloat())
        putFloat("uRadiusPower", skyViewDrawer!!.magnitudeScale)
        putFloat("uRadiusFactor", skyViewDrawer!!.absoluteStarScale * radiusFactor)
    }

    /**
     * Stores references rather than copies, so the caller's later writes reach this helper.
     */
    fun setViewMatrix(mViewMatrix: FloatArray, mProjectionMatrix: FloatArray) {
        viewMatrix = mViewMatrix
        projectionMatrix = mProjectionMatrix
    }

    /**
     * Column-major 4×4 product: the element at row i and column j sits at i + 4j, as in Android
     * Matrix, and is the sum over k of this(i, k) × other(k, j). Both arrays need 16 elements, and
     * because the operator is declared in the class it is only visible in its scope.
     */
    operator fun DoubleArray.times(other: DoubleArray): DoubleArray {
        val result = DoubleArray(16)
        for (i in 0 until 4) {
            for (j in 0 until 4) {
                for (k in 0 until 4) {
                    result[i + 4 * j] += this[i + 4 * k] * other[k + 4 * j]
                }
            }
        }
        return result
    }

    /**
     * Widens each element; every Float value converts to Double exactly.
     */
    fun FloatArray.toDoubleArray(): DoubleArray {
        return DoubleArray(this.size) { this[it].toDouble() }
    }

    /**
     * Translate model matrix to planet's coordinates
     * @param coordPlanet Cartesian geocentric x, y, z to be used as translation
     */
    fun translate(mModelMatrix: FloatArray, coordPlanet: FloatArray) {
        // Post-multiplied like rotateM, so the translation applies to vertices before the
        // transforms already in the matrix.
        Matrix.translateM(
            mModelMatrix, 0, coordPlanet[0], coordPlanet[1], coordPlanet[2]
        )
    }

    /**
     * Tells OpenGL to override the fixed-function vertex and to fragment processing of the fixed
     * pipeline and use the compiled and linked shader programs for ES 2.0 instead.
     * It is assumed that the shaders have already been loaded.
     *
     * @see OpenGLLoader
     */
    fun useProgram() {
        // programHandle must already be set by createProgramHandle or useProgram(shaderType).
        GLES20.glUseProgram(programHandle)
    }

    /**
     * Tells OpenGL to override the fixed-function vertex and to fragment processing of the fixed
     * pipeline and use the compiled and linked shader programs for ES 2.0 instead.
     *
     * @param shaderType    shader program name
     * @see OpenGLLoader
     */
    fun useProgram(shaderType: SkyViewOpenGLRenderer.OpenGLProgramHandler) {
        // Looks the handle up in openGLLoader; a type with no entry leaves programHandle at -1.
        val programHandles = openGLLoader!!.programHandles
        var programHandle = -1
        if (programHandles.containsKey(shaderType)) {
            programHandle = programHandles[shaderType]!!
        }
        // The cache is cleared only when the handle changes, so switching between two programs
        // fetches locations again after each switch.
        if (programHandle != this.programHandle) {
            uniformLocations.clear()
        }
        this.programHandle = programHandle
        useProgram()
    }

    companion object {
        /**
         * Applies a transformation (rotation) matrix to a vector and returns the result.
         */
        fun applyMatrixToVector(
            vOutVec: FloatArray, mProjectionMatrix: FloatArray, vInVec: FloatArray
        ) {
            // Vectors hold 4 floats; multiplyMV gives undefined results if vOutVec shares storage
            // with vInVec or the matrix.
            Matrix.multiplyMV(vOutVec, 0, mProjectionMatrix, 0, vInVec, 0)
        }

        /**
         * Compile an OpenGL shader program
         *
         * @param shaderType   constant indicating the OpenGL shader type
         * @param shaderSource source code string with shader program
         */
        fun compileShader(shaderType: Int, shaderSource: String): Int {
            // Create the shader object
            val shaderHandle = GLES20.glCreateShader(shaderType)
            // glCreateShader returns 0 when it cannot create the shader, which leads to the
            // IllegalArgumentException below.
            if (shaderHandle != 0) {
                // Pass in the shader source.
                GLES20.glShaderSource(shaderHandle, shaderSource)
                // Compile the shader.
                GLES20.glCompileShader(shaderHandle)
                // Get the compilation status.
                val compileStatus = IntArray(1)
                // A compile status of 0 means the compile failed; the info log then holds the
                // compiler messages.
                GLES20.glGetShaderiv(
                    shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0
                )
                // If the compilation failed, delete the shader.
                if (compileStatus[0] == 0) {
                    // The log is read before the shader is deleted, because the info log is lost
                    // with the shader object.
                    Timber.tag("ShaderHelper").d(
                        "Error compiling shader: %s", GLES20.glGetShaderInfoLog(
                            shaderHandle
                        )
                    )
                    GLES20.glDeleteShader(shaderHandle)
                    throw RuntimeException("Error compiling shader.")
                    return 0
                }
            } else {
                throw IllegalArgumentException("Error creating shader.")
                return 0
            }
            return shaderHandle
        }

        /**
         * Creates and links a program, given its vertex shader and fragment shader.
         *
         * @param vertexShaderHandle   Handle to vertex shader
         * @param fragmentShaderHandle Handle to fragment shader
         * @param attributeArray Attributes in the shaders
         * @return An OpenGL handle to program
         */
        fun createAndLinkProgram(
            shaderHelper: ShaderHelperOld,
            vertexShaderHandle: Int,
            fragmentShaderHandle: Int,
            attributeArray: Array<String>? = null
        ): Int {
            // glCreateProgram returns 0 on failure, which leads to the IllegalArgumentException
            // below.
            val programHandle = GLES20.glCreateProgram()

            if (programHandle != 0) {
                // Bind the vertex shader to the program.
                GLES20.glAttachShader(programHandle, vertexShaderHandle)

                // Bind the fragment shader to the program.
                GLES20.glAttachShader(programHandle, fragmentShaderHandle)

                // Bind attributes
                if (attributeArray != null) {
                    // Bindings must come before glLinkProgram, since attribute locations are fixed
                    // at link time.
                    var i = 0
                    while (i < attributeArray.size) {
                        GLES20.glBindAttribLocation(programHandle, i, attributeArray[i])
                        i++
                    }
                }

                // Link the two shaders together into a program.
                GLES20.glLinkProgram(programHandle)
                // Get the link status.
                val linkStatus = IntArray(1)
                // A link status of 0 means linking failed, for example when the vertex outputs do
                // not match the fragment inputs.
                GLES20.glGetProgramiv(
                    programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0
                )
                // If the link failed, delete the program.
                if (linkStatus[0] == 0) {
                    Timber.tag("ShaderHelper").d(
                        "Error compiling program: %s", GLES20.glGetProgramInfoLog(
                            programHandle
                        )
                    )
                    // Deletes the failed program before throwing, so createProgramHandle never
                    // stores its handle.
                    GLES20.glDeleteProgram(programHandle)
                    throw RuntimeException("Error linking program.")
                    return 0
                }
            } else {
                throw IllegalArgumentException("Error creating program.")
                return 0
            }
            return programHandle
        }

        fun makeFloatBuffer(arr: List<Float>): FloatBuffer {
            // Allocates 4 bytes per float, so 3 floats take 12 bytes, in a direct buffer that GL
            // can read without copying.
            val bb = ByteBuffer.allocateDirect(arr.size * Float.SIZE_BYTES)
            // GL reads vertex data in the device's native byte order.
            bb.order(ByteOrder.nativeOrder())
            val fb: FloatBuffer = bb.asFloatBuffer()
            fb.put(arr.toFloatArray())
            // put moves the position to the end; resetting it to 0 makes readers start at the
            // first float.
            fb.position(0)
            return fb
        }

        fun makeFloatBuffer(arr: FloatArray): FloatBuffer {
            // Allocates the same direct size as the List overload and lets FloatBufferFiller write
            // arr starting at index 0.
            return FloatBufferFiller.fill(ByteBuffer.allocateDirect(arr.size * Float.SIZE_BYTES), arr, 0)
        }

        /**
         * Helper method for running code on the UI thread.
         */
        fun runOnUIThread(context: Context, func: () -> Unit) {
            (context as Activity).runOnUiThread { func() }
        }
    }

}
