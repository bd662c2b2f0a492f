/*
 * Renders the Sun in the OpenGL sky view as a textured disc with an optional additive corona, or
 * as a flat tinted circle in night mode. Construction registers a circular texture cut from a
 * bundled bitmap right away. Unless the loader runs on a DirectExecutor, it then fetches a
 * 1024-pixel solar image, cuts it to a disc on an IO coroutine and swaps it in on the GL thread.
 * Each frame, drawPlanet turns the ephemeris right ascension and declination into rotationMatrix
 * through two quaternions, then sets the shared program's uniforms and draws the corona before the
 * photosphere.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.Matrix

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import com.sollazo.mobileobservatorypro.draw.SunImageLoader
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import com.sollazo.mobileobservatorypro.tools.BitmapLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class OpenGLSun(
    context: Context,
    solarSystemObject: SolarSystemObject,
    vertexShaderResourceId: Int = com.sollazo.mobileobservatory.R.raw.vertex_shader_sun,
    fragmentShaderResourceId: Int = com.sollazo.mobileobservatory.R.raw.fragment_shader_sun,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    openGLLoader: OpenGLLoader,
    skyViewDrawer: SkyViewOpenGLDrawer
) : OpenGLPlanetNew(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId,
    solarSystemObject,
    skyViewDrawer,
    openGLLoader
) {
    /**
     * Scratch matrix reset to identity on every draw; it receives the RA/Dec rotation and the z
     * flip and is sent as u_RADecMatrix.
     */
    private val rotationMatrix = FloatArray(16)
    /**
     * Reused every frame: setEulerAngles overwrites both, and raRotationQuat ends up holding the
     * RA rotation multiplied by the Dec rotation.
     */
    private val raRotationQuat = Quaternion()
    private val decRotationQuat = Quaternion()
    /**
     * Sun position in degrees, overwritten on each draw before it is used.
     */
    private var decDegrees = 0.0f
    private var raDegrees = 0.0f

    init {
        setTransparent(isCardboard)
        // The raw bitmap is cut with a size argument of 4 × 30 = 120. requireNotNull throws
        // IllegalArgumentException with its message if the result is null, so construction fails
        // instead of going on without a texture.
        val sunBitmapRaw = BitmapLoader.decodeResource(context.resources, R.drawable.raw_sun)
        // Create default circular bitmap immediately
        val defaultSunBitmap = requireNotNull(
            DrawingTools.adjustBrightness(
                DrawingTools.makeCircleBitmap(sunBitmapRaw, 4f * 30f), 20f
            )
        ) { "Default sun bitmap could not be prepared" }
        val defaultSize = defaultSunBitmap.width
        // Registered at once, outside runOnGlThread, so "suntexture" has content whether or not
        // the download later succeeds.
        openGLLoader.restoreSunTexture(defaultSunBitmap, true)
        // Skip the hi-res texture download when rendering off-screen.
        if (openGLLoader.executor is DirectExecutor) {
            Timber.tag("OpenGLSun").d("Skipping hi-res sun texture download for off-screen rendering")
        } else {
            // Load the hi-res SDO texture in the background and replace the default one
            val sunImageLoader = SunImageLoader(context).apply {
                maxAgeHours = 1.0f
                sunSource = SunSource.SDOVisible
                targetSize = 1024
            }
            sunImageLoader.loadFullScreenImageRefreshing(true) { path: String? ->
                // A failed download hands no path: the default texture stays in use.
                if (path == null) return@loadFullScreenImageRefreshing
                // Decoding and disc cutting run on Dispatchers.IO, off the caller's thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val sunObject = SunObject().apply {
                        // The size is taken from the Sun's diameter for a default-constructed
                        // DatePosition, not from the view's date.
                        updatePosition(DatePosition())
                    }
                    // Arcseconds ÷ 3600 gives degrees, and × π/180 gives radians; the result is
                    // then scaled by 394 / 0.009163. A 1920″ diameter gives 0.5333°, 0.009308 rad
                    // and a baseSize of about 400.2, so the bitmap grows in proportion to the
                    // apparent Sun.
                    val baseSize = (sunObject.apparentDiameter() / 3600.0 * 0.017453292519943295).toFloat() *
                        394.0f / 0.009163f
                    // decodeFile returns null for a missing or unreadable file; that case is
                    // logged and the default texture stays.
                    val sunBitmapRaw = BitmapFactory.decodeFile(path)
                    val sunBitmap = if (sunBitmapRaw == null) {
                        Timber.tag("OpenGLSun").e("Failed to decode hi-res sun texture")
                        null
                    } else {
                        DrawingTools.adjustBrightness(DrawingTools.makeCircleBitmap(sunBitmapRaw, baseSize), 20f)
                    }
                    // A null result from either step also leaves the default texture in place.
                    sunBitmap?.let {
                        // Hops to the main thread and from there to the GL thread, because texture
                        // uploads must run on the thread that owns the GL context.
                        withContext(Dispatchers.Main) {
                            val handledSize = it.width
                            openGLLoader.runOnGlThread {
                                openGLLoader.restoreSunTexture(it, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the projection and sky uniform blocks to the program; skyViewDrawer must already be
     * set, or !! throws.
     */
    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    companion object {
        /**
         * Passed as the array offset to Matrix.setIdentityM and Matrix.scaleM, so the matrices
         * start at element 0.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * There are three outcomes. Night mode draws the flat circle even below the horizon. Otherwise
     * the textured Sun is drawn only when it is above the horizon and "suntexture" is loaded.
     * Every other case draws nothing.
     */
    override fun drawPlanet(tempMatrix: FloatArray, nightMode: Boolean) {
        // Throws NullPointerException when no solar object is attached.
        val solarObject = solarObject!!
        @Suppress("KotlinConstantConditions")
        fun drawSimpleSun() {
            // drawObject below still names "suntexture", so the flat circle also waits for that
            // texture.
            if (!checkTexturesLoaded("suntexture")) return
            // Copies all 16 elements into modelMatrix.
            tempMatrix.copyInto(mModelMatrix, 0, 0, 16)
            Matrix.setIdentityM(rotationMatrix, DEFAULT_FLAG)
            val ephemeris = skyViewDrawer!!.coordinatesManagerValue().solarSystemArray
            // Ephemeris angles are radians, and × 180/π gives degrees for setEulerAngles; for
            // example, 1.5708 rad becomes 90°.
            raDegrees = (ephemeris.getRightAscension(solarObject.arrayIndex()) * 57.2957795130823209).toFloat()
            decDegrees = (skyViewDrawer!!.coordinatesManagerValue().solarSystemArray.getDeclination(solarObject.arrayIndex()) * 57.2957795130823209).toFloat()
            // RA goes in as the first Euler angle and the negated Dec as the second; their product
            // is then turned into the rotation matrix.
            raRotationQuat.setEulerAngles(raDegrees, 0.0f, 0.0f)
            decRotationQuat.setEulerAngles(0.0f, -decDegrees, 0.0f)
            raRotationQuat.multiplyBy(decRotationQuat)
            this.rotateFromQuaternion(raRotationQuat, rotationMatrix)
            // Mirrors the z axis after the rotation; scaleM works in place at offset DEFAULT_FLAG.
            Matrix.scaleM(rotationMatrix, DEFAULT_FLAG, 1.0f, 1.0f, -1.0f)
            useProgram()
            // Simple white-yellow solid circle
            enableNormalAlphaBlend()
            disableCulling()
            // Culling and depth test are off, so the disc is drawn whatever its facing and
            // whatever depth was written earlier.
            disableDepthTest()
            putFloat("u_scale", skyViewDrawer!!.scale)
            putMatrix("u_RADecMatrix", rotationMatrix)
            putInt("u_isCorona", 0)
            // 4 × diameter ÷ 8400: a 1920″ Sun gives about 0.914.
            putFloat("relativeScale", 4f * solarObject.apparentDiameter() / 8400.0)
            // Enable simple circle mode — no texture, just flat color
            putFloat("u_simpleCircleMode", 1.0f)
            // The base colour (1, 0.9, 0.3) passes through the drawer's night tint.
            putFloat3("u_simpleCircleColor", skyViewDrawer!!.applyNightTint(floatArrayOf(1.0f, 0.9f, 0.3f)))
            drawObject("suntexture", solarObject.meshName())
            disableAll()
        }

        if (nightMode) {
            drawSimpleSun()
            return
        } else if (!this.isHiddenByHorizon() && checkTexturesLoaded("suntexture")) {
            tempMatrix.copyInto(mModelMatrix, 0, 0, 16)
            Matrix.setIdentityM(rotationMatrix, DEFAULT_FLAG)
            val ephemeris = skyViewDrawer!!.coordinatesManagerValue().solarSystemArray
            raDegrees = (ephemeris.getRightAscension(solarObject.arrayIndex()) * 57.2957795130823209).toFloat()
            decDegrees = (skyViewDrawer!!.coordinatesManagerValue().solarSystemArray.getDeclination(solarObject.arrayIndex()) * 57.2957795130823209).toFloat()
            raRotationQuat.setEulerAngles(raDegrees, 0.0f, 0.0f)
            decRotationQuat.setEulerAngles(0.0f, -decDegrees, 0.0f)
            raRotationQuat.multiplyBy(decRotationQuat)
            this.rotateFromQuaternion(raRotationQuat, rotationMatrix)
            Matrix.scaleM(rotationMatrix, DEFAULT_FLAG, 1.0f, 1.0f, -1.0f)
            useProgram()
            // Both branches set this flag themselves because they share one program.
            putFloat("u_simpleCircleMode", 0.0f)
            // The textured Sun multiplies this factor into u_scale; the flat circle sends the
            // drawer scale alone.
            val r = this.computeAngularScale()
            val baseSurfaceBrightness = 5.0f

            disableCulling()
            disableDepthTest()
            val u = skyViewDrawer!!.scale
            putFloat("u_scale", u * r)
            putMatrix("u_RADecMatrix", rotationMatrix)
            val sunElevation = skyViewDrawer!!.sunElevation
            // With the corona switch off, the strength is a fixed 0.002. With it on, t =
            // (sunElevation − 0.9) / 0.1 clamped to 0..1, and the strength is t⁴ × 0.02. An
            // elevation of 0.95 gives t = 0.5 and 0.00125; 1.0 or more gives 0.02; 0.9 or less
            // gives 0, which the check below skips.
            val coronaT: Float = if (!skyViewDrawer!!.coronaEnabled) {
                0.002f
            } else {
                // Steep ramp from 0 at 0.9 to full at 1.0
                val threshold = 0.9
                val width = 0.1
                val t = ((sunElevation - threshold) / width)
                    .coerceIn(0.0, 1.0)
                (t * t * t * t * 0.02).toFloat()
            }
            // The corona is drawn only above 1e-6 and only with a loaded "corona" texture, before
            // the photosphere so the disc is blended over it.
            if (coronaT > 1e-6f) {
                openGLLoader?.let {
                    if (it.isTextureLoaded("corona")) {
                        // Additive blend for the corona glow
                        enableAdditiveBlend()
                        putInt("u_isCorona", 1)
                        putFloat("surfaceBrightness", coronaT)
                        putFloat("relativeScale", 4f * solarObject.apparentDiameter() / 8400.0)
                        drawObject("corona", "spheresegmentcorona")
                    }
                }
            }
            // Photosphere, drawn after the corona with normal alpha blending
            enableNormalAlphaBlend()
            val relativeScale = 4f * solarObject.apparentDiameter() / 8400.0
            // u_isCorona and surfaceBrightness are set again here because the corona pass may have
            // changed them on the same program.
            putInt("u_isCorona", 0)
            putFloat("relativeScale", relativeScale)
            // Fixed photosphere brightness of 5, against a corona strength of at most 0.02.
            putFloat("surfaceBrightness", baseSurfaceBrightness)
            drawObject("suntexture", solarObject.meshName())
            disableAll()
        } else {
            return
        }
    }
}

/** The Sun's slot in the solar-system array (the array holds the bodies in the order of their kinds). */
private fun SolarSystemObject.arrayIndex(): Int = kind

/** The body's angular diameter in arcseconds. */
private fun SolarSystemObject.apparentDiameter(): Double = Math.toDegrees(angularDiameter) * 3600.0

/** The disc the Sun is drawn on: a unit square the renderer uploads (SkyViewOpenGLRenderer.SUN_MESH). */
private fun SolarSystemObject.meshName(): String = SkyViewOpenGLRenderer.SUN_MESH
