/*
 * Defines private sample composables for equipment list rows. One column stacks a selected
 * telescope, an unselected telescope and an unselected eyepiece, three more columns each show a
 * single row, and the last composable draws an error-tinted delete icon. Every row gets no-op
 * click and swipe callbacks and an empty swipeActionIcons slot, so nothing reacts to input and no
 * state is shared. Each row depends only on its hard-coded Equipment values and its isSelected
 * flag. All columns use the same background color, so the rows are seen against one backdrop.
 */
package com.sollazo.feature.equipment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.mobileobservatory.R

/**
 * List item previews
 */
@Composable
private fun listItemsPreview() {
    // The column has no padding, so rows meet its edges and each other directly. The second
    // telescope passes mount = null and isComputerized = false, and it ends with a positional 1
    // instead of 0. Those are the only null-mount and non-zero inputs in this group.
    Column(
        modifier = Modifier
            .background(Color(0xFF0A0E27)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selected telescope list item
        TelescopeListItem(
            telescope = Equipment.Telescope(
                id = 1L,
                name = "Celestron C8",
                brand = "Celestron",
                aperture = 203.0,
                focalLength = 2032.0,
                type = "SCT",
                mount = "Alt-Az",
                isComputerized = true,
                notes = null,
                0
            ),
            isSelected = true,
            onClick = {},
            onSwipeToEdit = {},
            onSwipeToDelete = {},
            swipeActionIcons = { }
        )

        // Unselected telescope list item
        TelescopeListItem(
            telescope = Equipment.Telescope(
                id = 2L,
                name = "Sky-Watcher Evostar 72",
                brand = "Sky-Watcher",
                aperture = 72.0,
                focalLength = 420.0,
                type = "Refractor",
                mount = null,
                isComputerized = false,
                notes = null,
                1
            ),
            isSelected = false,
            onClick = {},
            onSwipeToEdit = {},
            onSwipeToDelete = {},
            swipeActionIcons = { }
        )

        // Unselected eyepiece list item
        EyepieceListItem(
            eyepiece = Equipment.Eyepiece(
                id = 1L,
                name = "Nagler Type 6 11mm",
                brand = "Tele Vue",
                focalLength = 11.0,
                apparentFov = 82.0,
                type = "Nagler",
                barrelType = 1.25,
                eyeRelief = 12.0,
                notes = null,
                0
            ),
            isSelected = false,
            onClick = {},
            onSwipeToEdit = {},
            onSwipeToDelete = {},
            swipeActionIcons = {}
        )
    }
}

/**
 * Shows a single selected telescope row with a different data set from the first row of
 * listItemsPreview: an EQ mount, no computerized flag and a 1000.0 focal length.
 */
@Composable
private fun selectedTelescopeItem() {
    // The column wraps its content, so the height of the one row sets the height of the column.
    Column(
        modifier = Modifier
            .background(Color(0xFF0A0E27)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selected telescope list item
        TelescopeListItem(
            telescope = Equipment.Telescope(
                id = 1L,
                name = "Sky-Watcher 200P",
                brand = "Sky-Watcher",
                aperture = 200.0,
                focalLength = 1000.0,
                type = "Newtonian",
                mount = "EQ",
                isComputerized = false,
                notes = null,
                0
            ),
            isSelected = true,
            onClick = {},
            onSwipeToEdit = {},
            onSwipeToDelete = {},
            swipeActionIcons = {}
        )
    }
}

/**
 * Uses the same Celestron C8 values as the first row of listItemsPreview, except that isSelected
 * is false. The two samples differ only in selection state.
 */
@Composable
private fun unselectedTelescopeItem() {
    Column(
        modifier = Modifier
            .background(Color(0xFF0A0E27)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unselected telescope list item
        TelescopeListItem(
            telescope = Equipment.Telescope(
                id = 1L,
                name = "Celestron C8",
                brand = "Celestron",
                aperture = 203.0,
                focalLength = 2032.0,
                type = "SCT",
                mount = "Alt-Az",
                isComputerized = true,
                notes = null,
                0
            ),
            isSelected = false,
            onClick = {},
            onSwipeToEdit = {},
            onSwipeToDelete = {},
            swipeActionIcons = {}
        )
    }
}

/**
 * Repeats the eyepiece from listItemsPreview with isSelected set to true. It is the only eyepiece
 * sample here shown in the selected state.
 */
@Composable
private fun eyepieceItem() {
    Column(
        modifier = Modifier
            .background(Color(0xFF0A0E27)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selected eyepiece list item
        EyepieceListItem(
            eyepiece = Equipment.Eyepiece(
                id = 1L,
                name = "Nagler Type 6 11mm",
                brand = "Tele Vue",
                focalLength = 11.0,
                apparentFov = 82.0,
                type = "Nagler",
                barrelType = 1.25,
                eyeRelief = 12.0,
                notes = null,
                0
            ),
            isSelected = true,
            onClick = {},
            onSwipeToEdit = {},
            onSwipeToDelete = {},
            swipeActionIcons = {}
        )
    }
}

/**
 * Draws the Delete material icon at 20.dp with an accessibility label from R.string.delete. It is
 * a plain composable with no click handling of its own.
 */
@Composable
private fun deleteIcon() {
    // Both stringResource and MaterialTheme.colorScheme read from the composition. The label
    // therefore follows the current locale's resources, and the tint follows whatever
    // MaterialTheme wraps the call.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = stringResource(R.string.delete),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.error
    )
}
