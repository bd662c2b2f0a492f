/*
 * Bundles the descriptive data shown alongside one field-of-view preview.
 */
package com.sollazo.feature.equipment.presentation

/**
 * The center is given twice, as Ra/Dec in radians and Az/Alt in degrees; objectName,
 * equipmentSummary and exposureSeconds may be null.
 */
data class FovPreviewMetadata(
    val objectName: String?,
    val centerRaRadians: Double,
    val centerDecRadians: Double,
    val centerAzDegrees: Double,
    val centerAltDegrees: Double,
    val dateTime: String,
    val locationName: String,
    val equipmentSummary: String?,
    val fovWidthDegrees: Double,
    val fovHeightDegrees: Double,
    val exposureSeconds: Float?
)
