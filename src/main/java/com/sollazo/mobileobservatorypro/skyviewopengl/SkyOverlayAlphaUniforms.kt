package com.sollazo.mobileobservatorypro.skyviewopengl

/** Overlay layer alpha paired with the alpha passed to the shader uniform. */
internal data class SkyOverlayAlphaUniforms(
    val layerAlpha: Double,
    val uniformAlpha: Float
)
