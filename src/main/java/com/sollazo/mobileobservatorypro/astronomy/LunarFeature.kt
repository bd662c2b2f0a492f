package com.sollazo.mobileobservatorypro.astronomy

/**
 * A named lunar surface feature with its selenographic position
 * (longitude/latitude in degrees).
 */
data class LunarFeature(
    val name: String,
    val selenographicLonDeg: Double,
    val selenographicLatDeg: Double,
    val type: LunarFeatureType,
    val diameterKm: Double? = null,
    val descriptionResId: Int = 0,
    val lunar100Code: String? = null,
    val overlayPriority: Int = 0,
    val aliases: List<String> = emptyList()
) {
    companion object {
        /**
         * This is the same list reference as LunarFeatureCatalog.features, read when the companion
         * object is initialised.
         */
        val catalog: List<LunarFeature> = LunarFeatureCatalog.features
    }
}
