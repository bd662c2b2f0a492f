/*
 * Root Gson shape for preset JSON whose top-level key is cameras.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class CameraJsonData(
    @SerializedName("cameras") val cameras: List<PresetCamera>
)
