/*
 * Gson maps the JSON "telescopes" array into this wrapper's PresetTelescope list.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class TelescopeJsonData(
    @SerializedName("telescopes") val telescopes: List<PresetTelescope>
)
