package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.designsystem.component.LocalMOHelpCenterLauncher
import com.sollazo.designsystem.component.MOHelpCenterLauncher
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.rating.RateAppManager
import com.sollazo.preferences.MobileObservatoryPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This is the top of the app content tree. Its only own work is the log line and providing the
 * help-center launcher. Parameters typed with star projections are only passed through, never read
 * here.
 */
@Composable
private fun mobileObservatoryAppContent(
    launcher: MOHelpCenterLauncher,
    drawerOpen: MutableState<Boolean>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    snackbarState: SnackbarHostState,
    navigationState: State<*>,
    navigator: MobileObservatoryNavigator,
    analytics: AnalyticsManager,
    controller: NavHostController,
    eventCentering: EventCenteringManager,
    jdPosition: JDPositionManager,
    isExpandedLayout: Boolean,
    isLandscape: Boolean,
    onOpenDrawer: () -> Unit,
    drawerItemsState: State<*>,
    drawerItems: List<*>,
    isPremium: Boolean,
    premiumNavigationGate: PremiumNavigationGate,
    onPremiumRequired: Function1<*, *>,
    showOnboarding: Boolean,
    onNavigate: Function1<*, *>,
    onShowMessage: Function1<*, *>,
    onSelectObject: Function2<*, *, *>,
    onSelectEvent: Function3<*, *, *, *>,
    premiumStatusManager: PremiumStatusManager,
    selectedObjectState: MutableState<*>,
    selectedEventState: MutableState<*>,
    onSetTitle: Function1<*, *>,
    premiumState: State<*>,
    preferences: MobileObservatoryPreferences,
    hasLocation: Boolean,
    coordinator: HorizonCoordinator,
    horizonState: State<*>,
    isDebug: Boolean,
    onShare: Function1<*, *>,
    appVersion: String,
    resources: Resources,
    locationState: State<*>,
    deepLinkHandler: DeepLinkHandler,
    onDeepLinkHandled: Function1<*, *>,
    telescopeState: State<*>,
    telescopeModel: TelescopeControlViewModel,
    context: Context,
    packageName: String,
    telescopeDialogState: MutableState<*>,
    notificationPreferences: NotificationPreferencesRepository,
    issPreferences: IssNotificationPreferencesRepository,
    auroraPreferences: AuroraNotificationPreferencesRepository,
    xrayPreferences: XrayFlareNotificationPreferencesRepository,
    notificationCompat: NotificationManagerCompat,
    notificationsEnabled: Boolean,
    welcomeManager: FirstInstallWelcomeManager,
    whatsNewManager: WhatsNewManager,
    showWelcomeDialog: MutableState<*>,
    showWhatsNewDialog: MutableState<*>,
    showNotificationSettings: MutableState<*>,
    showIssSettings: MutableState<*>,
    showAuroraSettings: MutableState<*>,
    showXrayFlareSettings: MutableState<*>,
    selectedTabIndex: MutableIntState,
    showLocationDialog: MutableState<*>,
    showDateDialog: MutableState<*>,
    showTimeDialog: MutableState<*>,
    showSearch: MutableState<*>,
    showFilterDialog: MutableState<*>,
    showSettingsDialog: MutableState<*>,
    showAboutDialog: MutableState<*>,
    showHelpDialog: MutableState<*>,
    showShareDialog: MutableState<*>,
    onOpenUrl: Function1<*, *>,
    showPremiumDialog: MutableState<*>,
    showRateDialog: MutableState<*>,
    showExitDialog: MutableState<*>,
    showLayersDialog: MutableState<*>,
    orientationState: State<*>,
    scenePageIndex: MutableIntState,
    showSceneDialog: MutableState<*>,
    showSceneEditor: MutableState<*>,
    showSceneList: MutableState<*>,
    scenesState: State<*>,
    ratingState: State<*>,
    showFeedbackDialog: MutableState<*>,
    rateAppManager: RateAppManager,
    activity: Activity,
    installSource: String,
    activeSceneState: State<*>,
    skyViewScenes: SkyViewScenesRepository,
    sceneListState: State<*>,
    selectedSceneState: State<*>,
    showSceneDeleteDialog: MutableState<*>,
) {
    // Reading drawerOpen.value here subscribes this composable to it. Every drawer open or close
    // therefore recomposes this function and logs again.
    Timber.tag("ComposeNavigation").d("Content lambda composing - drawer open: ${drawerOpen.value}")
    // Everything composed below, including dialogs and screens, can read this launcher through
    // LocalMOHelpCenterLauncher. It is scoped to this call only and is not visible outside it.
    CompositionLocalProvider(LocalMOHelpCenterLauncher provides launcher) {
        // Every argument is forwarded unchanged. Adding a parameter means threading it through
        // this call, the scaffold and the drawer content call.
        mobileObservatoryAppScaffold(
        drawerState = drawerState,
        snackbarState = snackbarState,
        scope = scope,
        drawerOpen = drawerOpen,
        navigationState = navigationState,
        navigator = navigator,
        analytics = analytics,
        controller = controller,
        eventCentering = eventCentering,
        jdPosition = jdPosition,
        isExpandedLayout = isExpandedLayout,
        isLandscape = isLandscape,
        onOpenDrawer = onOpenDrawer,
        drawerItemsState = drawerItemsState,
        drawerItems = drawerItems,
        isPremium = isPremium,
        premiumNavigationGate = premiumNavigationGate,
        onPremiumRequired = onPremiumRequired,
        showOnboarding = showOnboarding,
        onNavigate = onNavigate,
        onShowMessage = onShowMessage,
        onSelectObject = onSelectObject,
        onSelectEvent = onSelectEvent,
        premiumStatusManager = premiumStatusManager,
        selectedObjectState = selectedObjectState,
        selectedEventState = selectedEventState,
        onSetTitle = onSetTitle,
        premiumState = premiumState,
        preferences = preferences,
        hasLocation = hasLocation,
        coordinator = coordinator,
        horizonState = horizonState,
        isDebug = isDebug,
        onShare = onShare,
        appVersion = appVersion,
        resources = resources,
        locationState = locationState,
        deepLinkHandler = deepLinkHandler,
        onDeepLinkHandled = onDeepLinkHandled,
        telescopeState = telescopeState,
        telescopeModel = telescopeModel,
        context = context,
        packageName = packageName,
        telescopeDialogState = telescopeDialogState,
        notificationPreferences = notificationPreferences,
        issPreferences = issPreferences,
        auroraPreferences = auroraPreferences,
        xrayPreferences = xrayPreferences,
        notificationCompat = notificationCompat,
        notificationsEnabled = notificationsEnabled,
        welcomeManager = welcomeManager,
        whatsNewManager = whatsNewManager,
        showWelcomeDialog = showWelcomeDialog,
        showWhatsNewDialog = showWhatsNewDialog,
        showNotificationSettings = showNotificationSettings,
        showIssSettings = showIssSettings,
        showAuroraSettings = showAuroraSettings,
        showXrayFlareSettings = showXrayFlareSettings,
        selectedTabIndex = selectedTabIndex,
        showLocationDialog = showLocationDialog,
        showDateDialog = showDateDialog,
        showTimeDialog = showTimeDialog,
        showSearch = showSearch,
        showFilterDialog = showFilterDialog,
        showSettingsDialog = showSettingsDialog,
        showAboutDialog = showAboutDialog,
        showHelpDialog = showHelpDialog,
        showShareDialog = showShareDialog,
        onOpenUrl = onOpenUrl,
        showPremiumDialog = showPremiumDialog,
        showRateDialog = showRateDialog,
        showExitDialog = showExitDialog,
        showLayersDialog = showLayersDialog,
        orientationState = orientationState,
        scenePageIndex = scenePageIndex,
        showSceneDialog = showSceneDialog,
        showSceneEditor = showSceneEditor,
        showSceneList = showSceneList,
        scenesState = scenesState,
        ratingState = ratingState,
        showFeedbackDialog = showFeedbackDialog,
        rateAppManager = rateAppManager,
        activity = activity,
        installSource = installSource,
        activeSceneState = activeSceneState,
        skyViewScenes = skyViewScenes,
        sceneListState = sceneListState,
        selectedSceneState = selectedSceneState,
        showSceneDeleteDialog = showSceneDeleteDialog,
        )
    }
}

