/*
 * Supplies sample content for previewing MOSelectionActionsBottomSheet: a sheet for five selected
 * items with two labelled, tinted actions whose callbacks do nothing. The lambda lives in an
 * object, so it is created once and reused.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsMOSelectionActionsBottomSheetKt {
    /**
     * The labels hard-code the count 5 to match selectedCount, so changing only one of them makes
     * the preview inconsistent.
     */
    @JvmField
    val selectionActionsBottomSheetPreview: @Composable () -> Unit = {
        MOSelectionActionsBottomSheet(
            selectedCount = 5,
            actions = listOf(
                SelectionAction(
                    icon = Icons.Default.Star,
                    iconTint = Color(0xFFFFD700),
                    label = "Add 5 to Favorites",
                ),
                SelectionAction(
                    icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                    iconTint = Color(0xFF7986CB),
                    label = "Add 5 to Observing List",
                ),
            ),
            onAction = {},
            onDismiss = {},
        )
    }
}
