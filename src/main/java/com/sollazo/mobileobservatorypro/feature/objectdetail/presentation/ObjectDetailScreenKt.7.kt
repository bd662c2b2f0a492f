/*
 * Builds the object detail screen's info-card sections for rise/set times, ephemeris, physical
 * ephemeris and star ephemeris data. Each section reads its values from uiState.value, shows a
 * design-system card inside a Box and passes an info IconButton as the card's trailing content.
 * Each section also keeps its own remembered Boolean that drives an MOAlertDialog. The button sets
 * that flag (the ephemeris button toggles it), and the dialog's onDismiss clears it, so that flag
 * is the only state the button and dialog share. Most sections attach the caller's
 * BringIntoViewRequester to the Box; the physical section can skip it.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.PhysicalEphemerisCard
import com.sollazo.designsystem.component.RiseSetCard
import com.sollazo.designsystem.component.StarEphemerisCard
import com.sollazo.mobileobservatory.R

// Rise / set card with info dialog
@Composable
private fun riseSetSection(
    bringIntoViewRequester: BringIntoViewRequester,
    uiState: State<ObjectDetailUiState>,
    contentColour: Color,
) {
    // remember keeps the flag across recompositions, and it starts false so the dialog is hidden
    // when the section first appears. The flag is recreated as false if the section leaves and
    // re-enters composition.
    val riseSetInfoVisible = remember { mutableStateOf(false) }

    // Attaching the requester here lets a caller holding the same BringIntoViewRequester scroll
    // this card into view.
    Box(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester), contentAlignment = Alignment.Center) {
        RiseSetCard(
            riseTime = uiState.value.riseTime,
            transitTime = uiState.value.transitTime,
            setTime = uiState.value.setTime,
            riseAzimuth = uiState.value.riseAzimuth,
            transitAltitude = uiState.value.transitAltitude,
            setAzimuth = uiState.value.setAzimuth,
            localRiseTime = uiState.value.localRiseTime,
            localRiseAzimuth = uiState.value.localRiseAzimuth,
            localSetTime = uiState.value.localSetTime,
            localSetAzimuth = uiState.value.localSetAzimuth,
            isLoading = uiState.value.isLoading,
            trailingContent = {
                riseSetInfoButton(riseSetInfoVisible, contentColour)
            },
        )
    }

    // This dialog is a sibling of the Box rather than inside it, and it is composed on every pass
    // with showDialog bound to the flag. Clearing the flag in onDismiss is what lets the next tap
    // on the info button open it again.
    MOAlertDialog(
        showDialog = riseSetInfoVisible.value,
        onDismiss = { riseSetInfoVisible.value = false },
        dialogTitle = stringResource(R.string.rise_set_info_title),
        dialogText = stringResource(R.string.rise_set_info_body),
        confirmButtonText = stringResource(android.R.string.ok),
        dialogTextAlign = TextAlign.Start,
        scrollable = true,
        maxHeight = 400,
    )
}

/**
 * This is declared as a RowScope extension, so it can only be called where a RowScope receiver
 * exists, here the card's trailingContent lambda. It only ever sets the flag to true; closing is
 * left to the dialog's onDismiss.
 */
@Composable
private fun RowScope.riseSetInfoButton(riseSetInfoVisible: MutableState<Boolean>, contentColour: Color) {
    IconButton(
        onClick = { riseSetInfoVisible.value = true },
        modifier = Modifier.size(32.dp),
    ) {
        riseSetInfoIcon(contentColour)
    }
}

@Composable
private fun riseSetInfoIcon(contentColour: Color) {
    // The content description reuses the dialog's title string, so accessibility services announce
    // the same text the dialog shows.
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.rise_set_info_title),
        modifier = Modifier.size(20.dp),
        tint = contentColour,
    )
}

// Ephemeris card with info dialog
@Composable
private fun physicalEphemerisCardSection(
        bringIntoViewRequester: BringIntoViewRequester,
        uiState: State<ObjectDetailUiState>,
        contentColour: Color,
) {
    // Unlike the rise/set section, the flag and the dialog are both declared inside the Box here.
    Box(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
            contentAlignment = Alignment.Center,
    ) {
        val infoVisible = remember { mutableStateOf(false) }
        // The card's title and subtitle come from the star_ephemeris strings, while its rows come
        // from ephemerisFields and ephemerisHeader.
        PhysicalEphemerisCard(
                title = stringResource(R.string.star_ephemeris_card_title),
                subtitle = stringResource(R.string.star_ephemeris_card_subtitle),
                fields = uiState.value.ephemerisFields,
                headerFields = uiState.value.ephemerisHeader,
                trailingContent = {
                    ephemerisInfoButton(infoVisible, contentColour)
                },
        )

        MOAlertDialog(
                showDialog = infoVisible.value,
                onDismiss = { infoVisible.value = false },
                dialogTitle = stringResource(R.string.ephemeris_info_title),
                dialogText = stringResource(R.string.ephemeris_info_body),
                confirmButtonText = stringResource(android.R.string.ok),
                dialogTextAlign = TextAlign.Start,
                scrollable = true,
                maxHeight = 400,
        )
    }
}

/**
 * This is not a RowScope extension, so it can be called from any composable scope. Its click
 * negates the flag instead of setting it, which turns a closed dialog (false) into an open one
 * (true).
 */
