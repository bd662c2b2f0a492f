/*
 * Selects the target on long press, but does nothing while the current UI state reports
 * multi-select mode.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

class SelectIfSingleActionAlt2(
    private val model:VisibleObjectsViewModel,
    private val target:GotoTarget,
    private val state:State<VisibleObjectsViewModel.UiState>
):()->Unit{override fun invoke(){if(!state.value.isMultiSelectMode)model.selectTarget(target)}}
