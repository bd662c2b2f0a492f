/*
 * Root Gson shape for preset JSON whose top-level key is lenses.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class LensJsonData(
    @SerializedName("lenses") val lenses: List<PresetLens>
)
