/*
 * Draws the constellation artwork layer, either every constellation or only the vertex range of
 * the selected one, with blending, horizon clipping and an optional sky-brightness texture.
 * selectConstellation turns an abbreviation into a vertex range and restarts the fade.
 * drawConstellationArt then uses that range and multiplies the fade alpha into both alpha
 * uniforms. GL state set during a draw is reset by disableAll at its end.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import timber.log.Timber
import java.util.Locale

internal class OpenGLConstellationArt(
    private val context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_constellation_art,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_constellation_art,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId
) {

    private var hasConstellation = false
    private var vertexOffset = 0
    private var vertexCount = 0
    /**
     * The number of vertices per constellation in the shared art buffer. Index 2 gives offset 2 *
     * 222 = 444 and count 222.
     */
    private val verticesPerConstellation = 37 * 6

    private val fadeAnimator = FadeAnimator(500f, 1f)

    init {
        setTransparent(isCardboard)
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(program: Int) {
        // Bind Global Uniform Blocks
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    fun drawConstellationArt(
        skyLocationMatrix: FloatArray,
        altitudeDegrees: Float,
        useSkyBrightness: Boolean,
        skyBrightnessTexture: Int,
        clipAtHorizon: Boolean
    ) {
        // Draws only when requested by the caller or when the option is enabled
        if (useSkyBrightness || skyViewDrawer!!.showConstellationArts) {
            System.arraycopy(skyLocationMatrix, 0, mModelMatrix, 0, 16)
            useProgram()
            enableNormalAlphaBlend()
            // The alternative blend is set after the normal one, so when clipping is off it is the
            // blend in effect for the draw.
            if (!clipAtHorizon) {
                enableSrcAlphaDstAlphaBlend()
            }
            enableBackCulling()
            disableDepthTest()
            val overlayFirst = skyViewDrawer!!.isNightMode()
            val spaceLocationsVisible = skyViewDrawer!!.useAugmentedPrefs
            val composeNativeUiVisible = skyViewDrawer!!.atmosphereEnabled
            // The flat alpha is used only when clipping is off, augmented prefs are off, night
            // mode is off and the atmosphere is enabled. Any other combination uses the altitude
            // falloff.
            val useSkyAlpha = clipAtHorizon || spaceLocationsVisible || overlayFirst || !composeNativeUiVisible
            val showSkyBrightnessTexture = isOverlayVisible(
                skyBrightnessTexture,
                clipAtHorizon,
                spaceLocationsVisible,
                overlayFirst,
                composeNativeUiVisible,
                composeNativeUiVisible
            )
            // The falloff variant scales alpha by altitude and limiting magnitude with a 10 passed
            // as its third argument. The other branch uses the configured art alpha directly.
            val alphas = if (useSkyAlpha) {
                alphaUniformsWithFalloff(
                    altitudeDegrees,
                    skyViewDrawer!!.limitingMagnitude,
                    10f,
                    skyViewDrawer!!.constellationArtAlpha.toDouble()
                )
            } else {
                alphaUniforms(skyViewDrawer!!.constellationArtAlpha)
            }
            // The fade value multiplies both alpha uniforms, so a freshly selected constellation
            // fades in on both the layer alpha and the overall alpha.
            val animAlpha = fadeAnimator.updateAlpha()
            putFloat("u_alphaConstellationArts", alphas.layerAlpha * animAlpha)
            putFloat("uAlpha", alphas.uniformAlpha * animAlpha)
            putFloat("u_useSkyBrightness", if (showSkyBrightnessTexture) 1.0f else 0.0f)
            putFloat("u_clipAtHorizon", if (clipAtHorizon) 1.0f else 0.0f)

            if (showSkyBrightnessTexture) {
                // The sampler uniform value 2 must match the GL_TEXTURE2 unit activated next, or
                // the shader samples the wrong texture.
                putInt("u_skyBrightnessTexture", 2)
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, skyBrightnessTexture)
            }

            // Draw constellation
            if (hasConstellation) {
                // With a selection, only that constellation's 222 vertices are drawn. Otherwise
                // the whole buffer is drawn.
                drawObject("constellationarttextures", "constellationartlocations", vertexOffset, vertexCount)
            } else {
                drawObject("constellationarttextures", "constellationartlocations")
            }

            disableAll()
        }
    }

    fun selectConstellation(selectedConstellation: String) {
        // Uppercasing with Locale.ROOT makes the lookup case-insensitive and independent of the
        // device locale.
        val targetName = selectedConstellation.uppercase(Locale.ROOT)
        // Look up the constellation index by its abbreviation
        val index = ObjectCoordinatesManager.getInstance(context).constellationNames.indexByName[targetName] as Int?
        val idx = if (index == null) {
            Timber.tag("ConstellationNamesArray").w("Unknown constellation abbreviation: %s", targetName)
            -1
        } else {
            index
        }
        // An unknown name clears the selection, so later draws fall back to drawing every
        // constellation.
        if (idx < 0) {
            val tag = "OpenGLConstellationArt"
            Timber.tag(tag).w("Unknown constellation abbreviation: $targetName")
            hasConstellation = false
            return
        }
        vertexOffset = idx * verticesPerConstellation
        vertexCount = verticesPerConstellation
        hasConstellation = true
        // Sets the fade target to full alpha and resets its start time to 0, just after the new
        // range is stored.
        fadeAnimator.targetAlpha = 1f
        fadeAnimator.startTimeMs = 0
    }
}
