/*
 * Records each addItem call as a CardLayoutItem in a list, keeping call order for the grid to
 * render.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

internal class MOResponsiveCardLayoutScopeImpl : MOResponsiveCardLayoutScope {
	val items = mutableListOf<CardLayoutItem>()
	
	override fun addItem(
		key: Any?,
		fullWidth: Boolean,
		content: @Composable () -> Unit
	) {
		items.add(CardLayoutItem(key, fullWidth, content))
	}
}
