/*
 * Root Gson shape for preset JSON whose top-level key is mounts.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class MountJsonData(
    @SerializedName("mounts") val mounts: List<PresetMount>
)
