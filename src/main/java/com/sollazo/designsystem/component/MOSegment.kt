/*
 * Holds one segment option: a typed id, a label, an optional icon and badge, and an enabled flag.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.graphics.vector.ImageVector

data class MOSegment<T>(
	val id: T,
	val icon: ImageVector? = null,
	val label: String,
	val badge: String? = null,
	val enabled: Boolean = true,
)
