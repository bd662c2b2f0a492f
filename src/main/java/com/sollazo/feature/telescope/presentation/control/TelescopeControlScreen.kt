/*
 * Draws the telescope control screen and routes every user action to the hilt-provided view model
 * or to navigation callbacks from the caller. TelescopeControlScreen collects the view model's
 * state flows and turns slew, sync, feedback and slew-completion events into snackbars. It then
 * picks one of three layouts: a connection prompt while disconnected, or a one-column or
 * two-column control layout chosen by the available width. Both control layouts take the same
 * arguments and build the same cards from the helpers at the bottom of the file. Only the
 * alignment card, the tracking card and the Align button change with the selected protocol.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RateReview
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.FocusDirection
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.MountAlignmentStatus
import com.sollazo.core.telescope.model.MountDiagnostics
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.core.telescope.model.TrackingMode
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOPremiumBadge
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.PremiumBadgeSize
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.presentation.control.components.ConnectionStatusBadge
import com.sollazo.feature.telescope.presentation.control.components.FocuserControls
import com.sollazo.feature.telescope.presentation.control.components.GotoPanel
import com.sollazo.feature.telescope.presentation.control.components.MovementPad
import com.sollazo.feature.telescope.presentation.control.components.TelescopeStatusPanel
import com.sollazo.feature.telescope.presentation.control.components.TrackingModeSelector
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatory.R

/**
 * Compared with BoxWithConstraints.maxWidth, which is the space left after the Scaffold padding,
 * not the raw screen width. For example, 640dp gives the two-column layout and 411dp gives the
 * single column.
 */
private val WideBreakpoint = 600.dp

/**
 * Entry composable for mount control. Most of its arguments are navigation callbacks, and each has
 * a no-op default. focusSection may be "alignment", "diagnostics" or "tracking" to scroll that
 * card into view after connecting. targetDetails is passed through to the Go-To panel unchanged,
 * and targetMagnitude is accepted but not read by any code in this file.
 */
