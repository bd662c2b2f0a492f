/*
 * Shows a moon closeup full-screen in a Compose Dialog, with a GL view built once by
 * createMoonGLView and driven by the shared JD position from the Hilt entry point. Each new
 * position moves the view's camera and, if a capture callback is given, takes a bitmap shortly
 * after. The view's camera callback writes zoom and center into Compose state, which both the
 * feature overlay and tap resolution read, so labels and taps follow the same camera. A resolved
 * tap is stored in state that feeds the feature info dialog, while the top and bottom bars show
 * date and location text and forward time-control input to TimeControlViewModel.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlButtons
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.OffscreenJDPositionViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Full-screen moon closeup in a Compose Dialog.
 * Uses [MoonCloseupGLSurfaceView] for simple moon-only GL rendering
 * with gestures and feature taps.
 *
 * @param onAutoCaptured when set, a bitmap of the moon is captured shortly after each
 *   position update and passed to it.
 */
@Composable
fun MoonFullscreenDialog(
    isoLongitude: Float,
    isoLatitude: Float,
    showFeatures: Boolean = false,
    showSites: Boolean = false,
    captureZoomScale: Float = 0f,
    captureOffsetX: Float = 0f,
    lunarFeatures: List<LunarFeatureIllumination> = emptyList(),
    sunAltDeg: Double = 0.0,
    onAutoCaptured: ((Bitmap, Float) -> Unit)? = null,
    capturedBitmap: Bitmap? = null,
    sheetVisibleFraction: Float = (7f / 12f),
    onToggleFeatures: () -> Unit = {},
    onToggleSites: () -> Unit = {},
    onDismiss: () -> Unit,
    viewModel: TimeControlViewModel = hiltViewModel()) {

    // The same context serves the entry-point lookup and the GL view construction, and the
    // remembered view keeps it for the dialog's lifetime.
    val context = LocalContext.current
    // This scope is cancelled when this composable leaves composition, and it is the one handed to
    // OpenGLLoader.
    val coroutineScope = rememberCoroutineScope()

    // Track zoom level for feature overlay positioning
    var layoutZoomLevel by remember { mutableFloatStateOf(1f) }
    // Written only by the camera callback; read at tap time by onTap and passed to the overlay, so
    // a camera change recomposes the overlay.
    var layoutCenterX by remember { mutableFloatStateOf(0f) }
    var layoutCenterY by remember { mutableFloatStateOf(0f) }
    // Null means there is no feature to show; onTap sets it and the info dialog's dismiss callback
    // resets it to null.
    val dialogTapState = remember { mutableStateOf<MoonFeatureInfo?>(null) }

    val sliderPositions by viewModel.timeStepFlow.collectAsStateWithLifecycle()
    val currentImpactGlobal by viewModel.sliderEnabledFlow.collectAsStateWithLifecycle()

    // Remembered so the entry point is looked up once; createMoonGLView makes its own lookup
    // through the application context.
    val jdPositionManager = remember {
        EntryPointAccessors.fromApplication(
            context,
            MoonFullscreenEntryPoint::class.java
        ).jdPositionManager()
    }

    // The empty-string initial values give the top bar text before the LiveData emits.
    val formattedDateView by jdPositionManager.formattedDateView.observeAsState("")
    val locationTextView by jdPositionManager.locationTextView.observeAsState("")

    // Create GL view
    val glView = remember {
        // remember has no keys, so the view is built once from the first isoLongitude and
        // isoLatitude; later values of these parameters do not rebuild it. It is interactive and
        // starts with a field of view of 1.0.
        createMoonGLView(context, coroutineScope, isoLongitude, isoLatitude, true, 1.0f).apply {
            setOnCameraStateChanged { zoom, cx, cy ->
                layoutZoomLevel = zoom
                layoutCenterX = cx
                layoutCenterY = cy
            }
        }
    }

    // The lambda is rebuilt when any captured parameter changes, while zoom and center are state
    // reads inside it and so always give the latest camera values without being keys.
    val onTap = remember(
        captureZoomScale, glView, isoLongitude, isoLatitude, captureOffsetX,
        showFeatures, showSites, lunarFeatures, context, sunAltDeg
    ) {
        { viewX: Float, viewY: Float ->
            dialogTapState.value = resolveMoonFeatureTap(
                glView = glView,
                tapX = viewX, tapY = viewY,
                longitudeDeg = isoLongitude, latitudeDeg = isoLatitude,
                captureZoomScale = captureZoomScale,
                captureOffsetX = captureOffsetX,
                showFeatures = showFeatures,
                showSites = showSites,
                lunarFeatures = lunarFeatures,
                localContext = context,
                sunAltitudeDeg = sunAltDeg,
                zoomLevel = layoutZoomLevel,
                centerX = layoutCenterX,
                centerY = layoutCenterY,
            )
        }
    }
    // Runs on every recomposition and re-registers the current lambda on the same view instance.
    glView.setOnTapWithCoordinates(onTap)

    // Drive GL camera from JD position changes
    val jdPosition by jdPositionManager.jdPositionView.observeAsState()
    // The effect restarts on each new position and cancels the previous run, so if positions
    // arrive less than 300 ms apart the pending capture for the older one is dropped and only the
    // last is captured.
    LaunchedEffect(jdPosition) {
        jdPosition?.let { pos ->
            glView.updateScrollX(pos)

            if (onAutoCaptured != null) {
                delay(300)
                // The zoom scale is read when the capture callback fires, not when the position
                // arrived.
                glView.captureMoonBitmap { bitmap -> onAutoCaptured(bitmap, glView.currentZoomScale) }
            }
        }
    }

    // Keyed on Unit, so it is set up once; leaving composition calls dispose on the returned
    // object, which pauses the view.
    DisposableEffect(Unit) {
        MoonCloseupDisposableEffect(glView)
    }

    // With usePlatformDefaultWidth false the dialog is not held to the platform width, and with
    // decorFitsSystemWindows false its window does not fit the system bars; the Scaffold padding
    // places the content.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        )
    ) {

        Scaffold(
            topBar = {
                renderTopAppBar(
                    onDismiss = onDismiss,
                    formattedDateView = formattedDateView,
                    locationTextView = locationTextView
                )
            },
            bottomBar = {
                renderTimeControls(
                    viewModel = viewModel,
                    currentImpactGlobal = currentImpactGlobal,
                    sliderPositions = sliderPositions
                )
            },
            containerColor = Color.Black
        ) { paddingValues ->
            renderOverlayContent(
                paddingValues = paddingValues,
                glView = glView,
                showFeatures = showFeatures,
                showSites = showSites,
                captureZoomScale = captureZoomScale,
                isoLongitude = isoLongitude,
                isoLatitude = isoLatitude,
                captureOffsetX = captureOffsetX,
                layoutZoomLevel = layoutZoomLevel,
                layoutCenterX = layoutCenterX,
                layoutCenterY = layoutCenterY,
                onToggleFeatures = onToggleFeatures,
                onToggleSites = onToggleSites,
            )
        }
        // Placed after the Scaffold inside the Dialog; it is given null whenever no tap has
        // resolved.
        MoonFeatureInfoDialog(
            dialogTapState.value,
            { dialogTapState.value = null },
            capturedBitmap = capturedBitmap,
            sheetVisibleFraction = sheetVisibleFraction,
        )
    }
}

