/*
 * Draws constellation artwork as a sphere textured with one alpha bitmap loaded at construction.
 * The constructor links a program with position and texture-coordinate attributes and gives the
 * bitmap to openGLSphere. drawPlanet then binds that sphere's vertex buffer, texture-coordinate
 * buffer and texture, and issues one glDrawArrays call. Each frame it builds the model matrix from
 * the axis rotation plus a fixed turn about y. execute is a separate fixed-function GL10 path for
 * the same sphere.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import unnamed.DeviceSurfaceProvider
import unnamed.GraphicsHelpers

class OpenGLConstellationArt(
    context: Context,
    isPixelBuffer: Boolean,
    radiusScale: Float,
    isCardboard: Boolean
) : OpenGLPlanet() {

    val eclipticNormal = Coordinates3D(0.0, PI / 2.0, 0.0)
    val artRotationAngle = 267.37f
    val artColor = floatArrayOf(0.5f, 0.5f, 0.5f, 0.5f)

    init {
        this.solarSystemObject = null
        pixelBuffer = isPixelBuffer
        setCardboardMode(isCardboard)
        // These attribute names must match the ones drawPlanet looks up with glGetAttribLocation.
        createProgramHandle(arrayOf("a_Position", "a_TexCoordinate"), context)

        val bitmapLoader = ObjectCoordinatesManager.getInstance(context).loadBitmapHelper
        bitmapLoader.loadResource(context, R.drawable.constellation_arts_alpha)
        val bitmap = bitmapLoader.bitmap

        if (bitmap == null) {
            DeviceSurfaceProvider.throwIllegalArgument("Constellation art texture bitmap failed to load")
            // If throwIllegalArgument returns instead of throwing, construction still stops here,
            // and past this block bitmap is known to be non-null.
            throw NullPointerException()
        }

        // Set before init so it already applies when init receives the bitmap, which the shared
        // loadBitmapHelper still holds.
        openGLSphere.setRecycleSourceBitmaps(false)
        // Radius is 0.95 of radiusScale * 10000 (the Double literal is 0.95f widened), so
        // radiusScale 1 gives 9500. The single-element array makes textureIds[0] the art texture.
        openGLSphere.init(
            50,
            50,
            (radiusScale * 10000.0 * 0.949999988079071).toFloat(),
            1.0f,
            false,
            arrayOf(bitmap)
        )
    }

    /**
     * Translates by the negated eye position, then by position, and draws the sphere only when
     * render is set and pixelBuffer is false. The paired push and pop calls restore the caller's
     * matrix, and the state toggled before drawing is switched back afterwards.
     */
    override fun execute(
        programHandle: Int,
        gl: GL10,
        render: Boolean,
        eyeposition: FloatArray,
        fieldOfView: Double
    ) {
        val mPosition = Vector3(0.0, 0.0, 0.0)
        gl.glPushMatrix()
        gl.glTranslatef(-eyeposition[0], -eyeposition[1], -eyeposition[2])
        gl.glLightfv(16384, 4611, positionFloatBuffer)
        gl.glEnable(16384)
        gl.glMaterialfv(1032, 5632, makeFloatBuffer(milkywayColor))
        gl.glDisable(2929)
        gl.glShadeModel(7425)
        gl.glPushMatrix()
        mPosition.x = position[0].toDouble()
        mPosition.y = position[1].toDouble()
        mPosition.z = position[2].toDouble()
        gl.glTranslatef(mPosition.x.toFloat(), mPosition.y.toFloat(), mPosition.z.toFloat())

        if (render && !pixelBuffer) {
            openGLSphere.draw()
        }

        gl.glPopMatrix()
        gl.glEnable(2929)
        gl.glMaterialfv(1032, 5632, makeFloatBuffer(black))
        gl.glPopMatrix()
    }

    override fun drawPlanet(
        render: Boolean,
        eyeposition: FloatArray,
        fieldOfView: Double,
        celestialObjectClickManager: CelestialObjectClickManager?,
        showLabels: Boolean,
        context: Context
    ) {
        val shaderProgram = programHandle
        GLES20.glUseProgram(shaderProgram)
        // equatorialAxis names the same object as coordRotAxis, so whatever setEclipticFromCoords
        // writes into it is what the next two lines scale.
        val equatorialAxis = coordRotAxis
        Ephemeris.setEclipticFromCoords(eclipticNormal, 0.4093197, equatorialAxis)
        // Multiplies by 180/π, turning radians into degrees: 0.5 becomes about 28.65.
        coordRotAxis.x *= 57.29577951308232
        coordRotAxis.y *= 57.29577951308232

        GLES20.glEnable(3042)
        GLES20.glBlendFunc(772, 771)
        GLES20.glDisable(2884)
        GLES20.glDisable(2929)
        Matrix.setIdentityM(modelMatrix, 0)
        rotateAxis()
        Matrix.rotateM(modelMatrix, 0, artRotationAngle, 0.0f, 1.0f, 0.0f)

        val mvpMatrixHandle = GLES20.glGetUniformLocation(shaderProgram, "u_MVPMatrix")
        val mvMatrixHandle = GLES20.glGetUniformLocation(shaderProgram, "u_MVMatrix")
        val textureHandle = GLES20.glGetUniformLocation(shaderProgram, "u_Texture")
        val positionHandle = GLES20.glGetAttribLocation(shaderProgram, "a_Position")
        val textureCoordinateHandle = GLES20.glGetAttribLocation(shaderProgram, "a_TexCoordinate")

        GLES20.glUniform4fv(
            GLES20.glGetUniformLocation(shaderProgram, "u_Color"),
            1,
            artColor,
            0
        )
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, openGLSphere.textureIds[0])
        GLES20.glUniform1i(textureHandle, 0)

        openGLSphere.vertexData.position(0)
        GLES20.glVertexAttribPointer(
            positionHandle,
            3,
            GLES20.GL_FLOAT,
            false,
            0,
            openGLSphere.vertexData
        )
        GLES20.glEnableVertexAttribArray(positionHandle)

        openGLSphere.textureData.position(0)
        GLES20.glVertexAttribPointer(
            textureCoordinateHandle,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            openGLSphere.textureData
        )
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle)

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, mvpMatrix, 0)
        // Android's Matrix.multiplyMM gives undefined results when the result array overlaps an
        // input, hence the clone of mvpMatrix.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix.clone(), 0)
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)

        // Vertex count: each stack after the first adds (slices + 1) * 2 vertices, plus 2 more.
        // With 50 stacks and 50 slices that is 49 * 102 + 2 = 5000.
        val verticesPerStack = (openGLSphere.slices + 1) * 2
        GLES20.glDrawArrays(5, 0, (openGLSphere.stacks - 1) * verticesPerStack + 2)

        GLES20.glEnable(2929)
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(textureCoordinateHandle)
        GLES20.glDisable(3042)
    }

    /**
     * Only the fragment shader is replaced here, read from a raw resource; the vertex shader comes
     * from the inherited helper.
     */
    override fun getFragmentShader(context: Context): String =
        GraphicsHelpers.readRawTextResource(
            context,
            com.sollazo.mobileobservatory.R.raw.fragment_shader_old_milkyway,
            context
        )
}
