/*
 * Holds a fixed list of lunar landing sites. Each site has a selenographic longitude and latitude
 * in degrees, a landing year and a string resource describing it. The list is built once with the
 * companion and does not change.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatory.R

/**
 * Historical lunar landing sites with human-readable descriptions.
 */
data class LunarLandingSite(
    val name: String,
    val selenographicLonDeg: Double,
    val selenographicLatDeg: Double,
    val year: Int,
    val descriptionResId: Int = 0
) {
    companion object {
        /**
         * Thirteen entries, grouped by programme rather than sorted by year. Each supplies its own
         * description resource, so the default of 0 is not used here.
         */
        val sites: List<LunarLandingSite> = listOf(
            LunarLandingSite("Apollo 11", 23.47, 0.67, 1969, R.string.lunar_landing_apollo_11),
            LunarLandingSite("Apollo 12", -23.42, -3.01, 1969, R.string.lunar_landing_apollo_12),
            LunarLandingSite("Apollo 14", -17.47, -3.65, 1971, R.string.lunar_landing_apollo_14),
            LunarLandingSite("Apollo 15", 3.63, 26.13, 1971, R.string.lunar_landing_apollo_15),
            LunarLandingSite("Apollo 16", 15.50, -8.97, 1972, R.string.lunar_landing_apollo_16),
            LunarLandingSite("Apollo 17", 30.77, 20.19, 1972, R.string.lunar_landing_apollo_17),
            LunarLandingSite("Luna 9", -64.37, 7.08, 1966, R.string.lunar_landing_luna_9),
            LunarLandingSite("Luna 16", 56.30, -0.68, 1970, R.string.lunar_landing_luna_16),
            LunarLandingSite("Luna 17", -35.00, 38.28, 1970, R.string.lunar_landing_luna_17),
            LunarLandingSite("Luna 21", 30.45, 25.85, 1973, R.string.lunar_landing_luna_21),
            LunarLandingSite("Surveyor 1", -43.34, -2.47, 1966, R.string.lunar_landing_surveyor_1),
            LunarLandingSite("Chang'e 3", -19.51, 44.12, 2013, R.string.lunar_landing_change_3),
            LunarLandingSite("Chang'e 5", -51.92, 43.06, 2020, R.string.lunar_landing_change_5)
        )
    }
}
