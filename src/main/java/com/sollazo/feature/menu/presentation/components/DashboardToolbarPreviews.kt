/*
 * Supplies sample toolbar content: a theme-tinted menu icon, four plain text labels and two
 * composables that render DashboardToolbar from a hand-built TimePositionState. The two toolbar
 * calls differ only in isLiveMode, isNow and isEditMode. Every callback they pass is empty, so the
 * toolbar draws both states but reacts to nothing.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val menuIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = "Menu",
        tint = MaterialTheme.colorScheme.onSurface
    )
}

private val setCurrentTimeLambda: @Composable () -> Unit = {
    Text("Set Current Time")
}

private val addItemLambda: @Composable () -> Unit = { Text("Add Item") }

private val downloadsLambda: @Composable () -> Unit = { Text("Downloads") }

private val resetMenuLambda: @Composable () -> Unit = { Text("Reset Menu") }

@Composable
private fun ToolbarPreview() {
    // The six empty lambdas follow the named arguments by position, so they bind to
    // DashboardToolbar's remaining parameters in declaration order.
    DashboardToolbar(
        state = TimePositionState(
            currentTime = "Dec 23, 2024 14:30",
            currentPosition = "New York, NY",
            isLiveMode = false,
            isNow = false
        ),
        isEditMode = true,
        {},
        {},
        {},
        {},
        {},
        {}
    )
}

@Composable
private fun ToolbarPreviewLiveMode() {
    DashboardToolbar(
        state = TimePositionState(
            currentTime = "Dec 23, 2024 14:30",
            currentPosition = "New York, NY",
            isLiveMode = true,
            isNow = true
        ),
        isEditMode = false,
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
