/*
 * Checks the UI state at tap time: in multi-select mode the target's selection is toggled, else
 * onSelect receives it.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

class ToggleOrSelectActionAlt2(
    private val model:VisibleObjectsViewModel,
    private val target:GotoTarget,
    private val onSelect:(GotoTarget)->Unit,
    private val state:State<VisibleObjectsViewModel.UiState>
):()->Unit{override fun invoke(){if(state.value.isMultiSelectMode)model.toggleSelection(target)else onSelect(target)}}