/**
 * The back button closes the whole dialog through the same onDismiss used for the dismiss request.
 */
@Composable
private fun renderTopAppBar(
    onDismiss: () -> Unit,
    formattedDateView: String,
    locationTextView: String,) {
    MOTopAppBar(
        title = formattedDateView,
        subtitle = locationTextView,
        showBackButton = true,
        onNavigationClick = onDismiss,
    )
}

/**
 * Maps the three button callbacks onto the view model: choosing a step size, stepping forward or
 * back by a count, and toggling play.
 */
@Composable
private fun renderTimeControls(
    viewModel: TimeControlViewModel,
    currentImpactGlobal: Boolean,
    sliderPositions: TimeStep,) {
    TimeControlButtons(
        currentImpactGlobal,
        sliderPositions,
        { viewModel.selectTimeStep(it) },
        { isForward, stepCount -> viewModel.step(isForward, stepCount) },
        { viewModel.togglePlay() },
    )
}

/**
 * Box children stack in call order: the GL view at the bottom, the feature overlay above it, and
 * the toggle buttons on top at the bottom end.
 */
@Composable
private fun renderOverlayContent(
    paddingValues: PaddingValues,
    glView: MoonCloseupGLSurfaceView,
    showFeatures: Boolean,
    showSites: Boolean,
    captureZoomScale: Float,
    isoLongitude: Float,
    isoLatitude: Float,
    captureOffsetX: Float,
    layoutZoomLevel: Float,
    layoutCenterX: Float,
    layoutCenterY: Float,
    onToggleFeatures: () -> Unit,
    onToggleSites: () -> Unit,) {
    Box(

            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color.Black)
    ) {
        // The factory hands back the remembered view, so the same instance is attached instead of
        // a new one being made.
        AndroidView(
            factory = { glView },
            modifier = Modifier.fillMaxSize(),
        )
        // Gets the camera zoom and center from the view's callback so its placement follows the
        // current camera.
        MoonFeatureOverlay(
            showFeatures,
            showSites,
            captureZoomScale,
            isoLongitude,
            isoLatitude,
            captureOffsetX,
            layoutZoomLevel,
            layoutCenterX,
            layoutCenterY,
            Modifier,
            false,
        )
        MoonOverlayToggleButtons(
            showFeatures,
            showSites,
            onToggleFeatures,
            onToggleSites,
            Modifier.align(Alignment.BottomEnd),
        )
    }
}

