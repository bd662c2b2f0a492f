/*
 * Draws Jupiter as a textured planet and tracks the positions of its four large moons.
 * computePosition runs the base planet update, then advances the moon ephemeris and, outside
 * pixel-buffer mode, stores each moon's coordinates converted to degrees. drawPlanet is the GLES20
 * path: it rotates the model matrix by the axis tilt and the date's spin angle, draws the sphere
 * if asked, then refreshes screen coordinates, star and label. execute is a fixed-function GL10
 * path whose nested matrix pushes place the moons in Jupiter's translated frame but outside its
 * spin.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.Matrix
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.opengl.Vector3
import javax.microedition.khronos.opengles.GL10

class OpenGLJupiter(solarSystemObject: SolarSystemObject, context: Context, isPixelBuffer: Boolean, fov: Float, radiusScale: Float, isCardboard: Boolean) : OpenGLPlanet(solarSystemObject, context, isPixelBuffer, fov, radiusScale, isCardboard) {

    /**
     * Advanced on every computePosition call; moon indices 0 to 3 are read from it into the four
     * fields below.
     */
    val moonsEphemeris: JupiterMoonsEphemeris = JupiterMoonsEphemeris()
    /**
     * Null until computePosition runs outside pixel-buffer mode, so a pixel-buffer instance keeps
     * all four moon fields null.
     */
    var ioCoordinates: CoordinatesFloat3D? = null
    var europaCoordinates: CoordinatesFloat3D? = null
    var ganymedeCoordinates: CoordinatesFloat3D? = null
    var callistoCoordinates: CoordinatesFloat3D? = null

    override fun computePosition(datePosition: DatePosition, scale: Double, context: Context) {
        super.computePosition(datePosition, scale, context)

        moonsEphemeris.updatePosition(datePosition, false)
        // The ephemeris is still advanced in pixel-buffer mode; only the stored moon coordinates
        // are skipped.
        if (pixelBuffer) return
        ioCoordinates = moonsEphemeris.getMoonCoordinates(0).toDegrees()
        europaCoordinates = moonsEphemeris.getMoonCoordinates(1).toDegrees()
        ganymedeCoordinates = moonsEphemeris.getMoonCoordinates(2).toDegrees()
        callistoCoordinates = moonsEphemeris.getMoonCoordinates(3).toDegrees()
    }

    override fun drawPlanet(render: Boolean, eyeposition: FloatArray, fieldOfView: Double, celestialObjectClickManager: CelestialObjectClickManager, showLabels: Boolean, context: Context) {
        GLES20.glUseProgram(programHandle)

        setModelMatrixToRenderPosition()

        rotateAxis()

        val angleRotation = this.angleRotation
        // Spin is the stored angleRotation offset plus the object's rotation angle at the Julian
        // date of datePosition, applied about the model Y axis after the axis tilt.
        Matrix.rotateM(modelMatrix, 0, angleRotation + solarSystemObject!!.getRotationAngle(JulianDate.toJulianDate(datePosition)), 0f, 1.0f, 0.0f)

        if (render) {
            openGLSphere.draw()
        }

        // Screen coordinates, star and label are updated even when render is false, so click
        // targets and labels follow the planet while the sphere is hidden.
        updateScreenCoords(eyeposition, fieldOfView, openGLSphere.radius)

        drawStar(eyeposition)

        if (showLabels) {
            drawLabel(eyeposition, getLabelAlpha(), context)
        }
    }

    fun execute(programHandle: Int, gl: GL10, render: Boolean?, eyeposition: FloatArray, fieldOfView: Double) {
        val position = Vector3(0.0, 0.0, 0.0)

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, OpenGLPlanet.makeFloatBuffer(OpenGLPlanet.black))
        gl.glDisable(GL10.GL_LIGHT1)
        gl.glMatrixMode(GL10.GL_MODELVIEW)

        gl.glPushMatrix()

        gl.glTranslatef(-eyeposition[0], -eyeposition[1], -eyeposition[2])

        gl.glPushMatrix()

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, OpenGLPlanet.makeFloatBuffer(OpenGLPlanet.white))

        position.x = this.position[0]
        position.y = this.position[1]
        position.z = this.position[2]
        gl.glTranslatef(position.x.toFloat(), position.y.toFloat(), position.z.toFloat())

        gl.glPushMatrix()
        rotateAxis()

        gl.glPushMatrix()

        val angleRotation = this.angleRotation
        gl.glRotatef(angleRotation + solarSystemObject!!.getRotationAngle(JulianDate.toJulianDate(datePosition)), 0f, 1.0f, 0.0f)

        openGLSphere.draw()


        // This pop removes only the spin rotation, so the moons below keep Jupiter's translation
        // but do not turn with its surface.
        gl.glPopMatrix()

        drawMoon(gl, ioCoordinates)
        drawMoon(gl, europaCoordinates)
        drawMoon(gl, ganymedeCoordinates)
        drawMoon(gl, callistoCoordinates)

        // The three remaining pops undo, in reverse order, the axis frame, the planet translation
        // and the eye translation.
        gl.glPopMatrix()

        gl.glPopMatrix()

        gl.glPopMatrix()
    }

    fun drawMoon(gl: GL10, coords: CoordinatesFloat3D?) {
        // Checked before the coords!! dereference, so a pixel-buffer instance, whose moon fields
        // stay null, returns without touching them.
        if (pixelBuffer) return

        gl.glPushMatrix()

        gl.glRotatef(1.85f, 0.0f, 1.0f, 0.0f)
        gl.glRotatef(coords!!.x, 0f, 1.0f, 0.0f)
        gl.glRotatef(coords.y, 0f, 0.0f, 1.0f)

        // The orbit offset along the rotated X axis is coords.z times radiusScale times 0.00001;
        // for z = 400000 and radiusScale = 1 it is 4.0.
        gl.glTranslatef((coords.z * radiusScale * 0.00001).toFloat(), 0f, 0f)

        // There is no moon sphere to draw, so this always fails
        throw NullPointerException()
    }

    override fun setMyRadiusScale(context: Context?, radiusScale: Float, textures: Array<Bitmap?>?) {
        super.setMyRadiusScale(context, radiusScale, textures)
        // A null context skips the call, and the returned instance is not kept.
        context?.let { ObjectCoordinatesManager.getInstance(it, datePosition) }
    }
}
