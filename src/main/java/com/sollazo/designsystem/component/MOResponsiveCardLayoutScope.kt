/*
 * Declares the builder callback through which callers register cards for the responsive layout.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

interface MOResponsiveCardLayoutScope {
	fun addItem(
		key: Any? = null,
		fullWidth: Boolean = false,
		content: @Composable () -> Unit
	)
}