@Composable
fun TelescopeControlScreen(
    onBack: () -> Unit,
    onOpenConnection: () -> Unit,
    parentTitle: String = "",
    sectionTitle: String = "",
    focusSection: String? = null,
    onPickTarget: () -> Unit = {},
    onOpenAlignment: () -> Unit = {},
    onOpenTargetList: () -> Unit = {},
    onOpenTargetDetails: () -> Unit = {},
    onOpenSkyMap: () -> Unit = {},
    onReturnToList: () -> Unit = {},
    targetMagnitude: Double? = null,
    targetDetails: GotoTargetDetails? = null,
    viewModel: TelescopeControlViewModel = hiltViewModel(),
) {
    // Each collectAsState recomposes the screen when its flow emits. Values are read from the
    // flows' current state, so nothing here waits for a first emission.
    val state by viewModel.connectionState.collectAsState()
    val position by viewModel.position.collectAsState()
    val controllerName by viewModel.deviceName.collectAsState()
    val selectedMedium by viewModel.medium.collectAsState()
    val slewRate by viewModel.slewRate.collectAsState()
    val trackingMode by viewModel.trackingMode.collectAsState()
    val alignmentStatus by viewModel.alignmentStatus.collectAsState()
    val mountDiagnostics by viewModel.diagnostics.collectAsState()
    val selectedProtocol by viewModel.protocol.collectAsState()
    val isSlewing by viewModel.isSlewingFlow.collectAsState()
    val slewResult by viewModel.slewResultFlow.collectAsState()
    val syncResult by viewModel.syncResultFlow.collectAsState()
    val listNavigation by viewModel.listNavigation.collectAsState()
    // Read with .value instead of a delegate. This still subscribes to recomposition, because the
    // State object is read during composition.
    val target = viewModel.currentTarget.collectAsState().value
    // The Go-To panel shows the telescope's current coordinates next to the target's.
    val currentRaJ2000 = position?.raHours
    val currentDecJ2000 = position?.decDegrees
    val feedbackState by viewModel.feedbackStateFlow.collectAsState()

    // Held with remember, not rememberSaveable, so an open feedback sheet closes when the activity
    // is recreated.
    var showFeedbackSheet by remember { mutableStateOf(false) }
    // Starts false each time the screen enters composition and changes only through the two
    // focus-speed lambdas passed to the layouts, so FocuserControls highlights the speed last
    // chosen on this screen.
    var fastFocus by remember { mutableStateOf(false) }
    // Drives the status panel's loading state. It turns true on the first non-null position while
    // connected and false on disconnect. It is not reset if position later becomes null while
    // still connected.
    var positionReceived by remember { mutableStateOf(false) }

    val isConnected = state == TelescopeConnectionState.CONNECTED

    val alignmentRequester = remember { BringIntoViewRequester() }
    val diagnosticsRequester = remember { BringIntoViewRequester() }
    val trackingRequester = remember { BringIntoViewRequester() }
    // Keyed on focusSection and isConnected, so the scroll-to-section runs again after each
    // reconnect or a new section request. Being saveable, it is not repeated after rotation while
    // those keys stay the same.
    var focusHandled by rememberSaveable(focusSection, isConnected) { mutableStateOf(false) }

    // Shared by all five snackbar effects below. A new showSnackbar call queues behind the one
    // currently shown.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutines below.
    val slewNotStarted = stringResource(R.string.telescope_slew_not_started)
    val alignLabel = stringResource(R.string.telescope_align)
    val slewSuccess = stringResource(R.string.telescope_slew_success)
    val belowHorizon = stringResource(R.string.telescope_below_horizon)
    val belowLimit = stringResource(R.string.telescope_below_limit)
    val notConnected = stringResource(R.string.telescope_not_connected)
    val alignmentRequired = stringResource(R.string.telescope_alignment_required)
    val syncSuccess = stringResource(R.string.telescope_sync_success_generic)
    val syncFailed = stringResource(R.string.telescope_sync_failed)
    val feedbackError = stringResource(R.string.telescope_feedback_error)
    val slewCompleteNamed = stringResource(R.string.telescope_slew_complete_named)
    val slewCompleteGeneric = stringResource(R.string.telescope_slew_complete_generic)

    // Restarts whenever either key changes. A null position while connected leaves the flag as it
    // was, so the status panel does not flash back to loading.
    LaunchedEffect(isConnected, position) {
        if (!isConnected) {
            positionReceived = false
        } else if (position != null) {
            positionReceived = true
        }
    }

    // Scroll the requested section into view once after connecting.
    LaunchedEffect(focusSection, isConnected, focusHandled) {
        if (!isConnected || focusHandled || focusSection == null) return@LaunchedEffect
        // An unrecognised section name maps to null. Nothing scrolls, but the request is still
        // marked handled below, so it is not retried.
        val requester = when (focusSection) {
            "alignment" -> alignmentRequester
            "diagnostics" -> diagnosticsRequester
            "tracking" -> trackingRequester
            else -> null
        }
        requester?.bringIntoView()
        // Set only after bringIntoView returns. If the effect is cancelled first (for example,
        // because the connection drops), the flag stays false and the scroll is tried again on the
        // next run.
        focusHandled = true
    }

    // Runs again each time the collected slew result changes, and a null value ends it at once. If
    // a new result arrives while a snackbar is showing, the effect is cancelled, which dismisses
    // that snackbar and skips the reset below.
    LaunchedEffect(slewResult) {
        val result = slewResult ?: return@LaunchedEffect
        when (result) {
            is SlewResult.Success -> snackbarHostState.showSnackbar(slewSuccess)
            is SlewResult.BelowHorizon -> snackbarHostState.showSnackbar(belowHorizon)
            is SlewResult.BelowLimit -> snackbarHostState.showSnackbar(belowLimit)
            is SlewResult.NotConnected -> snackbarHostState.showSnackbar(notConnected)
            is SlewResult.AlignmentRequired -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
                // Only an Align tap returns ActionPerformed and opens the alignment screen.
                val action = snackbarHostState.showSnackbar(alignmentRequired, actionLabel = alignLabel)
                if (action == SnackbarResult.ActionPerformed) {
                    onOpenAlignment()
                }
            }
            else -> snackbarHostState.showSnackbar(slewNotStarted)
        }
        // Runs only after the snackbar has closed, so the message is not cut short by its own
        // reset.
        viewModel.slewResult.value = null
    }

    // Same pattern as the slew effect. Success and NotConnected get their own messages, and every
    // other SlewResult falls back to the generic sync failure text.
    LaunchedEffect(syncResult) {
        val result = syncResult ?: return@LaunchedEffect
        when (result) {
            is SlewResult.Success -> snackbarHostState.showSnackbar(syncSuccess)
            is SlewResult.NotConnected -> snackbarHostState.showSnackbar(notConnected)
            else -> snackbarHostState.showSnackbar(syncFailed)
        }
        viewModel.syncResult.value = null
    }

    // Only the Error state shows a message. Setting Idle after the snackbar closes returns the
    // sheet's submit state to neutral.
    LaunchedEffect(feedbackState) {
        if (feedbackState is FeedbackState.Error) {
            snackbarHostState.showSnackbar(feedbackError)
            viewModel.feedbackState.value = FeedbackState.Idle
        }
    }

    // The collector below is keyed on the view model only and is not restarted on recomposition,
    // so it reads these wrappers to get the strings from the latest composition, for example after
    // a locale change.
    val latestSlewCompleteNamed by rememberUpdatedState(slewCompleteNamed)
    val latestSlewCompleteGeneric by rememberUpdatedState(slewCompleteGeneric)
    // Collects for as long as this screen stays composed with the same view model. Each completion
    // event waits for the previous snackbar to close before its own is shown.
    LaunchedEffect(viewModel) {
        viewModel.slewCompletions.collect { event ->
            val targetName = event.targetName
            // The named string is treated as a format pattern that receives the target name. For
            // example, targetName "M31" gives the named message, and a null name gives the generic
            // one.
            snackbarHostState.showSnackbar(
                if (targetName != null) latestSlewCompleteNamed.format(targetName) else latestSlewCompleteGeneric,
            )
        }
    }

    // The subtitle prefers sectionTitle, then parentTitle, then none. For example, sectionTitle ""
    // with parentTitle "Mount" shows "Mount", and both empty passes null.
    Scaffold(
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.telescope_control_title),
                subtitle = sectionTitle.ifEmpty { parentTitle }.ifEmpty { null },
                onNavigationClick = onBack,
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data -> Snackbar(data) }
        },
    ) { padding ->
        BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Evaluated against the constraints of this Box, so the choice can change on rotation
            // or window resize without any other state changing.
            val isWide = maxWidth >= WideBreakpoint

            // While disconnected, only the banner, the connection badge and a prompt are shown.
            // The badge's action here opens the connection screen rather than disconnecting.
            if (!isConnected) {
                // Disconnected: show the connection panel full-screen.
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                ) {
                    BetaFeedbackBanner(onSendFeedback = { showFeedbackSheet = true })
                    ConnectionStatusBadge(
                        state,
                        controllerName,
                        selectedMedium,
                        selectedProtocol,
                        onOpenConnection,
                    )
                    Text(
                        text = stringResource(R.string.telescope_connect_prompt),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MOColors.textSecondary,
                        modifier = Modifier.padding(vertical = 32.dp),
                    )
                }
                // Leaves the BoxWithConstraints content early, so neither connected layout is
                // composed while disconnected.
                return@BoxWithConstraints
            }

            // Both branches receive the same argument list, so any new field or callback must be
            // added to both calls and both layout signatures.
            if (isWide) {
                // Besides calling the view model, the two focus-speed lambdas update the local
                // fastFocus flag, which is the only thing that moves the speed highlight in
                // FocuserControls.
                WideConnectedLayout(
                    state = state,
                    controllerName = controllerName,
                    selectedMedium = selectedMedium,
                    selectedProtocol = selectedProtocol,
                    position = position,
                    slewRate = slewRate,
                    trackingMode = trackingMode,
                    alignmentStatus = alignmentStatus,
                    diagnostics = mountDiagnostics,
                    currentRaJ2000 = currentRaJ2000,
                    currentDecJ2000 = currentDecJ2000,
                    target = target,
                    targetDetails = targetDetails,
                    isSlewing = isSlewing,
                    positionReceived = positionReceived,
                    fastFocus = fastFocus,
                    listNavigation = listNavigation,
                    onDisconnect = viewModel::disconnect,
                    onSlewStart = viewModel::startMoveWithRate,
                    onSlewStop = viewModel::stopMove,
                    onHaltAll = viewModel::haltAll,
                    onSetSlewRate = viewModel::setSlewRate,
                    onSlewCoordinates = viewModel::slewToCoordinates,
                    onStopSlew = viewModel::stopSlew,
                    onSync = viewModel::syncToCoordinates,
                    onPickTarget = onPickTarget,
                    onTrackingModeChange = viewModel::setTrackingMode,
                    onStartFocus = viewModel::startFocus,
                    onStopFocus = viewModel::stopFocus,
                    onSelectSlowFocus = {
                        fastFocus = false
                        viewModel.setFocusSpeedSlow()
                    },
                    onSelectFastFocus = {
                        fastFocus = true
                        viewModel.setFocusSpeedFast()
                    },
                    onPark = viewModel::park,
                    onOpenAlignment = onOpenAlignment,
                    onOpenTargetList = onOpenTargetList,
                    onNextTarget = viewModel::selectNextTarget,
                    onPreviousTarget = viewModel::selectPreviousTarget,
                    onReturnToList = onReturnToList,
                    onClearTarget = viewModel::refreshTarget,
                    onOpenSkyMap = onOpenSkyMap,
                    onOpenTargetDetails = onOpenTargetDetails,
                    onOpenFeedback = { showFeedbackSheet = true },
                    alignmentRequester = alignmentRequester,
                    diagnosticsRequester = diagnosticsRequester,
                    trackingRequester = trackingRequester,
                )
            } else {
                // Uses the same wiring as the wide branch. Disconnect, park, tracking and slew
                // callbacks go straight to view model methods.
                CompactConnectedLayout(
                    state = state,
                    controllerName = controllerName,
                    selectedMedium = selectedMedium,
                    selectedProtocol = selectedProtocol,
                    position = position,
                    slewRate = slewRate,
                    trackingMode = trackingMode,
                    alignmentStatus = alignmentStatus,
                    diagnostics = mountDiagnostics,
                    currentRaJ2000 = currentRaJ2000,
                    currentDecJ2000 = currentDecJ2000,
                    target = target,
                    targetDetails = targetDetails,
                    isSlewing = isSlewing,
                    positionReceived = positionReceived,
                    fastFocus = fastFocus,
                    listNavigation = listNavigation,
                    onDisconnect = viewModel::disconnect,
                    onSlewStart = viewModel::startMoveWithRate,
                    onSlewStop = viewModel::stopMove,
                    onHaltAll = viewModel::haltAll,
                    onSetSlewRate = viewModel::setSlewRate,
                    onSlewCoordinates = viewModel::slewToCoordinates,
                    onStopSlew = viewModel::stopSlew,
                    onSync = viewModel::syncToCoordinates,
                    onPickTarget = onPickTarget,
                    onTrackingModeChange = viewModel::setTrackingMode,
                    onStartFocus = viewModel::startFocus,
                    onStopFocus = viewModel::stopFocus,
                    onSelectSlowFocus = {
                        fastFocus = false
                        viewModel.setFocusSpeedSlow()
                    },
                    onSelectFastFocus = {
                        fastFocus = true
                        viewModel.setFocusSpeedFast()
                    },
                    onPark = viewModel::park,
                    onOpenAlignment = onOpenAlignment,
                    onOpenTargetList = onOpenTargetList,
                    onNextTarget = viewModel::selectNextTarget,
                    onPreviousTarget = viewModel::selectPreviousTarget,
                    onReturnToList = onReturnToList,
                    onClearTarget = viewModel::refreshTarget,
                    onOpenSkyMap = onOpenSkyMap,
                    onOpenTargetDetails = onOpenTargetDetails,
                    onOpenFeedback = { showFeedbackSheet = true },
                    alignmentRequester = alignmentRequester,
                    diagnosticsRequester = diagnosticsRequester,
                    trackingRequester = trackingRequester,
                )
            }
        }
    }

    // The sheet is composed only while the flag is true. Closing it through the dismiss callback
    // removes it, together with its remembered version string.
    if (showFeedbackSheet) {
        // Computed once each time the sheet opens. If the package lookup throws or returns a null
        // versionName, it falls back to "unknown".
        val appVersion = remember {
            try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
            } catch (e: Exception) {
                "unknown"
            }
        }
        // The two flags are derived from feedbackState on each recomposition, so the sheet shows
        // progress and success as the view model changes that state.
        BetaFeedbackBottomSheet(
            selectedProtocol,
            appVersion,
            feedbackState is FeedbackState.Submitting,
            feedbackState is FeedbackState.Success,
            viewModel::submitFeedback,
            {
                // Resetting to Idle on close means a reopened sheet does not start in the Success
                // or Submitting state left over from the last submission.
                showFeedbackSheet = false
                viewModel.feedbackState.value = FeedbackState.Idle
            },
        )
    }
}

