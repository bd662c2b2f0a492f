/*
 * Renders the detail screen for one object from a view model's UI state and shows a loading view,
 * an error view or the full content. The screen also forwards lifecycle start and stop to the view
 * model and collects its navigate-up events. The content path hands state fields and view-model
 * method references to ObjectDetailScreenRoot, whose content slot is ObjectDataContent.
 * ObjectDataContent receives lambdas that build data cards, and each card carries an info icon
 * button that opens an alert dialog. Each card wrapper keeps its own remembered flag for that
 * dialog: the button sets it and dismissal clears it.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sollazo.designsystem.component.AltitudeAzimuthCard
import com.sollazo.designsystem.component.AltitudeAzimuthData
import com.sollazo.designsystem.component.GeneralData
import com.sollazo.designsystem.component.GeneralDataCard
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MoonPhasesCard
import com.sollazo.designsystem.component.OrbitalDataCard
import com.sollazo.designsystem.component.variablestar.MOCometObservedLightCurveCard
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCard

/**
 * Entry composable for the screen. The view model holds the state and event streams and handles
 * all user actions, and onNavigateUp is run both for navigate-up events and for the settings click
 * in the content.
 */
@Composable
fun ObjectDetailScreen(
    viewModel: ObjectDetailViewModel,
    onNavigateUp: () -> Unit
) {
    // collectAsState without an initial value needs a StateFlow, so the first composition uses its
    // current value and every later emission recomposes this function.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the view model, so the collection starts once and restarts only if a different
    // view-model instance is passed. It is cancelled when the screen leaves composition. Every
    // emitted event triggers one onNavigateUp call.
    LaunchedEffect(viewModel) {
        viewModel.navigateUpEvent.collect { onNavigateUp() }
    }

    // Uses the owner from the composition, such as the hosting destination or activity, so start
    // and stop follow that owner rather than recompositions.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keys on both the owner and the view model: if either changes, the old observer is removed in
    // onDispose and a new one is registered, so one observer is active at a time.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                viewModel.onScreenStart()
            }
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                viewModel.onScreenStop()
            }
        }
        // A lifecycle delivers catch-up events to a newly added observer, so when the owner is
        // already started, onScreenStart runs right after registration rather than waiting for the
        // next start.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Unregistering when the screen leaves composition stops later start and stop events from
        // reaching the view model.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    when {
        // The branches are checked in order, so loading wins even when an object is already
        // present in the state.
        uiState.isLoading -> {
            Box(
                modifier = Modifier
                    .testTag("object_detail_loading")
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator(color = Color(0xFF039BE5)) }
        }
        // Reached only when not loading and no object is loaded. This covers both failures and a
        // plain missing object.
        uiState.detailedObject == null -> {
            Box(
                modifier = Modifier
                    .testTag("object_detail_error")
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The message falls back step by step: error first, then the UI message text, then
                // a fixed literal. For example, error = null and uiMessage = null shows "Object
                // not found", while error = null and a UI message with text "Timeout" shows
                // "Timeout".
                Text(uiState.error ?: uiState.uiMessage?.text ?: "Object not found", color = Color.Red)
            }
        }
        else -> {
            // Inside with, bare names such as isFavorite or chartData resolve to properties of the
            // collected state, so each argument below reads the current snapshot.
            with(uiState) {
                Box(
                    modifier = Modifier
                        .testTag(ObjectDetailTestTags.SCREEN_ROOT)
                        .fillMaxSize()
                ) {
                    // Action parameters are bound to view-model method references, so user actions
                    // go straight back to the view model. The view model then updates uiState,
                    // which recomposes this screen.
                    ObjectDetailScreenRoot(
                        uiState = this,
                        isFavorite = isFavorite,
                        equipment = equipment,
                        showEquipmentWarningNotVisible = showEquipmentWarningNotVisible,
                        equipmentMagnificationStatus = equipmentMagnificationStatus,
                        currentBortleScale = currentBortleScale,
                        cometPredictedCurve = cometPredictedCurve,
                        showTimePickerDialog = showTimePickerDialog,

                        // ── Navigation ───────────────────────────────────────────────
                        onNavigateUp = onNavigateUp,

                        // ── Data & controls ──────────────────────────────────────────
                        onChartDateChanged = viewModel::onChartDateChanged,
                        onBortleScaleChanged = viewModel::onBortleScaleChanged,

                        // ── Graph intervals ──────────────────────────────────────────
                        onAltitudeGraphIntervalChange = viewModel::onAltitudeGraphIntervalChange,
                        onDiameterGraphIntervalChange = viewModel::onDiameterGraphIntervalChange,
                        onIlluminationGraphIntervalChange = viewModel::onIlluminationGraphIntervalChange,

                        // ── Observation log ──────────────────────────────────────────
                        onLogObservationClick = viewModel::onLogObservationClick,

                        // ── Time picker ──────────────────────────────────────────────
                        onTimePickerDismiss = viewModel::onTimePickerDismiss,
                        onTimeConfirmed = viewModel::onTimeConfirmed,

                        // ── Permissions ──────────────────────────────────────────────
                        hasLocationPermission = hasLocationPermission,
                        permissionTitle = permissionTitle,
                        permissionMessage = permissionMessage,
                        permissionConfirmText = permissionConfirmText,
                        permissionDismissText = permissionDismissText,
                        onPermissionDismiss = viewModel::onPermissionDialogDismissed,
                        onRequestPermissionClick = viewModel::onRequestPermissionClick
                    ) {
                        // Only the data and formatting come from state here. The five dialog
                        // lambdas below let ObjectDataContent place each card where it wants,
                        // while this file decides how the card and its info dialog are built.
                        // ObjectDataContent supplies each lambda's data, colour and, for two of
                        // them, a BringIntoViewRequester.
                        ObjectDataContent(
                            onSettingsClick = onNavigateUp,
                            showCountdown = showCountdown,
                            nightStart = nightStart,
                            nightEnd = nightEnd,
                            moonEvents = moonEvents,
                            onSetObservationTime = viewModel::onSetObservationTime,
                            onResetObservationTime = viewModel::onResetObservationTime,
                            orbitalElements = orbitalElements,
                            detailedObject = detailedObject,
                            isLocationPermissionGranted = hasLocationPermission,
                            hasValidLocation = hasValidLocation,
                            viewingTime = viewingTime,
                            sunriseSunset = sunriseSunset,
                            chartData = chartData,
                            chartTitles = chartTitles,
                            chartXAxisData = chartXAxisData,
                            moonChartXAxisData = moonChartXAxisData,
                            currentLocation = currentLocation,
                            objectColor = objectColor,
                            favoriteColor = favoriteColor,
                            viewingStatusColor = viewingStatusColor,
                            // ── Comet Data Control Chart ───────────────────────────
                            selectedCometTimeFilterDays = selectedCometTimeFilterDays,
                            effectiveCometMaxDays = effectiveCometMaxDays,
                            onCometTimeFilterChanged = viewModel::onCometTimeFilterChanged,
                            uiSettings = uiSettings,
                            cometLightCurveInfoDialog = { data, chartViewingTime, colors ->
                                CometLightCurveInfoDialog(
                                    data = data,
                                    viewingTime = chartViewingTime,
                                    uiState = uiState,
                                    iconInfoGrey = colors
                                )
                            },
                            orbitalDataInfoDialog = { bringIntoViewRequester, colors ->
                                OrbitalDataInfoDialog(
                                    bringIntoViewRequester = bringIntoViewRequester,
                                    uiState = uiState,
                                    iconInfoGrey = colors
                                )
                            },
                            moonPhasesInfoDialog = { bringIntoViewRequester, colors ->
                                MoonPhasesInfoDialog(
                                    bringIntoViewRequester = bringIntoViewRequester,
                                    uiState = uiState,
                                    iconInfoGrey = colors
                                )
                            },
                            generalDataInfoDialog = { generalData, colors ->
                                GeneralDataInfoDialog(
                                    generalData = generalData,
                                    iconInfoGrey = colors
                                )
                            },
                            altitudeAzimuthInfoDialog = { altitudeAzimuthData, colors ->
                                AltitudeAzimuthInfoDialog(
                                    altitudeAzimuthData = altitudeAzimuthData,
                                    iconInfoGrey = colors
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the comet's observed light curve with the predicted curve from state, plus an info button
 * that opens an explanatory dialog. The data may be null, and it is passed to the card unchanged.
 */
@Composable
private fun CometLightCurveInfoDialog(
    data: ObservedLightCurveData?,
    viewingTime: Double,
    uiState: ObjectDetailUiState,
    iconInfoGrey: Color
) {
    // Plain remember rather than a saveable variant: the open flag is private to this card
    // instance and starts false again whenever the card re-enters composition.
    var showDialog by remember { mutableStateOf(false) }
    // The predicted curve is read from the state passed in, while the observed data and viewing
    // time come from the lambda arguments that ObjectDataContent supplies.
    MOCometObservedLightCurveCard(
            data               = data,
            viewingTime        = viewingTime,
            cometPredictedCurve = uiState.cometPredictedCurve,
            actionContent = {
            IconButton(
                onClick  = { showDialog = true },
                modifier = Modifier.size(32.dp)
            ) {
                // The content description reuses the dialog title string, so screen readers
                // announce the button with the same text the dialog shows.
                Icon(
                    imageVector        = Icons.Filled.Info,
                    contentDescription = stringResource(R.string.comet_light_curve_info_title),
                    modifier           = Modifier.size(20.dp),
                    tint               = iconInfoGrey
                )
            }
        }
    )
    // Emitted as a sibling after the card and driven only by showDialog. Dismissing resets the
    // flag, so the same button can open the dialog again.
    MOAlertDialog(
        isVisible        = showDialog,
        onDismissRequest = { showDialog = false },
        title            = stringResource(R.string.comet_light_curve_info_title),
        message          = stringResource(R.string.comet_light_curve_info_body),
        confirmText      = stringResource(android.R.string.ok),
        isCancelable     = true,
        textAlign        = TextAlign.Center,
        maxWidthDp       = 400
    )
}

/**
 * Wraps the orbital elements card in a Box that carries the caller's BringIntoViewRequester. The
 * caller can then scroll this card into view by calling bringIntoView on the requester it owns.
 */
@Composable
private fun OrbitalDataInfoDialog(
    bringIntoViewRequester: BringIntoViewRequester,
    uiState: ObjectDetailUiState,
    iconInfoGrey: Color
) {
    // Open state of this card's info dialog, false until the info button is tapped.
    var showDialog by remember { mutableStateOf(false) }
    // The requester is attached to the Box, not to the card, so the bring-into-view area is the
    // whole wrapped card.
    Box(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester), contentAlignment = Alignment.Center) {
        // The header shown above the key-value rows comes from orbitalDataHeader in the state
        // passed in, separately from the orbital elements themselves.
        OrbitalDataCard(
            orbitalData = uiState.orbitalElements,
            actionContent = {
                IconButton(
                    onClick  = { showDialog = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    // Tinted with the colour passed by ObjectDataContent, so every info icon on
                    // the screen can share one grey.
                    Icon(
                        imageVector        = Icons.Filled.Info,
                        contentDescription = stringResource(R.string.orbital_data_info_title),
                        modifier           = Modifier.size(20.dp),
                        tint               = iconInfoGrey
                    )
                }
            },
            keyValueHeader = uiState.orbitalDataHeader
        )
    }
    // Same pattern as the other cards: visibility follows the remembered flag, and dismissal
    // clears it.
    MOAlertDialog(
        isVisible        = showDialog,
        onDismissRequest = { showDialog = false },
        title            = stringResource(R.string.orbital_data_info_title),
        message          = stringResource(R.string.orbital_data_info_body),
        confirmText      = stringResource(android.R.string.ok),
        isCancelable     = true,
        textAlign        = TextAlign.Center,
        maxWidthDp       = 400
    )
}

/**
 * Moon phases card inside a Box that carries the caller's requester, so ObjectDataContent can
 * scroll this card into view the same way as the orbital data card.
 */
@Composable
private fun MoonPhasesInfoDialog(
    bringIntoViewRequester: BringIntoViewRequester,
    uiState: ObjectDetailUiState,
    iconInfoGrey: Color
) {
    // Kept independent of the other cards' flags, so opening this dialog does not affect any other
    // card's dialog.
    var showDialog by remember { mutableStateOf(false) }
    // The requester is attached around the card so that bringIntoView targets the whole card.
    Box(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester), contentAlignment = Alignment.Center) {
        // Phase data comes directly from moonPhases in the state. The only other argument the card
        // receives here is the info action.
        MoonPhasesCard(
            phasesInfo = uiState.moonPhases,
            actionContent = {
                IconButton(
                    onClick  = { showDialog = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    // The content description matches the dialog title for accessibility.
                    Icon(
                        imageVector        = Icons.Filled.Info,
                        contentDescription = stringResource(R.string.moon_phases_info_title),
                        modifier           = Modifier.size(20.dp),
                        tint               = iconInfoGrey
                    )
                }
            }
        )
    }
    // Explanatory dialog for the moon phases card. It is shown while the flag is true and closed
    // on dismiss.
    MOAlertDialog(
        isVisible        = showDialog,
        onDismissRequest = { showDialog = false },
        title            = stringResource(R.string.moon_phases_info_title),
        message          = stringResource(R.string.moon_phases_info_body),
        confirmText      = stringResource(android.R.string.ok),
        isCancelable     = true,
        textAlign        = TextAlign.Center,
        maxWidthDp       = 400
    )
}

/**
 * Passes the state's terminator data to LunarTerminatorCard. This wrapper holds no state of its
 * own and shows no dialog.
 */
@Composable
private fun LunarTerminatorSection(
    uiState: ObjectDetailUiState
) {
    // The first two arguments are positional, so their order must match the card's parameter
    // order: the terminator features come first, then the processed colongitude. The raw
    // colongitude is passed separately by name.
    LunarTerminatorCard(
        uiState.terminatorFeatures,
        uiState.sunColongitudeDeg,
        isLoadingNextEvents = uiState.isTerminatorNextEventsLoading,
        sunColongitudeRaw   = uiState.sunColongitudeRawDeg,
        moonGLWDeg          = uiState.moonGLWDeg,
        moonGLRADeg         = uiState.moonGLRADeg,
        moonGLDecDeg        = uiState.moonGLDecDeg
    )
}

/**
 * General data card with an info dialog. Unlike the orbital and moon wrappers, it takes its data
 * from the lambda argument rather than from the state and has no bring-into-view wrapper.
 */
@Composable
private fun GeneralDataInfoDialog(
    generalData: GeneralData,
    iconInfoGrey: Color
) {
    // Open state of this card's info dialog, reset whenever the card leaves composition.
    var showDialog by remember { mutableStateOf(false) }
    // The info button goes in the card's action slot, so the card decides where the button is
    // placed.
    GeneralDataCard(
        generalData   = generalData,
        actionContent = {
            IconButton(
                onClick  = { showDialog = true },
                modifier = Modifier.size(32.dp)
            ) {
                // The content description reuses the dialog title string.
                Icon(
                    imageVector        = Icons.Filled.Info,
                    contentDescription = stringResource(R.string.general_data_info_title),
                    modifier           = Modifier.size(20.dp),
                    tint               = iconInfoGrey
                )
            }
        }
    )
    // Dismissing closes the dialog by clearing the flag that the icon button set.
    MOAlertDialog(
        isVisible        = showDialog,
        onDismissRequest = { showDialog = false },
        title            = stringResource(R.string.general_data_info_title),
        message          = stringResource(R.string.general_data_info_body),
        confirmText      = stringResource(android.R.string.ok),
        isCancelable     = true,
        textAlign        = TextAlign.Center,
        maxWidthDp       = 400
    )
}

/**
 * Altitude and azimuth card with an info dialog. The data comes from the lambda argument that
 * ObjectDataContent supplies.
 */
@Composable
private fun AltitudeAzimuthInfoDialog(
    altitudeAzimuthData: AltitudeAzimuthData,
    iconInfoGrey: Color
) {
    // Open state of this card's info dialog, local to this call site.
    var showDialog by remember { mutableStateOf(false) }
    // The card receives the altitude and azimuth data as given, and the info button is its action
    // content.
    AltitudeAzimuthCard(
        data          = altitudeAzimuthData,
        actionContent = {
            IconButton(
                onClick  = { showDialog = true },
                modifier = Modifier.size(32.dp)
            ) {
                // Uses the shared info-icon tint passed in by the caller.
                Icon(
                    imageVector        = Icons.Filled.Info,
                    contentDescription = stringResource(R.string.altitude_azimuth_info_title),
                    modifier           = Modifier.size(20.dp),
                    tint               = iconInfoGrey
                )
            }
        }
    )
    // Shown while the flag is true. Dismissal sets it back to false so the button can reopen the
    // dialog.
    MOAlertDialog(
        isVisible        = showDialog,
        onDismissRequest = { showDialog = false },
        title            = stringResource(R.string.altitude_azimuth_info_title),
        message          = stringResource(R.string.altitude_azimuth_info_body),
        confirmText      = stringResource(android.R.string.ok),
        isCancelable     = true,
        textAlign        = TextAlign.Center,
        maxWidthDp       = 400
    )
}
