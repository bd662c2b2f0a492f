/*
 * Builds the telescope control destination as one composable that ties two Hilt view models to the
 * shared Julian date manager and analytics. It gathers the view models' flows and the date
 * LiveData into Compose state and works out the current target's altitude again whenever the
 * target or date changes. It hands callbacks to the control screen that either navigate or set
 * local visibility flags. Those flags and a pending replace/append pair decide which bottom sheets
 * and dialogs are composed after the screen, so each overlay opens and closes through
 * recomposition alone.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreen
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheet
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheet
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheet
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListViewModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

// Telescope control destination. Shown only when the premium gate allows it: it collects
// the view model state, derives the current target's altitude and details, and shows the
// control screen with its sheets and dialogs.
@Composable
private fun AnimatedContentScope.telescopeControlRoute(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: (String) -> Unit,
    jdPositionManager: JDPositionManager,
    analyticsManager: AnalyticsManager,
    resources: Resources,
    backStackEntry: NavBackStackEntry,
) {
    // These flags are held with remember, so they survive recomposition but reset when the
    // destination leaves composition. Each overlay below is composed only while its flag is true.
    var observingListPickerVisible by remember { mutableStateOf(false) }
    var workingListBottomSheetVisible by remember { mutableStateOf(false) }
    var targetDetailVisible by remember { mutableStateOf(false) }
    var licenseInformationVisible by remember { mutableStateOf(false) }
    // Holds the list name and targets picked in the observing list picker until the user confirms
    // or cancels. A non-null value is what shows the confirmation dialog.
    var pendingReplaceAppend by remember { mutableStateOf<Pair<String, List<GotoTarget>>?>(null) }
    val viewModel: TelescopeControlViewModel = hiltViewModel()
    val workingListViewModel: WorkingListViewModel = hiltViewModel()
    // The optional "scrollTo" argument arrives URI-encoded, so it is decoded before going to the
    // screen as the RA highlight. A missing argument gives null.
    val scrollToRaw = backStackEntry.arguments?.getString("scrollTo")
    val targetRaHighlight = scrollToRaw?.let { Uri.decode(it) }
    val currentTarget by viewModel.currentTarget.collectAsState()
    val connectionState by viewModel.connectionState.collectAsState()
    val currentJdValue by jdPositionManager.jdPosition.observeAsState()
    val snackbarHostStateCommon = remember { SnackbarHostState() }
    val replaceAppendMessage by workingListViewModel.replaceAppendMessage.collectAsState()
    val context = LocalContext.current

    // Keyed on target and date, so the altitude is worked out again only when one of them changes.
    // If either is missing the result is null, and the screen gets no altitude.
    val currentAltDegrees = remember(currentTarget, currentJdValue) {
        val target = currentTarget
        val jd = currentJdValue
        if (target != null && jd != null) {
            val dp = jd.toDatePosition()
            // Prefers coordinates from the object the factory builds from the target's drawable
            // key. If there is no key or the factory returns null, this is null and the catalogue
            // fallback is used.
            val fixedCoords: Coordinates3D? =
                target.drawableKey?.let { drawableKey ->
                    CelestialObjectFactory
                        .createFromDrawableId(context, drawableKey, dp)
                        ?.let { obj ->
                            if (obj is SolarSystemObject) {
                                // The position of a solar system object depends on the date, so it
                                // is updated for this date before its equatorial coordinates are
                                // read.
                                obj.updatePosition(dp)
                            }
                            obj.equatorialCoordinates(dp)
                        }
                }
            // Fall back to the target's catalogue RA (hours) and declination.
            val coords: Coordinates3D =
                fixedCoords ?: Coordinates3D(
                    Math.toRadians(target.raDeg * 15.0),
                    Math.toRadians(target.decDeg)
                )
            // equatorialToHorizontal writes into this empty Coordinates3D for the observer
            // location, and its latitude is the altitude in radians. For example, 0.5236 rad
            // becomes 30 degrees, and a negative result means the target is below the horizon. In
            // the fallback, raDeg is multiplied by 15, so 5.5 becomes 82.5 degrees before
            // conversion.
            val horizontal = Coordinates3D()
            Ephemeris.equatorialToHorizontal(dp, coords, horizontal, ObjectCoordinatesManager.location)
            Math.toDegrees(horizontal.latitude)
        } else {
            null
        }
    }

    // Keeps the last connection state seen, so analytics is synced once for each distinct
    // Connected value rather than each time the effect relaunches.
    var lastSyncedConnectionState by remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(connectionState) {
        when (val state = connectionState) {
            is TelescopeConnectionState.Connected -> {
                if (lastSyncedConnectionState != state) {
                    lastSyncedConnectionState = state
                    // Sync happens only when the Connected state carries a non-null status.
                    state.status?.let { analyticsManager.syncTelescopeStateToAnalytics(it) }
                }
            }
            else -> {
                // States other than Connected are stored too. A later reconnect with an equal
                // Connected value then differs from the stored state and syncs again.
                lastSyncedConnectionState = state
            }
        }
    }

    // Shows the limit snackbar once each time the flag turns true. showSnackbar suspends until the
    // snackbar goes away, and only then is the flag cleared, so the view model can raise it again.
    LaunchedEffect(replaceAppendMessage) {
        if (replaceAppendMessage) {
            snackbarHostStateCommon.showSnackbar(
                resources.getString(R.string.telescope_replace_append_destroy_limit)
            )
            workingListViewModel.clearReplaceAppendMessage()
        }
    }

    // The empty-string initial values give the screen non-null texts before the LiveData emits.
    val dateText by jdPositionManager.dateText.observeAsState("")
    val timeText by jdPositionManager.timeText.observeAsState("")
    // The screen's callbacks only navigate or set flags, and the sheets and dialogs composed below
    // respond to those flags.
    TelescopeControlScreen(
        onBackPressed = { controller.navigateUp() },
        onSettingsClick = { controller.navigate(SETTINGS) },
        dateText = dateText,
        timeText = timeText,
        targetRaHighlight = targetRaHighlight,
        onNavigateToObservingLists = { controller.navigate(OBSERVING_LIST) },
        onOpenObservingListPicker = { observingListPickerVisible = true },
        onOpenWorkingListSheet = { workingListBottomSheetVisible = true },
        onOpenTargetDetail = { targetDetailVisible = true },
        onOpenLicenseInformation = { licenseInformationVisible = true },
        currentAltDegrees = currentAltDegrees,
        currentTargetDetails = currentTargetDetails,
        viewModel = viewModel,
    )
    if (observingListPickerVisible) {
        // Choosing a list closes the picker and stores the choice instead of applying it at once,
        // so replacing the working list always goes through the confirmation dialog.
        ObservingListPickerBottomSheet(
            onDismiss = { observingListPickerVisible = false },
            onListSelected = { listName, targets ->
                observingListPickerVisible = false
                pendingReplaceAppend = Pair(listName, targets)
            },
        )
    }
    // Confirm replaces the working list and appends the targets, then clears the pending pair.
    // Cancel or an outside dismiss only clears the pair, so the working list is left as it was.
    pendingReplaceAppend?.let { (listName, targetsToAdd) ->
        MOAdaptiveAlertDialog(
            onDismissRequest = { pendingReplaceAppend = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.replaceWorkingListWithTargetsAndAppend(targetsToAdd)
                    pendingReplaceAppend = null
                }) { Text(stringResource(R.string.telescope_replace_current_list_with_new_objects_positive_btn)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    pendingReplaceAppend = null
                }) { Text(stringResource(R.string.telescope_replace_current_list_with_new_objects_negative_btn)) }
            },
            title = {
                Text(
                    stringResource(R.string.telescope_replace_current_list_with_new_objects_title),
                    style = MaterialTheme.typography.titleMedium,
                )
            },
            text = { Text(listName) },
        )
    }
    if (workingListBottomSheetVisible) {
        // This is collected only while the sheet is visible, so the working list flow is read only
        // while the sheet is open.
        val workingList by viewModel.sessionManager.workingList.collectAsState()
        workingList?.let { wl ->
            WorkingListBottomSheet(
                workingList = wl,
                onLoadAsPlan = viewModel::setTarget,
                onAddObjects = workingListViewModel::showObjectListMenu,
                onDismiss = { workingListBottomSheetVisible = false },
            )
        }
        // With no working list the flag is reset, so the sheet does not pop up later on its own
        // when a list appears.
        if (workingList == null) {
            workingListBottomSheetVisible = false
        }
    }
    // Only the confirm button acknowledges the license. Cancel or an outside dismiss only hides
    // the dialog.
    if (licenseInformationVisible) {
        MOAdaptiveAlertDialog(
            onDismissRequest = { licenseInformationVisible = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.acknowledgeLicense()
                    licenseInformationVisible = false
                }) { Text(stringResource(R.string.license_info_dialog_button_label)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    licenseInformationVisible = false
                }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = {
                Text(
                    stringResource(R.string.license_info_dialog_title),
                    style = MaterialTheme.typography.headlineSmall,
                )
            },
            text = { Text(stringResource(R.string.license_info_dialog_message)) },
        )
    }
}
