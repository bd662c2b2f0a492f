package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

// In multi-select mode a tap toggles the target, otherwise it is handed to the selection callback.
class ToggleOrSelectAction(
    private val model:VisibleObjectsViewModel,
    private val target:GotoTarget,
    private val onSelect:(GotoTarget)->Unit,
    private val state:State<VisibleObjectsViewModel.UiState>
):()->Unit{override fun invoke(){if(state.value.isMultiSelectMode)model.toggleSelection(target)else onSelect(target)}}
