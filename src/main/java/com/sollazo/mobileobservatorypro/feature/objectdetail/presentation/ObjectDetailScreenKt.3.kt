/*
 * Builds the object detail top bar and wires every button and menu entry to either the view model
 * or caller-owned state. ObjectDetailTopBar passes its inputs to the hoisted actions composable,
 * which shows three controls: a notification bell, a focus button and an overflow menu. The focus
 * button has an optional solar-system dropdown, and the overflow menu appears only for non-primary
 * objects. Menu expansion and dialog visibility live in MutableState objects owned by the caller.
 * Each menu item clears its menu flag before acting, so the menu closes in the same click.
 * TimeControls turns time-button callbacks into ObjectDetailAction values sent through
 * viewModel.onAction.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlButtons
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

// Composables for the object detail screen: the top app bar, its action menus,
// the time controls and the snackbar host.

@Composable
internal fun ObjectDetailTopBar(
    onNavigateBack: () -> Unit,
    viewModel: ObjectDetailViewModel,
    objectId: String,
    title: State<String>,
    subtitle: State<String>,
    uiState: State<ObjectDetailUiState>,
    detailObjectId: String,
    objectType: String,
    onNotify: (Boolean) -> Unit,
    isPlanet: Boolean,
    isMoon: Boolean,
    isSmallBody: Boolean,
    isPrimary: Boolean,
    notificationsEnabled: Boolean,
    notificationTint: Color,
    focusMenuExpanded: MutableState<Boolean>,
    moreMenuExpanded: MutableState<Boolean>,
    onLogObservation: (String, String, String, ObjectDetailUiState) -> Unit,
    canSlew: Boolean,
    onSlewTelescope: ((Double, Double) -> Unit)?,
    showAddToListDialog: MutableState<Boolean>,
    showAddObservationDialog: MutableState<Boolean>
) {
    // An empty objectName yields "Object Details"; for example, "" becomes "Object Details" and
    // "Mars" stays "Mars". The result is passed as the bar's type, not its title.
    val effectiveTitle = uiState.value.objectName.ifEmpty { "Object Details" }
    val action = stringResource(R.string.object_detail_action)
    // The lambda is remembered, keyed on viewModel and objectId, so the same instance is reused
    // across recompositions. A new lambda is built only when either key changes.
    val startCallback = remember(viewModel, objectId) {
        { viewModel.onTopBarAction(objectId) }
    }

    // Reading title.value and subtitle.value here subscribes this composable to those states, so
    // the bar recomposes when they change.
    MOTopAppBar(
        title = title.value,
        subtitle = subtitle.value,
        type = effectiveTitle,
        showBackButton = true,
        onBackClick = onNavigateBack,
        onActionClick = startCallback,
        showMenu = true,
        action = action,
        actions = {
            objectDetailHoistedTopBarActions(
                detailObjectId, objectType, onNotify, isPlanet, isMoon, isSmallBody, isPrimary,
                notificationsEnabled, notificationTint, viewModel, focusMenuExpanded, moreMenuExpanded,
                onLogObservation, uiState, canSlew, onSlewTelescope, showAddToListDialog,
                showAddObservationDialog
            )
        }
    )
}

@Composable
private fun objectDetailHoistedTopBarActions(
    objectId: String,
    objectType: String,
    onNotifyCallback: (Boolean) -> Unit,
    isPlanet: Boolean,
    isMoon: Boolean,
    isSmallBody: Boolean,
    isPrimary: Boolean,
    notificationsEnabled: Boolean,
    notificationTint: Color,
    viewModel: ObjectDetailViewModel,
    focusMenuExpanded: MutableState<Boolean>,
    moreMenuExpanded: MutableState<Boolean>,
    onLogObservation: (String, String, String, ObjectDetailUiState) -> Unit,
    uiState: State<ObjectDetailUiState>,
    canSlew: Boolean,
    onSlewTelescope: ((Double, Double) -> Unit)?,
    showAddToListDialog: MutableState<Boolean>,
    showAddObservationDialog: MutableState<Boolean>
) {
    // The notification bell is only offered for the ISS.
    objectDetailissNotificationBell(
        objectId.contains("25544") && objectType == "ArtificialSatellite",
        notificationsEnabled,
        notificationTint,
        onNotifyCallback
    )

    // Any one of these checks is enough. A moon, for instance, qualifies through isMoon even if
    // its id has no solar-system prefix.
    val showSolarSystemMenu = objectId.startsWith("ID10SolarSystem") || isPlanet || isMoon || isSmallBody ||
        CelestialObjectFactory.isSolarSystemId(objectId)

    Box {
        // For a non-primary solar-system object, a click only opens the dropdown. In every other
        // case it calls onFocusClick directly, for example onFocusClick(true) for the primary
        // object.
        objectDetailFocusIcon(isPrimary) {
            if (showSolarSystemMenu && !isPrimary) {
                focusMenuExpanded.value = true
            } else {
                viewModel.onFocusClick(isPrimary)
            }
        }

        // This repeats the click branch's condition, so focusMenuExpanded is set true only when a
        // dropdown is actually composed to show it.
        if (showSolarSystemMenu && !isPrimary) {
            // Dismissing by tapping outside resets the flag, so the next focus click opens the
            // menu again.
            MODropdownMenu(focusMenuExpanded.value, { focusMenuExpanded.value = false }) {
                // Both items close the menu before calling into the view model, so the menu is
                // gone even if the action navigates away.
                MODropdownMenuItem(
                    text = {
                        objectDetailViewSolarSystem3d()
                    },
                    onClick = {
                        focusMenuExpanded.value = false
                        viewModel.openSolarSystem3d()
                    },
                    leadingIcon = {
                        objectDetailSolarsystem3d()
                    }
                )
                // Asks the view model to edit the object's data, using the same close-then-act
                // order.
                MODropdownMenuItem(
                    text = {
                        objectDetailCalcEdit()
                    },
                    onClick = {
                        focusMenuExpanded.value = false
                        viewModel.editObjectData()
                    },
                    leadingIcon = {
                        objectDetailCalcEditIcon()
                    }
                )
            }
        }
    }

    // Primary objects get no overflow menu, so none of its four entries is reachable for them.
    if (!isPrimary) {
        Box {
            // Toggles the menu, so a second tap on the icon closes an open menu.
            objectDetailMoreVertIcon({ moreMenuExpanded.value = !moreMenuExpanded.value })

            // The call order below sets the order of the entries in the menu. All four entries
            // receive moreMenuExpanded so they can close it.
            MODropdownMenu(moreMenuExpanded.value, { moreMenuExpanded.value = false }) {
                objectDetailHoistedAddMenuItem(showAddToListDialog, moreMenuExpanded)
                objectDetailHoistedObservationMenuItem(showAddObservationDialog, moreMenuExpanded)
                objectDetailHoistedNewLog(onLogObservation, objectId, objectType, uiState, moreMenuExpanded)
                objectDetailHoistedNewSlewMenu(canSlew, onSlewTelescope, uiState, moreMenuExpanded)
            }
        }
    }
}

@Composable
private fun objectDetailHoistedAddMenuItem(
    showDialog: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>
) {
    // The menu closes first and then the dialog flag is raised. Whoever owns showDialog decides
    // what that flag displays.
    MODropdownMenuItem(
        text = {
            objectDetailHoistedAddMenuItemIcon()
        },
        onClick = {
            menuExpanded.value = false
            showDialog.value = true
        },
        leadingIcon = {
            objectDetailHoistedAddAddMenuItem()
        }
    )
}


@Composable
private fun objectDetailHoistedObservationMenuItem(
    showDialog: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>
) {
    // Follows the same close-menu-then-raise-flag pattern as the add-to-list entry, using the
    // observation dialog flag.
    MODropdownMenuItem(
        text = {
            objectDetailHoistedObservationMenuItemIcon()
        },
        onClick = {
            menuExpanded.value = false
            showDialog.value = true
        },
        leadingIcon = {
            objectDetailHoistedObservationMenuItemLead()
        }
    )
}


/**
 * Each time button maps to a single action: forward gives MoveForward, backward gives MoveBack,
 * reset gives ResetToNow, and a step change wraps the chosen TimeStep. canGoForward is passed
 * straight to the buttons.
 */
