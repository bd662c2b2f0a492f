/*
 * Holds, as one immutable value, every field of a form for recording an observation log, plus
 * flags for which pickers, selectors and sections are open and whether loading or saving is under
 * way. A constructor call with no arguments yields a blank form: empty strings, null measurements,
 * empty lists and sets, and the current clock time as the start date. Changes are made by building
 * a new instance, usually with the generated copy function, so an equality check compares every
 * field at once.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.EventSnapshot
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationType
import java.time.LocalTime

/**
 * The observationDate default is evaluated only when a constructor call omits it, so copy keeps
 * the existing timestamp, while two default instances built a millisecond apart are not equal.
 * Nullable numbers such as seeing, cloudCover or rating use null to mean not entered, which keeps
 * them distinct from a real zero. Equipment appears twice: as free-text strings for telescope,
 * eyepiece and the rest, and as saved lists with sets of selected ids, and nothing here ties the
 * two together. Each selected-id set holds an id at most once and compares equal regardless of
 * insertion order.
 */
data class CreateObservationLogUiState(
    // Observation type
    val observationType: ObservationType = ObservationType.OBJECT,
    
    // Object information
    val objectId: String = "",
    val objectName: String = "",
    val objectType: String = "",
    
    // Custom title
    val customTitle: String = "",
    val customIcon: String = "star",
    val showIconPicker: Boolean = false,
    
    // Event information
    val eventSnapshot: EventSnapshot? = null,
    val isLoadingEvent: Boolean = false,
    
    // Date and time
    val observationDate: Long = System.currentTimeMillis(),
    val observationEndDate: Long? = null,
    val customStartTime: LocalTime? = null,
    val customEndTime: LocalTime? = null,
    val showDatePicker: Boolean = false,
    val showTimePicker: Boolean = false,
    val showEndDatePicker: Boolean = false,
    val showEndTimePicker: Boolean = false,
    
    // Location
    val locationName: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val isLoadingLocation: Boolean = false,
    val showLocationPicker: Boolean = false,
    val currentAppLocation: UserLocation? = null,
    val favoriteLocations: List<UserLocation> = emptyList(),
    val recentLocations: List<UserLocation> = emptyList(),
    
    // Sky conditions
    val seeing: Int? = null,
    val transparency: Int? = null,
    val bortleScale: Int? = null,
    val isBortleScaleUserEdited: Boolean = false,
    val isBortleScaleFromAutomaticSkyQuality: Boolean = false,
    
    // Weather conditions
    val cloudCover: Int? = null,
    val moonPhase: Double? = null,
    val humidity: Int? = null,
    val temperature: Double? = null,
    val windSpeed: Double? = null,
    
    // Equipment
    val telescope: String = "",
    val aperture: String = "",
    val focalLength: String = "",
    val eyepiece: String = "",
    val magnification: String = "",
    val filter: String = "",
    val mount: String = "",
    val camera: String = "",
    val binoculars: String = "",
    val unaidedEye: Boolean = false,
    
    // Session quality and object position
    val description: String = "",
    val rating: Int? = null,
    val rightAscension: Double? = null,
    val declination: Double? = null,
    val azimuth: Double? = null,
    val objectAltitude: Double? = null,
    val magnitude: Double? = null,
    
    // Photos
    val photos: List<TempPhoto> = emptyList(),
    val isAddingPhoto: Boolean = false,
    
    // General state
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val isEditing: Boolean = false,
    val editingLogId: Long? = null,
    val error: String? = null,
    val savedLogId: Long? = null,
    
    // Collapsible sections
    val isSkyConditionsExpanded: Boolean = true,
    val isWeatherExpanded: Boolean = false,
    val isEquipmentExpanded: Boolean = false,
    
    // Saved equipment
    val savedTelescopes: List<Equipment.Telescope> = emptyList(),
    val savedEyepieces: List<Equipment.Eyepiece> = emptyList(),
    val savedBinoculars: List<Equipment.Binoculars> = emptyList(),
    val savedCameras: List<Equipment.Camera> = emptyList(),
    val savedFilters: List<Equipment.Filter> = emptyList(),
    val savedMounts: List<Equipment.Mount> = emptyList(),

    val showTelescopeSelector: Boolean = false,
    val showEyepieceSelector: Boolean = false,
    val showBinocularsSelector: Boolean = false,

    val selectedTelescopeIds: Set<Long> = emptySet(),
    val selectedEyepieceIds: Set<Long> = emptySet(),
    val selectedBinocularsIds: Set<Long> = emptySet(),
    val selectedCameraIds: Set<Long> = emptySet(),
    val selectedFilterIds: Set<Long> = emptySet(),
    val selectedMountIds: Set<Long> = emptySet()
)
