/*
 * Gathers the inputs for plan generation; only the date and session preset have no default.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

import java.time.LocalDate
import java.time.LocalTime

/**
 * Defaults give a theoretical horizon, unaided eye, Bortle 5, a 20° minimum altitude, balanced
 * moonlight and 20 target objects, with no location, families, custom times or gear ids.
 */
data class ObservingPlanGenerationCriteria(
    val selectedDate: LocalDate,
    val selectedLocation: ObservingPlanLocation? = null,
    val sessionPreset: ObservingSessionPreset,
    val customStartTime: LocalTime? = null,
    val customEndTime: LocalTime? = null,
    val horizonMode: ObservingHorizonMode = ObservingHorizonMode.THEORETICAL,
    val selectedFamilies: Set<ObservingObjectFamily> = emptySet(),
    val equipmentMode: ObservingEquipmentMode = ObservingEquipmentMode.UNAIDED_EYE,
    val selectedTelescopeId: Long? = null,
    val selectedBinocularsId: Long? = null,
    val bortleClass: Int = 5,
    val minAltitudeDeg: Int = 20,
    val moonlightPreference: MoonlightPreference = MoonlightPreference.BALANCED,
    val targetObjectCount: Int = 20,
)
