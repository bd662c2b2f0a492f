/*
 * Describes one preset filter read through Gson, with each property tied to its snake_case JSON
 * key.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Bandpass and bandwidth in nanometres and size in inches are nullable, while qid, name, brand and
 * filter type are required.
 */
data class PresetFilter(
    @SerializedName("qid") val qid: String,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("filter_type") val filterType: String,
    @SerializedName("bandpass_nm") val bandpassNm: Double? = null,
    @SerializedName("bandwidth_nm") val bandwidthNm: Double? = null,
    @SerializedName("size_inch") val sizeInch: Double? = null
)
