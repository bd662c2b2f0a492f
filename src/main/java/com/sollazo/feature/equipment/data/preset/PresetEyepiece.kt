/*
 * Describes one preset eyepiece read through Gson, with each property tied to its snake_case JSON
 * key.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Apparent field of view is in whole degrees; design type, barrel size in inches and eye relief in
 * millimetres are nullable.
 */
data class PresetEyepiece(
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("focal_length_mm") val focalLengthMm: Double,
    @SerializedName("apparent_fov_degrees") val apparentFovDegrees: Int,
    @SerializedName("design_type") val designType: String? = null,
    @SerializedName("barrel_size_inch") val barrelSizeInch: Double? = null,
    @SerializedName("eye_relief_mm") val eyeReliefMm: Int? = null
)
