package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Preset lens row, deserialized with Gson.
 */
data class PresetLens(
    @SerializedName("qid") val qid: String,
    @SerializedName("name") val name: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("focal_length_min_mm") val focalLengthMinMm: Double,
    @SerializedName("focal_length_max_mm") val focalLengthMaxMm: Double,
    @SerializedName("aperture_min") val apertureMin: Double? = null,
    @SerializedName("aperture_max") val apertureMax: Double? = null,
    @SerializedName("mount_type") val mountType: String? = null
)
