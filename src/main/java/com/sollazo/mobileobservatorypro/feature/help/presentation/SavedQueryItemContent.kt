/*
 * Renders the saved query at a given list index as a suggestion-style chip that carries the shared
 * icon; tapping the chip passes that query string to onQueryClick.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import com.sollazo.designsystem.component.MOChip
import com.sollazo.designsystem.component.MOChipVariant

class SavedQueryItemContent(
	private val queries: List<String>,
	private val onQueryClick: (String) -> Unit,
	private val icon: ImageVector
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		val query = queries[index]

		// The lambda is keyed on the callback and the query, so recomposition reuses it until
		// either one changes.
		val onClick =
			remember(onQueryClick, query) {
				{ onQueryClick(query) }
			}

		MOChip(
			label = query,
			onClick = onClick,
			icon = icon,
			variant = MOChipVariant.Suggestion
		)
	}
}
