/*
 * Holds the full immutable state of a step-by-step observing plan generator screen: place, date
 * and time window, horizon, object types, equipment, sky conditions, the generated draft, busy
 * flags and an object info panel. As a data class, a new state comes from copy() with changed
 * fields. resolveFamilies turns the chosen object type preset into the set of object families it
 * stands for.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanDraft
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingHorizonMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import java.time.LocalDate
import java.time.LocalTime

/**
 * Defaults give the AUTO mode at the LOCATION step, with no location, equipment or draft.
 * selectedDate reads LocalDate.now() each time a state is built without one, so two default states
 * made either side of midnight differ. The custom end time 01:00 compares before the start time
 * 21:00 as LocalTime values.
 */
data class ObservingPlanGeneratorUiState(
    val mode: ObservingPlanGeneratorMode = ObservingPlanGeneratorMode.AUTO,
    val currentStep: ObservingPlanGeneratorStep = ObservingPlanGeneratorStep.LOCATION,
    val sourceListId: Long? = null,
    val selectedLocation: UserLocation? = null,
    val includeLocationInPlan: Boolean = true,
    val recentLocations: List<UserLocation> = emptyList(),
    val locationSearchQuery: String = "",
    val locationSearchResults: List<UserLocation> = emptyList(),
    val isLocationSearchRunning: Boolean = false,
    val selectedDate: LocalDate = LocalDate.now(),
    val includeDateInPlan: Boolean = true,
    val includeTimeRangeInPlan: Boolean = true,
    val sessionPreset: ObservingSessionPreset = ObservingSessionPreset.FULL_NIGHT,
    val customStartTime: LocalTime = LocalTime.of(21, 0),
    val customEndTime: LocalTime = LocalTime.of(1, 0),
    val horizonMode: ObservingHorizonMode = ObservingHorizonMode.THEORETICAL,
    val objectTypePreset: ObservingPlanObjectTypePreset = ObservingPlanObjectTypePreset.RECOMMENDED,
    val customFamilies: Set<ObservingObjectFamily> = ObservingPlanGeneratorDefaults.defaultFamilies,
    val includeEquipmentInPlan: Boolean = true,
    val equipmentMode: ObservingEquipmentMode = ObservingEquipmentMode.UNAIDED_EYE,
    val availableTelescopes: List<Equipment.Telescope> = emptyList(),
    val availableBinoculars: List<Equipment.Binoculars> = emptyList(),
    val selectedTelescopeId: Long? = null,
    val selectedBinocularsId: Long? = null,
    val bortleClass: Int = 5,
    val minAltitudeDeg: Int = 20,
    val moonlightPreference: MoonlightPreference = MoonlightPreference.BALANCED,
    val targetObjectCount: Int = 20,
    val generatedDraft: GeneratedObservingPlanDraft? = null,
    val draftTitle: String = "",
    val draftDescription: String = "",
    val isLoadingEquipment: Boolean = true,
    val sessionTimeRangeText: String? = null,
    val isGenerating: Boolean = false,
    val generatingProgressPercent: Int = 0,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val use24HourFormat: Boolean = true,
    val objectInfoObjectId: String? = null,
    val objectInfoName: String = "",
    val objectInfoDescription: String? = null,
    val objectInfoObservingTips: String? = null
) {
    // This when has no else branch, so as an expression it compiles only while its six branches
    // cover every ObservingPlanObjectTypePreset value.
    fun resolveFamilies(): Set<ObservingObjectFamily> = when (objectTypePreset) {
        ObservingPlanObjectTypePreset.RECOMMENDED -> ObservingPlanGeneratorDefaults.defaultFamilies
        // PLANETS_ONLY and MESSIER_ONLY each give a one-element set.
        ObservingPlanObjectTypePreset.PLANETS_ONLY -> setOf(ObservingObjectFamily.PLANETS_AND_MOON)
        ObservingPlanObjectTypePreset.MESSIER_ONLY -> setOf(ObservingObjectFamily.MESSIER)
        ObservingPlanObjectTypePreset.DEEP_SKY -> ObservingPlanGeneratorDefaults.deepSkyFamilies
        // ALL_OBJECTS yields an empty set. An emptied customFamilies under CUSTOM gives the same
        // result, so the result alone cannot tell the two apart.
        ObservingPlanObjectTypePreset.ALL_OBJECTS -> emptySet()
        // customFamilies is read only here. With DEEP_SKY selected and customFamilies = {MESSIER},
        // the result is still deepSkyFamilies.
        ObservingPlanObjectTypePreset.CUSTOM -> customFamilies
    }

}
