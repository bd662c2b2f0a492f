package com.sollazo.designsystem.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of the navigation drawer. The drawer shows [icon] when set, else [iconResId]; an
 * entry with [submenuItems] expands instead of navigating, and [isDivider] draws a separator.
 */
data class MODrawerMenuItem(
    val uniqueKey: String,
    val title: String,
    val icon: ImageVector? = null,
    val iconResId: Int? = null,
    val route: String? = null,
    val subtitle: String? = null,
    val iconTint: Color? = null,
    val isPremium: Boolean = false,
    val isDivider: Boolean = false,
    val badgeCount: Int? = null,
    val submenuItems: List<MODrawerMenuItem>? = null,
)
