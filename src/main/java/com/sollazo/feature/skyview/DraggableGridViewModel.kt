package com.sollazo.feature.skyview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel holding the draggable grid's edit mode and layout state.
 * Initial values are read from SavedStateHandle.
 */
@HiltViewModel
class DraggableGridViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    navigationBridge: NavigationBridge
) : ViewModel() {

    // Edit mode state — restored from SavedStateHandle
    private val _editModeState = MutableStateFlow(savedStateHandle.get<Boolean>(KEY_EDIT_MODE) ?: false)
    /**
     * A missing key gives false, so edit mode starts off when nothing was saved.
     */
    val editModeFlow: StateFlow<Boolean> = _editModeState.asStateFlow()

    // Grid layout state — restored from SavedStateHandle
    private val _gridStateStore = MutableStateFlow<Any?>(savedStateHandle[KEY_GRID_STATE])
    /**
     * Exposes whatever was stored under the key without checking its type. It is null if the key
     * was never saved.
     */
    val gridStateFlow: StateFlow<Any?> = _gridStateStore.asStateFlow()

    companion object {
        // These must match the keys the values were saved under. Renaming one silently loses the
        // restored value.
        private const val KEY_EDIT_MODE = "grid_edit_mode"
        private const val KEY_GRID_STATE = "grid_state"
    }
}
