/*
 * A long-press action that selects its target only while multi-select mode is off, reading the
 * state when pressed.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

class SelectIfSingleActionAlt1(
    private val model:VisibleObjectsViewModel,
    private val target:GotoTarget,
    private val state:State<VisibleObjectsViewModel.UiState>
):()->Unit{override fun invoke(){if(!state.value.isMultiSelectMode)model.selectTarget(target)}}