/**
 * Builds the drawer, the view, the loader and the renderer in that order, since the loader needs
 * the view and the renderer needs both the loader and the drawer. The view's camera fields are set
 * before the renderer is attached last.
 */
fun createMoonGLView(
    context: Context,
    coroutineScope: CoroutineScope,
    longitude: Float,
    latitude: Float,
    isInteractive: Boolean,
    initialFov: Float,
): MoonCloseupGLSurfaceView {
    Timber.tag("MoonGL").d("Creating moon GL components (equatorial mode)")

    val appContext = context.applicationContext
    val moonEntryPoint = EntryPointAccessors.fromApplication(
        appContext,
        MoonFullscreenEntryPoint::class.java,
    )
    val jdPositionManager = moonEntryPoint.jdPositionManager()
    // A snapshot of the JD position at creation; later positions reach the view through
    // updateScrollX.
    val position = jdPositionManager.getJDPosition()

    // Offscreen position view model for the drawer
    val viewModel = OffscreenJDPositionViewModel(position)

    val drawingObjects = SkyViewOpenGLDrawer(context, viewModel).apply {
        // The observation state is restored and then given this date position before it is
        // assigned to dbC.
        val datePosition = DatePosition()
        datePosition.setJDPosition(position)

        val observationStateModel = ObservationStateModel(context)
        observationStateModel.restoreState(context, null, false)
        observationStateModel.applyDatePosition(context, datePosition, false)
        dbC = observationStateModel

        // Copies the same starting position into the drawer's own position model, so the drawer
        // and the observation state start from one JD.
        position.copyTo(positionViewModel.jdPosition)
        offscreenMode = true

        // Disable all non-moon drawing
        drawCalendar = false
        drawStars = false
        drawConstellationNames = false
        drawRoute = false
        drawMilkyWay = false
        drawText = false
        drawSolarSystem = false
        drawStarNames = false
        drawConstellationBorders = false
        drawHorizonGrid = false
        drawEclipticGrid = false
        drawEquatorialGrid = false
        drawAllSkyGrid = false
        drawEarthShadow = false
        drawRefraction = false
        drawDeepSky = false
        drawSatellites = false
        drawComets = false
        drawMeteorShowers = false
        drawLandscape = false
    }

    val moonGLView = MoonCloseupGLSurfaceView(context)
    moonGLView.setGesturesEnabled(isInteractive)

    val landscapeIllumination = LandscapeIlluminationHelper()
    // Landscape illumination is switched off on the drawer here and also turned off in the
    // renderer below.
    landscapeIllumination.disable(drawingObjects)

    val openGLLoader = OpenGLLoader(moonGLView, coroutineScope, landscapeIllumination)

    // Unwrap context to get Activity for SkyViewOpenGLRenderer.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>()
        .firstOrNull()
        ?: object : Activity() {
            // Fallback when the ContextWrapper chain holds no Activity: the chain stops at a
            // non-wrapper or a null base context, and a bare Activity is then made with the
            // application context as its base.
            init {
                attachBaseContext(context.applicationContext)
            }
        }
    val renderer = SkyViewOpenGLRenderer(
        activity = activity,
        loader = openGLLoader,
        pos = drawingObjects,
        useLandscapeIllumination = false,
        isMoonCloseup = true,
    )

    // Set equatorial look direction
    val centerLongitude = 360f - longitude
    // The yaw is set from the mirrored longitude: longitude 30 gives centerLongitude 330 and yaw
    // 150, and longitude 0 gives 360 and yaw 180. The pitch is the negated latitude, so latitude
    // 10 gives pitch -10.
    renderer.orientationYaw = centerLongitude - 180f
    renderer.setOrientationPitch(-latitude)
    renderer.fieldOfView = initialFov
    // With viewport initialization skipped, the look direction and field of view set here are used
    // as they are.
    renderer.viewportInitEnabled = false
    Timber.tag("SkyViewOpenGLRenderer").d("Viewport initialization will be skipped")

    moonGLView.centerLongitude = centerLongitude
    moonGLView.centerLatitude = latitude
    moonGLView.currentCenterX = 0f
    moonGLView.currentCenterY = 0f
    // The zoom scale starts equal to the field of view, and this is the value the auto-capture
    // callback reads until the view changes it.
    moonGLView.currentZoomScale = initialFov
    // Attached only after the center and zoom fields are set, so the renderer arrives at a view
    // whose camera state is already filled in.
    moonGLView.setMoonRenderer(renderer)

    Timber.tag("MoonGL").d("Moon GL components created successfully (equatorial mode)")
    return moonGLView
}
