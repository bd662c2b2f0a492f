/*
 * Keeps the planisphere screen's state in flows: a UI state rebuilt at creation from the offset_x
 * and offset_y saved keys, a list of custom object names, the selected object and a slider-drag
 * flag. Views collect the read-only flows, and only the public methods write the private mutable
 * ones. If restoring fails, both offsets keep their defaults and isLoading is still set to false.
 * resetView hands the work to whatever callback the UI assigned to onResetView.
 */
package com.sollazo.feature.planisphere

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState
import com.sollazo.preferences.MobileObservatoryPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PlanisphereViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    preferences: MobileObservatoryPreferences
) : ViewModel() {
    companion object

    /**
     * init replaces this default right after construction, so these defaults remain only where
     * restoring throws.
     */
    private val _uiState = MutableStateFlow(PlanisphereUiState())
    val uiState: StateFlow<PlanisphereUiState> = _uiState.asStateFlow()
    
    /**
     * Grows through selectCustomObject without duplicates; nothing in this class removes names.
     */
    private val _customObjects = MutableStateFlow<List<String>>(emptyList())
    val customObjects: StateFlow<List<String>> = _customObjects.asStateFlow()

    /**
     * Stays null until the first selectCustomObject call.
     */
    private val _selectedObject = MutableStateFlow<String?>(null)
    val selectedObject: StateFlow<String?> = _selectedObject.asStateFlow()

    private val _isSliderMoving = MutableStateFlow(false)
    val isSliderMoving: StateFlow<Boolean> = _isSliderMoving.asStateFlow()

    /**
     * Set by the view; while it is null, resetView does nothing.
     */
    var onResetView: (() -> Unit)? = null

    fun onSliderDragStart() {
        _isSliderMoving.value = true
        Timber.tag("PlanisphereViewModel").d("onSliderDragStart: isSliderMoving = true")
    }

    fun onSliderDragEnd() {
        _isSliderMoving.value = false
        Timber.tag("PlanisphereViewModel").d("onSliderDragEnd: isSliderMoving = false")
    }

    init {
        Timber.tag("PlanisphereViewModel").d("Initializing PlanisphereViewModel")
        
        try {
            // Read values from savedStateHandle (persisted offsets)
            val savedOffsetX = savedStateHandle.get<Float>("offset_x") ?: 0f
            val savedOffsetY = savedStateHandle.get<Float>("offset_y") ?: 0f
            
            // Update state with restored offsets
            _uiState.value = PlanisphereUiState(
                offsetX = savedOffsetX,
                offsetY = savedOffsetY,
                isLoading = false
            )
            Timber.tag("PlanisphereViewModel").d("Restored offset state: offsetX=$savedOffsetX, offsetY=$savedOffsetY")
        } catch (e: Exception) {
            Timber.tag("PlanisphereViewModel").e(e, "Failed to restore offset state, using defaults")
            // Offsets stay at their defaults, but isLoading becomes false, as on the success path.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun selectCustomObject(name: String) {
        _selectedObject.value = name
        // Example: selecting "A", then "B", then "A" leaves the list as ["A", "B"] with "A"
        // selected.
        _customObjects.update { current ->
            if (!current.contains(name)) current + name else current
        }
        Timber.tag("PlanisphereViewModel").d("Custom object set: $name")
    }

    fun resetView() {
        // Call the callback to reset the view
        try {
            // An exception from the callback is logged here and never reaches the caller.
            onResetView?.invoke()
            Timber.tag("PlanisphereViewModel").d("Planisphere view reset to defaults")
        } catch (e: Exception) {
            Timber.tag("PlanisphereViewModel").e(e, "Failed to reset view")
        }
    }

    // Método non-suspensivo
    fun toggleMenu() {
        try {
            // update applies the lambda atomically, so each concurrent call flips menuExpanded
            // exactly once.
            _uiState.update { currentState ->
                currentState.copy(menuExpanded = !currentState.menuExpanded)
            }
        } catch (e: Exception) {
            Timber.tag("PlanisphereViewModel").e(e, "Failed to toggle menu")
        }
    }
}
