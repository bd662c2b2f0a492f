/*
 * Renders a full-screen 3D solar-system view from the uiState flow of SolarSystem3DViewModel,
 * wrapping caller-supplied scene content in a Scaffold with a top bar, time controls, overlays and
 * floating buttons. Pinch and pan gestures reach the view model only outside live mode. Most
 * buttons and time controls just invoke callbacks the caller passes in. Orientation picks the
 * layout: portrait puts the time bar at the bottom, landscape uses a side bar and wider end
 * padding. Fullscreen hides the system bars through the window insets controller, and each
 * composition derives at most one satellite warning dialog from state.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.designsystem.component.TimeControlSideBar
import com.sollazo.designsystem.component.TopBarOverflowMenu
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR

/**
 * Fades the caller's legend in and out inside a box capped at 520 dp wide. The screen passes
 * visible as true only when legendContent is non-null, and the null-safe invoke leaves an empty
 * box otherwise.
 */
@Composable
private fun SolarSystem3DSatelliteLegendOverlay(
    legendContent: (@Composable () -> Unit)?,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(Modifier.widthIn(max = 520.dp)) {
            legendContent?.invoke()
        }
    }
}

/**
 * Draws both satellite warnings, each MOAlertDialog driven by its own flag; the screen derives
 * both flags from one nullable value, so at most one is true. For each warning, onDismiss handles
 * closing without a choice, the don't-show-again button calls the hide callback and the confirm
 * button runs the action callback.
 */
@Composable
private fun SolarSystem3DSatelliteWarningDialogs(
    showTimeWarning: Boolean,
    onDismissTimeWarning: () -> Unit,
    onHideTimeWarning: () -> Unit,
    onTimeWarningAction: () -> Unit,
    showScaleWarning: Boolean,
    onDismissScaleWarning: () -> Unit,
    onHideScaleWarning: () -> Unit,
    onScaleWarningAction: () -> Unit
) {
    MOAlertDialog(
        isVisible = showTimeWarning,
        onDismiss = onDismissTimeWarning,
        title = stringResource(R.string.solarsystem3d_satellite_time_warning_title),
        subtitle = stringResource(R.string.solarsystem3d_satellite_time_warning_body),
        icon = Icons.Filled.Info,
        confirmText = stringResource(R.string.solarsystem3d_satellite_time_warning_action),
        onConfirm = onTimeWarningAction,
        dismissText = stringResource(R.string.DontShowAgain),
        onDismissAction = onHideTimeWarning,
        textAlign = TextAlign.Start,
    )
    MOAlertDialog(
        isVisible = showScaleWarning,
        onDismiss = onDismissScaleWarning,
        title = stringResource(R.string.solarsystem3d_satellite_scale_warning_title),
        subtitle = stringResource(R.string.solarsystem3d_satellite_scale_warning_body),
        icon = Icons.Filled.Info,
        confirmText = stringResource(R.string.solarsystem3d_satellite_scale_warning_action),
        onConfirm = onScaleWarningAction,
        dismissText = stringResource(R.string.DontShowAgain),
        onDismissAction = onHideScaleWarning,
        textAlign = TextAlign.Start,
    )
}

/**
 * Many parameters go straight through to TimeControlBar, TimeControlSideBar or top-bar buttons
 * without this function reading them. content draws the scene and receives both the current state
 * and the view model.
 */