@Composable
private fun ephemerisInfoButton(infoVisible: MutableState<Boolean>, contentColour: Color) {
    IconButton(
            onClick = { infoVisible.value = !infoVisible.value },
            modifier = Modifier.size(32.dp),
    ) {
        ephemerisInfoIcon(contentColour)
    }
}

@Composable
private fun ephemerisInfoIcon(contentColour: Color) {
    Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.ephemeris_info_title),
            modifier = Modifier.size(20.dp),
            tint = contentColour,
    )
}

// Physical ephemeris card with info dialog; the Moon texts are used when terminator features are present
@Composable
private fun physicalEphemerisSection(
        bringIntoViewDisabled: Boolean,
        bringIntoViewRequester: BringIntoViewRequester,
        uiState: State<ObjectDetailUiState>,
        contentColour: Color,
) {
    // The Moon case is inferred from data alone. Any non-empty terminatorFeatures list selects the
    // Moon title and body, and an empty list selects the generic ones.
    val isMoon = uiState.value.terminatorFeatures.isNotEmpty()
    val physicalEphemerisInfoVisible = remember { mutableStateOf(false) }

    // The chosen title feeds both the dialog and the icon's content description, so the two always
    // agree for the current object.
    val physicalInfoTitle =
            if (isMoon) stringResource(R.string.moon_physical_ephemeris_info_title)
            else stringResource(R.string.physical_ephemeris_info_title)
    val physicalInfoText =
            if (isMoon) stringResource(R.string.moon_physical_ephemeris_info_body)
            else stringResource(R.string.physical_ephemeris_info_body)

    // When bringIntoViewDisabled is true, the Box gets a plain Modifier and the requester is never
    // attached. Requests made through that requester then cannot target this card.
    val physicalEphemerisBringIntoViewModifier =
            if (bringIntoViewDisabled) Modifier
            else Modifier.bringIntoViewRequester(bringIntoViewRequester)

    Box(
            modifier = physicalEphemerisBringIntoViewModifier,
            contentAlignment = Alignment.Center,
    ) {
        // This card gets no title or subtitle arguments, only the physical fields and header from
        // the UI state.
        PhysicalEphemerisCard(
            fields = uiState.value.physicalEphemerisFields,
            headerFields = uiState.value.physicalEphemerisHeader,
            trailingContent = {
                physicalInfoButton(
                    physicalEphemerisInfoVisible,
                    physicalInfoTitle,
                    contentColour,
                )
            },
        )
    }

    // Title and text are the values picked above, so a state change that empties or fills
    // terminatorFeatures switches the dialog's wording on the next recomposition.
    MOAlertDialog(
        showDialog = physicalEphemerisInfoVisible.value,
        onDismiss = { physicalEphemerisInfoVisible.value = false },
        dialogTitle = physicalInfoTitle,
        dialogText = physicalInfoText,
        confirmButtonText = stringResource(android.R.string.ok),
        dialogTextAlign = TextAlign.Start,
        scrollable = true,
        maxHeight = 400,
    )
}

/**
 * The title is passed in, not looked up, because it depends on the Moon check made by the caller.
 */
@Composable
private fun RowScope.physicalInfoButton(
    physicalEphemerisInfoVisible: MutableState<Boolean>,
    physicalInfoTitle: String,
    contentColour: Color,
) {
    IconButton(
        onClick = { physicalEphemerisInfoVisible.value = true },
        modifier = Modifier.size(32.dp),
    ) {
        physicalInfoIcon(physicalInfoTitle, contentColour)
    }
}

@Composable
private fun physicalInfoIcon(physicalInfoTitle: String, contentColour: Color) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = physicalInfoTitle,
        modifier = Modifier.size(20.dp),
        tint = contentColour,
    )
}

// Star ephemeris card with info dialog
@Composable
private fun starEphemerisSection(
        bringIntoViewRequester: BringIntoViewRequester,
        uiState: State<ObjectDetailUiState>,
        contentColour: Color,
) {
    Box(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
            contentAlignment = Alignment.Center,
    ) {
        // The flag is remembered inside the Box content, alongside the card and dialog that use
        // it.
        val starInfoVisible = remember { mutableStateOf(false) }
        // All six positional values are read from the same uiState.value snapshot at composition
        // time.
        StarEphemerisCard(
                constellation = uiState.value.constellation,
                rightAscension = uiState.value.rightAscension,
                declination = uiState.value.declination,
                hourAngle = uiState.value.hourAngle,
                azimuth = uiState.value.azimuth,
                altitude = uiState.value.altitude,
                trailingContent = {
                    starInfoButton(starInfoVisible, contentColour)
                },
        )

        MOAlertDialog(
            showDialog = starInfoVisible.value,
            onDismiss = { starInfoVisible.value = false },
            dialogTitle = stringResource(R.string.star_ephemeris_info_title),
            dialogText = stringResource(R.string.star_ephemeris_info_body),
            confirmButtonText = stringResource(android.R.string.ok),
            dialogTextAlign = TextAlign.Start,
            scrollable = true,
            maxHeight = 400,
        )
    }
}

/**
 * Unlike the other sections, the icon is built inline here. It uses the star ephemeris info title
 * as its content description, matching the dialog title.
 */
@Composable
private fun RowScope.starInfoButton(infoVisible: MutableState<Boolean>, contentColour: Color) {
    IconButton(
        onClick = { infoVisible.value = true },
        modifier = Modifier.size(32.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.star_ephemeris_info_title),
            modifier = Modifier.size(20.dp),
            tint = contentColour,
        )
    }
}