// ---------------------------------------------------------------------------
// Layouts
// ---------------------------------------------------------------------------

/** Compact (single-column, scrollable) layout — phones. */
@Suppress("LongParameterList")
@Composable
private fun CompactConnectedLayout(
    state: TelescopeConnectionState,
    controllerName: String?,
    selectedMedium: ConnectionMedium,
    selectedProtocol: TelescopeProtocol,
    position: TelescopePosition?,
    slewRate: SlewRate,
    trackingMode: TrackingMode,
    alignmentStatus: MountAlignmentStatus,
    diagnostics: MountDiagnostics,
    currentRaJ2000: Double?,
    currentDecJ2000: Double?,
    target: GotoTarget?,
    targetDetails: GotoTargetDetails?,
    isSlewing: Boolean,
    positionReceived: Boolean,
    fastFocus: Boolean,
    listNavigation: ListNavigation?,
    onDisconnect: () -> Unit,
    onSlewStart: (Direction, SlewRate) -> Unit,
    onSlewStop: (Direction) -> Unit,
    onHaltAll: () -> Unit,
    onSetSlewRate: (SlewRate) -> Unit,
    onSlewCoordinates: (Double, Double) -> Unit,
    onStopSlew: () -> Unit,
    onSync: (Double, Double) -> Unit,
    onPickTarget: () -> Unit,
    onTrackingModeChange: (TrackingMode) -> Unit,
    onStartFocus: (FocusDirection) -> Unit,
    onStopFocus: () -> Unit,
    onSelectSlowFocus: () -> Unit,
    onSelectFastFocus: () -> Unit,
    onPark: () -> Unit,
    onOpenAlignment: () -> Unit,
    onOpenTargetList: () -> Unit,
    onNextTarget: () -> Unit,
    onPreviousTarget: () -> Unit,
    onReturnToList: () -> Unit,
    onClearTarget: () -> Unit,
    onOpenSkyMap: () -> Unit,
    onOpenTargetDetails: () -> Unit,
    onOpenFeedback: () -> Unit,
    alignmentRequester: BringIntoViewRequester,
    diagnosticsRequester: BringIntoViewRequester,
    trackingRequester: BringIntoViewRequester,
) {
    // The whole column scrolls, so the bring-into-view requests scroll this one ScrollState.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        BetaFeedbackBanner(onSendFeedback = onOpenFeedback)
        ConnectionStatusBadge(
            state,
            controllerName,
            selectedMedium,
            selectedProtocol,
            onDisconnect,
        )
        // Shows the loading state until the screen's positionReceived flag turns true.
        TelescopeStatusPanel(
            position,
            isLoading = !positionReceived,
        )
        // Always shown while connected. Its requester lets focusSection "diagnostics" scroll to
        // it.
        MountDiagnosticsCard(diagnostics, Modifier.bringIntoViewRequester(diagnosticsRequester))
        // The when has no else branch, so a new protocol value stops this from compiling until it
        // is handled. NEXSTAR hides the card only once the mount reports ALIGNED, and SYNSCAN
        // always shows it.
        val showAlignmentCard = when (selectedProtocol) {
            TelescopeProtocol.LX200 -> false
            TelescopeProtocol.NEXSTAR -> alignmentStatus != MountAlignmentStatus.ALIGNED
            TelescopeProtocol.SYNSCAN -> true
        }
        if (showAlignmentCard) {
            MountAlignmentReadinessCard(
                selectedProtocol,
                alignmentStatus,
                Modifier.bringIntoViewRequester(alignmentRequester),
            )
        }
        // Centers the pad horizontally, because its width is capped below the column width on
        // larger phones.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Capped at 280dp but fills narrower widths. For example, a 300dp content width gives
            // a 280dp pad, and a 250dp width gives a 250dp pad.
            MovementPad(
                slewRate,
                onSlewStart,
                onSlewStop,
                onHaltAll,
                onSetSlewRate,
                Modifier.widthIn(max = 280.dp).fillMaxWidth(),
            )
        }
        // The panel's slew and sync callbacks take nullable coordinates. A press with either value
        // null is ignored here without any message, and only complete pairs reach the view model.
        GotoPanel(
            target,
            currentRaJ2000,
            currentDecJ2000,
            { ra, dec -> if (ra != null && dec != null) onSlewCoordinates(ra, dec) },
            onStopSlew,
            { ra, dec -> if (ra != null && dec != null) onSync(ra, dec) },
            onPickTarget,
            isSlewing,
            details = targetDetails,
            navigation = listNavigation,
            onSelectTargetListClick = onOpenTargetList,
            onNextTarget = onNextTarget,
            onPreviousTarget = onPreviousTarget,
            onListNavigationClick = onReturnToList,
            onClearTargetClick = onClearTarget,
            onTargetInfoClick = onOpenTargetDetails,
        )
        // Chooses its own content by protocol: a mode selector for LX200 and a setup notice
        // otherwise.
        TrackingSection(
            selectedProtocol,
            trackingMode,
            onTrackingModeChange,
            Modifier.bringIntoViewRequester(trackingRequester),
        )
        // The speed highlight comes from the screen's local fastFocus flag, not from the view
        // model.
        FocuserControls(
            onStartFocus,
            onStopFocus,
            fastFocus,
            onSelectSlowFocus,
            onSelectFastFocus,
        )
        // The Align button is offered only for LX200. The other protocols show the readiness card
        // above instead.
        AdvancedSection(
            onPark = onPark,
            onAlign = if (selectedProtocol == TelescopeProtocol.LX200) onOpenAlignment else null,
            onSendFeedback = onOpenFeedback,
        )
        // Extra bottom space so the last card can scroll clear of the screen edge.
        Spacer(Modifier.height(32.dp))
    }
}

