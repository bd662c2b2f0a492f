/*
 * Stores one binocular's specifications as an immutable record and recomputes two derived values,
 * exit pupil and a size label, on each read.
 */
package com.sollazo.feature.equipment.data.local.entity

/**
 * With magnification 10.0 and objective 50.0, the exit pupil is 50 / 10 = 5.0 mm and the label is
 * "10x50". toInt truncates, so 8.5 and 42.0 give "8x42". A magnification of zero or less gives an
 * exit pupil of 0.0 instead of dividing.
 */
data class BinocularsEntity(
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val magnification: Double,                    // e.g., 10.0
    val objectiveDiameterMm: Double,              // e.g., 50.0
    val apparentFovDegrees: Double? = null,
    val trueFovDegrees: Double? = null,
    val isImageStabilized: Boolean = false,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
) {
    /** Exit pupil diameter in mm */
    val exitPupilMm: Double
        get() = if (magnification > 0) objectiveDiameterMm / magnification else 0.0

    /** Specification string: "10x50" */
    val specificationString: String
        get() = "${magnification.toInt()}x${objectiveDiameterMm.toInt()}"
}
