/*
 * Root Gson shape for preset JSON whose top-level key is binoculars.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class BinocularsJsonData(
    @SerializedName("binoculars") val binoculars: List<PresetBinoculars>
)
