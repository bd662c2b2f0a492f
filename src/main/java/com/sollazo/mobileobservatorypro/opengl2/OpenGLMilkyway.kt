/*
 * Renders the Milky Way as a large textured sphere drawn behind everything else. The constructor
 * loads one texture through the shared bitmap loader, builds a 50 by 50 sphere scaled by
 * radiusScale, and fixes a grey colour from brightness. drawPlanet, the GLES20 path, rebuilds the
 * rotation axis from milkywayCoordinates each frame, applies fixed orientation turns and draws
 * with blending on and depth testing off, turning depth testing back on and blending off
 * afterwards. execute is a fixed-function GL10 path that draws the sphere with an emission colour
 * and then resets emission to black.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.Matrix
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import javax.microedition.khronos.opengles.GL10
import unnamed.readRawTextResource
import unnamed.throwIllegalArgument

class OpenGLMilkyway(context: Context, isPixelBuffer: Boolean, radiusScale: Float, isCardboard: Boolean) : OpenGLPlanet() {

    val milkywayCoordinates = Coordinates3D()
    val color: FloatArray

    init {
        solarSystemObject = null
        this.isPixelBuffer = isPixelBuffer

        // Every channel, alpha included, is half the brightness; brightness 0.8 gives 0.4 for all
        // four.
        val kf = 0.5f * brightness
        color = floatArrayOf(kf, kf, kf, kf)

        createProgramHandle(arrayOf("a_Position", "a_Normal", "a_TexCoordinate"), context)

        val textureBitmapLoader = ObjectCoordinatesManager.getInstance(context).loadBitmapHelper
        textureBitmapLoader.loadResource(context, R.drawable.milkyway_visible_huge3)

        // A null bitmap from the loader ends construction through throwIllegalArgument instead of
        // building an untextured sphere.
        val bitmap: Bitmap = textureBitmapLoader.bitmap ?: throwIllegalArgument("Milky Way texture bitmap failed to load")

        // Set before init so it applies to the bitmap passed in, which comes from the shared
        // loader rather than being created here.
        openGLSphere.recycleSourceBitmaps = false
        // Radius is 10000 times radiusScale, so radiusScale 0.5 gives a sphere of radius 5000.
        openGLSphere.init(50, 50, (10000.0 * radiusScale).toFloat(), 1f, false, arrayOf(bitmap))

        createProgramHandle(context)
    }

    override fun drawPlanet(render: Boolean, eyeposition: FloatArray, fieldOfView: Double, celestialObjectClickManager: CelestialObjectClickManager?, showLabels: Boolean, context: Context) {
        GLES20.glUseProgram(programHandle)

        GLES20.glEnable(GLES20.GL_BLEND)
        // Output is source times destination alpha plus destination times one minus source alpha;
        // with a fragment alpha of 0.5 the colour already drawn keeps half its weight.
        GLES20.glBlendFunc(GLES20.GL_DST_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // With culling and depth testing off the sphere draws whatever its winding and never hides
        // nearer objects; culling is not turned back on before returning.
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)

        // coordRotAxis is rebuilt from milkywayCoordinates on every frame, and only its x and y
        // are then converted to degrees.
        Ephemeris.setFixedPole(milkywayCoordinates)
        Ephemeris.setEclipticFromCoords(milkywayCoordinates, 0.4093197, coordRotAxis)

        // Radians to degrees
        coordRotAxis!!.x *= 57.29577951308232
        coordRotAxis!!.y *= 57.29577951308232

        // Starting from identity with no translation keeps the sphere centred on the origin.
        Matrix.setIdentityM(modelMatrix, 0)

        rotateAxis()

        // rotateM post-multiplies, so order matters: 180 and then -7 degrees about Y, 2 about Z,
        // then 3 more about Y, and the last Y turn does not simply add to the first because the Z
        // turn lies between them.
        Matrix.rotateM(modelMatrix, 0, 180f, 0.0f, 1.0f, 0.0f)
        Matrix.rotateM(modelMatrix, 0, -7f, 0f, 1f, 0f)
        Matrix.rotateM(modelMatrix, 0, 2f, 0f, 0f, 1f)
        Matrix.rotateM(modelMatrix, 0, 3f, 0f, 1f, 0f)

        openGLSphere.color = color

        if (render) {
            openGLSphere.draw()
        }

        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    override fun execute(programHandle: Int, gl: GL10, render: Boolean, eyeposition: FloatArray, fieldOfView: Double) {
        val position = Vector3(0.0, 0.0, 0.0)

        gl.glPushMatrix()
        gl.glTranslatef(-eyeposition[0], -eyeposition[1], -eyeposition[2])

        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, positionFloatBuffer)
        gl.glEnable(GL10.GL_LIGHT0)

        // Emission makes the sphere show milkywayColor whatever the lighting; it is reset to black
        // before the final pop so later objects do not inherit it.
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, OpenGLPlanet.makeFloatBuffer(OpenGLPlanet.milkywayColor))

        gl.glDisable(GL10.GL_DEPTH_TEST)

        gl.glShadeModel(GL10.GL_SMOOTH)

        gl.glPushMatrix()

        position.x = getPosition()[0].toDouble()
        position.y = getPosition()[1].toDouble()
        position.z = getPosition()[2].toDouble()

        gl.glTranslatef(position.x.toFloat(), position.y.toFloat(), position.z.toFloat())

        // In pixel-buffer mode nothing is drawn, though the matrix and state changes around this
        // line still take effect.
        if (render && !isPixelBuffer) openGLSphere.draw()

        gl.glPopMatrix()

        gl.glEnable(GL10.GL_DEPTH_TEST)

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, OpenGLPlanet.makeFloatBuffer(OpenGLPlanet.black))

        gl.glPopMatrix()
    }

    override fun getFragmentShader(context: Context): String {
        // The shader text comes from a raw resource of the R class in
        // com.sollazo.mobileobservatory, not of this package.
        return context.readRawTextResource(com.sollazo.mobileobservatory.R.raw.fragment_shader_old_milkyway, context)
    }
}
