/*
 * Root Gson shape for preset JSON whose top-level key is eyepieces.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class EyepieceJsonData(
    @SerializedName("eyepieces") val eyepieces: List<PresetEyepiece>
)
