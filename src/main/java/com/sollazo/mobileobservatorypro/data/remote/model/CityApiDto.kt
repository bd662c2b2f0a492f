/*
 * Maps one city entry by the JSON keys named in SerializedName. Every field is nullable, so absent
 * or null keys arrive as null, and callers must check them, including the coordinates and
 * timezoneId.
 */
package com.sollazo.mobileobservatorypro.data.remote.model

import com.google.gson.annotations.SerializedName

data class CityApiDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("countryName") val countryName: String?,
    @SerializedName("adminName") val adminName: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("elevationMeters") val elevationMeters: Double?,
    @SerializedName("population") val population: Int?,
    @SerializedName("featureCode") val featureCode: String?,
    @SerializedName("recordType") val recordType: String? = null,
    @SerializedName("timezoneId") val timezoneId: String?,
    @SerializedName("distanceMeters") val distanceMeters: Double?
)