@Composable
fun TimeControls(
    viewModel: ObjectDetailViewModel,
    canGoForward: Boolean,
    currentTimeStep: TimeStep
) {
    TimeControlButtons(
        canGoForward = canGoForward,
        timeStep = currentTimeStep,
        onTimeStepChange = { viewModel.onAction(ObjectDetailAction.TimeStepChanged(it)) },
        onTimePress = { isForward, isHold ->
            viewModel.onAction(if (isForward) ObjectDetailAction.MoveForward else ObjectDetailAction.MoveBack)
        },
        onResetTime = { viewModel.onAction(ObjectDetailAction.ResetToNow) }
    )
}

@Composable
internal fun ObjectDetailSnackbarHost(snackbarHostState: SnackbarHostState) {
    // Every message queued on snackbarHostState is drawn with a default Snackbar.
    SnackbarHost(snackbarHostState) { data ->
        Snackbar(data)
    }
}

/**
 * Composes nothing unless isISS is true. A click always reports true, whatever the current enabled
 * value. enabled chooses a filled icon in the given tint or an outlined icon in onSurfaceVariant.
 */
@Composable
fun objectDetailissNotificationBell(
    isISS: Boolean,
    enabled: Boolean,
    tint: Color,
    onNotify: (Boolean) -> Unit
) {
    if (isISS) {
        IconButton(onClick = { onNotify(true) }) {
            Icon(
                imageVector = if (enabled) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                contentDescription = stringResource(R.string.iss_notification_settings),
                tint = if (enabled) tint else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * The click behaviour comes from the caller. Only the accessibility description changes with
 * isPrimary.
 */
@Composable
private fun objectDetailFocusIcon(isPrimary: Boolean, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                imageVector = Icons.Filled.CenterFocusStrong,
                contentDescription = if (isPrimary) stringResource(R.string.view_in_solar_system_3d)
                else stringResource(R.string.center_in_sky_view)
            )
        }
    )
}


/**
 * Bare icon button; the caller supplies the toggle behaviour through onClick.
 */
@Composable
private fun objectDetailMoreVertIcon(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = { 
            Icon(
                imageVector = Icons.Default.MoreVert, 
                contentDescription = "More" 
            )
        }
    )
}


