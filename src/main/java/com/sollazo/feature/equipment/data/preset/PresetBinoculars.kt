/*
 * One preset binoculars entry, read by Gson from snake_case JSON keys.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * If the field_of_view_degrees key is missing, that value stays null, and the other properties are
 * not nullable.
 */
data class PresetBinoculars(
    @SerializedName("qid") val qid: String,
    @SerializedName("name") val name: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("magnification") val magnification: Double,
    @SerializedName("objective_diameter_mm") val objectiveDiameterMm: Int,
    @SerializedName("field_of_view_degrees") val fieldOfViewDegrees: Double? = null
)
