/*
 * Builds two private composables from layout modifiers and hard-coded sample values: a thin
 * centered bar at the top of a full-width column, and a padded column that hands
 * ShowTelescopeDetailsDefault a fully populated Equipment.Telescope. Neither takes parameters or
 * holds state, so each renders the same output every time it is composed.
 */
package com.sollazo.feature.equipment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sollazo.feature.equipment.domain.model.Equipment

@Composable
private fun dragHandle() {
    // Drag handle
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Spacer has no content of its own. The visible bar is its background, drawn over a
        // 4.dp height and 10% of the column width. The column's horizontal centering puts the bar
        // in the middle.
        Spacer(
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth(0.10f)
                .background(
                    color = Color.LightGray.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}

@Composable
private fun telescopeDetails() {
    // Background is applied before padding, so the sheet color fills the 20.dp padding as well as
    // the content.
    Column(
        modifier = Modifier
            .background(sheetContainerColor)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every field is filled, including notes, so the details view receives no null inputs. The
        // trailing positional 0 fills the parameter after notes; Kotlin accepts it only because
        // every named argument sits in its declared position.
        ShowTelescopeDetailsDefault(
            telescope = Equipment.Telescope(
                id = 1L,
                name = "Celestron C8",
                brand = "Celestron",
                aperture = 203.0,
                focalLength = 2032.0,
                type = "Schmidt-Cassegrain",
                mount = "Alt-Az",
                isComputerized = true,
                notes = "Great for planetary observation",
                0,
            ),
        )
    }
}
