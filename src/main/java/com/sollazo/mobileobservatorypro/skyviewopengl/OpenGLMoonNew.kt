/*
 * Draws the Moon in one of two passes chosen by isFront, and each pass copies the caller's object
 * rotation into the model matrix and draws only once its textures are loaded. The front pass draws
 * a flat circle with a yellowish colour, with culling and depth testing off. Its orientation comes
 * from a rotation built from the Moon's right ascension and declination. The other pass is skipped
 * while the Moon is below the horizon. It draws the textured, normal-mapped sphere with back
 * culling and depth testing, and sends uniforms for the phase angle and the Sun, Earth and Moon
 * centre positions.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion

class OpenGLMoonNew(
    context: Context,
    solarObject: SolarSystemObject,
    vertexShaderResourceId: Int = R.raw.vertex_shader_moon_new,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_moon,
    commonVertexShaderResourceId: Int? = null,
    openGLLoader: OpenGLLoader,
    skyViewDrawer: SkyViewOpenGLDrawer,
) : OpenGLPlanetNew(
    context, vertexShaderResourceId, fragmentShaderResourceId,
    commonVertexShaderResourceId, solarObject, skyViewDrawer, openGLLoader,
) {

    /**
     * After the base class's setup runs, binds the colour sampler to texture unit 0 and the
     * normal-map sampler to unit 1.
     */
    override fun onProgramReady(programId: Int) {
        super.onProgramReady(programId)
        setIntUniforms(mapOf("u_Texture" to 0, "u_TextureNormals" to 1))
    }

    /**
     * These angles, quaternions and the matrix are kept as fields and overwritten on each
     * front-pass draw instead of being allocated per frame.
     */
    private var librationLongitude = 0f
    private var librationLatitude = 0f
    private val xRotation = Quaternion()
    private val yRotation = Quaternion()
    private val rotationMatrix = FloatArray(16)

    override fun drawPlanet(objectRotationMatrix: FloatArray, isFront: Boolean) {
        val solarObject = solarObject!!
        val name = solarObject.getName()
        // Texture keys come from the object's name, e.g. a name Moon gives textureMoon and
        // normalsMoon; the same keys go to checkTexturesLoaded and drawObject.
        val textureId = "texture$name"
        val textureNormalsId = "normals$name"

        if (isFront) {
            if (checkTexturesLoaded(textureId)) {
                objectRotationMatrix.copyInto(mModelMatrix, 0, 0, 16)

                Matrix.setIdentityM(rotationMatrix, 0)
                // Right ascension and declination are multiplied by 180/π, i.e. turned from
                // radians into degrees, before being used as Euler angles.
                librationLongitude = (skyViewDrawer!!.coordinatesManager.solarSystemArray.getRightAscension(solarObject.getKind()) * 57.29577951308232).toFloat()
                librationLatitude = (skyViewDrawer!!.coordinatesManager.solarSystemArray.getDeclination(solarObject.getKind()) * 57.29577951308232).toFloat()
                // The longitude becomes the first Euler angle and the negated latitude the second;
                // multiplyBy combines them in xRotation, which is then written into
                // rotationMatrix.
                xRotation.setEulerAngles(librationLongitude, 0f, 0f)
                yRotation.setEulerAngles(0f, -librationLatitude, 0f)
                xRotation.multiplyBy(yRotation)
                rotateFromQuaternion(xRotation, rotationMatrix)
                // Mirrors the z axis of the rotation before it is uploaded as u_RADecMatrix.
                Matrix.scaleM(rotationMatrix, 0, 1f, 1f, -1f)

                useProgram()
                enableNormalAlphaBlend()
                disableCulling()
                disableDepthTest()

                putMatrix("u_RADecMatrix", rotationMatrix)
                // Circle mode 1 with a circle colour is set on this pass, which needs only the
                // colour texture.
                putFloat("u_simpleCircleMode", 1f)
                putFloat3("u_simpleCircleColor", floatArrayOf(1f, 0.9f, 0.3f))
                drawObject(textureId, "sphere200")
                disableAll()
            }
        } else {
            // Returns without drawing while the Moon is below the horizon, and then also requires
            // both the colour and the normal texture.
            if (isHiddenByHorizon()) return
            val texturesLoaded = checkTexturesLoaded(textureId, textureNormalsId)
            if (texturesLoaded) {
                objectRotationMatrix.copyInto(mModelMatrix, 0, 0, 16)

                val phaseAngle = solarObject.getPhaseAngle().toFloat()

                useProgram()
                enableNormalAlphaBlend()
                enableBackCulling()
                enableDepthTest()

                // The uploaded radius is radiusFactor × radiusAU × angularScale, so changing any
                // one of the three resizes the sphere.
                val angularScale = computeAngularScale()
                val objectMatrix = modelViewMatrix
                setIdentity(objectMatrix)
                applyRotationAxis(objectMatrix, rotationAxis)
                // Orients the sphere about its rotation axis before the matrix is uploaded as
                // u_MVTrueMatrix.
                rotateAroundRotationAxisMoon(objectMatrix, solarObject, planetCoords, rotationAxis)
                putFloat("u_radiusAU", skyViewDrawer!!.radiusFactor * radiusAU * angularScale)
                putFloat("u_oblateness", this.oblateness)
                putFloat("u_PhaseAngle", phaseAngle)
                // Circle mode is set back to 0 here because both passes share one program and the
                // front pass sets it to 1.
                putFloat("u_simpleCircleMode", 0f)
                putMatrix("u_MVTrueMatrix", objectMatrix)

                putFloat3("u_sunTruePos", sunTruePos)
                putFloat3("u_earthTruePos", earthTruePos)
                putFloat3("u_planetTrueCenterCoord", planetTrueCenter)

                drawObject(textureId, textureNormalsId, "sphere200")
                disableAll()
            }
        }
    }
}
