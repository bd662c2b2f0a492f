/*
 * Holds small composables for the info affordances beside the physical data and variable star
 * cards. Each section keeps its own remembered flag: tapping the header button sets it to true,
 * which shows an MOAlertDialog, and dismissing the dialog sets it back to false. The button
 * variants write to a MutableState owned by the caller instead, so the caller must hold the flag
 * and show the dialog. The icon variants draw only the 20dp info glyph in the given tint; the
 * buttons wrap it in a 32dp touch target.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.DoubleStarCard
import com.sollazo.designsystem.component.DoubleStarData
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.PhysicalDataCard
import com.sollazo.designsystem.component.variablestar.VariableStarCard
import com.sollazo.designsystem.component.variablestar.VariableStarData
import com.sollazo.mobileobservatory.R.string

/**
 * Draws the bare info icon, labelled with the ephemeris info title, for a caller that supplies its
 * own click handling.
 */
@Composable
private fun SolarSystemEphemerisInfoIcon(tint: Color) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(string.star_ephemeris_info_title),
        modifier = Modifier.size(20.dp),
        tint = tint
    )
}

/**
 * Draws the physical data card with an info button in its header, plus the matching dialog. The
 * card content comes from state.value.physicalProperties, so a new UI state recomposes the card.
 */
@Composable
private fun PhysicalDataSection(
    requester: BringIntoViewRequester,
    state: State<ObjectDetailUiState>,
    tint: Color
) {
    // This flag is local to this call site, so two sections on screen open and close their dialogs
    // independently. remember keeps it across recompositions, but it resets to false if the
    // section leaves composition.
    var isInfoDialogVisible by remember { mutableStateOf(false) }
    // The requester is attached to the Box around the card, so a caller calling bringIntoView on
    // it scrolls the card into view. The dialog is not part of that area.
    Box(Modifier.bringIntoViewRequester(requester)) {
        PhysicalDataCard(
            physicalProperties = state.value.physicalProperties,
            headerAction = {
                IconButton(
                    onClick = { isInfoDialogVisible = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = stringResource(string.physical_data_info_title),
                        modifier = Modifier.size(20.dp),
                        tint = tint
                    )
                }
            }
        )
    }
    // The dialog sits outside the Box and is driven only by the flag. onDismiss clears the flag so
    // the next tap can open it again. The body scrolls, with its height capped at 400.
    MOAlertDialog(
        isVisible = isInfoDialogVisible,
        onDismiss = { isInfoDialogVisible = false },
        title = stringResource(string.physical_data_info_title),
        body = stringResource(string.physical_data_info_body),
        primaryButtonText = stringResource(android.R.string.ok),
        primaryButtonTextAlignment = TextAlign.Start,
        isScrollable = true,
        maxHeightDp = 400
    )
}

/**
 * Opens the dialog by setting the caller's flag to true. Nothing in this function sets it back to
 * false, so the caller's dismiss handler must reset it.
 */
@Composable
private fun PhysicalDataInfoButton(
    state: MutableState<Boolean>,
    tint: Color,
    scope: RowScope
) {
    IconButton(onClick = { state.value = true }, modifier = Modifier.size(32.dp)) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(string.physical_data_info_title),
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}

@Composable
private fun PhysicalDataInfoIcon(tint: Color) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(string.physical_data_info_title),
        modifier = Modifier.size(20.dp),
        tint = tint
    )
}

/**
 * Draws the variable star card with a header info button and its dialog, following the same flag
 * pattern as the physical data section.
 */
@Composable
private fun VariableStarInfoSection(
    data: VariableStarData,
    state: State<Number>,
    tint: Color
) {
    var isInfoDialogVisible by remember { mutableStateOf(false) }

    VariableStarCard(
        data = data,
        raJ2000 = state.value.toDouble(),
        headerAction = {
            IconButton(
                onClick = { isInfoDialogVisible = true },
                modifier = Modifier.size(32.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = stringResource(string.variable_star_info_title),
                    modifier = Modifier.size(20.dp),
                    tint = tint
                )
            }
        }
    )

    MOAlertDialog(
        isVisible = isInfoDialogVisible,
        onDismiss = { isInfoDialogVisible = false },
        title = stringResource(string.variable_star_info_title),
        body = stringResource(string.variable_star_info_body),
        primaryButtonText = stringResource(android.R.string.ok),
        primaryButtonTextAlignment = TextAlign.Start,
        isScrollable = true,
        maxHeightDp = 400
    )
}

/**
 * Sets the caller-owned flag to true, the same way the physical data button does.
 */
@Composable
private fun VariableStarInfoButton(
    state: MutableState<Boolean>,
    tint: Color,
    scope: RowScope
) {
    IconButton(onClick = { state.value = true }, modifier = Modifier.size(32.dp)) {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = stringResource(string.variable_star_info_title),
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}

/**
 * Draws the bare info icon labelled with the variable star info title, with no click handling.
 */
@Composable
private fun VariableStarInfoIcon(tint: Color) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(string.variable_star_info_title),
        modifier = Modifier.size(20.dp),
        tint = tint
    )
}

/**
 * Small info-only legends for constellations and asterism group colours.
 * Shared by the HUD and VR sky layers so both surfaces stay in sync.
 */
// [OMITTED 487 lines]
