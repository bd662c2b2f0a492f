/*
 * Builds the app's root Compose UI: a modal navigation drawer wrapping a scaffold that hosts the
 * navigation graph, with dialog overlays driven by boolean state flags. The main composable
 * gathers view models and premium status, forwards pending deep links to the nav controller, loads
 * the active equipment setup, and reports lifecycle visibility to the horizon coordinator. Drawer
 * selections go through one navigateTo lambda, which pops the back stack for the "back" route and
 * navigates otherwise. Each drawer dialog callback sets its flag and closes the drawer. The nav
 * host helper registers the route groups, clears Main's saved back stack and opens the JD position
 * screen; two NavHostController extensions turn navigation exceptions into a false return.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.BuildConfig
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Three-way load state for asterism geometry: still loading, ready with the computed geometry, or
 * failed with no detail carried.
 */
internal sealed interface AsterismGeometryState {
    data object Loading : AsterismGeometryState

    /**
     * Marked immutable so Compose can treat a Ready value as stable and skip recomposition when
     * the same instance is passed again.
     */
    @Immutable
    data class Ready(val geometry: AsterismGeometry) : AsterismGeometryState

    /**
     * A singleton failure case, so callers cannot tell one failure from another through this type.
     */
    data object Failed : AsterismGeometryState
}

// ============================================================================
// TYPE ALIASES AND CONSTANTS
// ============================================================================

/** Type alias for navigation destinations */
private typealias Dest = NavRoute

// ============================================================================
// MAIN COMPOSABLE FUNCTION
// ============================================================================