@Composable
fun SolarSystem3DScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SolarSystem3DViewModel = hiltViewModel(),
    overlayContent: (@Composable () -> Unit)? = null,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    labelToggleContent: (@Composable (Boolean, () -> Unit, () -> Unit) -> Unit)? = null,
    timeAdjustmentDialog: (@Composable (Boolean, () -> Unit, Any?, (Any?) -> Unit) -> Unit)? = null,
    infoDialogContent: (@Composable (Boolean, () -> Unit) -> Unit)? = null,
    title: String = "",
    subtitle: String = "",
    timeStep: TimeStep = TimeStep.HOURS,
    showTimeControls: Boolean = true,
    label: String = "",
    onAction4: () -> Unit = {},
    onAction5: (TimeAdjustment) -> Unit = {},
    onAction6: (TimeStep, TimeStep) -> Unit = { _, _ -> },
    onAction7: () -> Unit = {},
    onAction8: (Float, Float, Float) -> Unit = { _, _, _ -> },
    onAction9: () -> Unit = {},
    onAction10: () -> Unit = {},
    onAction11: () -> Unit = {},
    extraFlag: Boolean = true,
    extraStep: TimeStep? = null,
    extraFlag2: Boolean = false,
    onFloatChange: (Float) -> Unit = {},
    onIntChange: (Int) -> Unit = {},
    widthPx: Int = 0,
    heightPx: Int = 1,
    subLabel: String = "",
    onCoordinates: (Double, Double, Int) -> Unit = { _, _, _ -> },
    onAction13: () -> Unit = {},
    showSatelliteLegend: Boolean = false,
    showSatelliteLegendFlag: Boolean = false,
    onAction14: () -> Unit = {},
    menuContent: (@Composable () -> Unit)? = null,
    extraFlag5: Boolean = false,
    content: @Composable (SolarSystem3DUiState, SolarSystem3DViewModel) -> Unit = { _, _ -> }
) {
    // collectAsState yields a State object, so lambdas that read uiState.value, such as the
    // gesture and back handlers, get the value at call time rather than at composition.
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // These dialog flags live in plain remember, so the screen owns them and they reset when it
    // leaves composition; the slot lambdas further down read and write them.
    val showTimeAdjustmentDialog = remember { mutableStateOf(false) }
    val selectedTimeAdjustment = remember { mutableStateOf<Any?>(null) }
    val showInfoDialog = remember { mutableStateOf(false) }

    // Disabled while extraFlag5 is true, so back presses then reach other handlers. In live mode,
    // back calls onCoordinates with NaN, NaN and 0 instead of leaving the screen; the live-mode
    // button makes the same call.
    BackHandler(enabled = !extraFlag5) {
        if (uiState.value.isLiveMode) {
            onCoordinates(Double.NaN, Double.NaN, 0)
        } else {
            onBack()
        }
    }
    // Keyed on Unit, so onScreenDisposed fires only when the screen leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenDisposed() }
    }

    val orientation = LocalConfiguration.current.orientation
    // This flag alone chooses between the portrait and landscape layouts and suppresses the bottom
    // bar.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    // Runs on first composition and on each switch of orientation, passing the rotation constant
    // from displayRotation.
    LaunchedEffect(orientation) {
        viewModel.onDisplayRotationChanged(displayRotation(context))
    }

    // Bars stay visible unless fullscreen; live mode always shows them.
    val showBars = !uiState.value.isFullScreen || uiState.value.isLiveMode
    val isTrueScale = uiState.value.showRealisticView
    val isSatelliteTimeUnreliable = uiState.value.isSatelliteTimeOutsideReliableRange
    val showTimeWarningNotice = uiState.value.showSatelliteTimeWarningNotice
    val showScaleWarningNotice = uiState.value.showSatelliteScaleWarningNotice
    // Only one satellite warning is shown at a time; the time warning wins.
    val warningDialog = if (showSatelliteLegend && isSatelliteTimeUnreliable && showTimeWarningNotice) {
        // Example: legend shown, time unreliable, both notices enabled and not true scale gives
        // TimeReliability; Scale can win only once one of the three time conditions is false. The
        // dismissed flags take no part in this choice, so dismissing the time warning for the
        // session does not bring up the scale warning.
        SolarSystem3DSatelliteWarningDialog.TimeReliability
    } else if (showSatelliteLegend && !isTrueScale && showScaleWarningNotice) {
        // The scale warning needs showRealisticView to be false, besides the legend and its notice
        // flag.
        SolarSystem3DSatelliteWarningDialog.Scale
    } else {
        null
    }
    val showTimeWarning = warningDialog == SolarSystem3DSatelliteWarningDialog.TimeReliability
    val showScaleWarning = warningDialog == SolarSystem3DSatelliteWarningDialog.Scale
    // rememberSaveable keeps the session dismissals across configuration changes such as rotation;
    // a plain remember would reset them and reopen a dismissed warning.
    val timeWarningDismissed = rememberSaveable { mutableStateOf(false) }
    val scaleWarningDismissed = rememberSaveable { mutableStateOf(false) }
    // A dismissed warning may appear again once its condition has cleared.
    LaunchedEffect(showTimeWarning) {
        // The effect clears the flag only on false, so on its first run with the warning still
        // showing, a saved dismissal stays in place.
        if (!showTimeWarning) {
            timeWarningDismissed.value = false
        }
    }
    // Same reset rule as the time warning, applied to the scale warning.
    LaunchedEffect(showScaleWarning) {
        if (!showScaleWarning) {
            scaleWarningDismissed.value = false
        }
    }

    val view = LocalView.current
    // Keyed on isFullScreen: each change disposes the previous effect, which shows the bars,
    // before applying the new state. For a non-Activity context the cast gives null and every
    // insets call does nothing.
    DisposableEffect(uiState.value.isFullScreen) {
        val window = (context as? Activity)?.window
        val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }
        if (uiState.value.isFullScreen) {
            insetsController?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            insetsController?.show(WindowInsetsCompat.Type.systemBars())
        }
        // Restores the system bars when the screen leaves composition, so fullscreen does not
        // carry over past this screen.
        onDispose {
            insetsController?.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // The Scaffold comes first in this Box and the dialogs and snackbar host after it, so those
    // draw on top of the scene and the bars.
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            modifier = modifier,
            topBar = {
                if (showBars) {
                    // An empty title falls back to the localized screen name; taps on the title go
                    // to onAction4.
                    MOTopAppBar(
                        title = title.ifEmpty { stringResource(R.string.SolarSystem3D) },
                        subtitle = subtitle,
                        showBackButton = true,
                        onNavigationClick = onBack,
                        onTitleClick = onAction4,
                        backgroundAlpha = 0.1f,
                        actions = {
                            if (infoDialogContent != null) {
                                // This button exists only when infoDialogContent is supplied; it
                                // only raises the flag that the info dialog slot near the end
                                // reads.
                                IconButton(onClick = { showInfoDialog.value = true }) {
                                    Icon(Icons.Filled.Info, contentDescription = null)
                                }
                            }
                            IconButton(onClick = { onCoordinates(Double.NaN, Double.NaN, 0) }) {
                                // The tint switches on isLiveMode, so this icon shows whether live
                                // mode is on.
                                Icon(
                                    painter = painterResource(CoreR.drawable.icon_livemode),
                                    contentDescription = stringResource(R.string.live_view),
                                    modifier = Modifier.size(24.dp),
                                    tint = if (uiState.value.isLiveMode) Color(0xFF4CAF50) else Color.White
                                )
                            }
                            if (labelToggleContent != null) {
                                // The overflow menu appears only when labelToggleContent is given,
                                // and its expanded state is kept in the view model. The slot
                                // receives expanded, a dismiss lambda and a third lambda that
                                // opens the time adjustment dialog.
                                TopBarOverflowMenu(
                                    uiState.value.menuExpanded,
                                    { viewModel.setMenuExpanded(true) },
                                    { viewModel.setMenuExpanded(false) },
                                    icon = { Icon(Icons.Filled.MoreVert, contentDescription = null) },
                                    content = { expanded, onDismiss ->
                                        labelToggleContent(expanded, onDismiss) {
                                            showTimeAdjustmentDialog.value = true
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            },
            bottomBar = {
                if (showBars && !isLandscape) {
                    // Portrait only. Landscape draws TimeControlSideBar instead, with the same
                    // callbacks under other parameter names, for example onAction9 and onAction10
                    // as prompt and cancel here but as forward and back there.
                    TimeControlBar(
                        timeStep,
                        showTimeControls,
                        label,
                        onAction5,
                        onAction6,
                        onAction7,
                        onAction8,
                        Modifier.navigationBarsPadding(),
                        onAction11,
                        extraFlag,
                        extraStep,
                        onPrompt = onAction9,
                        onCancel = onAction10,
                        showTicks = extraFlag2,
                        onValueChange = onFloatChange,
                        initialSliderValue = 0.5f,
                        onSelectionChange = onIntChange,
                        selectedIndex = widthPx,
                        itemCount = heightPx,
                        alignLabel = subLabel
                    )
                }
            },
            containerColor = Color.Black
        ) { paddingValues ->
            if (isLandscape) {
                // Landscape stacks scene, overlay, side bar and buttons in one Box. Only the
                // overlay uses the Scaffold padding, taking its top value, so the scene runs under
                // the top bar.
                Box(Modifier.fillMaxSize()) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .pointerInput(uiState.value.isLiveMode) {
                                detectTransformGestures { _, pan, zoom, _ ->
                                    if (!uiState.value.isLiveMode) {
                                        // Only the pan offsets and the zoom factor are forwarded;
                                        // the centroid and rotation arguments are dropped.
                                        viewModel.onTransform(pan.x, pan.y, zoom)
                                    }
                                }
                            }
                    ) {
                        // content receives the current state snapshot and the view model itself,
                        // so it can call view model methods directly.
                        content(uiState.value, viewModel)
                    }
                    // The overlay is inset by the Scaffold's top padding so it starts below the
                    // top bar.
                    if (overlayContent != null) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .padding(top = paddingValues.calculateTopPadding())
                                .align(Alignment.TopStart)
                        ) {
                            overlayContent()
                        }
                    }
                    // In landscape the side bar depends on showBars alone, since the bottom bar is
                    // never drawn here.
                    if (showBars) {
                        TimeControlSideBar(
                            timeStep,
                            showTimeControls,
                            label,
                            onAction5,
                            onAction6,
                            onAction7,
                            onAction8,
                            Modifier.align(Alignment.CenterEnd),
                            onAction11,
                            extraFlag,
                            extraStep,
                            onForwardClick = onAction9,
                            onBackClick = onAction10,
                            showTicks = extraFlag2,
                            onValueChange = onFloatChange,
                            scale = 0.5f,
                            onIndexChange = onIntChange,
                            index = widthPx,
                            count = heightPx,
                            secondaryLabel = subLabel
                        )
                    }
                    // End padding grows from 88 dp to 188 dp while bars show, leaving room on the
                    // right for the side bar and for the buttons, which move to 116 dp.
                    SolarSystem3DSatelliteLegendOverlay(
                        menuContent,
                        showSatelliteLegend && menuContent != null,
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, end = if (showBars) 188.dp else 88.dp, bottom = 16.dp)
                    )
                    // Visible only when showSatelliteLegend and showSatelliteLegendFlag are both
                    // true. It sits 72 dp from the bottom, above the zoom-out button at 16 dp in
                    // the same corner.
                    SolarSystem3DSelectedSatelliteLabelsButton(
                        showSatelliteLegend && showSatelliteLegendFlag,
                        uiState.value.showSatelliteLabels,
                        onAction14,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = if (showBars) 116.dp else 16.dp, bottom = 72.dp)
                    )
                    // showBars is passed as showButton, so with the bars hidden this button is
                    // invisible whatever its padding.
                    SolarSystem3DZoomOutButton(
                        uiState.value,
                        showBars,
                        onAction13,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = if (!showBars) 16.dp else 116.dp, bottom = 16.dp)
                    )
                }
            } else {
                // The Scaffold's bottom padding includes the bottom bar, so each corner control
                // adds it to its offset. Example: with 80 dp of padding, the zoom-out button sits
                // 96 dp and the labels button 152 dp above the bottom edge.
                val bottomPadding = paddingValues.calculateBottomPadding()
                Box(
                    Modifier
                        .fillMaxSize()
                        .pointerInput(uiState.value.isLiveMode) {
                            detectTransformGestures { _, pan, zoom, _ ->
                                if (!uiState.value.isLiveMode) {
                                    viewModel.onTransform(pan.x, pan.y, zoom)
                                }
                            }
                        }
                ) {
                    content(uiState.value, viewModel)
                    // Like landscape, the overlay takes only the Scaffold's top padding, but here
                    // it is aligned BottomCenter.
                    if (overlayContent != null) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .padding(top = paddingValues.calculateTopPadding())
                                .align(Alignment.BottomCenter)
                        ) {
                            overlayContent()
                        }
                    }
                    SolarSystem3DSatelliteLegendOverlay(
                        menuContent,
                        showSatelliteLegend && menuContent != null,
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, end = 88.dp, bottom = bottomPadding + 16.dp)
                    )
                    SolarSystem3DSelectedSatelliteLabelsButton(
                        showSatelliteLegend && showSatelliteLegendFlag,
                        uiState.value.showSatelliteLabels,
                        onAction14,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = bottomPadding + 72.dp)
                    )
                    SolarSystem3DZoomOutButton(
                        uiState.value,
                        showBars,
                        onAction13,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = bottomPadding + 16.dp)
                    )
                }
            }
        }
        // Each dialog shows while its derived flag holds and no session dismissal is set. The time
        // confirm runs onAction7, the scale confirm calls toggleRealisticView, and both
        // don't-show-again buttons call the view model's permanent hide methods.
        SolarSystem3DSatelliteWarningDialogs(
            showTimeWarning && !timeWarningDismissed.value,
            { timeWarningDismissed.value = true },
            viewModel::hideSatelliteTimeWarningNoticePermanently,
            onAction7,
            showScaleWarning && !scaleWarningDismissed.value,
            { scaleWarningDismissed.value = true },
            viewModel::hideSatelliteScaleWarningNoticePermanently,
            viewModel::toggleRealisticView
        )
        // The dialog slot holds no state of its own: the screen hands it visibility, a close
        // lambda, and the current selection with its setter, the last two typed Any?.
        if (timeAdjustmentDialog != null) {
            timeAdjustmentDialog(
                showTimeAdjustmentDialog.value,
                { showTimeAdjustmentDialog.value = false },
                selectedTimeAdjustment.value,
                { selectedTimeAdjustment.value = it }
            )
        }
        if (infoDialogContent != null) {
            // Visibility comes from the flag the top-bar info button sets; the lambda clears it
            // again.
            infoDialogContent(showInfoDialog.value) { showInfoDialog.value = false }
        }
        // Spans the full width at the bottom above the navigation bar, and is drawn last in the
        // Box so snackbars cover the scene, bars and buttons.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .fillMaxWidth(),
            snackbar = { data -> Snackbar(data) }
        )
    }

    // A sensor error is shown once; it is cleared after its snackbar closes.
    LaunchedEffect(uiState.value.sensorError) {
        // Passes the State object rather than a snapshot, so the callee can read state later than
        // this composition. A new sensorError value cancels this coroutine and starts another.
        viewModel.showSensorErrorSnackbar(uiState, snackbarHostState)
    }
}

