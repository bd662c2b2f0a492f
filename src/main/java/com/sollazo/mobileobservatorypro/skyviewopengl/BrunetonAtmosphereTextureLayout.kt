/*
 * Groups eight integer texture sizes: transmittance and irradiance width and height pairs, plus
 * four scattering dimensions.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class BrunetonAtmosphereTextureLayout(
    val transmittanceWidth: Int,
    val transmittanceHeight: Int,
    val scatteringRSize: Int,
    val scatteringMuSize: Int,
    val scatteringMuSSize: Int,
    val scatteringNuSize: Int,
    val irradianceWidth: Int,
    val irradianceHeight: Int,
) {
    companion object {
        /**
         * The default's four scattering sizes multiply to 32 × 128 × 32 × 8 = 1,048,576
         * combinations.
         */
        val default = BrunetonAtmosphereTextureLayout(
            transmittanceWidth = 256,
            transmittanceHeight = 64,
            scatteringRSize = 32,
            scatteringMuSize = 128,
            scatteringMuSSize = 32,
            scatteringNuSize = 8,
            irradianceWidth = 64,
            irradianceHeight = 16,
        )
    }
}