@Composable
fun MobileObservatoryApp(
    premiumStatusManager: PremiumStatusManager,
    imageRepository: ImageRepository,
    deepLinkHandler: DeepLinkHandler,
    deepLinkRouteStore: DeepLinkRouteStore,
    weatherLocationManager: WeatherLocationManager,
    equipmentRepository: EquipmentRepository,
    offlineDetector: OfflineDetector,
    weatherLocationDetector: WeatherLocationDetector,
    jdPositionManager: JDPositionManager,
    activity: Activity,
    eventCenteringManager: EventCenteringManager,
    horizonCoordinator: HorizonCoordinator,
    resources: android.content.res.Resources,
    analyticsManager: AnalyticsManager,
    userSettingsPreferences: UserSettingsPreferences,
    premiumFeatureChecker: PremiumFeatureChecker,
) {
    // ========================================================================
    // VIEWMODELS AND STATE
    // ========================================================================

    val mainViewModel: MainViewModel = hiltViewModel()
    // These view models are created here, outside the NavHost, so they are scoped to this
    // composable's owner rather than to a nav entry, and the same instances are handed to every
    // destination below.
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    val telescopeControlViewModel: TelescopeControlViewModel = hiltViewModel()
    val helpCenterViewModel: HelpCenterViewModel = hiltViewModel()

    // ========================================================================
    // COROUTINE SCOPE AND CONTEXT
    // ========================================================================

    val scope = rememberCoroutineScope()
    // Used for the package name, launching the email intent, the privacy policy link and the nav
    // host; it is the composition's context, not necessarily the activity parameter.
    val context = LocalContext.current

    // ========================================================================
    // NAVIGATION CONTROLLER AND BACKSTACK
    // ========================================================================

    val navController = rememberNavController()
    // Observed as state so a change of back stack entry recomposes this function and recomputes
    // currentRoute.
    val backStackEntry = navController.currentBackStackEntryAsState()
    // Null until the graph has a current entry; drawer highlighting and the horizon permission
    // check both read this value.
    val currentRoute = remember(backStackEntry.value) { backStackEntry.value?.destination?.route }

    // Keyed on the nav controller, so the collector restarts only if a new controller is
    // remembered; filterNotNull skips the empty store, and collectLatest cancels handling of an
    // older link when a newer one arrives.
    LaunchedEffect(navController) {
        deepLinkRouteStore.pendingRoute
            .filterNotNull()
            .collectLatest { link ->
                navController.navigateToDeepLink(link, deepLinkHandler)
                // Cleared only after navigation is attempted, so the same link is not replayed
                // when the flow is collected again.
                deepLinkRouteStore.clear()
            }
    }

    // Premium status
    val premiumStatus by premiumStatusManager.premiumStatus.collectAsStateWithLifecycle()

    // ========================================================================
    // UI STATE VARIABLES
    // ========================================================================

    // Dialog state
    val isFeatureDiscoveryOpen = remember { mutableStateOf(false) }
    // Plain remember, not rememberSaveable, so every dialog flag resets to false when the activity
    // is recreated.
    val isProFeaturesOpen = remember { mutableStateOf(false) }
    val isAboutDialogOpen = remember { mutableStateOf(false) }
    val isMoreLinksDialogOpen = remember { mutableStateOf(false) }
    val isStageSetupDialogOpen = remember { mutableStateOf(false) }
    val isEquipmentDialogOpen = remember { mutableStateOf(false) }

    // The permission state only exists while the horizon screen is the current route.
    val horizonPermissionState =
        if (currentRoute == Dest.Horizon::class.qualifiedName) {
            // This composable call only happens on the horizon route, so its state is created on
            // entry and dropped on leaving.
            horizonPermissionState()
        } else {
            null
        }
    // expect is called on a value that may be null, so on any other route it receives null.
    val horizonLocationPermissionState =
        horizonPermissionState.expect(Manifest.permission.ACCESS_COARSE_LOCATION)

    // A fixed 16 dp bottom gap that reaches every screen through LocalContentPadding rather than
    // through parameters.
    val contentBottomPadding = PaddingValues(bottom = 16.dp)

    // Remembered so queued snackbars survive recomposition; it is shown by the scaffold's snackbar
    // host below.
    val mapSnackbarHostState = remember { SnackbarHostState() }

    // ========================================================================
    // EFFECTS AND INITIALIZATION
    // ========================================================================

    /**
     * Loads the active equipment setup once.
     */
    LaunchedEffect(Unit) {
        // Runs once per entry into composition: the full equipment list is read first, then handed
        // over to the coordinator to pick the active setup.
        val equipmentList = equipmentRepository.getAllEquipmentOnce()
        horizonCoordinator.loadActiveEquipmentSetup(equipmentList)
    }

    // Read once here and reused for both the report email subject and the privacy policy call.
    val packageName = context.packageName

    // Remembered without a key, so the intent is built once; ACTION_SENDTO with a bare mailto: URI
    // lets only mail apps respond, and no recipient is set, only the subject "Report Problem - "
    // followed by the package name.
    val resportProblemEmailIntent =
        remember {
            Intent(Intent.ACTION_SENDTO).apply {
                data =
                    "mailto:".toUri()
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Report Problem - $packageName",
                )
            }
        }

    // ========================================================================
    // DIALOG STATES
    // ========================================================================

    val showAboutDialog = remember { mutableStateOf(value = false) }

    // ========================================================================
    // NAVIGATION CALLBACK
    // ========================================================================

    /**
     * Pops the back stack for "back", otherwise navigates to the destination.
     */
    val navigateTo =
        { destination: Dest ->
            val routeString = destination.route
            if (routeString == "back") {
                // The Boolean result is ignored, so a failed pop is silent.
                navController.safeNavigateBack()
            } else {
                // This lambda is not remembered, so a new instance is created on each
                // recomposition, and the drawer's remember(navigateTo) rebuilds its action each
                // time too.
                navController.safeNavigateTo(
                    destination,
                )
            }
        }

    // ========================================================================
    // LIFECYCLE OBSERVER FOR LOCATION
    // ========================================================================

    val locationLifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, onDispose removes the observer from the
    // old lifecycle before a new one is added.
    DisposableEffect(locationLifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Only resume and stop are handled, so after ON_PAUSE and before ON_STOP the
                    // coordinator still treats the screen as visible.
                    Lifecycle.Event.ON_RESUME -> {
                        horizonCoordinator.onVisibilityChanged(isVisible = true)
                    }
                    // ON_START is ignored, so visibility returns to true only on the later
                    // ON_RESUME.
                    Lifecycle.Event.ON_STOP -> {
                        horizonCoordinator.onVisibilityChanged(isVisible = false)
                    }
                    else -> Unit
                }
            }

        // A lifecycle that is already resumed replays the events up to its current state to a new
        // observer, so ON_RESUME reaches the coordinator right away.
        locationLifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when this effect leaves composition stops further callbacks into
        // the coordinator.
        onDispose {
            locationLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // ========================================================================
    // MAIN UI STRUCTURE
    // ========================================================================

    ModalNavigationDrawer(
        drawerState = mainViewModel.drawerState,
        gesturesEnabled = mainViewModel.drawerState.isOpen,
        drawerContent = {
            val drawerNavAction: (String) -> Unit =
                remember(navigateTo) {
                    { destination: String ->
                        handleDrawerNavigation(destination) { dest ->
                            when (dest.lowercase()) {
                                "back" -> navigateTo(Dest.Back)
                                "appsettings" -> navigateTo(Dest.AppSettings)
                                else -> {
                                    // Names are lowercased before matching, so "AppSettings" and
                                    // "appsettings" both reach the settings route; any other name
                                    // that fails to convert into a destination is dropped with no
                                    // navigation and no message.
                                    runCatching { dest.routeToNavDestination() }
                                        .onSuccess { rawDestination ->
                                            navigateTo(rawDestination)
                                        }
                                }
                            }
                        }
                    }
                }
            DrawerContentCore(
                currentRoute = currentRoute,
                horizonPermissionState = horizonPermissionState,
                horizonLocationPermissionState = horizonLocationPermissionState,
                themeState =
                    DrawerThemeState(
                        isFullVersion = premiumStatus.isPremium,
                        isAlternativeDarkThemeEnabled = false,
                        isAlternitivesDarkTheme = isDark(),
                    ),
                navigationState =
                    DrawerNavigationState(
                        onNavigate = drawerNavAction,
                        onOpenDeviceSettings = {},
                    ),
                dialogState =
                    DrawerDialogState(
                        onOpenAboutDialog = {
                            isAboutDialogOpen.value = true
                            scope.launch { mainViewModel.drawerState.close() }
                        },
                        onOpenFeatureDiscoveryDialog = {
                            isFeatureDiscoveryOpen.value = true
                            scope.launch { mainViewModel.drawerState.close() }
                        },
                        onOpenProFeaturesDialog = {
                            isProFeaturesOpen.value = true
                            scope.launch { mainViewModel.drawerState.close() }
                        },
                        onOpenStageSetupDialog = {
                            isStageSetupDialogOpen.value = true
                            scope.launch { mainViewModel.drawerState.close() }
                        },
                        onOpenEquipmentDialog = {
                            isEquipmentDialogOpen.value = true
                            scope.launch { mainViewModel.drawerState.close() }
                        },
                        onOpenMoreLinksDialog = {
                            isMoreLinksDialogOpen.value = true
                            scope.launch { mainViewModel.drawerState.close() }
                        },
                    ),
                settingsState =
                    DrawerSettingsState(
                        onOpenPrivacyPolicy = {
                            openPrivacyPolicy(context, packageName)
                        },
                        onReportProblemEmail = {
                            try {
                                // The about, discovery, pro, stage setup, equipment and more-links
                                // callbacks above all close the drawer in a coroutine after
                                // setting their flag, while this one and the privacy policy leave
                                // the drawer as it is.
                                context.startActivity(resportProblemEmailIntent)
                            } catch (e: ActivityNotFoundException) {
                                // No email app is installed, so the request is dropped.
                            }
                        },
                        currentAppVersion = BuildConfig.VERSION_NAME,
                        appVersionCode = BuildConfig.VERSION_CODE,
                    ),
            )
        },
    ) {
        // Insets are limited to the top edge, and the Box below applies only the bottom of the
        // scaffold padding, so the top inset padding is not applied here.
        Scaffold(
            snackbarHost = {
                SnackbarHost(mapSnackbarHostState) { data ->
                    CustomSnackbar(snackbarData = data)
                }
            },
            floatingActionButton = { },
            contentWindowInsets =
                WindowInsets.safeDrawing
                    .only(WindowInsetsSides.Top),
        ) { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            bottom =
                                paddingValues.calculateBottomPadding(),
                        ),
            ) {
                // Every screen in the graph can read the 16 dp bottom gap from this local.
                CompositionLocalProvider(
                    LocalContentPadding provides contentBottomPadding,
                ) {
                    // Receives showAboutDialog, which is a separate flag from isAboutDialogOpen
                    // used by the drawer and DialogComponents, so setting one does not open the
                    // other.
                    MobileObservatoryNavHost(
                        navController = navController,
                        premiumStatusManager = premiumStatusManager,
                        jdPositionManager = jdPositionManager,
                        horizonCoordinator = horizonCoordinator,
                        eventCenteringManager = eventCenteringManager,
                        imageRepository = imageRepository,
                        mainViewModel = mainViewModel,
                        settingsViewModel = settingsViewModel,
                        telescopeControlViewModel = telescopeControlViewModel,
                        helpCenterViewModel = helpCenterViewModel,
                        showAboutDialog = showAboutDialog,
                        context = context,
                    )
                }
            }
        }

        // ========================================================================
        // DIALOGS
        // ========================================================================

        DialogComponents(
            isAboutDialogOpen = isAboutDialogOpen,
            isFeatureDiscoveryOpen = isFeatureDiscoveryOpen,
            isProFeaturesOpen = isProFeaturesOpen,
            isMoreLinksDialogOpen = isMoreLinksDialogOpen,
            isStageSetupDialogOpen = isStageSetupDialogOpen,
            isEquipmentDialogOpen = isEquipmentDialogOpen,
            setDrawerState = { },
        )
    }
}

