/*
 * Shows a dropdown of sky-view navigation choices: one item per navigation preset except DEFAULT,
 * then a divider, an optional item to jump to the stored default view, and an item to store a new
 * default. Both preset items and the stored-default item report through onPresetClick, while
 * storing reports through onDefaultViewClick. The menu keeps no state, and the caller opens and
 * closes it through expanded and onDismissRequest.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkAdd
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

@Composable
fun NavigateSubmenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onPresetClick: (NavigationPreset) -> Unit,
    onDefaultViewClick: () -> Unit,
    modifier: Modifier = Modifier,
    hasDefaultView: Boolean = false,
) {
    // Computed once and shared by every leading icon, so all items get the same tint.
    val neutralTint = (Color.LightGray.copy(alpha = 0.92f)).nightAwareNeutral(true)
    MODropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        // DEFAULT is excluded here because it is reached only through the separate Show Default
        // View item below.
        val presetItems = NavigationPreset.entries.filterNot { it == NavigationPreset.DEFAULT }
        presetItems.forEach { preset ->
            MODropdownMenuItem(
                text = { Text(stringResource(preset.titleRes)) },
                onClick = { onPresetClick(preset) },
                leadingIcon = {
                    Icon(
                        preset.icon,
                        contentDescription = null,
                        tint = neutralTint,
                    )
                },
            )
        }
        MODropdownMenuDivider()
        // Jumping to the stored default view is only offered once one has been saved
        if (hasDefaultView) {
            // Uses onPresetClick with DEFAULT instead of its own callback, so the caller treats it
            // like any other preset.
            MODropdownMenuItem(
                text = { Text("Show Default View") },
                onClick = { onPresetClick(NavigationPreset.DEFAULT) },
                leadingIcon = {
                    Icon(
                        Icons.Outlined.Bookmark,
                        contentDescription = null,
                        tint = neutralTint,
                    )
                },
            )
        }
        // Always shown, even when nothing is stored, so the first default view can be saved.
        MODropdownMenuItem(
            text = { Text("Set Default View") },
            onClick = { onDefaultViewClick() },
            leadingIcon = {
                Icon(
                    Icons.Outlined.BookmarkAdd,
                    contentDescription = null,
                    tint = neutralTint,
                )
            },
        )
    }
}

@Preview
@Composable
private fun NavigateSubmenuPreview() {
    MOTheme(true) {
        // hasDefaultView is true so the conditional Show Default View item also appears in the
        // preview.
        NavigateSubmenu(
            expanded = true,
            onDismissRequest = {},
            onPresetClick = {},
            onDefaultViewClick = {},
            hasDefaultView = true,
        )
    }
}
