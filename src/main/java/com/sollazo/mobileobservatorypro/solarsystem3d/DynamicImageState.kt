package com.sollazo.mobileobservatorypro.solarsystem3d

/**
 * Holds the state of the last dynamic image update.
 *
 * @param objectId The ID of the last object for which a dynamic image was requested.
 * @param jd The Julian Day of the last requested dynamic image.
 * @param lastUpdateTimeMs The timestamp (in milliseconds) of the last image update.
 */
data class DynamicImageState(
    var objectId: String? = null,
    var jd: Double = Double.NaN,
    var lastUpdateTimeMs: Long = 0L
)
