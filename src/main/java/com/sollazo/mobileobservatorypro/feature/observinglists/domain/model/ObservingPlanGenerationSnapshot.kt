/*
 * Records the inputs used to generate an observing plan as one immutable value: date, location,
 * session window, horizon, object families, equipment, sky brightness, minimum altitude, moonlight
 * and target count.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

/**
 * Every field defaults to null or an empty list, so a snapshot can be built from whatever inputs
 * are known; equality compares all twenty fields.
 */
data class ObservingPlanGenerationSnapshot(
    val selectedDateIso: String? = null,
    val locationName: String? = null,
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,
    val locationTimezoneId: String? = null,
    val locationTimeZoneMode: String? = null,
    val sessionPreset: String? = null,
    val customStartTime: String? = null,
    val customEndTime: String? = null,
    val horizonMode: String? = null,
    val objectTypePreset: String? = null,
    val customFamilies: List<String> = emptyList(),
    val selectedFamilies: List<String> = emptyList(),
    val equipmentMode: String? = null,
    val selectedTelescopeId: Long? = null,
    val selectedBinocularsId: Long? = null,
    val bortleClass: Int? = null,
    val minAltitudeDeg: Int? = null,
    val moonlightPreference: String? = null,
    val targetObjectCount: Int? = null
)
