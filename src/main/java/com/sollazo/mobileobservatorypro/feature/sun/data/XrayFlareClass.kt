package com.sollazo.mobileobservatorypro.feature.sun.data

import java.util.Locale

/**
 * GOES soft X-ray (1-8 Å) flare classes: each spans one decade of peak flux in W/m², from
 * minFlux (inclusive) to maxFlux (exclusive); X is open upwards.
 */
enum class XrayFlareClass(val minFlux: Double, val maxFlux: Double) {
    A(0.0, 1e-7),
    B(1e-7, 1e-6),
    C(1e-6, 1e-5),
    M(1e-5, 1e-4),
    X(1e-4, Double.POSITIVE_INFINITY);

    companion object {
        /** The class whose band holds the flux; fluxes below A's band count as A. */
        fun fromFlux(flux: Double): XrayFlareClass = entries.lastOrNull { flux >= it.minFlux } ?: A

        /** Letter and multiplier of the class's base, one decimal: 2.3e-5 gives "M2.3", 1.2e-3 gives "X12.0". */
        fun formatFlareClass(flux: Double): String {
            val flareClass = fromFlux(flux)
            val base = if (flareClass == A) 1e-8 else flareClass.minFlux
            return String.format(Locale.US, "%s%.1f", flareClass.name, flux / base)
        }
    }
}
