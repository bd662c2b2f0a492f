/*
 * Lays out caller-supplied cards in a vertical staggered grid whose column count follows the
 * current window width class. MOResponsiveCardLayout runs the content lambda against a fresh
 * MOResponsiveCardLayoutScopeImpl, which records each addItem call as a CardLayoutItem. It then
 * reads LocalMOAdaptiveInfo to choose the column count and frame padding. The collected list goes
 * to ResponsiveCardGrid inside MOAdaptiveContentFrame, and each entry becomes one lazy grid item
 * in insertion order.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme

@Composable
fun MOResponsiveCardLayout(
	modifier: Modifier = Modifier,
	state: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
	values: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
	verticalSpacing: Dp = 12.dp,
	horizontalSpacing: Dp = 8.dp,
	maxColumns: Int? = null,
	minCardWidth: Dp = 1240.dp,
	content: MOResponsiveCardLayoutScope.() -> Unit,
) {
	// The scope is created anew on every composition and is not remembered, so the item list is
	// rebuilt from content each time instead of growing across recompositions.
	val scope = MOResponsiveCardLayoutScopeImpl()
	scope.content()
	
	val info = LocalMOAdaptiveInfo.current
	// The count from the width class is capped by maxColumns afterwards. For example, Expanded
	// gives 3 and maxColumns = 2 lowers it to 2, while maxColumns = 5 leaves it at 3, because the
	// cap only ever lowers the count.
	val columnCount = when (info.windowWidthClass) {
		MOWindowWidthClass.Compact -> 1
		MOWindowWidthClass.Medium -> 2
		MOWindowWidthClass.Expanded -> 3
	}
	
	// Respect max columns limit when provided
	val finalColumnCount = maxColumns?.let { max ->
		if (columnCount > max) max else columnCount
	} ?: columnCount
	
	// minCardWidth is passed as both the medium and the expanded width, and the side padding grows
	// from 0 dp on Compact to 16 dp on Expanded.
	MOAdaptiveContentFrame(
		modifier = modifier,
		mediumWidth = minCardWidth,
		expandedWidth = minCardWidth,
		horizontalPadding = when (info.windowWidthClass) {
			MOWindowWidthClass.Compact -> 0.dp
			MOWindowWidthClass.Medium -> 8.dp
			MOWindowWidthClass.Expanded -> 16.dp
		},
	) {
		ResponsiveCardGrid(
			columnCount = finalColumnCount,
			state = state,
			contentPadding = values,
			horizontalSpacing = horizontalSpacing,
			verticalSpacing = verticalSpacing,
			items = scope.items,
		)
	}
}

@Composable
private fun BoxScope.ResponsiveCardGrid(
	columnCount: Int,
	state: LazyStaggeredGridState,
	contentPadding: PaddingValues,
	horizontalSpacing: Dp,
	verticalSpacing: Dp,
	items: List<CardLayoutItem>
) {
	// StaggeredGridCells.Fixed gives every column the same width, and each item goes into the
	// shortest lane, so cards of different heights pack without aligned rows.
	LazyVerticalStaggeredGrid(
		columns = StaggeredGridCells.Fixed(columnCount),
		modifier = Modifier.Companion.fillMaxSize(),
		state = state,
		contentPadding = contentPadding,
		reverseLayout = false,
		verticalItemSpacing = verticalSpacing,
		horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
	) {
		// Items are emitted in addItem call order. A null key falls back to position-based
		// identity, but non-null keys must be unique because the lazy layout rejects duplicates. A
		// null span keeps a card in one lane, while FullLine stretches it across all columns.
		items.forEach { item ->
			item(
				key = item.key,
				span = if (item.fullWidth) StaggeredGridItemSpan.FullLine else null,
			) {
				item.content()
			}
		}
	}
}

// Создаем некоторые тестовые компоненты для демонстрации
@Composable
private fun SampleCard(title: String) {
	MOCard(
		title = title,
	) {
		Box(
			modifier = Modifier.Companion
				.fillMaxWidth()
				.height(80.dp),
			contentAlignment = Alignment.Companion.Center
		) {
			Text(
				text = "Sample content for $title",
				color = Color.Black.copy(alpha = 0.9f)
			)
		}
	}
}

@PreviewScreenSizes
@Composable
private fun MOResponsiveCardLayoutPortraitPreview() {
	MOTheme(true) {
		// Five cards of equal height fill a two-column Medium window as two rows of two, and then
		// the News card spans both columns.
		MOResponsiveCardLayout(values = PaddingValues(16.dp)) {
			addItem(content = { SampleCard("Facts") })    // Item 1
			addItem(content = { SampleCard("Music") })    // Item 2
			addItem(content = { SampleCard("Chart") })   // Item 3
			addItem(key = "quote") { SampleCard("Quote") }      // Item 4
			addItem(key = "news", fullWidth = true) { SampleCard("News") } // Full width item
		}
	}
}

@Composable
private fun MOResponsiveCardLayoutLandscapePreview() {
	MOTheme(true) {
		// A cap of 3 never changes the result here, since the largest count from any width class
		// is already 3.
		MOResponsiveCardLayout(
			values = PaddingValues(16.dp),
			maxColumns = 3
		) {
			addItem(content = { SampleCard("Facts") })    // Item 1
			addItem(content = { SampleCard("Music") })    // Item 2
			addItem(content = { SampleCard("Chart") })   // Item 3
			addItem(key = "quote") { SampleCard("Quote") }      // Item 4
			addItem(key = "news", fullWidth = true) { SampleCard("News") } // Full width item
		}
	}
}

@Composable
private fun MOResponsiveCardLayoutTabletPreview() {
	MOTheme(true) {
		MOResponsiveCardLayout {
			addItem(content = { SampleCard("Facts") })    // Item 1
			addItem(content = { SampleCard("Music") })    // Item 2
			addItem(content = { SampleCard("Chart") })   // Item 3
			addItem(key = "quote") { SampleCard("Quote") }      // Item 4
			addItem(key = "news", fullWidth = true) { SampleCard("News") } // Full width item
		}
	}
}
