/*
 * Holds one Bortle class together with its zenith brightness value.
 */
package com.sollazo.mobileobservatorypro.data.service

internal data class SkyQualityAtlasSample(
    val bortleClass: Int,
    val zenithBrightnessMpsas: Double
)