/**
 * The description is null because the adjacent menu text already labels this item.
 */
@Composable
private fun objectDetailSolarsystem3d() {
    Icon(
        imageVector = Icons.Default.Language, 
        contentDescription = null 
    )
}


/**
 * Label for the 3D view entry, from the same string resource that the focus icon uses for primary
 * objects.
 */
@Composable
private fun objectDetailViewSolarSystem3d() {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.view_in_solar_system_3d)
    )
}


/**
 * Leading icon of the edit entry; the text beside it labels it, so the description is null.
 */
@Composable
private fun objectDetailCalcEditIcon() {
    Icon(
        imageVector = Icons.Default.Edit, 
        contentDescription = null 
    )
}


/**
 * Fixed label text for the edit entry.
 */
@Composable
private fun objectDetailCalcEdit() {
    Text(
        text = "Edit Data"
    )
}


/**
 * Renders the text label "Add to List", not an icon, for the add-to-list entry.
 */
@Composable
private fun objectDetailHoistedAddMenuItemIcon() {
    Text(
        text = "Add to List"        
    )
}


/**
 * Plus icon shown as the add-to-list entry's leading icon.
 */
@Composable
private fun objectDetailHoistedAddAddMenuItem() {
    Icon(
        imageVector = Icons.Default.Add, 
        contentDescription = null 
    )
}


/**
 * Renders the text label for the observation entry.
 */
@Composable
private fun objectDetailHoistedObservationMenuItemIcon() {
    Text(
        text = "Add Observation"
    )
}


/**
 * Auto-mirrored list icon, so it flips in right-to-left layouts.
 */
@Composable
private fun objectDetailHoistedObservationMenuItemLead() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.List, 
        contentDescription = null 
    )
}


