/*
 * Lays out a starmap toolbar row with a field-of-view dropdown, a marker toggle, and a path toggle
 * that a spinner replaces while loading. The caller supplies the selected option and both
 * visibility flags, and every tap is reported back through a callback, so icons, labels and the
 * checked item change only when the caller recomposes with new values. The dropdown keeps just one
 * piece of local state, its open flag. Three previews render fixed variants of the row.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.outlined.GridOff
import androidx.compose.material.icons.outlined.GridOn
import androidx.compose.material.icons.outlined.Timeline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.component.MOIconButton
import com.sollazo.designsystem.component.MOIconButtonVariant
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption

/**
 * Never changes option, markersVisible or pathVisible itself. includeFovOne only decides whether
 * the dropdown lists FOV_1; it does not affect an option that is already selected.
 */
@Composable
fun StarmapControlButtons(
    option: StarmapFovOption,
    markersVisible: Boolean,
    pathVisible: Boolean,
    includeFovOne: Boolean,
    loading: Boolean,
    onSelect: (StarmapFovOption) -> Unit,
    onToggleMarkers: () -> Unit,
    onTogglePath: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FovDropdownButton(
            option = option,
            onSelect = onSelect,
            includeFovOne = includeFovOne,
        )

        // One tint is shared by both icon buttons and the spinner so the row draws in a single
        // accent colour.
        val iconTint = Color(0xFF80DEEA)

        // Both the icon (grid on or off) and the content description follow markersVisible: the
        // hide string is used while markers are shown, the show string while they are hidden.
        MOIconButton(
            icon = if (markersVisible) Icons.Outlined.GridOn else Icons.Outlined.GridOff,
            contentDescription =
                stringResource(
                    if (markersVisible) R.string.starmap_hide_markers else R.string.starmap_show_markers,
                ),
            onClick = onToggleMarkers,
            variant = MOIconButtonVariant.Standard,
            selected = markersVisible,
            color = iconTint,
        )

        // While loading, the path toggle is replaced by a 48dp box that centres a 20dp spinner, so
        // the path cannot be toggled until loading is false.
        if (loading) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp,
                    color = iconTint,
                )
            }
        } else {
            // Unlike the marker button, the icon stays the same; only selected and the content
            // description change with pathVisible.
            MOIconButton(
                icon = Icons.Outlined.Timeline,
                contentDescription =
                    stringResource(
                        if (pathVisible) R.string.starmap_hide_path else R.string.starmap_show_path,
                    ),
                onClick = onTogglePath,
                variant = MOIconButtonVariant.Standard,
                selected = pathVisible,
                color = iconTint,
            )
        }
    }
}

/**
 * Opens a menu of StarmapFovOption entries and reports the chosen entry through onSelect; it does
 * not track the selection, so the label shows whatever option the caller passes.
 */
@Composable
private fun FovDropdownButton(
    option: StarmapFovOption,
    onSelect: (StarmapFovOption) -> Unit,
    includeFovOne: Boolean,
    modifier: Modifier = Modifier,
) {
    // remember keeps the open flag across recompositions; it starts false again if this composable
    // leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        TextButton(onClick = { expanded = true }) {
            // A null n shows the fill string; otherwise n is cut by toInt, so 10.0 shows as "10°"
            // and 2.7 as "2°".
            Text(
                text = if (option.n == null) stringResource(R.string.starmap_fov_fill) else "${option.n.toInt()}°",
                color = MaterialTheme.colorScheme.onSurface,
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        // Entries appear in enum declaration order. The entry equal to option gets an empty
        // trailingIcon lambda while the others get null. Picking an item calls onSelect before
        // closing the menu.
        MODropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // The 1° option is only offered when the caller allows it
            StarmapFovOption.entries
                .filter { includeFovOne || it != StarmapFovOption.FOV_1 }
                .forEach { candidate ->
                    MODropdownMenuItem(
                        text = {
                            if (candidate.n == null) {
                                Text(stringResource(R.string.starmap_fov_fill))
                            } else {
                                // Menu items append the fov_label string after the degrees, while
                                // the button label shows only the number and degree sign.
                                Text("${candidate.n.toInt()}° ${stringResource(R.string.fov_label)}")
                            }
                        },
                        onClick = {
                            onSelect(candidate)
                            expanded = false
                        },
                        trailingIcon = if (candidate == option) { {} } else { null },
                    )
                }
        }
    }
}

/**
 * Shows markers and path both visible, with the first enum entry selected and FOV_1 left out of
 * the menu.
 */
@Composable
@PreviewLightDark
private fun StarmapControlButtonsPreview() {
    MOTheme(darkTheme = true) {
        StarmapControlButtons(
            option = StarmapFovOption.entries.first(),
            markersVisible = true,
            pathVisible = true,
            includeFovOne = false,
            loading = false,
            onSelect = {},
            onToggleMarkers = {},
            onTogglePath = {},
        )
    }
}

/**
 * Shows hidden markers with the path visible, so the marker icon appears in its grid-off state.
 */
@Composable
@PreviewLightDark
private fun StarmapControlButtonsPathEnabledPreview() {
    MOTheme(darkTheme = true) {
        StarmapControlButtons(
            option = StarmapFovOption.entries.first(),
            markersVisible = false,
            pathVisible = true,
            includeFovOne = false,
            loading = false,
            onSelect = {},
            onToggleMarkers = {},
            onTogglePath = {},
        )
    }
}

/**
 * Shows the loading state, where the spinner replaces the path toggle; this is the only preview
 * that lists FOV_1.
 */
@Composable
@PreviewLightDark
private fun StarmapControlButtonsLoadingPreview() {
    MOTheme(darkTheme = true) {
        StarmapControlButtons(
            option = StarmapFovOption.entries.first(),
            markersVisible = true,
            pathVisible = false,
            includeFovOne = true,
            loading = true,
            onSelect = {},
            onToggleMarkers = {},
            onTogglePath = {},
        )
    }
}
