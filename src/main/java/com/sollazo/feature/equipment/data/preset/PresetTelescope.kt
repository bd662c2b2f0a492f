package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Preset telescope row, deserialized with Gson.
 */
data class PresetTelescope(
    @SerializedName("qid") val qid: String,
    @SerializedName("name") val name: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("aperture_mm") val apertureMm: Double,
    @SerializedName("focal_length_mm") val focalLengthMm: Double,
    @SerializedName("optical_design") val opticalDesign: String? = null
)
