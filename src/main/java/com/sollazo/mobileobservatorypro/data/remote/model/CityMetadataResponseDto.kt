/*
 * Has the same catalogVersion and results fields as CityApiResponseDto. It adds catalog metadata:
 * a source date, counts of active, settlement and observatory records, supported locale codes and
 * an attribution text.
 */
package com.sollazo.mobileobservatorypro.data.remote.model

import com.google.gson.annotations.SerializedName

data class CityMetadataResponseDto(
    @SerializedName("catalogVersion") val catalogVersion: String,
    @SerializedName("results") val results: List<CityApiDto>,
    @SerializedName("sourceDate") val sourceDate: String,
    @SerializedName("activeRecordCount") val activeRecordCount: Int,
    @SerializedName("settlementRecordCount") val settlementRecordCount: Int,
    @SerializedName("observatoryRecordCount") val observatoryRecordCount: Int,
    @SerializedName("supportedLocales") val supportedLocales: List<String>,
    @SerializedName("attribution") val attribution: String
)
