/*
 * Holds the fields of a sky-quality estimate, including a likely Bortle range and a mapping
 * version, along with an ascending table of threshold values mapped to zone labels.
 */
package com.sollazo.mobileobservatorypro.data.service

internal class SkyQualityBortleMapper {
    data class EstimateFields(
        val lpZone: String,
        val lpIndex: Double,
        val zenithBrightnessMpsas: Double,
        val suggestedBortleClass: Int,
        val likelyBortleMin: Int,
        val likelyBortleMax: Int,
        val bortleMappingVersion: Int
    )

    companion object {
        /**
         * Pairs strictly increasing values from 0.01 to 46.77 with fourteen zone labels, in order
         * from 0 to 7a.
         */
        private val bortleThresholds = listOf(
            0.01 to "0",
            0.06 to "1a",
            0.11 to "1b",
            0.19 to "2a",
            0.33 to "2b",
            0.58 to "3a",
            1.0 to "3b",
            1.73 to "4a",
            3.0 to "4b",
            5.2 to "5a",
            9.0 to "5b",
            15.59 to "6a",
            27.0 to "6b",
            46.77 to "7a"
        )
    }
}
