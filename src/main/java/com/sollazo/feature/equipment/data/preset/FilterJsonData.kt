/*
 * Root Gson shape for preset JSON whose top-level key is filters.
 */
package com.sollazo.feature.equipment.data.preset

import com.google.gson.annotations.SerializedName

internal data class FilterJsonData(
    @SerializedName("filters") val filters: List<PresetFilter>
)