/** Wide (two-column) layout, used when the available width reaches [WideBreakpoint]. */
@Suppress("LongParameterList", "LMComplexMethod")
@Composable
private fun WideConnectedLayout(
    state: TelescopeConnectionState,
    controllerName: String?,
    selectedMedium: ConnectionMedium,
    selectedProtocol: TelescopeProtocol,
    position: TelescopePosition?,
    slewRate: SlewRate,
    trackingMode: TrackingMode,
    alignmentStatus: MountAlignmentStatus,
    diagnostics: MountDiagnostics,
    currentRaJ2000: Double?,
    currentDecJ2000: Double?,
    target: GotoTarget?,
    targetDetails: GotoTargetDetails?,
    isSlewing: Boolean,
    positionReceived: Boolean,
    fastFocus: Boolean,
    listNavigation: ListNavigation?,
    onDisconnect: () -> Unit,
    onSlewStart: (Direction, SlewRate) -> Unit,
    onSlewStop: (Direction) -> Unit,
    onHaltAll: () -> Unit,
    onSetSlewRate: (SlewRate) -> Unit,
    onSlewCoordinates: (Double, Double) -> Unit,
    onStopSlew: () -> Unit,
    onSync: (Double, Double) -> Unit,
    onPickTarget: () -> Unit,
    onTrackingModeChange: (TrackingMode) -> Unit,
    onStartFocus: (FocusDirection) -> Unit,
    onStopFocus: () -> Unit,
    onSelectSlowFocus: () -> Unit,
    onSelectFastFocus: () -> Unit,
    onPark: () -> Unit,
    onOpenAlignment: () -> Unit,
    onOpenTargetList: () -> Unit,
    onNextTarget: () -> Unit,
    onPreviousTarget: () -> Unit,
    onReturnToList: () -> Unit,
    onClearTarget: () -> Unit,
    onOpenSkyMap: () -> Unit,
    onOpenTargetDetails: () -> Unit,
    onOpenFeedback: () -> Unit,
    alignmentRequester: BringIntoViewRequester,
    diagnosticsRequester: BringIntoViewRequester,
    trackingRequester: BringIntoViewRequester,
) {
    // This outer column does not scroll. Only the right-hand column below scrolls, so the banner,
    // the badge and the movement pad stay in place.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        BetaFeedbackBanner(onSendFeedback = onOpenFeedback)

        ConnectionStatusBadge(
            state,
            controllerName,
            selectedMedium,
            selectedProtocol,
            onDisconnect,
        )

        // weight(1f) gives the row all the height left under the banner and the badge. The
        // children's fillMaxHeight depends on that bounded height.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Left: movement pad
            Column(
                modifier = Modifier.weight(0.4f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Kept out of the scrolling column and centered vertically, so the pad stays in
                // view while the cards scroll. It takes 40% of the row width, capped at 280dp.
                MovementPad(
                    slewRate,
                    onSlewStart,
                    onSlewStop,
                    onHaltAll,
                    onSetSlewRate,
                    Modifier.widthIn(max = 280.dp).fillMaxWidth(),
                )
            }
            // Right: status, diagnostics, goto, tracking, focuser and advanced (scrollable)
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Holds every requester target, so focusSection scrolling in the wide layout moves
                // only this column's ScrollState.
                TelescopeStatusPanel(
                    position,
                    isLoading = !positionReceived,
                )
                MountDiagnosticsCard(diagnostics, Modifier.bringIntoViewRequester(diagnosticsRequester))
                // Must match the compact layout's rule. The two copies are independent, so a
                // change to one has to be repeated in the other.
                val showAlignmentCard = when (selectedProtocol) {
                    TelescopeProtocol.LX200 -> false
                    TelescopeProtocol.NEXSTAR -> alignmentStatus != MountAlignmentStatus.ALIGNED
                    TelescopeProtocol.SYNSCAN -> true
                }
                if (showAlignmentCard) {
                    MountAlignmentReadinessCard(
                        selectedProtocol,
                        alignmentStatus,
                        Modifier.bringIntoViewRequester(alignmentRequester),
                    )
                }
                // Drops incomplete coordinates in the same way as the compact layout, before
                // calling the view model.
                GotoPanel(
                    target,
                    currentRaJ2000,
                    currentDecJ2000,
                    { ra, dec -> if (ra != null && dec != null) onSlewCoordinates(ra, dec) },
                    onStopSlew,
                    { ra, dec -> if (ra != null && dec != null) onSync(ra, dec) },
                    onPickTarget,
                    isSlewing,
                    details = targetDetails,
                    navigation = listNavigation,
                    onSelectTargetListClick = onOpenTargetList,
                    onNextTarget = onNextTarget,
                    onPreviousTarget = onPreviousTarget,
                    onListNavigationClick = onReturnToList,
                    onClearTargetClick = onClearTarget,
                    onTargetInfoClick = onOpenTargetDetails,
                )
                TrackingSection(
                    selectedProtocol,
                    trackingMode,
                    onTrackingModeChange,
                    Modifier.bringIntoViewRequester(trackingRequester),
                )
                FocuserControls(
                    onStartFocus,
                    onStopFocus,
                    fastFocus,
                    onSelectSlowFocus,
                    onSelectFastFocus,
                )
                // Same protocol rule as the compact layout: only LX200 gets an Align entry point
                // here.
                AdvancedSection(
                    onPark = onPark,
                    onAlign = if (selectedProtocol == TelescopeProtocol.LX200) onOpenAlignment else null,
                    onSendFeedback = onOpenFeedback,
                )
                // Smaller than the compact spacer, because this column sits inside a row that is
                // already inset by the outer padding.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

@Composable
private fun BetaFeedbackBanner(
    onSendFeedback: () -> Unit,
) {
    // Computed once per composition and shared by the badge fill and the icon tint, so both follow
    // the same night-mode adjustment.
    val accentColor = Color(0xFFFF6B35).nightAwareNeutral(true)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is a literal and not a string resource, so it is not translated.
        MOPremiumBadge(
            size = PremiumBadgeSize.Small,
            text = "BETA",
            containerColor = accentColor,
            contentColor = MaterialTheme.colorScheme.onSurface,
            icon = Icons.Outlined.Science,
        )
        // Opens the same feedback sheet as the Advanced card button. Both call the onSendFeedback
        // passed in.
        IconButton(onClick = onSendFeedback) {
            Icon(
                Icons.Outlined.RateReview,
                contentDescription = stringResource(R.string.telescope_feedback_send),
                tint = accentColor,
            )
        }
    }
}

/**
 * Card of less frequent actions. Park and send-feedback are always shown, and Align appears only
 * when a non-null onAlign is passed.
 */
@Composable
private fun AdvancedSection(
    onPark: () -> Unit,
    onAlign: (() -> Unit)?,
    onSendFeedback: () -> Unit,
) {
    MOCard(
        title = stringResource(R.string.telescope_advanced),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            MOButton(
                text = stringResource(R.string.telescope_park),
                variant = MOButtonVariant.Outlined,
                onClick = onPark,
            )
            // The null check is what hides the button. Callers pass null for every protocol except
            // LX200.
            if (onAlign != null) {
                MOButton(
                    text = stringResource(R.string.telescope_align),
                    variant = MOButtonVariant.Outlined,
                    onClick = onAlign,
                )
            }
            MOButton(
                text = stringResource(R.string.telescope_feedback_send),
                variant = MOButtonVariant.Outlined,
                onClick = onSendFeedback,
            )
        }
    }
}