/**
 * Draws the screen with default arguments inside MOTheme(true); the view model still comes from
 * hiltViewModel.
 */
@Composable
fun SolarSystem3DScreenPreview() {
    MOTheme(true) {
        SolarSystem3DScreen(onBack = {})
    }
}

/**
 * Fades a small button in and out, switching its container and content colors on selected. The
 * description goes on the button through semantics because the icon has none.
 */
@Composable
private fun SolarSystem3DSelectedSatelliteLabelsButton(
    visible: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val description = stringResource(R.string.ShowSatelliteLabels)
        SmallFloatingActionButton(
            onClick = onClick,
            modifier = Modifier.semantics { contentDescription = description },
            containerColor = Color(if (selected) 0xCC66DDE3 else 0x99000000),
            contentColor = if (selected) Color(0xFF081015) else Color.White,
            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
        ) {
            Icon(Icons.Filled.List, contentDescription = null)
        }
    }
}

@Composable
private fun SolarSystem3DZoomOutButton(
    state: SolarSystem3DUiState,
    showButton: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Visible when cameraState.r is under 1800 or fieldOfView is under 10, and only while
    // showButton is true. Example: r = 2000 with fieldOfView = 45 hides it; r = 1500 shows it
    // whenever the bars are shown.
    val cameraState = state.cameraState
    AnimatedVisibility(
        visible = (cameraState.r < 1800f || cameraState.fieldOfView < 10f) && showButton,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        SmallFloatingActionButton(
            onClick = onClick,
            containerColor = Color(0x99000000),
            contentColor = Color.White,
            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
        ) {
            Icon(Icons.Filled.Home, contentDescription = null)
        }
    }
}

/**
 * Returns the Surface rotation constant of the activity's display, or 0 when the context is not an
 * Activity or, on API 30 and up, when the activity has no display. Activity.display exists from
 * API 30; older versions read the deprecated WindowManager.defaultDisplay.
 */
internal fun displayRotation(context: Context): Int {
    val activity = context as? Activity ?: return 0
    if (Build.VERSION.SDK_INT >= 30) {
        return activity.display?.rotation ?: 0
    }
    @Suppress("DEPRECATION")
    return activity.windowManager.defaultDisplay.rotation
}
