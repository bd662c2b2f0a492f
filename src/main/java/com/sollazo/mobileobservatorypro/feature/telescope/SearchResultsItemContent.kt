/*
 * Draws the grid cell at an index as an unselected item with no long-press action; a tap passes
 * its target to onSelect.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.sollazo.core.telescope.model.GotoTarget

class SearchResultsItemContent(
    private val items:List<GotoTarget>,
    private val onSelect:(GotoTarget)->Unit
){@Composable fun LazyGridItemScope.Content(index:Int){val target=items[index];ObjectGridItem(target,{onSelect(target)},null,false)}}
