/*
 * Holds one overflow menu entry: a string-resource label, its route and its icon.
 */
package com.sollazo.feature.menu.presentation

import androidx.annotation.StringRes

data class DashboardOverflowMenuAction(
    @StringRes val labelResId: Int,
    val route: String,
    val icon: DashboardOverflowMenuIcon,
)
