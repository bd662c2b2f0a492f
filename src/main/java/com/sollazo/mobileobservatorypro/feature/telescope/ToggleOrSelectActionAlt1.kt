/*
 * A tap action that toggles the target in the selection while multi-select mode is on, and
 * otherwise hands it to onSelect.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

class ToggleOrSelectActionAlt1(
    private val model:VisibleObjectsViewModel,
    private val target:GotoTarget,
    private val onSelect:(GotoTarget)->Unit,
    private val state:State<VisibleObjectsViewModel.UiState>
):()->Unit{override fun invoke(){if(state.value.isMultiSelectMode)model.toggleSelection(target)else onSelect(target)}}