/**
 * This composes the Scaffold with the drawer content, then conditionally draws the tap-to-close
 * scrim on top. The order inside the Box sets the z-order.
 */
@Composable
private fun mobileObservatoryAppScaffold(
    drawerState: DrawerState,
    snackbarState: SnackbarHostState,
    scope: CoroutineScope,
    drawerOpen: MutableState<Boolean>,
    navigationState: State<*>,
    navigator: MobileObservatoryNavigator,
    analytics: AnalyticsManager,
    controller: NavHostController,
    eventCentering: EventCenteringManager,
    jdPosition: JDPositionManager,
    isExpandedLayout: Boolean,
    isLandscape: Boolean,
    onOpenDrawer: () -> Unit,
    drawerItemsState: State<*>,
    drawerItems: List<*>,
    isPremium: Boolean,
    premiumNavigationGate: PremiumNavigationGate,
    onPremiumRequired: Function1<*, *>,
    showOnboarding: Boolean,
    onNavigate: Function1<*, *>,
    onShowMessage: Function1<*, *>,
    onSelectObject: Function2<*, *, *>,
    onSelectEvent: Function3<*, *, *, *>,
    premiumStatusManager: PremiumStatusManager,
    selectedObjectState: MutableState<*>,
    selectedEventState: MutableState<*>,
    onSetTitle: Function1<*, *>,
    premiumState: State<*>,
    preferences: MobileObservatoryPreferences,
    hasLocation: Boolean,
    coordinator: HorizonCoordinator,
    horizonState: State<*>,
    isDebug: Boolean,
    onShare: Function1<*, *>,
    appVersion: String,
    resources: Resources,
    locationState: State<*>,
    deepLinkHandler: DeepLinkHandler,
    onDeepLinkHandled: Function1<*, *>,
    telescopeState: State<*>,
    telescopeModel: TelescopeControlViewModel,
    context: Context,
    packageName: String,
    telescopeDialogState: MutableState<*>,
    notificationPreferences: NotificationPreferencesRepository,
    issPreferences: IssNotificationPreferencesRepository,
    auroraPreferences: AuroraNotificationPreferencesRepository,
    xrayPreferences: XrayFlareNotificationPreferencesRepository,
    notificationCompat: NotificationManagerCompat,
    notificationsEnabled: Boolean,
    welcomeManager: FirstInstallWelcomeManager,
    whatsNewManager: WhatsNewManager,
    showWelcomeDialog: MutableState<*>,
    showWhatsNewDialog: MutableState<*>,
    showNotificationSettings: MutableState<*>,
    showIssSettings: MutableState<*>,
    showAuroraSettings: MutableState<*>,
    showXrayFlareSettings: MutableState<*>,
    selectedTabIndex: MutableIntState,
    showLocationDialog: MutableState<*>,
    showDateDialog: MutableState<*>,
    showTimeDialog: MutableState<*>,
    showSearch: MutableState<*>,
    showFilterDialog: MutableState<*>,
    showSettingsDialog: MutableState<*>,
    showAboutDialog: MutableState<*>,
    showHelpDialog: MutableState<*>,
    showShareDialog: MutableState<*>,
    onOpenUrl: Function1<*, *>,
    showPremiumDialog: MutableState<*>,
    showRateDialog: MutableState<*>,
    showExitDialog: MutableState<*>,
    showLayersDialog: MutableState<*>,
    orientationState: State<*>,
    scenePageIndex: MutableIntState,
    showSceneDialog: MutableState<*>,
    showSceneEditor: MutableState<*>,
    showSceneList: MutableState<*>,
    scenesState: State<*>,
    ratingState: State<*>,
    showFeedbackDialog: MutableState<*>,
    rateAppManager: RateAppManager,
    activity: Activity,
    installSource: String,
    activeSceneState: State<*>,
    skyViewScenes: SkyViewScenesRepository,
    sceneListState: State<*>,
    selectedSceneState: State<*>,
    showSceneDeleteDialog: MutableState<*>,
) {
    // The Box lets the scrim be layered over the full-size Scaffold instead of being laid out
    // inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        // contentWindowInsets is zero and no topBar or bottomBar is given, so paddingValues
        // carries no system-bar insets. The drawer content has to handle status and navigation
        // bars itself; only the snackbar host pads for them here.
        Scaffold(
            snackbarHost = { mobileObservatoryAppSnackbar(snackbarState) },
            contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
        ) { paddingValues ->
            mobileObservatoryAppDrawerContent(
                drawerState = drawerState,
                scope = scope,
                navigationState = navigationState,
                navigator = navigator,
                analytics = analytics,
                controller = controller,
                eventCentering = eventCentering,
                jdPosition = jdPosition,
                isExpandedLayout = isExpandedLayout,
                isLandscape = isLandscape,
                onOpenDrawer = onOpenDrawer,
                drawerItemsState = drawerItemsState,
                drawerItems = drawerItems,
                isPremium = isPremium,
                premiumNavigationGate = premiumNavigationGate,
                onPremiumRequired = onPremiumRequired,
                showOnboarding = showOnboarding,
                onNavigate = onNavigate,
                onShowMessage = onShowMessage,
                onSelectObject = onSelectObject,
                onSelectEvent = onSelectEvent,
                premiumStatusManager = premiumStatusManager,
                selectedObjectState = selectedObjectState,
                selectedEventState = selectedEventState,
                onSetTitle = onSetTitle,
                premiumState = premiumState,
                preferences = preferences,
                hasLocation = hasLocation,
                coordinator = coordinator,
                horizonState = horizonState,
                isDebug = isDebug,
                onShare = onShare,
                appVersion = appVersion,
                resources = resources,
                locationState = locationState,
                deepLinkHandler = deepLinkHandler,
                onDeepLinkHandled = onDeepLinkHandled,
                telescopeState = telescopeState,
                telescopeModel = telescopeModel,
                context = context,
                packageName = packageName,
                telescopeDialogState = telescopeDialogState,
                notificationPreferences = notificationPreferences,
                issPreferences = issPreferences,
                auroraPreferences = auroraPreferences,
                xrayPreferences = xrayPreferences,
                notificationCompat = notificationCompat,
                notificationsEnabled = notificationsEnabled,
                welcomeManager = welcomeManager,
                whatsNewManager = whatsNewManager,
                showWelcomeDialog = showWelcomeDialog,
                showWhatsNewDialog = showWhatsNewDialog,
                snackbarState = snackbarState,
                showNotificationSettings = showNotificationSettings,
                showIssSettings = showIssSettings,
                showAuroraSettings = showAuroraSettings,
                showXrayFlareSettings = showXrayFlareSettings,
                selectedTabIndex = selectedTabIndex,
                showLocationDialog = showLocationDialog,
                showDateDialog = showDateDialog,
                showTimeDialog = showTimeDialog,
                showSearch = showSearch,
                showFilterDialog = showFilterDialog,
                showSettingsDialog = showSettingsDialog,
                showAboutDialog = showAboutDialog,
                showHelpDialog = showHelpDialog,
                showShareDialog = showShareDialog,
                onOpenUrl = onOpenUrl,
                showPremiumDialog = showPremiumDialog,
                showRateDialog = showRateDialog,
                showExitDialog = showExitDialog,
                showLayersDialog = showLayersDialog,
                orientationState = orientationState,
                scenePageIndex = scenePageIndex,
                showSceneDialog = showSceneDialog,
                showSceneEditor = showSceneEditor,
                showSceneList = showSceneList,
                scenesState = scenesState,
                ratingState = ratingState,
                showFeedbackDialog = showFeedbackDialog,
                rateAppManager = rateAppManager,
                activity = activity,
                installSource = installSource,
                activeSceneState = activeSceneState,
                skyViewScenes = skyViewScenes,
                sceneListState = sceneListState,
                selectedSceneState = selectedSceneState,
                showSceneDeleteDialog = showSceneDeleteDialog,
                paddingValues = paddingValues,
            )
        }
        
        // Scrim overlay - renders above all content
        if (drawerOpen.value) {
            // The scrim follows drawerOpen, not drawerState. A tap here only closes drawerState,
            // and the scrim stays until drawerOpen is set back to false.
            Timber.tag("ComposeNavigation").d("RENDERING SCRIM - drawer is open")
            // This Spacer is the last child of the Box, so it draws over the whole Scaffold,
            // snackbar included. Sibling hit testing stops at the topmost child that is hit, so
            // content underneath receives no pointer input while the scrim is shown.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.Black.copy(alpha = 0.32f),
                        RectangleShape
                    )
                    .pointerInput(Unit) {
                        // pointerInput is keyed on Unit, so the detector is not restarted on
                        // recomposition. It keeps the scope and drawerState captured when it first
                        // started, for as long as the scrim stays in composition.
                        detectTapGestures {
                            // DrawerState.close() is a suspending, animated call, so it cannot run
                            // directly in the gesture callback. It is launched on the scope passed
                            // in from the caller.
                            scope.launch { drawerState.close() }
                        }
                    }
            )
        }
    }
}

/**
 * This hosts snackbars from snackbarState above the navigation bar and keyboard, spanning the full
 * width.
 */
@Composable
private fun mobileObservatoryAppSnackbar(
    snackbarState: SnackbarHostState
) {
    // navigationBarsPadding consumes the bottom inset it applies, so imePadding adds only the part
    // of the keyboard inset that is beyond it. For example, with a 48dp navigation bar and a 300dp
    // keyboard, the bottom padding is 300dp, not 348dp. Swapping or duplicating these modifiers
    // changes that result.
    SnackbarHost(
        hostState = snackbarState,
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxWidth(),
        snackbar = { snackbarData -> Snackbar(snackbarData) }
    )
}
