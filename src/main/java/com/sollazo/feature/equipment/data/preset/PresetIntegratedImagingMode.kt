package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Preset integrated imaging mode entry, deserialized with Gson.
 */
data class PresetIntegratedImagingMode(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("focal_length_mm") val focalLengthMm: Double? = null,
    @SerializedName("equivalent_focal_length_mm") val equivalentFocalLengthMm: Double? = null,
    @SerializedName("field_of_view_degrees") val fieldOfViewDegrees: Double? = null,
    @SerializedName("resolution_mpx") val resolutionMpx: Double? = null,
    @SerializedName("focal_ratio") val focalRatio: Double? = null,
    @SerializedName("aperture_mm") val apertureMm: Double? = null
)
