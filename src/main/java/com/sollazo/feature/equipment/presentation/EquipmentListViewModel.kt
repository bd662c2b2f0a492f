/*
 * Builds the state for the equipment list screen by merging the repository's seven equipment list
 * flows with four user selections into one uiState, and it derives up to three field-of-view
 * results from whatever is selected. Selections live in private MutableStateFlows that the select
 * and delete methods write; every write makes uiState emit again and recomputes the calculations.
 * Deletes run in viewModelScope and log any repository exception instead of surfacing it. The info
 * banner's visibility comes from SharedPreferences when the ViewModel is created and is written
 * back when the banner is dismissed. Default equipment is seeded once per ViewModel from the init
 * block.
 */
package com.sollazo.feature.equipment.presentation

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder
import com.sollazo.feature.equipment.domain.model.CameraLensFovCalculation
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.domain.model.FovCalculation
import com.sollazo.feature.equipment.domain.model.ImagingFovCalculation
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import com.sollazo.feature.equipment.domain.usecase.CalculateFovUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the equipment list screen.
 * Manages equipment collections and selection state.
 */
@HiltViewModel
class EquipmentListViewModel @Inject constructor(
    val repository: EquipmentRepository,
    val calculateFovUseCase: CalculateFovUseCase,
    private val preferences: SharedPreferences,
    private val seeder: DefaultEquipmentSeeder
) : ViewModel() {

    /**
     * Properties initialize in declaration order, so this block runs before any of the flows below
     * exist; it touches only the constructor-supplied seeder. Seeding runs in viewModelScope, so
     * it is cancelled if the ViewModel is cleared before it finishes.
     */
    init {
        // Seed default equipment
        viewModelScope.launch {
            seeder.seedIfNeeded()
        }
    }

    // Selected equipment type and selected items
    private val selectedTypeFlow = MutableStateFlow(EquipmentType.TELESCOPE)
    /**
     * selectedType is not part of uiState; collectors must observe it on its own.
     */
    val selectedType: StateFlow<EquipmentType> = selectedTypeFlow

    private val selectedTelescopeFlow = MutableStateFlow<Equipment.Telescope?>(null)
    val selectedTelescope: StateFlow<Equipment.Telescope?> = selectedTelescopeFlow

    private val selectedEyepieceFlow = MutableStateFlow<Equipment.Eyepiece?>(null)
    val selectedEyepiece: StateFlow<Equipment.Eyepiece?> = selectedEyepieceFlow

    private val selectedCameraFlow = MutableStateFlow<Equipment.Camera?>(null)
    val selectedCamera: StateFlow<Equipment.Camera?> = selectedCameraFlow

    private val selectedLensFlow = MutableStateFlow<Equipment.Lens?>(null)
    val selectedLens: StateFlow<Equipment.Lens?> = selectedLensFlow

    /**
     * The flow holds visibility, not dismissal: the stored flag is negated. When the key is
     * absent, the stored flag reads false, so the banner starts visible (true).
     */
    private val infoBannerDismissedFlow = MutableStateFlow(
        !preferences.getBoolean(KEY_INFO_BANNER_DISMISSED, false)
    )
    /**
     * asStateFlow gives callers a read-only view, so only dismissInfoBanner can change visibility.
     */
    val infoBannerVisible: StateFlow<Boolean> = infoBannerDismissedFlow.asStateFlow()

    // Combine all UI state into a single StateFlow
    val uiState: StateFlow<EquipmentListUiState> = combine(
        repository.getAllTelescopesFlow(),
        repository.getAllEyepiecesFlow(),
        repository.getAllBinocularsFlow(),
        repository.getAllCamerasFlow(),
        combine(
            repository.getAllFiltersFlow(),
            repository.getAllMountsFlow(),
            repository.getAllLensesFlow(),
            combine(
                selectedTelescope, selectedEyepiece, selectedCamera, selectedLens
            ) { tel, eye, cam, lens -> SelectionState(tel, eye, cam, lens) }
        ) { filters, mounts, lenses, selection -> CombinedState(filters, mounts, lenses, selection) }
    ) { telescopes, eyepieces, binoculars, cameras, combined ->
        EquipmentListUiState(
            telescopes = telescopes,
            eyepieces = eyepieces,
            binoculars = binoculars,
            cameras = cameras,
            filters = combined.filters,
            mounts = combined.mounts,
            lenses = combined.lenses,
            selectedTelescope = combined.selection.telescope,
            selectedEyepiece = combined.selection.eyepiece,
            selectedCamera = combined.selection.camera,
            selectedLens = combined.selection.lens,
            fovCalculation = combined.selection.run {
                // The telescope/eyepiece field of view is produced only when both are selected.
                // Clearing either one turns fovCalculation back to null on the next emission.
                if (telescope != null && eyepiece != null) {
                    // No Barlow or reducer here: the focal-length multiplier is always 1.0.
                    FovCalculation.create(telescope, eyepiece, focalLengthMultiplier = 1.0)
                } else null
            },
            cameraLensFovCalculation = combined.selection.run {
                // This result depends only on the camera and lens selections, regardless of any
                // telescope or eyepiece.
                if (camera != null && lens != null) {
                    CameraLensFovCalculation.create(camera, lens, null)
                } else null
            },
            builtInLensFovCalculation = combined.selection.run {
                if (camera != null) {
                    // Only the first integrated imaging mode is considered; a camera with no modes
                    // gives activeMode == null.
                    val activeMode = camera.integratedImagingModes.firstOrNull()
                    // The mode's equivalent focal length wins, and the camera's built-in focal
                    // length is the fallback. Example: a mode with 50 mm gives true whatever the
                    // built-in value. No modes and a built-in of 24 mm also gives true. Null in
                    // both places gives false.
                    val hasFocal = (activeMode?.equivalentFocalLengthMm ?: camera.builtInFocalLengthMm) != null
                    
                    // Both checks must pass: camera.hasFocalLength and a non-null focal length
                    // from the mode or the camera. Otherwise imagingFov stays null.
                    if (camera.hasFocalLength && hasFocal) {
                        // Passes the first mode's id, or null when the camera has no imaging
                        // modes.
                        ImagingFovCalculation.fromCamera(camera, activeMode?.id)
                    } else null
                } else null
            },
            isLoading = false
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = EquipmentListUiState(isLoading = true)
    )

    /**
     * Changing the tab does not reset any selection.
     */
    fun selectTab(type: EquipmentType) {
        selectedTypeFlow.value = type
    }

    /** Hides the info banner for good: the dismissal is stored. */
    fun dismissInfoBanner() {
        // Setting false hides the banner at once.
        infoBannerDismissedFlow.value = false
        // Persisting true makes the next ViewModel start with the banner hidden. apply() writes
        // asynchronously, so the in-memory flow changes before the file does.
        preferences.edit().putBoolean(KEY_INFO_BANNER_DISMISSED, true).apply()
    }

    /**
     * Passing null clears the selection. Any change re-emits uiState and recomputes
     * fovCalculation.
     */
    fun selectTelescope(telescope: Equipment.Telescope?) {
        selectedTelescopeFlow.value = telescope
    }

    /**
     * Same as selectTelescope: null clears, and fovCalculation follows on the next emission.
     */
    fun selectEyepiece(eyepiece: Equipment.Eyepiece?) {
        selectedEyepieceFlow.value = eyepiece
    }

    /**
     * The camera feeds both cameraLensFovCalculation and builtInLensFovCalculation, so changing it
     * can alter both.
     */
    fun selectCamera(camera: Equipment.Camera?) {
        selectedCameraFlow.value = camera
    }

    /**
     * Only cameraLensFovCalculation depends on the lens.
     */
    fun selectLens(lens: Equipment.Lens?) {
        selectedLensFlow.value = lens
    }

    /**
     * The call returns immediately; the delete happens later in viewModelScope. On failure the
     * exception is logged and nothing in the UI state changes.
     */
    fun deleteBinoculars(binoculars: Equipment.Binoculars) {
        viewModelScope.launch {
            try {
                repository.deleteBinoculars(binoculars.id)
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete binoculars")
            }
        }
    }

    /**
     * The selected camera is left as it is after a delete, so uiState can still hold the deleted
     * camera.
     */
    fun deleteCamera(camera: Equipment.Camera) {
        viewModelScope.launch {
            try {
                repository.deleteCamera(camera.id)
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete camera")
            }
        }
    }

    /**
     * The selection is cleared only after the repository call returns without throwing. If it
     * throws, the selection stays.
     */
    fun deleteEyepiece(eyepiece: Equipment.Eyepiece) {
        viewModelScope.launch {
            try {
                repository.deleteEyepiece(eyepiece.id)
                // Clear selection if this eyepiece was selected
                if (selectedEyepieceFlow.value?.id == eyepiece.id) {
                    selectedEyepieceFlow.update { null }
                }
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete eyepiece")
            }
        }
    }

    /**
     * Filters are never part of the selection state, so deleting one affects only the list that
     * the repository flow emits.
     */
    fun deleteFilter(filter: Equipment.Filter) {
        viewModelScope.launch {
            try {
                repository.deleteFilter(filter.id)
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete filter")
            }
        }
    }

    /**
     * The selected lens is not compared or cleared here.
     */
    fun deleteLens(lens: Equipment.Lens) {
        viewModelScope.launch {
            try {
                repository.deleteLens(lens.id)
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete lens")
            }
        }
    }

    /**
     * Mounts are never part of the selection state, so there is no selection to reset.
     */
    fun deleteMount(mount: Equipment.Mount) {
        viewModelScope.launch {
            try {
                repository.deleteMount(mount.id)
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete mount")
            }
        }
    }

    /**
     * As with eyepieces: the delete must succeed before a matching telescope selection, compared
     * by id, is cleared. Clearing it also turns fovCalculation to null.
     */
    fun deleteTelescope(telescope: Equipment.Telescope) {
        viewModelScope.launch {
            try {
                repository.deleteTelescope(telescope.id)
                // Clear selection if this telescope was selected
                if (selectedTelescopeFlow.value?.id == telescope.id) {
                    selectedTelescopeFlow.update { null }
                }
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to delete telescope")
            }
        }
    }

    // Reordering is not implemented yet
    fun reorderBinoculars() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Binoculars (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder binoculars")
            }
        }
    }

    fun reorderCameras() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Camera (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder cameras")
            }
        }
    }

    fun reorderEyepieces() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Eyepiece (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder eyepieces")
            }
        }
    }

    fun reorderFilters() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Filter (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder filters")
            }
        }
    }

    fun reorderLenses() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Lens (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder lenses")
            }
        }
    }

    fun reorderMounts() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Mount (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder mounts")
            }
        }
    }

    fun reorderTelescopes() {
        viewModelScope.launch {
            try {
                TODO(
                    "Phase 2.4 feature - Immutable ID update requires: " +
                    "(1) Add sortOrder field to domain Telescope (2) Add sortOrder field to entity " +
                    "(3) Update repository to copy domain ID to entity. " +
                    "UI drag-and-drop handled separately."
                )
            } catch (e: Exception) {
                Timber.tag("EquipmentVM").e(e, "Failed to reorder telescopes")
            }
        }
    }

    /**
     * Bundles the four selections into one value so they fit a single slot of the enclosing
     * combine.
     */
    private data class SelectionState(
        val telescope: Equipment.Telescope?,
        val eyepiece: Equipment.Eyepiece?,
        val camera: Equipment.Camera?,
        val lens: Equipment.Lens?
    )

    /**
     * Carries the second group of lists and the selection as the fifth argument of the outer
     * combine. The typed combine overloads accept at most five flows, so the lists are nested this
     * way.
     */
    private data class CombinedState(
        val filters: List<Equipment.Filter>,
        val mounts: List<Equipment.Mount>,
        val lenses: List<Equipment.Lens>,
        val selection: SelectionState
    )

    /**
     * KEY_INFO_BANNER_DISMISSED is the SharedPreferences key used both to read the initial banner
     * state and to store a dismissal.
     */
    companion object {
        private const val KEY_INFO_BANNER_DISMISSED = "equipment_info_banner_dismissed"
    }
}
