/*
 * Shows a camera-backed sky view. The camera preview, the caller's sky content and an information
 * overlay are stacked, with time controls along the bottom in portrait and down the side in
 * landscape. Data comes in from the view model's uiState flow and two LiveData strings for the top
 * bar. User actions go back out as view model calls or through the caller's lambdas. Effects tie
 * the sensors, the display rotation and the system bars to the screen's time in composition.
 * Dialogs are emitted after the main Box so they are drawn over it.
 */
package com.sollazo.feature.augmented.presentation

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LiveData
import com.sollazo.designsystem.component.MOFeatureInfoBottomSheet
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.designsystem.component.TimeControlSideBar
import com.sollazo.designsystem.component.TopBarOverflowMenu
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.augmented.presentation.components.AugmentedSkyViewInformationOverlay
import com.sollazo.feature.augmented.presentation.components.CameraPermissionDialog
import com.sollazo.feature.augmented.presentation.components.NightCameraPreview
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most behaviour comes from the caller, and the defaults give an inert screen. skyContent receives
 * the current uiState, the view model, the snackbar host and a callback, and this screen always
 * passes an empty lambda as that callback.
 */
@Composable
fun AugmentedSkyViewScreen(
    onClose: () -> Unit,
    navigator: MobileObservatoryNavigator,
    mLocation: LiveData<String>,
    mName: LiveData<String>,
    modifier: Modifier = Modifier,
    viewModel: AugmentedSkyViewViewModel = hiltViewModel(),
    topOverlay: (@Composable () -> Unit)? = null,
    overflowMenuContent: (@Composable (Boolean, () -> Unit, (Any?) -> Unit) -> Unit)? = null,
    selectionDialog: (@Composable (Boolean, () -> Unit, Any?) -> Unit)? = null,
    settingsDialog: (@Composable (Boolean, () -> Unit, ((String, String) -> Unit)?) -> Unit)? = null,
    timeStepDefault: TimeStep = TimeStep.HOURS,
    isPlaying: Boolean = true,
    dateTimeString: String = "",
    onTitleClick: () -> Unit = {},
    onAdjustTimeValue: (TimeAdjustment) -> Unit = {},
    onMove: (TimeStep, TimeStep) -> Unit = { _, _ -> },
    onPlayPause: () -> Unit = {},
    onNowClick: () -> Unit = {},
    showNowButton: Boolean = true,
    onTimeDrag: (Float, Float, Float) -> Unit = { _, _, _ -> },
    onDateClick: () -> Unit = {},
    onTimeClick: () -> Unit = {},
    speedSliderEnabled: Boolean = false,
    onSpeedChange: (Float) -> Unit = {},
    onModeSelect: (Int) -> Unit = {},
    selectedMode: Int = 0,
    modeCount: Int = 1,
    modeLabel: String = "",
    onScreenShown: () -> Unit = {},
    onScreenHidden: () -> Unit = {},
    onOpenAppSettings: (() -> Unit)? = null,
    onCameraPermissionResult: ((Boolean) -> Unit)? = null,
    disableBackHandler: Boolean = false,
    skyContent: @Composable (AugmentedSkyViewUiState, AugmentedSkyViewViewModel, SnackbarHostState, () -> Unit) -> Unit =
        { _, _, _, _ -> },
) {
    // collectAsState recomposes on every new uiState emission, and every visibility decision below
    // reads this snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Both strings start as "", so the top bar shows empty text until each LiveData delivers a
    // value.
    val locationText by mLocation.observeAsState("")
    val timeText by mName.observeAsState("")
    // The cast yields null when the context is not an Activity. Rotation then falls back to 0, and
    // the system bar controller below becomes null, so those calls do nothing.
    val activity = context as? Activity

    // Display rotation used by the sensor handling
    val displayRotation = remember {
        // remember reads the rotation only on first composition. Later values are written by the
        // orientation effect further down.
        mutableIntStateOf(activity?.windowManager?.defaultDisplay?.rotation ?: 0)
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the sensors start once per entry into composition, using the rotation
        // known at that moment.
        viewModel.startSensors(context, displayRotation.intValue)
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    DisposableEffect(Unit) {
        // These caller hooks follow entry into and exit from composition, not lifecycle pause or
        // resume.
        onScreenShown()
        onDispose { onScreenHidden() }
    }

    // These are plain remember state, not saveable state, so dialog visibility and the picked item
    // are lost if the screen leaves composition or the activity is recreated.
    val showSelectionDialog = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<Any?>(null) }
    val showSettingsDialog = remember { mutableStateOf(false) }

    // With disableBackHandler true, back presses go to other handlers and onClose is not called
    // from here.
    BackHandler(enabled = !disableBackHandler) {
        onClose()
    }

    // showSnackbar suspends until the snackbar is dismissed or times out, so onSnackbarShown runs
    // only after it has left the screen. The same message set again without the key changing does
    // not restart the effect.
    LaunchedEffect(uiState.sensorError) {
        uiState.sensorError?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.onSnackbarShown()
        }
    }

    // The camera is switched on but the permission is still missing
    LaunchedEffect(uiState.cameraPermissionGranted, uiState.isCameraEnabled) {
        // This runs whenever either key changes. For example, turning the camera on while
        // permission is false asks the view model to request it.
        if (!uiState.cameraPermissionGranted && uiState.isCameraEnabled) {
            viewModel.requestCameraPermission()
        }
    }

    DisposableEffect(Unit) {
        // Paired with the start effect above, this stops the sensors when the screen leaves
        // composition.
        onDispose { viewModel.stopSensors() }
    }

    val orientation = LocalConfiguration.current.orientation
    // isLandscape picks between the Row layout with a side bar and the Box layout with a bottom
    // bar.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    // This also runs on first composition, so onDisplayRotationChanged receives the initial
    // rotation. A turn from ROTATION_90 to ROTATION_270 keeps the orientation landscape, so this
    // effect does not rerun for it.
    LaunchedEffect(orientation) {
        val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: 0
        displayRotation.intValue = rotation
        viewModel.onDisplayRotationChanged(rotation)
    }

    // Hides the system bars while the full screen mode is active
    val view = LocalView.current
    // When isFullScreen toggles, the old effect is disposed first (showing the bars) and the new
    // one then hides them if needed.
    DisposableEffect(uiState.isFullScreen) {
        val controller = activity?.window?.let { WindowCompat.getInsetsController(it, view) }
        if (uiState.isFullScreen) {
            controller?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller?.show(WindowInsetsCompat.Type.systemBars())
        }
        // Leaving the screen always restores the system bars, whatever the full screen state was.
        onDispose {
            controller?.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // The outer Box lets the SnackbarHost be placed over the whole Scaffold instead of inside one
    // of its slots.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = modifier,
            topBar = {
                if (!uiState.isFullScreen) {
                    // The top bar is absent in full screen, so innerPadding's top value drops to
                    // zero there.
                    MOTopAppBar(
                        locationText,
                        timeText,
                        primaryLabel = stringResource(R.string.AugmentedSkyView),
                        showBackButton = true,
                        onNavigationClick = onClose,
                        onTitleClick = onTitleClick,
                        backgroundAlpha = 0.1f,
                        actions = {
                            IconButton(onClick = { showSettingsDialog.value = true }) {
                                // The settings button is shown even when settingsDialog is null,
                                // in which case setting the flag has no visible effect.
                                Icon(Icons.Default.Settings, contentDescription = null)
                            }
                            overflowMenuContent?.let { menuContent ->
                                TopBarOverflowMenu(
                                    uiState.menuExpanded,
                                    { viewModel.toggleOverlay() },
                                    { viewModel.toggleOverlay() },
                                    icon = { Icon(Icons.Default.MoreVert, contentDescription = null) },
                                ) { expanded, onDismiss ->
                                    menuContent(expanded, onDismiss) { item ->
                                        selectedItem.value = item
                                        // The caller's menu hands back the chosen item, which is
                                        // stored here and passed to selectionDialog below.
                                        showSelectionDialog.value = true
                                    }
                                }
                            } ?: IconButton(onClick = { viewModel.toggleInformationOverlay() }) {
                                // This branch is reached only when overflowMenuContent is null.
                                // Otherwise let returns Unit, which is non-null, so the Elvis
                                // operator skips it.
                                Icon(Icons.Default.Info, contentDescription = null)
                            }
                        },
                    )
                }
            },
            bottomBar = {
                if (!uiState.isFullScreen && !isLandscape) {
                    // The bottom bar appears only in portrait outside full screen. Landscape uses
                    // TimeControlSideBar instead.
                    TimeControlBar(
                        timeStepDefault,
                        isPlaying,
                        dateTimeString,
                        onAdjustTimeValue,
                        onMove,
                        onPlayPause,
                        onTimeDrag,
                        showTicks = speedSliderEnabled,
                        onValueChange = onSpeedChange,
                        onSelectionChange = onModeSelect,
                        selectedIndex = selectedMode,
                        itemCount = modeCount,
                        alignLabel = modeLabel,
                    )
                }
            },
            containerColor = Color.Black,
        ) { innerPadding ->
            if (isLandscape) {
                // The sky area takes all remaining width through weight(1f), and the side bar sits
                // at its own width to the right.
                Row(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                        if (uiState.isCameraEnabled) {
                            // Box children stack in call order. The camera preview is drawn first
                            // so the sky content and overlays paint on top of it.
                            NightCameraPreview(
                                Modifier.fillMaxSize(),
                                CameraSelector.LENS_FACING_BACK,
                                {},
                                { e: Exception -> scope.launch { ShowCameraErrorSnackbar(snackbarHostState, e) } },
                                { horizontalFov: Float, verticalFov: Float ->
                                    viewModel.setCameraFov(horizontalFov, verticalFov)
                                },
                            )
                        }
                        // Drawn after the preview so it paints over the camera image.
                        skyContent(uiState, viewModel, snackbarHostState) {}
                        // The information overlay is emitted after the sky content, so it sits
                        // above it in the bottom-start corner.
                        Box(modifier = Modifier.align(Alignment.BottomStart).padding(4.dp)) {
                            AugmentedSkyViewInformationOverlay(uiState.informationData)
                        }
                        // The top padding pushes the overlay below the top bar. In full screen
                        // that padding is zero.
                        if (topOverlay != null) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(top = innerPadding.calculateTopPadding())
                                    .align(Alignment.TopStart),
                            ) {
                                topOverlay()
                            }
                        }
                    }
                    // Hiding the side bar in full screen lets the sky box take the full width.
                    if (!uiState.isFullScreen) {
                        TimeControlSideBar(
                            timeStepDefault,
                            isPlaying,
                            dateTimeString,
                            onAdjustTimeValue,
                            onMove,
                            onPlayPause,
                            onTimeDrag,
                            onNowClick = onNowClick,
                            showTicks = speedSliderEnabled,
                            onValueChange = onSpeedChange,
                        )
                    }
                }
            } else {
                // Only the bottom padding is applied, so the camera and sky content run up behind
                // the top bar while staying clear of the bottom bar. Only topOverlay is pushed
                // down.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = innerPadding.calculateBottomPadding()),
                ) {
                    // With the camera off, nothing is drawn here and the black container colour
                    // shows behind the sky content.
                    if (uiState.isCameraEnabled) {
                        NightCameraPreview(
                            Modifier.fillMaxSize(),
                            CameraSelector.LENS_FACING_BACK,
                            {},
                            { e: Exception -> scope.launch { ShowCameraErrorSnackbar(snackbarHostState, e) } },
                            { horizontalFov: Float, verticalFov: Float ->
                                viewModel.setCameraFov(horizontalFov, verticalFov)
                            },
                        )
                    }
                    // The stacking order matches the landscape branch: preview, sky content,
                    // information overlay, then topOverlay.
                    skyContent(uiState, viewModel, snackbarHostState) {}
                    Box(modifier = Modifier.align(Alignment.BottomStart).padding(4.dp)) {
                        AugmentedSkyViewInformationOverlay(uiState.informationData)
                    }
                    if (topOverlay != null) {
                        // Like the landscape branch, this is padded by the Scaffold's top inset so
                        // it starts below the top bar when one is shown.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = innerPadding.calculateTopPadding())
                                .align(Alignment.TopCenter),
                        ) {
                            topOverlay()
                        }
                    }
                }
            }
        }
        // Emitted after the Scaffold, so it draws above it. navigationBarsPadding keeps it clear
        // of the system navigation bar.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .fillMaxWidth(),
        ) { data -> Snackbar(data) }
    }

    // Compass drag hint bottom sheet
    MOFeatureInfoBottomSheet(
        uiState.showCompassDragHint,
        { viewModel.dismissCompassDragHint() },
        title = stringResource(R.string.ARCompassDragHintTitle),
        confirmText = stringResource(R.string.GotIt),
    ) {
        // The sheet's visibility comes from uiState.showCompassDragHint, and dismissing it goes
        // through the view model.
        Text(stringResource(R.string.ARCompassDragHintBody))
    }

    if (selectionDialog != null) {
        // This is called on every composition with the current flag. The supplied dialog decides
        // from the Boolean whether to appear.
        selectionDialog(showSelectionDialog.value, { showSelectionDialog.value = false }, selectedItem.value)
    }

    if (settingsDialog != null) {
        // The third argument is always null from this screen.
        settingsDialog(showSettingsDialog.value, { showSettingsDialog.value = false }, null)
    }

    LaunchedEffect(uiState.showCameraPermissionDialog, uiState.isCameraEnabled) {
        // Timber.tag applies only to the next log call on the same thread, so it must stay
        // directly before Timber.d.
        Timber.tag("AugmentedSkyViewScreen")
        Timber.d(
            "Camera state: showCameraPermissionDialog=" + uiState.showCameraPermissionDialog +
                ", isCameraEnabled=" + uiState.isCameraEnabled
        )
    }

    // Camera permission dialog
    CameraPermissionDialog(
        uiState.showCameraPermissionDialog,
        { viewModel.dismissCameraPermissionDialog() },
        onOpenAppSettings,
        {
            // The view model is updated before the caller is notified, so its state already
            // reflects the grant when the callback runs.
            viewModel.onCameraPermissionResult(true)
            onCameraPermissionResult?.invoke(true)
        },
        {
            // The denial path keeps the same order: view model first, then the optional caller
            // callback.
            viewModel.onCameraPermissionResult(false)
            onCameraPermissionResult?.invoke(false)
        },
    )
}