// ============================================================================
// HELPER FUNCTIONS
// ============================================================================

@Suppress("LongParameterList")
@Composable
private fun MobileObservatoryNavHost(
    navController: NavHostController,
    premiumStatusManager: PremiumStatusManager,
    jdPositionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    eventCenteringManager: EventCenteringManager,
    imageRepository: ImageRepository,
    mainViewModel: MainViewModel,
    settingsViewModel: SettingsViewModel,
    telescopeControlViewModel: TelescopeControlViewModel,
    helpCenterViewModel: HelpCenterViewModel,
    showAboutDialog: MutableState<Boolean>,
    context: Context,
) {
    // These three come from Koin, while the view models passed in come from Hilt.
    val premiumNavigationGate = koinInject<PremiumNavigationGate>()
    val premiumFeaturesBannerClickAssistant = koinInject<PremiumFeaturesBannerClickAssistant>()
    val analyticsManager = koinInject<AnalyticsManager>()
    // Taken from the passed context rather than the resources parameter of the caller.
    val resources = context.resources
    // Scoped to this nav host's composition and handed to the main route group.
    val scope = rememberCoroutineScope()
    // Falls back to "main" when the class has no qualified name; route comparisons elsewhere use
    // the qualified name, so the two must agree for matching to work.
    val mainRoute = Dest.Main::class.qualifiedName ?: "main"
    // Collected again here so the main route group receives the current value whenever premium
    // status changes.
    val premiumStatus by premiumStatusManager.premiumStatus.collectAsStateWithLifecycle()

    LaunchedEffect(navController) {
        // Runs once per nav controller and clears any saved back stack state for Main.
        navController.clearBackStack<Dest.Main>()
    }

    // On each start of this effect, the request is consumed first, then Main's saved state is
    // cleared, then JDPosition is pushed; the value returned by the consume call is not checked,
    // so the navigation follows whatever it returns.
    LaunchedEffect(navController, jdPositionManager) {
        jdPositionManager.consumeNavigateToJdRequest()
        navController.clearBackStack<Dest.Main>()
        navController.safeNavigateTo(Dest.JDPosition)
    }

    // Uses a string start destination, so the graph begins at the qualified Main route computed
    // above.
    NavHost(
        navController = navController,
        startDestination = mainRoute,
    ) {
        // Each call below adds its own group of destinations to the graph builder; the start
        // destination stays fixed regardless of this order.
        mobileObservatoryNavHostMain(
            navController = navController,
            premiumStatusManager = premiumStatusManager,
            jdPositionManager = jdPositionManager,
            horizonCoordinator = horizonCoordinator,
            settingsViewModel = settingsViewModel,
            telescopeControlViewModel = telescopeControlViewModel,
            mainViewModel = mainViewModel,
            helpCenterViewModel = helpCenterViewModel,
            showAboutDialog = showAboutDialog,
            scope = scope,
            analyticsManager = analyticsManager,
            premiumNavigationGate = premiumNavigationGate,
            premiumFeaturesBannerClickAssistant = premiumFeaturesBannerClickAssistant,
            premiumStatus = premiumStatus,
            resources = resources,
            context = context,
        )

        // The horizon route gets the event centering manager and analytics, which the planisphere
        // route below does not.
        horizonRoute(
            navController = navController,
            jdPositionManager = jdPositionManager,
            horizonCoordinator = horizonCoordinator,
            premiumStatusManager = premiumStatusManager,
            eventCenteringManager = eventCenteringManager,
            analyticsManager = analyticsManager,
            context = context,
        )

        // Receives neither the nav controller nor the context, only the premium, JD position and
        // horizon managers.
        planisphereRoute(
            premiumStatusManager = premiumStatusManager,
            jdPositionManager = jdPositionManager,
            horizonCoordinator = horizonCoordinator,
        )

        // Shares the horizon coordinator and image repository with screens that need no view
        // models.
        simpleScreens(
            navController = navController,
            horizonCoordinator = horizonCoordinator,
            imageRepository = imageRepository,
        )

        // These two groups get only the nav controller.
        auxiliaryRoutes(navController = navController)
        premiumAndSupportRoutes(navController = navController)
    }
}

