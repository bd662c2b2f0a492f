/*
 * Renders one row for a user's saved preset: an icon, the preset name, and a check mark when the
 * preset is active. A tap runs the caller's select callback. A long press gives haptic feedback
 * and sets a remembered flag that opens a dropdown with Edit, Rename and Delete. Each option
 * closes the menu before calling its own callback, and dismissing the menu clears the flag too.
 * Two dark-theme previews show an active and an inactive preset.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatorypro.core.resources.R
import java.time.LocalDate

/**
 * Menu item for a user-saved preset, with a context menu opened by a long press.
 *
 * @param preset The user event preset to display.
 * @param isActive Whether this preset is currently active (selected).
 * @param onClick Callback invoked when the menu item is clicked.
 * @param onEdit Callback invoked when the "Edit" context menu option is tapped.
 * @param onRename Callback invoked when the "Rename" context menu option is tapped.
 * @param onDelete Callback invoked when the "Delete" context menu option is tapped.
 * @param modifier Modifier for the menu item.
 */
@Composable
fun UserPresetMenuItem(
    preset: UserEventPreset,
    isActive: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Whether the context menu is open; remember keeps the value across recompositions, and it
    // starts closed again whenever this item re-enters the composition.
    var showContextMenu by remember { mutableStateOf(false) }
    // Read here in composable scope because a composition local cannot be read inside the
    // long-press lambda, which only captures the value.
    val haptics = LocalHapticFeedback.current

    // The Box holds both the row and the dropdown, so the menu is placed relative to this item's
    // bounds.
    Box(modifier = modifier) {
        // combinedClickable comes before padding, so the whole padded area, not just the inner
        // content, reacts to taps and long presses.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = onClick,
                    onLongClick = {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        showContextMenu = true
                    }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Decorative icon, so contentDescription is null; its tint is a fixed color rather
            // than one taken from the theme.
            Icon(
                painter = painterResource(R.drawable.ic_user_preset),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFFFB74D)
            )
            // Fixed gap between the preset icon and the name.
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the name the width left over after the icon, spacer and optional
            // check mark are measured. This pushes the check mark to the row's end, and a long
            // name cannot squeeze it out.
            Text(
                text = preset.name,
                color = Color(0xFFE0E0E0),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f)
            )
            // Only the active preset shows the check mark; inactive rows leave that trailing space
            // to the name.
            if (isActive) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = Color(0xFF26C6DA)
                )
            }
        }

        // Shown only while showContextMenu is true. A tap outside or a back press calls
        // onDismissRequest, which resets the flag so the next long press can open the menu again.
        DropdownMenu(
            expanded = showContextMenu,
            onDismissRequest = { showContextMenu = false },
            modifier = Modifier.background(Color(0xFF2A3548), RectangleShape)
        ) {
            // Each item clears the flag first and only then invokes its callback, so the menu is
            // closed before the caller reacts.
            DropdownMenuItem(
                text = { Text("Edit") },
                onClick = {
                    showContextMenu = false
                    onEdit()
                },
                leadingIcon = { Icon(Icons.Filled.Tune, contentDescription = null) }
            )
            DropdownMenuItem(
                text = { Text("Rename") },
                onClick = {
                    showContextMenu = false
                    onRename()
                },
                leadingIcon = { Icon(Icons.Filled.Edit, contentDescription = null) }
            )
            DropdownMenuItem(
                text = { Text("Delete") },
                onClick = {
                    showContextMenu = false
                    onDelete()
                },
                leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null) }
            )
        }
    }
}

/**
 * Active-state preview: the trailing check mark is visible, and all callbacks are no-ops.
 */
@Preview(showBackground = true)
@Composable
private fun UserPresetMenuItemActivePreview() {
    MOTheme(darkTheme = true) {
        UserPresetMenuItem(
            preset = UserEventPreset(
                id = 1,
                name = "My Moon",
                enabledEventTypes = setOf("moon_phase")
            ),
            isActive = true,
            onClick = {},
            onEdit = {},
            onRename = {},
            onDelete = {}
        )
    }
}

/**
 * Inactive-state preview: no check mark, and a preset with two enabled event types.
 */
@Preview(showBackground = true)
@Composable
private fun UserPresetMenuItemPreview() {
    MOTheme(darkTheme = true) {
        UserPresetMenuItem(
            preset = UserEventPreset(
                id = 2,
                name = "Eclipse Watcher",
                enabledEventTypes = setOf("lunar_eclipse", "solar_eclipse")
            ),
            isActive = false,
            onClick = {},
            onEdit = {},
            onRename = {},
            onDelete = {}
        )
    }
}
