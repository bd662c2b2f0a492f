/*
 * Cities API reply: a catalog version string plus the list of CityApiDto results.
 */
package com.sollazo.mobileobservatorypro.data.remote.model

import com.google.gson.annotations.SerializedName

data class CityApiResponseDto(
    @SerializedName("catalogVersion") val catalogVersion: String,
    @SerializedName("results") val results: List<CityApiDto>
)