/**
 * Safely navigate to a [NavRoute].
 * @return true if navigation was successful, false otherwise.
 */
private fun NavHostController.safeNavigateTo(
    destination: NavRoute,
): Boolean {
    // Navigation uses default options, with no popUpTo, single-top or state saving, so repeated
    // calls can stack duplicate entries.
    return try {
        // We use a try-catch block because navigate() throws if the graph is not ready
        navigate(destination) {
        }
        // True means navigate returned without throwing, not that the destination differs from the
        // current one.
        true
    } catch (e: IllegalArgumentException) {
        // An argument exception, for example a destination not present in the graph, is reported
        // as false instead of being thrown.
        false
    } catch (e: IllegalStateException) {
        // A state exception, such as navigating before the graph is set, is also reported as
        // false.
        false
    }
}

/**
 * Used by navigateTo for the "back" route; it mirrors safeNavigateTo's exception handling.
 */
private fun NavHostController.safeNavigateBack(): Boolean {
    return try {
        // popBackStack's own Boolean is discarded, so this returns true even when no entry was
        // removed.
        popBackStack()
        true
    } catch (e: IllegalArgumentException) {
        // Either exception type is swallowed and reported as false, matching safeNavigateTo.
        false
    } catch (e: IllegalStateException) {
        false
    }
}
