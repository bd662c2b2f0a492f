/*
 * Fixed red, green and blue coefficient triples, kept in one singleton so every reader gets the
 * same values.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

object BrunetonReferenceEarth {
    val rayleighScattering = BrunetonSpectrum(
        red = 5.802e-6,
        green = 13.558e-6,
        blue = 33.1e-6,
    )

    /**
     * Mie scattering and extinction use one value in all three channels, and the extinction value
     * is larger than the scattering value.
     */
    val mieScattering = BrunetonSpectrum(
        red = 3.996e-6,
        green = 3.996e-6,
        blue = 3.996e-6,
    )

    val mieExtinction = BrunetonSpectrum(
        red = 4.440e-6,
        green = 4.440e-6,
        blue = 4.440e-6,
    )

    val firstScaleSpectrum = BrunetonSpectrum(
        red = 114974.916437,
        green = 71305.954816,
        blue = 65310.548555,
    )

    val secondScaleSpectrum = BrunetonSpectrum(
        red = 98242.786222,
        green = 69954.398112,
        blue = 66475.012354,
    )

    val absorptionExtinction = BrunetonSpectrum(
        red = 6.497166e-7,
        green = 1.8809e-6,
        blue = 8.501668e-8,
    )
}
