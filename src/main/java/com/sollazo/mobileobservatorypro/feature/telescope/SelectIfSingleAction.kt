package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

// A long press only acts while multi-select mode is off.
class SelectIfSingleAction(
    private val model:VisibleObjectsViewModel,
    private val target:GotoTarget,
    private val state:State<VisibleObjectsViewModel.UiState>
):()->Unit{override fun invoke(){if(!state.value.isMultiSelectMode)model.selectTarget(target)}}