/**
 * Shows a protocol-specific readiness message. It returns without drawing anything for LX200 and
 * for an ALIGNED NEXSTAR mount, which covers the same cases the callers already filter out.
 */
@Composable
private fun MountAlignmentReadinessCard(
    protocol: TelescopeProtocol,
    alignmentStatus: MountAlignmentStatus,
    modifier: Modifier = Modifier,
) {
    val message = when (protocol) {
        // return inside the when exits the composable before any card is emitted, so the
        // modifier's bring-into-view target is also not placed.
        TelescopeProtocol.LX200 -> return
        TelescopeProtocol.NEXSTAR -> when (alignmentStatus) {
            MountAlignmentStatus.UNKNOWN ->
                stringResource(R.string.telescope_alignment_status_nexstar_unknown)

            MountAlignmentStatus.ALIGNED -> return
            MountAlignmentStatus.NOT_ALIGNED ->
                stringResource(R.string.telescope_alignment_status_nexstar_not_aligned)
        }

        // SYNSCAN has a single message whatever alignmentStatus holds, which matches the callers
        // showing this card for SYNSCAN in every state.
        TelescopeProtocol.SYNSCAN -> stringResource(R.string.telescope_alignment_status_synscan_unknown)
    }
    MOCard(
        modifier,
        stringResource(R.string.telescope_mount_readiness_title),
        stringResource(R.string.telescope_mount_readiness_subtitle),
    ) {
        Text(
            text = message,
            color = MOColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Five label and value rows describing what the connected mount supports. A null identity falls
 * back to an "unknown" string, and each flag becomes one of two status strings.
 */
@Composable
private fun MountDiagnosticsCard(
    diagnostics: MountDiagnostics,
    modifier: Modifier = Modifier,
) {
    // Elvis fallback. A mount that reports no identity still gets a row, with the unknown text
    // instead of an empty value.
    val identity = diagnostics.mountIdentity
        ?: stringResource(R.string.telescope_mount_diagnostics_identity_unknown)
    // Both support flags use the same available and unavailable strings, so only the row label
    // tells the two apart.
    val alignmentQuery = if (diagnostics.supportsAlignmentStatusQuery) {
        stringResource(R.string.telescope_mount_diagnostics_status_available)
    } else {
        stringResource(R.string.telescope_mount_diagnostics_status_unavailable)
    }
    val alignmentModes = if (diagnostics.supportsAlignmentModes) {
        stringResource(R.string.telescope_mount_diagnostics_status_available)
    } else {
        stringResource(R.string.telescope_mount_diagnostics_status_unavailable)
    }
    // Tells whether tracking is shown as run by the hand controller or by the app. This matches
    // TrackingSection, which shows a selector only for LX200.
    val trackingControl = if (diagnostics.trackingManagedByController) {
        stringResource(R.string.telescope_mount_diagnostics_status_controller)
    } else {
        stringResource(R.string.telescope_mount_diagnostics_status_in_app)
    }
    MOCard(
        modifier,
        stringResource(R.string.telescope_mount_diagnostics_title),
        stringResource(R.string.telescope_mount_diagnostics_subtitle),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            DiagnosticsValueRow(
                stringResource(R.string.telescope_mount_diagnostics_protocol),
                diagnostics.protocol.displayName,
            )
            DiagnosticsValueRow(stringResource(R.string.telescope_mount_diagnostics_identity), identity)
            DiagnosticsValueRow(
                stringResource(R.string.telescope_mount_diagnostics_alignment_query),
                alignmentQuery,
            )
            DiagnosticsValueRow(
                stringResource(R.string.telescope_mount_diagnostics_alignment_modes),
                alignmentModes,
            )
            DiagnosticsValueRow(
                stringResource(R.string.telescope_mount_diagnostics_tracking_control),
                trackingControl,
            )
        }
    }
}

/**
 * The label and value each take weight 1f and split the row evenly. Top alignment keeps the first
 * lines aligned when a long value wraps.
 */
@Composable
private fun DiagnosticsValueRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MOColors.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = MOColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * LX200 gets the interactive mode selector, and returns before any card is built. Every other
 * protocol gets a read-only notice card with its own text.
 */
@Composable
private fun TrackingSection(
    protocol: TelescopeProtocol,
    trackingMode: TrackingMode,
    onTrackingModeChange: (TrackingMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (protocol == TelescopeProtocol.LX200) {
        TrackingModeSelector(trackingMode, onTrackingModeChange, modifier)
        return
    }
    // Other protocols get a setup notice instead of the mode selector.
    val notice = when (protocol) {
        // Cannot be reached, because the early return above handles LX200. The branch exists only
        // so the when covers every protocol without an else.
        TelescopeProtocol.LX200 -> error("Handled above")
        TelescopeProtocol.NEXSTAR -> stringResource(R.string.telescope_tracking_mode_notice_nexstar)
        TelescopeProtocol.SYNSCAN -> stringResource(R.string.telescope_tracking_mode_notice_synscan)
    }
    MOCard(
        modifier,
        stringResource(R.string.telescope_tracking_setup_title),
        stringResource(R.string.telescope_tracking_setup_subtitle),
    ) {
        Text(
            text = notice,
            color = MOColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
