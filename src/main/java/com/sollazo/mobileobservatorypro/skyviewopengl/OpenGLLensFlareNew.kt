/*
 * Draws a lens flare mesh for one of two light sources: mode 0 for the primary and mode 1 for the
 * secondary, with all settings read from the drawer. With exposure enabled, the flare colour is
 * scaled by the drawer's exposure time and the flare altitude is passed to the shader. Without
 * exposure, fixed colour scales of 5000 and 3000 are used, and altitude and exposure are both set
 * to 1. The companion tone-maps each colour channel and caps it at 1.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.pow

class OpenGLLensFlareNew(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_lensflare,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_lensflare,
    commonVertexShaderResourceId: Int? = null,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {
    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        transparent = isCardboard
        createProgramHandle()
    }

    val objectColor = FloatArray(3)

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.viewUniformBlock)
        addUniformBlock(skyViewDrawer!!.sceneUniformBlock)
        // Fixes the two samplers to texture units 0 and 1 once, when the program is ready.
        setIntUniforms(mapOf("u_Texture" to 0, "ditherTexture" to 1))
    }

    fun drawFlares(name: String, mode: Int, viewMatrix: FloatArray) {
        viewMatrix.copyInto(modelMatrix)
        useProgram()

        // Flares are blended over the scene without culling or depth testing, so they are never
        // hidden by geometry.
        enableSrcAlphaDstAlphaBlend()
        disableCulling()
        disableDepthTest()

        if (skyViewDrawer!!.exposureEnabled) {
            when (mode) {
                0 -> {
                    putFloat("intensity", skyViewDrawer!!.primaryFlareIntensity * skyViewDrawer!!.primaryFlareIntensityFactor)
                    computeObjectColor(skyViewDrawer!!.primaryFlareColor, skyViewDrawer!!.exposureTime.toFloat(), objectColor)
                    putFloat3("objectColor", objectColor)
                    putFloat("alt", skyViewDrawer!!.primaryFlareAltitude)
                    putFloat("exposureTime", skyViewDrawer!!.exposureTime.toFloat())
                }

                1 -> {
                    // The secondary intensity is multiplied by 100000 before its factor is
                    // applied.
                    val totalIntensity = skyViewDrawer!!.secondaryFlareIntensity * 100000.0
                    putFloat("intensity", totalIntensity * skyViewDrawer!!.secondaryFlareIntensityFactor)
                    computeObjectColor(skyViewDrawer!!.secondaryFlareColor, skyViewDrawer!!.exposureTime.toFloat(), objectColor)
                    putFloat3("objectColor", objectColor)
                    putFloat("alt", skyViewDrawer!!.secondaryFlareAltitude)
                    // The secondary flare sees 1/200 of the exposure time; for example, 1000
                    // becomes 5.
                    putFloat("exposureTime", skyViewDrawer!!.exposureTime.toFloat() / 200f)
                }
            }
            // The sky colour is passed only in exposure mode.
            putFloat4("skyColor", skyViewDrawer!!.skyColor)
        } else {
            when (mode) {
                0 -> {
                    putFloat("intensity", skyViewDrawer!!.primaryFlareIntensity * skyViewDrawer!!.primaryFlareIntensityFactor)
                    computeObjectColor(skyViewDrawer!!.primaryFlareColor, 5000F, objectColor)
                    putFloat3("objectColor", objectColor)
                    putFloat("alt", 1f)
                    putFloat("exposureTime", 1f)
                }

                1 -> {
                    val totalIntensity = skyViewDrawer!!.secondaryFlareIntensity * 100000.0
                    putFloat("intensity", totalIntensity * skyViewDrawer!!.secondaryFlareIntensityFactor)
                    computeObjectColor(skyViewDrawer!!.secondaryFlareColor, 3000F, objectColor)
                    putFloat3("objectColor", objectColor)
                    putFloat("alt", 1f)
                    putFloat("exposureTime", 1f)
                }
            }
        }

        // A mode other than 0 or 1 sets no per-flare uniforms and no screen position.
        when (mode) {
            0 -> putFloat2("screenPosition", skyViewDrawer!!.primaryFlareScreenPosition)
            1 -> putFloat2("screenPosition", skyViewDrawer!!.secondaryFlareScreenPosition)
        }
        bindTexture1("noise128")
        drawObject("flares", name)
        disableAll()
    }

    companion object{
        /**
         * Writes the tone-mapped, capped RGB into outColor without allocating.
         */
        fun computeObjectColor(rgb: FloatArray, scale: Float, outColor: FloatArray) {
            val r = min(1.0f, (rgb[0] * scale).toneMap())
            val g = min(1.0f, (rgb[1] * scale).toneMap())
            val b = min(1.0f, (rgb[2] * scale).toneMap())
            outColor[0] = r
            outColor[1] = g
            outColor[2] = b
        }
        /**
         * Below 1.413, a power curve is used; above it, 1 − e^−x. Both branches give about 0.757
         * at 1.413, so the curve is continuous.
         */
        fun Float.toneMap(): Float {
            return if (this < 1.413f) {
                (this * 0.38317f).pow(0.4545f)
            } else {
                1.0f - exp((-this).toDouble()).toFloat()
            }
        }
    }
}
