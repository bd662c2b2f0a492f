/*
 * Draws one visible-object grid cell and highlights it when its target is in the selected set. The
 * tap lambda toggles or selects, and the long-press lambda selects only outside multi-select mode.
 * Both read the state when fired, so they follow the mode current at that moment.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.GotoTarget

class VisibleObjectsItemContent(
    private val items:List<GotoTarget>,
    private val state:State<VisibleObjectsViewModel.UiState>,
    private val model:VisibleObjectsViewModel,
    private val onSelect:(GotoTarget)->Unit
){@Composable fun LazyGridItemScope.Content(index:Int){val target=items[index];val selected=state.value.selectedTargets.contains(target);ObjectGridItem(target,{if(state.value.isMultiSelectMode)model.toggleSelection(target)else onSelect(target)},{if(!state.value.isMultiSelectMode)model.selectTarget(target)},selected)}}
