/*
 * Describes one preset camera as read from JSON, with each property bound by @SerializedName to
 * its snake_case key so Gson can fill it.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Sensor sizes are in millimetres and resolution in megapixels; pixel size, sensor type, built-in
 * focal length and the imaging-mode list may be null.
 */
data class PresetCamera(
    @SerializedName("qid") val qid: String,
    @SerializedName("name") val name: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("sensor_width_mm") val sensorWidthMm: Double,
    @SerializedName("sensor_height_mm") val sensorHeightMm: Double,
    @SerializedName("resolution_mpx") val resolutionMpx: Double,
    @SerializedName("pixel_size_microns") val pixelSizeMicrons: Double? = null,
    @SerializedName("sensor_type") val sensorType: String? = null,
    @SerializedName("is_cooled") val isCooled: Boolean = false,
    @SerializedName("built_in_focal_length_mm") val builtInFocalLengthMm: Double? = null,
    @SerializedName("integrated_imaging_modes") val integratedImagingModes: List<PresetIntegratedImagingMode>? = emptyList()
)
