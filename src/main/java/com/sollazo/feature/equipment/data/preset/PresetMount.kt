package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

/**
 * Preset mount row, deserialized with Gson.
 */
data class PresetMount(
    @SerializedName("qid") val qid: String,
    @SerializedName("name") val name: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("mount_type") val mountType: String,
    @SerializedName("max_payload_kg") val maxPayloadKg: Double? = null,
    @SerializedName("has_tracking") val hasTracking: Boolean = false,
    @SerializedName("has_goto") val hasGoTo: Boolean = false
)
