/*
 * Builds the app's root Compose UI: app-wide state and start-up effects, a scaffold with a
 * snackbar host and a tap-to-close scrim, the navigation drawer, and a NavHost that maps every
 * route string to a screen. MobileObservatoryApp creates the shared objects: drawer state,
 * snackbar host, nav controller and the MutableState dialog flags. It hands them unchanged through
 * mobileObservatoryAppContent and mobileObservatoryAppScaffold to
 * mobileObservatoryAppDrawerContent, so a flag set deep in a route shows a dialog composed at the
 * top. Each route body reads its arguments from its NavBackStackEntry, gets view models through
 * Hilt scoped to that entry, and navigates back through the same controller. Premium routes either
 * wrap their screen in Gated or check PremiumStatusManager themselves; on refusal they pop their
 * entry and open the premium route. JDPositionManager is the shared time and place that the time
 * bars, the date-time picker, scene opening and event centring all read and write.
 */
@file:JvmName("MobileObservatoryAppKt")
@file:JvmMultifileClass

package com.sollazo.mobileobservatorypro.navigation

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.skyviewopengl.cardboard.CardboardSkyViewDestination
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet
import android.app.Activity
import android.Manifest
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation.ApparentDiametersRoute
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreen
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheet
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsMenu
import unnamed.AnalyticsEventFunction
import unnamed.PermissionPromptAnalytics
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreen
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreen
import com.sollazo.mobileobservatorypro.database.ArtificialSatellitesOrbitalData
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreen
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel
import kotlinx.coroutines.flow.update
import com.sollazo.mobileobservatorypro.feature.help.data.HelpDateTimeResolver
import com.sollazo.mobileobservatorypro.feature.help.model.HelpNavigationAction
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorSearchHeader
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterBodyContent
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreen
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import com.sollazo.designsystem.state.DateTimePickerState
import com.sollazo.feature.location.presentation.SkyQualityMapScreen
import com.sollazo.feature.settings.presentation.SettingsScreen
import com.sollazo.feature.settings.presentation.SettingsSection
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreen
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreen
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreen
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreen
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreen
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import androidx.compose.runtime.produceState
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreen
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreen
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreen
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreen
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreen
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.objectTypeOfId
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreen
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreen
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreen
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheet
import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.compose.BackHandler
import unnamed.NavigationClickHandler
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreen
import com.sollazo.feature.webpages.presentation.WebPagesScreen
import com.sollazo.mobileobservatory.R
import com.sollazo.designsystem.theme.LocalTypography
import com.sollazo.feature.webpages.presentation.AboutScreen
import com.sollazo.mobileobservatorypro.core.navigation.navigateUpSafely
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreen
import com.sollazo.feature.premium.presentation.PremiumScreenDeveloperPreview
import androidx.compose.animation.AnimatedContentScope
import com.sollazo.feature.premium.presentation.SupporterScreen
import com.sollazo.feature.premium.presentation.PremiumScreen
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PremiumFeature
import androidx.compose.ui.res.stringResource
import android.net.Uri
import android.content.Intent
import com.sollazo.feature.equipment.presentation.EquipmentListScreen
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreen
import com.sollazo.feature.equipment.presentation.CalculatorTab
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreen
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel
import com.sollazo.feature.equipment.domain.model.EquipmentType
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreen
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchMode
import androidx.navigation.NavType
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.LocalMOHelpCenterLauncher
import com.sollazo.designsystem.component.MODrawerMenuItem
import com.sollazo.designsystem.component.MOHelpCenterLauncher
import com.sollazo.designsystem.component.MONavigationDrawer
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.component.PopupButtonTooltipDialog
import com.sollazo.designsystem.component.PopupButtonType
import androidx.preference.PreferenceManager
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupLegacyStyle
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.designsystem.theme.AppFont
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.BuildConfig
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager
import com.sollazo.mobileobservatorypro.data.manager.VersionManager
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheet
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreen
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import androidx.navigation.NavOptions
import com.sollazo.mobileobservatorypro.rating.RateAppManager
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheet
import com.sollazo.mobileobservatorypro.analytics.AnalyticsConsentDialog
import com.sollazo.designsystem.component.WhatsNewDialog
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.feature.location.presentation.StartupLocationViewModel
import com.sollazo.designsystem.component.GlobalDateTimePickerHost
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreen
import com.sollazo.designsystem.component.WhatsNewDialogStyle
import com.sollazo.designsystem.component.WhatsNewItem
import com.sollazo.designsystem.component.WhatsNewPage
import com.sollazo.designsystem.component.WhatsNewPageType
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sollazo.mobileobservatorypro.rating.RatingPromptSessionGate
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.mobileobservatorypro.feature.splash.presentation.PreferencesEntryPoint
import com.sollazo.mobileobservatorypro.draw.DownloadsDialog
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.compose.runtime.livedata.observeAsState
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import com.sollazo.mobileobservatorypro.format.DateFormats
import androidx.compose.ui.Alignment
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanel
import com.sollazo.mobileobservatorypro.skyview.AugmentedSkyViewOpenGLContent
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupLegacyStyle
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialog
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialog
import com.sollazo.feature.planisphere.presentation.PlanisphereObjectPopup
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel
import com.sollazo.mobileobservatorypro.skyview.SkyViewOpenGLContent
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.feature.skyview.presentation.SkyViewScreen
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.feature.skyview.presentation.handleCustomObjectNavigation
import com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenu
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ImportSceneBottomSheet
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialog
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneParameters
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.atmospherePreferenceKey
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.landscapePreferenceKey
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.readQuickMenuPreferenceState
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.toSkyViewScene
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DDestination
import com.sollazo.feature.location.presentation.LocationScreen
import com.sollazo.feature.location.presentation.LocationSettingsScreen
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreen
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsContent
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent as EventsNavigationEvent
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.planisphere.presentation.PlanisphereScreen
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereOpenGLContent
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenu
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreen
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel
import timber.log.Timber
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreen
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel
import androidx.compose.ui.res.pluralStringResource
import com.sollazo.mobileobservatorypro.feature.telescope.ReplaceAppendDialog
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheet
import com.sollazo.core.telescope.model.GotoTarget
import android.content.ActivityNotFoundException
import kotlinx.coroutines.flow.Flow

/**
 * The app's navigation graph as ComposeNavigationActivity calls it. It holds the state the whole
 * app shares (drawer, snackbars, the nav controller and the dialog flags), runs the app-start
 * effects (catalog-update and first-launch snackbars, navigator events, screen tracking, the
 * what's-new, welcome and rating checks, pending deep links) and hands everything to
 * mobileObservatoryAppContent, which builds the scaffold, the drawer and the NavHost.
 */
@Composable
fun MobileObservatoryApp(
    jdPositionManager: JDPositionManager,
    eventCenteringManager: EventCenteringManager,
    solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    analyticsManager: AnalyticsManager,
    navigator: MobileObservatoryNavigator,
    autoUpdateEventManager: AutoUpdateEventManager,
    firstLaunchDownloadsEventManager: FirstLaunchDownloadsEventManager,
    versionManager: VersionManager,
    issNotificationPreferencesRepository: IssNotificationPreferencesRepository,
    dailyNotificationPreferencesRepository: NotificationPreferencesRepository,
    auroraNotificationPreferencesRepository: AuroraNotificationPreferencesRepository,
    xrayFlareNotificationPreferencesRepository: XrayFlareNotificationPreferencesRepository,
    rateAppManager: RateAppManager,
    premiumStatusManager: PremiumStatusManager,
    premiumNavigationGate: PremiumNavigationGate,
    horizonCoordinator: HorizonCoordinator,
    whatsNewManager: WhatsNewManager,
    firstInstallWelcomeManager: FirstInstallWelcomeManager,
    onSaveLocation: (UserLocation) -> Unit,
    pendingDeepLinkDestination: MutableStateFlow<NavigationDestination?>,
    deepLinkHandler: DeepLinkHandler,
    skyViewScenesRepository: SkyViewScenesRepository,
    resolveGotoTargetsUseCase: ResolveGotoTargetsUseCase,
    onFontChanged: (AppFont) -> Unit,
) {
    // The composition's context. It is used to find the activity and reach its resources, to start
    // intents, and to reach the Hilt preferences entry point through the application context.
    val context = LocalContext.current
    // setContent runs in the activity, so the composition's context leads back to it.
    val activity: Activity = findFragmentActivity(context) ?: (context as Activity)
    // Resources are read once per composition and handed to the helpers that build snackbar texts
    // and the date-time picker title.
    val resources = context.resources
    // Tied to this composition. Drawer moves, snackbars and drawer-route handling launched here
    // are cancelled when MobileObservatoryApp leaves composition, for example when the activity is
    // destroyed.
    val scope = rememberCoroutineScope()
    // The drawer starts closed on every new composition. Its open state is not saved across
    // process death.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // A plain Boolean mirror of the drawer. The effect keyed on drawerState.isOpen refreshes it,
    // and the scrim and BackPressHandler read it. Both therefore follow the drawer only after that
    // effect has run.
    val drawerOpen = remember { mutableStateOf(false) }
    // One snackbar host for the whole app. Routes, deep-link handlers and start-up effects all
    // queue into it, and mobileObservatoryAppSnackbar draws it above the navigation bar and
    // keyboard.
    val snackbarState = remember { SnackbarHostState() }
    // The single controller behind the NavHost. The navigator-event effect and the help launcher's
    // remember are keyed on it, so they are rebuilt only if the controller itself changes.
    val controller = rememberNavController()
    // Reading .value below makes MobileObservatoryApp recompose on every back-stack change. That
    // recomposition is what refreshes the drawer items, the screen tracking and uiReady.
    val navigationState = controller.currentBackStackEntryAsState()
    // This is the destination's route pattern, such as
    // "sky_view?enableLiveMode={enableLiveMode}&...", not the filled-in path. It is null until the
    // NavHost has set its graph and shown a first destination.
    val currentRoute = navigationState.value?.destination?.route
    // The premium state is collected from the manager's flow. A change of isPremium rebuilds the
    // drawer items and flows down to every route that takes isPremium.
    val premiumState = premiumStatusManager.premiumStatusFlow.collectAsState()
    val isPremium = premiumState.value.isPremium
    val configuration = LocalConfiguration.current
    // True only for the landscape orientation. Square or undefined orientations count as portrait
    // here.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The adaptive width class comes from LocalMOAdaptiveInfo, which the caller provides. Only the
    // Expanded class sets this flag.
    val isExpandedLayout = LocalMOAdaptiveInfo.current.windowWidthClass == MOWindowWidthClass.Expanded
    // Keyed on context, so the Hilt entry point is looked up once and not again on each
    // recomposition. The application context keeps the lookup independent of the activity
    // instance.
    val preferences = remember(context) {
        EntryPointAccessors.fromApplication(context.applicationContext, PreferencesEntryPoint::class.java).preferences()
    }
    // Remembered per context. The ISS notification checks use it to see whether the app may post
    // notifications.
    val notificationCompat = remember(context) { NotificationManagerCompat.from(context) }
    // Obtained outside the NavHost, so its owner is the enclosing one, not a back stack entry. The
    // telescope routes' own hiltViewModel calls inside the NavHost get separate instances scoped
    // to their entries. object_detail reads connection state from this one.
    val telescopeModel: TelescopeControlViewModel = hiltViewModel()
    // CONNECTED in this state is what lets object_detail show the telescope details and offer the
    // slew callback.
    val telescopeState = telescopeModel.connectionState.collectAsState()
    // A non-null horizon counts as "has a location" for the content below.
    val horizonState = horizonCoordinator.currentHorizon.collectAsState()
    // This is an empty list until the repository's flow first emits. Screens reading it must cope
    // with the empty start.
    val scenesState = skyViewScenesRepository.allScenesFlow.collectAsState(initial = emptyList())

    // The drawer lists every screen except the current one (see buildDrawerMenuItems).
    val drawerItems = remember(currentRoute, isPremium) {
        buildDrawerMenuItems(context, extractRouteName(currentRoute).orEmpty(), isPremium)
    }
    // This gives the content a State that always holds the latest list. It is passed alongside the
    // plain list for callers that read it later, in callbacks.
    val drawerItemsState = rememberUpdatedState(drawerItems)

    // Dialog and sheet flags shared by the drawer, the routes and the app-start checks.
    val uiReady = remember { mutableStateOf(false) }
    val showWelcomeDialog = remember { mutableStateOf(false) }
    val showWhatsNewDialog = remember { mutableStateOf(false) }
    val showNotificationSettings = remember { mutableStateOf(false) }
    val showIssSettings = remember { mutableStateOf(false) }
    val showAuroraSettings = remember { mutableStateOf(false) }
    val showXrayFlareSettings = remember { mutableStateOf(false) }
    val showDownloadsDialog = remember { mutableStateOf(false) }
    val showArComingSoon = remember { mutableStateOf(false) }
    // This starts true and is handed to handleDrawerRoute together with showArComingSoon for the
    // "augmented_sky_view" entry.
    val isAugmentedSkyViewEnabled = remember { mutableStateOf(true) }
    val issNotificationsEnabled = remember { mutableStateOf(false) }
    // Null means no rating sheet. A non-null origin, Automatic or drawer, composes
    // RateAppBottomSheet at the end of this function and decides whether closing it counts as a
    // dismissal.
    val rateSheetOrigin = remember { mutableStateOf<RateAppSheetOrigin?>(null) }
    // It is remembered once per composition, so its state covers one run of the app's UI. It is
    // recreated when the activity composes anew.
    val ratingGate = remember { RatingPromptSessionGate() }
    val selectedObjectState = remember { mutableStateOf<String?>(null) }
    val selectedEventState = remember { mutableStateOf<String?>(null) }
    val telescopeDialogState = remember { mutableStateOf(false) }
    // Together with lastScreenStartTime, this lets trackCurrentScreen know which screen was left
    // and when it was entered.
    val lastScreenName = remember { mutableStateOf<String?>(null) }
    val lastScreenStartTime = remember { mutableStateOf<Long?>(null) }
    // DashboardRoute sets searchActive and clearSearchAction while its help query is non-blank.
    // BackPressHandler reads them so that Back clears the query before leaving.
    val searchActive = remember { mutableStateOf(false) }
    val clearSearchAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    // Read once at the first composition. A missing key counts as a first install because of the
    // true default. remember keeps the launch-time answer even after the preference is rewritten
    // during this run.
    val wasFirstInstallAtLaunch = remember { versionManager.prefs.getBoolean("is_first_install", true) }

    // A gated route is replaced by the premium screen for the feature that blocks it.
    val routeFor: (String) -> String = { route -> buildPremiumRoute(premiumNavigationGate.checkNavigation(route).feature) }
    // Every drawer tap, help link and pending deep link goes through here. Each call runs in its
    // own coroutine on scope. popUpToRoute "dashboard" is what handleDrawerRoute receives as the
    // back-stack anchor.
    val onNavigate: (String) -> Unit = { route ->
        scope.launch {
            handleDrawerRoute(
                // The modal drawer closes itself after a selection (MONavigationDrawer); a second
                // close here would cancel this coroutine before the route is handled.
                keepDrawerOpen = true,
                drawerState = drawerState,
                route = route,
                premiumStatusManager = premiumStatusManager,
                navController = controller,
                routeFor = routeFor,
                premiumNavigationGate = premiumNavigationGate,
                context = context,
                snackbarHostState = snackbarState,
                resources = resources,
                isDownloadDialogVisible = showDownloadsDialog,
                rateAppOrigin = rateSheetOrigin,
                isAugmentedSkyViewEnabled = isAugmentedSkyViewEnabled,
                isArComingSoonVisible = showArComingSoon,
                popUpToRoute = "dashboard",
            )
        }
    }
    // Each message gets its own coroutine. showSnackbar suspends until the snackbar is gone, and
    // SnackbarHostState shows one at a time, so rapid messages queue instead of replacing each
    // other.
    val onShowMessage: (String) -> Unit = { message -> scope.launch { snackbarState.showSnackbar(message) } }
    // This navigates straight to the premium route without popping anything. Routes that must
    // leave their own entry first, such as Gated and object_detail, pop before they call it.
    val onPremiumRequired: (String) -> Unit = { route -> controller.navigate(routeFor(route)) }
    // Any failure to start the viewer, such as no app for the URL's scheme, is swallowed by
    // runCatching, and the tap does nothing.
    val onOpenUrl: (String) -> Unit = { url ->
        runCatching { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
    }

    // This reruns on each open or close of the drawer, so drawerOpen follows the drawer after
    // every change.
    LaunchedEffect(drawerState.isOpen) { updateDrawerOpenState(false, drawerState, drawerOpen) }
    // It runs once for the composition's lifetime and turns catalog auto-update events into
    // snackbars using the resources read above.
    LaunchedEffect(Unit) { autoUpdateEventEffect(autoUpdateEventManager, resources, snackbarState) }
    LaunchedEffect(Unit) {
        // The collection never completes by itself. It runs until the composition leaves, handing
        // each first-launch download event to one collector object built with the shared scope and
        // snackbar host.
        firstLaunchDownloadsEventManager.events.collect(
            FirstLaunchDownloadsCollector(scope, firstLaunchDownloadsEventManager, snackbarState)
        )
    }
    // Keyed on the controller, so navigator events are observed for as long as this controller
    // exists. routeFor lets gated destinations requested through the navigator go to the premium
    // screen.
    LaunchedEffect(controller) { observeNavigationEvents(navigator, premiumNavigationGate, controller, routeFor, activity) }
    // Screens are tracked, and the app counts as ready, once the splash screen has handed over.
    LaunchedEffect(navigationState.value) {
        // Called on every back-stack change, before uiReady is updated, so the tracker sees the
        // new entry while the ready flag still holds its previous value.
        trackCurrentScreen(navigator, analyticsManager, navigationState, lastScreenName, lastScreenStartTime)
        // For example, "splash_screen" gives false and "dashboard" gives true. A null route,
        // before the graph shows anything, also gives false.
        uiReady.value = currentRoute != null && !currentRoute.startsWith("splash")
        // This runs after uiReady has been updated in the same pass, so the rating check sees the
        // readiness for the current route. An empty string stands for a missing route.
        checkRatingPrompt(ratingGate, currentRoute.orEmpty(), rateAppManager, uiReady, rateSheetOrigin)
    }
    // The drawer's bell follows the ISS notifications switch.
    LaunchedEffect(Unit) {
        // Every emission of the ISS switch recomputes the bell from both the repository and the
        // system's notification permission. A permission change alone does not emit here.
        issNotificationPreferencesRepository.enabledState.collect { issNotificationsEnabled.value = areIssNotificationsEnabled(notificationCompat, issNotificationPreferencesRepository) }
    }
    // This reruns when readiness flips. The order matters: showFirstInstallWelcome may set
    // showWelcomeDialog, and whatsNewCheckEffect then receives that value, so the what's-new check
    // knows whether the welcome is showing.
    LaunchedEffect(uiReady.value) {
        issNotificationPermissionEffect(notificationCompat, issNotificationPreferencesRepository, uiReady, issNotificationsEnabled)
        showFirstInstallWelcome(firstInstallWelcomeManager, wasFirstInstallAtLaunch, uiReady, showWelcomeDialog)
        whatsNewCheckEffect(whatsNewManager, showWelcomeDialog.value, uiReady, showWhatsNewDialog)
    }
    // A destination handed in by the activity (notification or widget tap) is opened once the
    // app is ready, then cleared.
    LaunchedEffect(uiReady.value) {
        // While the app is not ready, the effect ends at once. It is restarted with uiReady as the
        // key, so a destination delivered during the splash screen is opened right after handover.
        if (!uiReady.value) return@LaunchedEffect
        // filterNotNull skips the cleared state. Clearing after navigating keeps the same
        // destination from opening twice. The collect never ends, so later destinations are
        // handled while the app stays ready.
        pendingDeepLinkDestination.filterNotNull().collect { destination ->
            onNavigate(destination.route)
            pendingDeepLinkDestination.value = null
        }
    }
    // This is always enabled, so it takes every system back press. BackPressHandler is rebuilt on
    // each composition with the current drawer flag, route and search state, which are plain
    // values captured then.
    BackHandler(
        onBack = BackPressHandler(drawerOpen.value, scope, currentRoute, controller, activity, drawerState, searchActive, clearSearchAction)
    )

    // Every state holder created above, plus many fresh remember'd flags that only the content
    // uses, is handed down here. Their identity stays stable across recompositions because each is
    // remembered in this composition.
    mobileObservatoryAppContent(
        launcher = remember(controller) { MOHelpCenterLauncher { query -> onNavigate("help_center?query=${Uri.encode(query)}") } },
        drawerOpen = drawerOpen,
        scope = scope,
        drawerState = drawerState,
        snackbarState = snackbarState,
        navigationState = navigationState,
        navigator = navigator,
        analytics = analyticsManager,
        controller = controller,
        eventCentering = eventCenteringManager,
        jdPosition = jdPositionManager,
        isExpandedLayout = isExpandedLayout,
        isLandscape = isLandscape,
        onOpenDrawer = { scope.launch { drawerState.open() } },
        drawerItemsState = drawerItemsState,
        drawerItems = drawerItems,
        isPremium = isPremium,
        premiumNavigationGate = premiumNavigationGate,
        onPremiumRequired = onPremiumRequired,
        showOnboarding = showWelcomeDialog.value,
        onNavigate = onNavigate,
        onShowMessage = onShowMessage,
        onSelectObject = { objectId: String, objectType: String -> onNavigate("object_detail/${Uri.encode(objectId)}/${Uri.encode(objectType)}") },
        onSelectEvent = { route: String, jd: Double, _: Boolean ->
            jdPositionManager.setJD(jd)
            onNavigate(route)
        },
        premiumStatusManager = premiumStatusManager,
        selectedObjectState = selectedObjectState,
        selectedEventState = selectedEventState,
        onSetTitle = { title: String -> activity.title = title },
        premiumState = premiumState,
        preferences = preferences,
        hasLocation = horizonState.value != null,
        coordinator = horizonCoordinator,
        horizonState = horizonState,
        isDebug = BuildConfig.DEBUG,
        onShare = { text: String ->
            runCatching {
                context.startActivity(
                    android.content.Intent.createChooser(
                        android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text),
                        null,
                    )
                )
            }
        },
        appVersion = BuildConfig.VERSION_NAME,
        resources = resources,
        locationState = horizonState,
        deepLinkHandler = deepLinkHandler,
        onDeepLinkHandled = { _: Any? -> pendingDeepLinkDestination.value = null },
        telescopeState = telescopeState,
        telescopeModel = telescopeModel,
        context = context,
        packageName = context.packageName,
        telescopeDialogState = telescopeDialogState,
        notificationPreferences = dailyNotificationPreferencesRepository,
        issPreferences = issNotificationPreferencesRepository,
        auroraPreferences = auroraNotificationPreferencesRepository,
        xrayPreferences = xrayFlareNotificationPreferencesRepository,
        notificationCompat = notificationCompat,
        notificationsEnabled = issNotificationsEnabled.value,
        welcomeManager = firstInstallWelcomeManager,
        whatsNewManager = whatsNewManager,
        showWelcomeDialog = showWelcomeDialog,
        showWhatsNewDialog = showWhatsNewDialog,
        showNotificationSettings = showNotificationSettings,
        showIssSettings = showIssSettings,
        showAuroraSettings = showAuroraSettings,
        showXrayFlareSettings = showXrayFlareSettings,
        selectedTabIndex = remember { mutableIntStateOf(0) },
        showLocationDialog = remember { mutableStateOf(false) },
        showDateDialog = remember { mutableStateOf(false) },
        showTimeDialog = remember { mutableStateOf(false) },
        showSearch = searchActive,
        clearSearchAction = clearSearchAction,
        showFilterDialog = remember { mutableStateOf(false) },
        showSettingsDialog = remember { mutableStateOf(false) },
        showAboutDialog = remember { mutableStateOf(false) },
        showHelpDialog = remember { mutableStateOf(false) },
        showShareDialog = remember { mutableStateOf(false) },
        onOpenUrl = onOpenUrl,
        showPremiumDialog = remember { mutableStateOf(false) },
        showRateDialog = remember { mutableStateOf(false) },
        showExitDialog = remember { mutableStateOf(false) },
        showLayersDialog = remember { mutableStateOf(false) },
        orientationState = rememberUpdatedState(configuration.orientation),
        scenePageIndex = remember { mutableIntStateOf(0) },
        showSceneDialog = remember { mutableStateOf(false) },
        showSceneEditor = remember { mutableStateOf(false) },
        showSceneList = remember { mutableStateOf(false) },
        scenesState = scenesState,
        ratingState = rateSheetOrigin,
        showFeedbackDialog = remember { mutableStateOf(false) },
        rateAppManager = rateAppManager,
        activity = activity,
        installSource = context.packageManager.getInstallerPackageName(context.packageName).orEmpty(),
        activeSceneState = remember { mutableStateOf<Long?>(null) },
        skyViewScenes = skyViewScenesRepository,
        sceneListState = scenesState,
        selectedSceneState = remember { mutableStateOf<Long?>(null) },
        showSceneDeleteDialog = remember { mutableStateOf(false) },
        onFontChanged = onFontChanged,
        onSaveLocation = onSaveLocation,
    )
    // The flag is set from the drawer (isDownloadDialogVisible in handleDrawerRoute). The dialog
    // is composed after the NavHost, so it appears above any screen.
    if (showDownloadsDialog.value) {
        // Upgrade first hides the dialog, then opens the premium route for "downloads", so
        // returning from the premium screen does not show the dialog again.
        DownloadsDialog(
            onDismiss = { showDownloadsDialog.value = false },
            onUpgradeClick = {
                showDownloadsDialog.value = false
                onPremiumRequired("downloads")
            },
            viewModel = hiltViewModel(),
        )
    }
    // Shared event and ISS-pass links, handed in by the activity, open their screens once the app is ready.
    val eventLink = deepLinkHandler.event.collectAsState().value
    // Keyed on both the link and readiness. A link that arrives during the splash screen is acted
    // on as soon as uiReady turns true, and a new link restarts the handling.
    LaunchedEffect(eventLink, uiReady.value) {
        if (!uiReady.value) return@LaunchedEffect
        // Success sets the time and opens the event. Error shows a snackbar through the handler,
        // and null means nothing is pending.
        when (eventLink) {
            is EventDeepLinkResult.Success -> EventDeepLinkNavigation(jdPositionManager, eventLink, controller)()
            is EventDeepLinkResult.Error -> EventDeepLinkErrorSnackbar(snackbarState, eventLink, deepLinkHandler)()
            null -> Unit
        }
    }
    // This is collected here at the top, so an ISS-pass result is seen whichever screen is open.
    val issPassLink = deepLinkHandler.error.collectAsState().value
    // This follows the same readiness rule as event links: a result is handled only once the
    // splash screen has handed over.
    LaunchedEffect(issPassLink, uiReady.value) {
        if (!uiReady.value) return@LaunchedEffect
        // Success navigates to the pass with the manager, controller, handler and snackbar host.
        // Error shows a snackbar.
        when (issPassLink) {
            is IssPassDeepLinkResult.Success -> IssPassDeepLinkNavigation(jdPositionManager, issPassLink, controller, deepLinkHandler, snackbarState)()
            is IssPassDeepLinkResult.Error -> IssPassDeepLinkErrorSnackbar(snackbarState, issPassLink, deepLinkHandler)()
            null -> Unit
        }
    }
    // First start: the analytics consent prompt until it is answered, and the welcome dialog.
    val consentVisible = remember { mutableStateOf(false) }
    // These two flags are shared by the start-up effect and both dialog buttons. The dialog is
    // composed only while consentVisible is true.
    val consentAnswered = remember { mutableStateOf(false) }
    // It runs once per composition and decides from the analytics manager whether consent still
    // needs asking.
    LaunchedEffect(Unit) { AnalyticsConsentEffect(false, analyticsManager, consentVisible, consentAnswered)() }
    // Accept and decline each launch on scope, so any suspending work they do outlives the click
    // but not this composition.
    if (consentVisible.value) {
        AnalyticsConsentDialog(
            onAccept = { scope.launch { ConsentAcceptance(analyticsManager, consentVisible, consentAnswered)() } },
            onDecline = { scope.launch { ConsentDecline(analyticsManager, consentVisible, consentAnswered)() } },
        )
    }
    // The welcome dialog is always composed, and showWelcomeDialog goes in as its dismissible
    // argument. Closing it writes has_shown_welcome with apply(), an asynchronous write, before
    // the flag is cleared.
    WhatsNewDialog(
        dismissible = showWelcomeDialog.value,
        onDismiss = {
            firstInstallWelcomeManager.prefs.edit().putBoolean("has_shown_welcome", true).apply()
            showWelcomeDialog.value = false
        },
        version = BuildConfig.VERSION_NAME,
        // The welcome page and its features, as WhatsNewDialog's welcome preview lists them
        pages = listOf(WhatsNewPage(stringResource(R.string.whats_new_welcome_title), stringResource(R.string.whats_new_welcome_subtitle), type = WhatsNewPageType.HERO,
            items = listOf(
                WhatsNewItem(stringResource(R.string.whats_new_feature_monitor_title), stringResource(R.string.whats_new_feature_monitor_desc), isNew = true),
                WhatsNewItem(stringResource(R.string.whats_new_feature_analysis_title), stringResource(R.string.whats_new_feature_analysis_desc), isNew = true),
                WhatsNewItem(stringResource(R.string.whats_new_feature_alignment_title), stringResource(R.string.whats_new_feature_alignment_desc), isNew = true),
                WhatsNewItem(stringResource(R.string.whats_new_feature_tts_title), stringResource(R.string.whats_new_feature_tts_desc), isNew = true),
            ))),
        style = WhatsNewDialogStyle.WELCOME,
        iconResId = R.drawable.ic_googleplaygraphics_main,
    )
    // After an update (whatsNewCheckEffect), or from About's What's new button: this version's dialog.
    WhatsNewDialog(
        dismissible = showWhatsNewDialog.value,
        onDismiss = {
            whatsNewManager.markAsShown()
            showWhatsNewDialog.value = false
        },
        version = BuildConfig.VERSION_NAME,
        // This version's pages, as WhatsNewDialog's pager preview lists them
        pages = listOf(
            WhatsNewPage(stringResource(R.string.whats_new_monitor_page_title), stringResource(R.string.whats_new_monitor_page_subtitle), listOf(
                WhatsNewItem(stringResource(R.string.whats_new_monitor_observation_tracking_title), stringResource(R.string.whats_new_monitor_observation_tracking_desc), isNew = true),
                WhatsNewItem(stringResource(R.string.whats_new_monitor_drift_detection_title), stringResource(R.string.whats_new_monitor_drift_detection_desc), isNew = true),
                WhatsNewItem(stringResource(R.string.whats_new_monitor_guiding_quality_title), stringResource(R.string.whats_new_monitor_guiding_quality_desc), isNew = true),
            )),
            WhatsNewPage(stringResource(R.string.whats_new_analysis_page_title), stringResource(R.string.whats_new_analysis_page_subtitle), listOf(
                WhatsNewItem(stringResource(R.string.whats_new_analysis_fwhm_title), stringResource(R.string.whats_new_analysis_fwhm_desc), isNew = true),
                WhatsNewItem(stringResource(R.string.whats_new_analysis_eccentricity_title), stringResource(R.string.whats_new_analysis_eccentricity_desc), isNew = true),
            )),
        ),
        style = WhatsNewDialogStyle.UPDATE,
        iconResId = R.drawable.ic_googleplaygraphics_main,
    )
    // First start: with no place checked yet, the start-up check asks for one (on the location screen).
    val startupLocation: StartupLocationViewModel = hiltViewModel()
    // The start-up location state: whether to ask for a place, or to report that fetching one
    // failed.
    val startupLocationState = startupLocation.uiState.collectAsState().value
    // The check runs once the app is ready, and again whenever uiReady turns true after having
    // been false.
    LaunchedEffect(uiReady.value) { if (uiReady.value) startupLocation.checkLocationOnStartup() }
    // One MOAlertDialog stands for both start-up cases, so closing it clears both the permission
    // prompt and the fetch-failed state.
    val closeStartupLocation = {
        startupLocation.onLocationPermissionNotNow()
        startupLocation.dismissLocationFetchFailedDialog()
    }
    // This is visible when either state flag is set. Confirm closes both states first and then
    // opens "location" through onNavigate, so the drawer handling and gating apply.
    MOAlertDialog(
        isVisible = startupLocationState.showLocationPermissionDialog || startupLocationState.showLocationFetchFailedDialog,
        onDismiss = closeStartupLocation,
        title = stringResource(R.string.LocationPermissionDialogTitle),
        subtitle = stringResource(R.string.LocationPermissionDialogMessage),
        confirmText = stringResource(R.string.Location),
        onConfirm = {
            closeStartupLocation()
            onNavigate("location")
        },
        dismissText = stringResource(R.string.Cancel),
    )
    // The date and time picker that screens open through DateTimePickerState.
    GlobalDateTimePickerHost()
    // The rating sheet (drawer "rate_app" or the automatic prompt); an automatic one closed unrated counts as dismissed.
    rateSheetOrigin.value?.let { origin ->
        val dismiss = {
            if (rateSheetOrigin.value == origin) {
                // The origin check makes a callback left over from an earlier sheet do nothing.
                // Only an automatically prompted sheet counts as a dismissal.
                if (origin == RateAppSheetOrigin.Automatic) rateAppManager.recordDismissal()
                // Clearing the origin removes the sheet, because the whole block is composed only
                // while it is non-null.
                rateSheetOrigin.value = null
            }
        }
        // The message is read during composition, because stringResource cannot be called inside
        // the click callback where it is used.
        val rateMessage = stringResource(R.string.rate_app_message)
        // Rate now strips one build suffix from the package name. For example, "x.debug" becomes
        // "x" and "x.slowdebug" becomes "x". It then tries the market: URL first and the web URL
        // second; any() stops at the first activity that starts.
        RateAppBottomSheet(
            onDismiss = dismiss,
            onRateNow = {
                rateSheetOrigin.value = null
                // The listing of the released package: the store app, else its web page
                val store = context.packageName.removeSuffix(".debug").removeSuffix(".slowdebug").removeSuffix(".ultrafast")
                val opened = listOf("market://details?id=", "https://play.google.com/store/apps/details?id=").any { prefix ->
                    runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefix + store))) }.isSuccess
                }
                if (opened) {
                    // Only a listing that actually opened marks the user as rated, together with
                    // permanent_choice_schema 1, in one asynchronous edit.
                    rateAppManager.preferences.edit().putBoolean("has_rated", true).putInt("permanent_choice_schema", 1).apply()
                } else {
                    // When no listing could be opened, an automatic prompt counts as a dismissal
                    // and the message is shown instead. The sheet is already hidden, because the
                    // origin was cleared first.
                    if (origin == RateAppSheetOrigin.Automatic) rateAppManager.recordDismissal()
                    // The snackbar is launched on the app scope, because the sheet's own
                    // composition is gone by the time it shows.
                    scope.launch { snackbarState.showSnackbar(rateMessage) }
                }
            },
            onLater = dismiss,
            onNever = {
                rateAppManager.preferences.edit().putBoolean("never_ask_again", true).putInt("permanent_choice_schema", 1).apply()
                rateSheetOrigin.value = null
            },
        )
    }
}

/**
 * This only installs the help launcher as a composition local and forwards every argument
 * unchanged. Many parameters are widened to State<*>, MutableState<*> or Function1<*, *>, and
 * mobileObservatoryAppDrawerContent casts the ones it uses back to their real types.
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
    clearSearchAction: MutableState<(() -> Unit)?>,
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
    onFontChanged: (AppFont) -> Unit,
    onSaveLocation: (UserLocation) -> Unit,
) {
    // Logged on every composition of this function, with the drawer flag. A burst of these lines
    // shows how often a drawer change recomposes the whole tree.
    Timber.tag("ComposeNavigation").d("Content lambda composing - drawer open: ${drawerOpen.value}")
    // Everything composed below, including dialogs and screens, can read this launcher through
    // LocalMOHelpCenterLauncher. It is scoped to this call only and is not visible outside it.
    CompositionLocalProvider(LocalMOHelpCenterLauncher provides launcher) {
        // Everything below, including dialogs and routes, can read the launcher through
        // LocalMOHelpCenterLauncher.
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
        clearSearchAction = clearSearchAction,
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
        onFontChanged = onFontChanged,
        onSaveLocation = onSaveLocation,
        )
    }
}

/**
 * This lays out the Scaffold with the snackbar host, and a scrim stacked above it in a Box while
 * the drawer flag is set. The Scaffold's padding values are handed to the drawer content for the
 * NavHost.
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
    clearSearchAction: MutableState<(() -> Unit)?>,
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
    onFontChanged: (AppFont) -> Unit,
    onSaveLocation: (UserLocation) -> Unit,
) {
    // The Box lets the scrim, composed after the Scaffold, draw above every screen and dialog that
    // lives inside the Scaffold.
    Box(modifier = Modifier.fillMaxSize()) {
        // This Scaffold has no top or bottom bar, and contentWindowInsets is zero, so the padding
        // it passes on does not include the system bars.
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
                clearSearchAction = clearSearchAction,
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
                onFontChanged = onFontChanged,
                onSaveLocation = onSaveLocation,
                paddingValues = paddingValues,
            )
        }
        
        // Scrim overlay - renders above all content
        if (drawerOpen.value) {
            // Logged on every composition while the drawer flag is true.
            Timber.tag("ComposeNavigation").d("RENDERING SCRIM - drawer is open")
            // A full-size 32% black layer that also takes the taps. Because it sits above the
            // Scaffold, touches cannot reach the screen underneath while the flag is set.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.Black.copy(alpha = 0.32f),
                        RectangleShape
                    )
                    .pointerInput(Unit) {
                        // pointerInput is keyed on Unit, so the detector is installed once. Any
                        // tap launches a close of the remembered drawer state, and the effect
                        // keyed on isOpen then clears drawerOpen and removes this layer.
                        detectTapGestures {
                            scope.launch { drawerState.close() }
                        }
                    }
            )
        }
    }
}

@Composable
private fun mobileObservatoryAppSnackbar(
    snackbarState: SnackbarHostState
) {
    // Padded by the navigation bar and the keyboard, so a snackbar stays visible above both. It is
    // full width, and each item is drawn as a plain Snackbar.
    SnackbarHost(
        hostState = snackbarState,
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxWidth(),
        snackbar = { snackbarData -> Snackbar(snackbarData) }
    )
}


/**
 * The navigation drawer around the NavHost. The drawer lists buildDrawerMenuItems' entries and
 * hands a tapped route to onNavigate (premium gate, downloads dialog, rate sheet, then
 * navigation). The NavHost starts on the splash screen, which hands over to the start screen
 * the user chose.
 */
@Composable
private fun mobileObservatoryAppDrawerContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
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
    clearSearchAction: MutableState<(() -> Unit)?>,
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
    snackbarState: SnackbarHostState,
    onFontChanged: (AppFont) -> Unit,
    onSaveLocation: (UserLocation) -> Unit,
    paddingValues: PaddingValues,
) {
    // These casts restore the types erased by the forwarding chain. Generics are unchecked at run
    // time, so a lambda of the wrong shape would fail only when it is invoked, not here.
    @Suppress("UNCHECKED_CAST")
    val navigate = onNavigate as (String) -> Unit
    @Suppress("UNCHECKED_CAST")
    val onPremium = onPremiumRequired as (String) -> Unit
    // This is the same flag that MobileObservatoryApp uses to show the update dialog. aboutRoute
    // sets it to reopen the dialog.
    @Suppress("UNCHECKED_CAST")
    val whatsNewVisible = showWhatsNewDialog as MutableState<Boolean>
    // This is the shared searchActive flag. DashboardRoute writes it, and BackPressHandler reads
    // it.
    @Suppress("UNCHECKED_CAST")
    val searchActive = showSearch as MutableState<Boolean>
    // The drawer's bell, help links and the events screen all open the notification sheet at the
    // end of this function through this flag.
    @Suppress("UNCHECKED_CAST")
    val notificationSettingsVisible = showNotificationSettings as MutableState<Boolean>
    // A help entry opens what it names: "notifications?tab=N" the notification settings on that tab,
    // the object page's ephemeris; the rest goes the drawer's way (downloads, rating, premium gate).
    val openHelpRoute: (String) -> Unit = { route ->
        when {
            // Any route beginning with "notifications" opens the sheet instead of navigating. For
            // example, "notifications?tab=2" selects tab 2, while "notifications?tab=x" or a
            // missing tab falls back to 0.
            route.startsWith("notifications") -> {
                selectedTabIndex.intValue = Uri.parse(route).getQueryParameter("tab")?.toIntOrNull() ?: 0
                notificationSettingsVisible.value = true
            }
            // The help center is on top here, so the entry below it is the object page that opened
            // help. Its objectId and objectType build a new object_detail with scrollTo=ephemeris.
            // With no entry below, nothing happens.
            route == "help_context_object_detail_ephemeris" -> controller.previousBackStackEntry?.arguments?.let { args ->
                controller.navigate("object_detail/${Uri.encode(args.getString("objectId"))}/${Uri.encode(args.getString("objectType"))}?scrollTo=ephemeris")
            }
            else -> navigate(route)
        }
    }
    // navigationState arrives as State<*>, so the entry is cast back. A value of any other type
    // gives a null route, which the drawer treats as non-immersive.
    val currentRoute = (navigationState.value as? androidx.navigation.NavBackStackEntry)?.destination?.route
    // Opening a saved scene keeps the location and display settings it replaces; the sky view puts
    // them back when it closes.
    val savedSceneLocation = remember { mutableStateOf<SavedSceneLocation?>(null) }
    // This is set through applySceneSettings' restore callback, with the display settings to put
    // back once the scene's view closes.
    val pendingSceneRestore = remember { mutableStateOf<PendingDisplaySettingsRestore?>(null) }
    // A shared scene's link, decoded by the activity: the import sheet shows the scene; it opens on
    // the sky map, kept under the saved scenes first when asked
    fun openSharedScene(link: SceneDeepLinkResult.Success, save: Boolean) {
        // Clearing the result first removes the import sheet, which is composed only while the
        // result is a Success, before the scene is applied.
        deepLinkHandler.mutableResult.value = null
        val scene = link.scene.toSkyViewScene()
        // The action distinguishes saving from only opening. share_source is always "deep_link" on
        // this path.
        analytics.logEvent("scene_import_action", mapOf("action" to if (save) "scene_import_save_open" else "scene_import_open", "share_source" to "deep_link"))
        // The insert is launched and not awaited, so the sky view opens while the scene is still
        // being written.
        if (save) scope.launch { skyViewScenes.insertScene(scene) }
        // The place is saved only when the current date position has a geo location. A missing
        // time zone is stored as "UTC".
        jdPosition.getDatePositionCopy()?.geoLocation?.let {
            savedSceneLocation.value = SavedSceneLocation(it.name, it.timezoneID ?: "UTC", it.longitudeDeg, it.latitudeDeg, it.elevation)
        }
        // The fine-location permission is checked at the moment of opening and handed on, so
        // applySceneSettings knows whether the device's location may be used.
        applySceneSettings(scene, context, jdPosition, coordinator,
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
            eventCentering) { pendingSceneRestore.value = it }
        // A bare "sky_view" matches the full sky_view route, because every query argument there
        // has a default.
        controller.navigate("sky_view")
    }
    // The handler's scene result is collected here, so the import sheet can appear over any
    // screen.
    val sceneLink = deepLinkHandler.result.collectAsState().value
    // The sheet is shown only for a Success. Dismissing clears the result, and both open buttons
    // go through openSharedScene, differing only in whether the scene is saved.
    if (sceneLink is SceneDeepLinkResult.Success) ImportSceneBottomSheet(
        scene = sceneLink.scene,
        futureVersionWarning = sceneLink.warningMessage,
        wasUpgraded = sceneLink.wasMigrated,
        originalFormatVersion = sceneLink.originalVersion,
        onDismiss = { deepLinkHandler.mutableResult.value = null },
        onOpenInSkyView = { openSharedScene(sceneLink, save = false) },
        onSaveAndOpen = { openSharedScene(sceneLink, save = true) },
    )
    // The drawer wraps the NavHost. Its items are the MODrawerMenuItem entries of the forwarded
    // list; anything else is filtered out. A tapped destination goes to navigate, the typed
    // onNavigate.
    MONavigationDrawer(
        state = drawerState,
        scope = scope,
        list = drawerItems.filterIsInstance<MODrawerMenuItem>(),
        onDestinationSelected = navigate,
        notificationsEnabled = notificationsEnabled,
        onNotificationsClick = { openHelpRoute("notifications?tab=0") },
        onSettingsClick = { navigate("settings") },
        onFeedbackClick = { navigate("app_feedback") },
        version = appVersion,
        // Immersive screens (sky view, planisphere, 3D, AR, Earth map) use drags themselves.
        gesturesEnabled = drawerState.isOpen || currentRoute == null || !isImmersiveRoute(currentRoute),
        onCloseClick = { scope.launch { drawerState.close() } },
    ) {
        // This starts on "splash_screen" on every new composition. The Scaffold's padding is
        // applied once here, around all routes.
        NavHost(
            navController = controller,
            startDestination = "splash_screen",
            modifier = Modifier.padding(paddingValues),
        ) {
            // SplashScreen pops "splash_screen" when it hands over to the start screen.
            composable("splash_screen") { entry -> showSplashDestination(controller, this, entry) }
            // featureId is optional and null when missing. PremiumScreenDestination decodes it and
            // looks it up among PremiumFeature.getAll().
            composable(
                route = "premium?featureId={featureId}",
                arguments = listOf(navArgument("featureId") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) { entry ->
                val products = premiumStatusManager.productsFlow.collectAsState()
                // isPremium is passed as the screen's read-only flag. For a premium user the
                // screen gets no brand, purchase or plan callbacks, so nothing is logged to the
                // funnel.
                PremiumScreenDestination(controller, isPremium, premiumState, analytics, products.value, entry)
            }
            // The supporter screen has no arguments. Its only callback goes back up.
            composable("supporter_subscription") { SupporterScreenDestination(controller) }
            // The developer preview of the premium screen, opened from About's debug button.
            composable("premium_developer_preview") { entry -> showPremiumDestination(controller, this, entry) }
            // This has its own gate check inside showAppFeedbackDestination instead of Gated, so
            // it can hand the current route to the premium callback.
            composable("app_feedback") { entry -> showAppFeedbackDestination(premiumNavigationGate, controller, onPremium, analytics, this, entry) }
            composable("webpages") { entry -> showWebPagesDestination(controller, this, entry) }
            // An omitted query arrives as "", which showGlossaryDestination passes as the
            // glossary's start text.
            composable(
                route = "glossary?query={query}",
                arguments = listOf(navArgument("query") { type = NavType.StringType; nullable = true; defaultValue = "" }),
            ) { entry -> showGlossaryDestination(controller, this, entry) }
            // Each flag has a default, so callers add only what they need. For example,
            // "sky_view?openSettings=true&settingsCategory=DISPLAY&settingsItemRes=0" opens the
            // settings sheet on DISPLAY with no item selected.
            composable(
                route = "sky_view?enableLiveMode={enableLiveMode}&isStartScreen={isStartScreen}&openMenu={openMenu}&openSettings={openSettings}&settingsCategory={settingsCategory}&settingsItemRes={settingsItemRes}&openFovFrame={openFovFrame}",
                arguments = listOf(
                    navArgument(name = "enableLiveMode") { type = NavType.BoolType; defaultValue = false },
                    navArgument(name = "isStartScreen") { type = NavType.BoolType; defaultValue = false },
                    navArgument(name = "openMenu") { type = NavType.BoolType; defaultValue = false },
                    navArgument(
                        name = "openSettings"
                    ) { type = NavType.BoolType; defaultValue = false },
                    navArgument("settingsCategory") { type = NavType.StringType; defaultValue = "" },
                    navArgument("settingsItemRes") { type = NavType.IntType; defaultValue = 0 },
                    navArgument("openFovFrame") { type = NavType.BoolType; defaultValue = false },
                ),
            ) { entry -> SkyViewRoute(activity, controller, jdPosition, coordinator, snackbarState, navigator, eventCentering, resources, onOpenDrawer, skyViewScenes, analytics, entry) }
            // Gated runs the augmented view only while the gate allows "augmented_sky_view";
            // otherwise it pops and opens the premium route.
            composable("augmented_sky_view") {
                Gated(premiumNavigationGate, controller, onPremium, "augmented_sky_view") {
                    AugmentedSkyViewRoute(activity, controller, navigator, jdPosition, coordinator, resources, analytics)
                }
            }
            // A chosen place is handed to onSaveLocation before the screen navigates up.
            composable("location") { LocationRoute(controller, jdPosition, analytics, resources, onSaveLocation) }
            // Location settings are not gated; back navigates up.
            composable("location_settings") { LocationSettingsScreen(onBack = { controller.navigateUpSafely() }) }
            // Tonight's popular objects, the objects opened before and the solar system share the
            // object list screen; an object opens its page.
            composable("objects_popular") { ObjectListRoute(controller, jdPosition, resources, ObjectListType.PopularObjects) }
            // This shares ObjectListRoute with the popular list and differs only in the list type.
            composable("objects_previous") { ObjectListRoute(controller, jdPosition, resources, ObjectListType.PreviousObjects) }
            // The seen-it list: FavoritesDatabase's migration 17-18 moved seen_it_objects into the
            // favourite list of sort order 1, which FavoriteListsViewModel reads as the seen-it list.
            composable("seen_it") {
                // The repository is taken from a FavoriteListsViewModel scoped to this route's
                // entry.
                val lists = hiltViewModel<FavoriteListsViewModel>().repository
                // The result is null until the lookup finishes. The list of sort order 1 is
                // created under the localized seen-it name if it is missing, and its id is then
                // loaded as a FavoriteList.
                val seenIt by produceState<FavoriteList?>(null) { value = lists.getListById(lists.getOrCreateListBySortOrder(1, resources.getString(R.string.SeenItList))) }
                // Nothing is composed until the list has loaded. A lookup that returns null leaves
                // the route blank.
                seenIt?.let { ObjectListRoute(controller, jdPosition, resources, ObjectListType.FavoriteList(it.id, it.name)) }
            }
            composable(
                route = "favorite_list_detail/{listId}?listName={listName}",
                arguments = listOf(
                    navArgument("listId") { type = NavType.LongType },
                    navArgument("listName") { type = NavType.StringType; defaultValue = ""; nullable = true },
                ),
            ) { entry ->
                Gated(premiumNavigationGate, controller, onPremium, "favorite_list_detail") {
                    // listId is a required Long path argument. 0 is used only if the entry has no
                    // arguments at all. listName is decoded once more, because callers encode it
                    // into the path.
                    val favoriteList = ObjectListType.FavoriteList(
                        listId = entry.arguments?.getLong("listId") ?: 0L,
                        listName = Uri.decode(entry.arguments?.getString("listName").orEmpty())
                    )
                    ObjectListRoute(controller, jdPosition, resources, favoriteList)
                }
            }
            // tab defaults to 0. The last lambda is the screen's bell, which opens the
            // notification sheet over the events.
            composable(
                route = "events?tab={tab}",
                arguments = listOf(navArgument("tab") { type = NavType.IntType; defaultValue = 0 }),
            ) { entry -> EventsRoute(premiumStatusManager, controller, onPremium, jdPosition, resources, snackbarState, entry, analytics) { notificationSettingsVisible.value = true } }
            // This is gated by route name. The view model is scoped to this entry, and its
            // eventFlow drives the shared event navigation.
            composable("solar_eclipses") {
                Gated(premiumNavigationGate, controller, onPremium, "solar_eclipses") {
                    val vm: SolarEclipsesViewModel = hiltViewModel()
                    // The deep-link handler is passed, so a pending eclipse link is handled by
                    // SolarEclipsesDeepLinkLambda with this view model as the receiver scope's
                    // target.
                    EclipsesRoute(controller, jdPosition, resources, snackbarState, eclipsesConfig(R.string.SolarEclipses), vm, vm.eventFlow, { context, location ->
                        SolarEclipsesShareLambda(context, analytics, jdPosition, location)
                    }, deepLinkHandler) { result ->
                        SolarEclipsesDeepLinkLambda(result, vm, deepLinkHandler)(this)
                    }
                }
            }
            // This is the same wiring as solar_eclipses, with the lunar view model, title and link
            // handler.
            composable("lunar_eclipses") {
                Gated(premiumNavigationGate, controller, onPremium, "lunar_eclipses") {
                    val vm: LunarEclipsesViewModel = hiltViewModel()
                    // PendingEclipseDeepLinkLambda receives the result and the lunar view model.
                    EclipsesRoute(controller, jdPosition, resources, snackbarState, eclipsesConfig(R.string.LunarEclipses), vm, vm.eventFlow, { context, location ->
                        LunarEclipsesShareLambda(context, analytics, jdPosition, location)
                    }, deepLinkHandler) { result ->
                        PendingEclipseDeepLinkLambda(result, vm, deepLinkHandler)(this)
                    }
                }
            }
            // The featured 2026 eclipse: the eclipse list from 1 August 2026 with the total eclipse
            // of 12 August open; leaving restores the place and time the view model saved.
            composable("featured_solar_eclipse_2026") {
                // This route has no gate of its own. The view model opens one featured eclipse's
                // detail when the route first composes.
                val vm: SolarEclipsesViewModel = hiltViewModel()
                // Keyed on Unit, so the featured detail is opened once per entry composition, not
                // on every recomposition.
                LaunchedEffect(Unit) { vm.openFeaturedEclipseDetail() }
                // On leaving, whether by back or by being removed, the view model puts back the
                // place and time it changed.
                DisposableEffect(vm) { onDispose { vm.restoreLocationAndJd() } }
                // The config is a copy with detailOnlyMode set. No deep-link handler is passed, so
                // eclipse links are not handled on this route.
                EclipsesRoute(controller, jdPosition, resources, snackbarState, eclipsesConfig(R.string.SolarEclipses).copy(detailOnlyMode = true), vm, vm.eventFlow, { context, location ->
                    FeaturedEclipseShareLambda(context, analytics, jdPosition, location)
                })
            }
            // This route is not gated; back navigates up.
            composable("twilight") { TwilightScreen(onBackClick = { controller.navigateUpSafely() }) }
            // A test screen, reachable by its route; back navigates up.
            composable("offscreen_render_test") { OffscreenRenderTestScreen(onBack = { controller.navigateUpSafely() }) }
            // Gated on "tonights_best". TonightsBestRoute gets only the controller and the shared
            // position manager.
            composable("tonights_best") {
                Gated(premiumNavigationGate, controller, onPremium, "tonights_best") { TonightsBestRoute(controller, jdPosition) }
            }
            // The About screen can reopen the update dialog through whatsNewVisible and change the
            // app font through onFontChanged.
            composable("about") { aboutRoute(controller, premiumStatusManager, whatsNewVisible, onFontChanged) }
            // The dashboard's tile dialogs and help links go through openHelpRoute. Its help
            // search writes searchActive and clearSearchAction for the back handler.
            composable("dashboard") { entry ->
                DashboardRoute(
                    controller, navigator, snackbarState, preferences, analytics, premiumNavigationGate, isPremium,
                    drawerState.isOpen, onOpenDrawer, searchActive, clearSearchAction, entry,
                    onOpenHelp = { navigate("help_center") },
                    onOpenObject = { id, type -> navigate("object_detail/${Uri.encode(id)}/${Uri.encode(type)}") },
                    onHelpAction = { action -> openHelpAction(action, context, jdPosition, openHelpRoute) },
                    onHelpRoute = openHelpRoute,
                    onPremium = onPremium,
                )
            }
            // An omitted query arrives as "". A selected help entry and a direct action are both
            // resolved through openHelpRoute, so notification tabs and dated actions work from
            // here too.
            composable(
                route = "help_center?query={query}",
                arguments = listOf(navArgument("query") { type = NavType.StringType; nullable = true; defaultValue = "" }),
            ) { entry ->
                HelpCenterScreen(
                    onDismiss = { controller.navigateUpSafely() },
                    onSelect = { help -> openHelpRoute(help.route) },
                    onDirectAction = { result -> openHelpAction(result.action, context, jdPosition, openHelpRoute) },
                    onQueryChange = { _, _ -> },
                    query = entry.arguments?.getString("query").orEmpty(),
                )
            }
            // objectId and objectType are required path segments. scrollTo and matchedAlias are
            // optional query arguments and default to "".
            composable(
                route = "object_detail/{objectId}/{objectType}?scrollTo={scrollTo}&matchedAlias={matchedAlias}",
                arguments = listOf(
                    navArgument("objectId") { type = NavType.StringType },
                    navArgument("objectType") { type = NavType.StringType },
                    navArgument("scrollTo") { type = NavType.StringType; nullable = true; defaultValue = "" },
                    navArgument("matchedAlias") { type = NavType.StringType; nullable = true; defaultValue = "" },
                ),
            ) { entry ->
                val objectId = entry.arguments?.getString("objectId").orEmpty().let { Uri.decode(it) }
                // Both segments are decoded after reading, because every caller encodes them with
                // Uri.encode.
                val objectType = entry.arguments?.getString("objectType").orEmpty().let { Uri.decode(it) }
                // Without premium access the destination only redirects
                if (!premiumStatusManager.isPremium()) {
                    // Keyed on Unit, the redirect fires once when this branch enters composition, not on
                    // every recomposition. The denied entry leaves the back stack first, so Back from the
                    // premium screen does not land on it again.
                    LaunchedEffect(Unit) {
                        // This reads the current destination's route pattern before popping, so
                        // the premium screen is chosen for the object page's pattern and not for
                        // the screen below.
                        val route = controller.currentDestination?.route.orEmpty()
                        // The denied object page leaves the back stack before the premium route is
                        // pushed.
                        controller.popBackStack()
                        onPremium(route)
                    }
                    // Nothing of the object page is composed for a user without premium.
                    return@composable
                }
                // A favourite list (onItemClick) or observing list (onItemLongClick) holding the object opens that list.
                // The menu's log entry opens an observation log of the object (a log id of -1 is a new one); its
                // slew entry, offered while a telescope is connected, slews it to the object's coordinates.
                val telescopeConnected = telescopeState.value == TelescopeConnectionState.CONNECTED
                // Connection state decides two things: whether the telescope details are shown,
                // and whether a slew callback is passed at all; a null callback means no slew
                // entry. A log action with logId -1 opens a new log.
                ObjectDetailScreen(
                    objectId = objectId, objectType = objectType, onBack = { controller.navigateUpSafely() },
                    onEventShare = { id, name, type, logId ->
                        controller.navigate("create_observation_log/${Uri.encode(id)}?objectName=${Uri.encode(name)}&objectType=${Uri.encode(type.orEmpty())}&logId=$logId")
                    },
                    onItemClick = { listId, listName -> controller.navigate("favorite_list_detail/$listId?listName=${Uri.encode(listName)}") },
                    onItemLongClick = { listId, listName -> controller.navigate("observing_list_detail/$listId?listName=${Uri.encode(listName)}") },
                    showDetails = telescopeConnected,
                    onCoordinatesChanged = if (telescopeConnected) telescopeModel::slewToCoordinates else null,
                    onShare = ShareEventAction(context, analytics, jdPosition, jdPosition.locationTextView.observeAsState(""))::invoke,
                )
            }
            // An omitted mode arrives as ""; "area" (in any case) opens the sky-area form. A found object
            // opens its object page with the name it was found under.
            composable(
                route = "search?mode={mode}",
                arguments = listOf(navArgument("mode") { type = NavType.StringType; nullable = true; defaultValue = "" }),
            ) { entry ->
                SearchScreen(
                    onBack = { controller.navigateUpSafely() },
                    searchMode = if (entry.arguments?.getString("mode").equals("area", ignoreCase = true)) SearchMode.Area else SearchMode.Text,
                    onListObservingAction = { id, type, alias ->
                        controller.navigate("object_detail/${Uri.encode(id)}/${Uri.encode(type)}?matchedAlias=${Uri.encode(alias)}")
                    },
                    onShowFinderAction = { _, id -> navigator.navigateToSkyViewWithObject(id) },
                    onShowAreaResults = { queryId, title ->
                        controller.navigate("objects_sky_area/${Uri.encode(queryId)}?title=${Uri.encode(title)}")
                    },
                )
            }
            // The ISS page is the object page of the station's satellite entry.
            composable("iss") {
                // The gate is checked before the data. A user without premium never reaches the
                // satellite data check.
                Gated(premiumNavigationGate, controller, onPremium, "iss") {
                    // Satellite data is checked on each composition of this branch, so a download
                    // finished in the meantime shows the page on the next visit.
                    if (!ArtificialSatellitesOrbitalData.isDataAvailable(context)) {
                        // Without satellite data the detail screen is not shown at all: the message shows,
                        // then the destination is left.
                        LaunchedEffect(Unit) {
                            // Keyed on Unit, so the message and the leaving run once per entry of
                            // this branch.
                            SatelliteDataNotDownloadedLambda(snackbarState, resources, controller)()
                        }
                        // The detail screen is not composed while satellite data is missing.
                        return@Gated
                    }
                    // The location text is observed here and handed to the share payload, so a
                    // share carries the place shown at that moment.
                    val share = IssSharePayloadLambda(context, analytics, jdPosition, jdPosition.locationTextView.observeAsState(""))
                    // The page is the object page of a fixed satellite id and type. Back navigates
                    // up.
                    ObjectDetailScreen("ID90ArtificialSatellite25544", "ArtificialSatellite", onBack = { controller.navigateUpSafely() }, onShare = share::invoke)
                }
            }
            // Saved events: one opens the sky view (or the 3D view) at the event, whose time and
            // place the view model has already set; a favourite can get an observation log.
            composable("favorite_events") {
                // Gated on "favorite_events". Every callback navigates with the same controller.
                Gated(premiumNavigationGate, controller, onPremium, "favorite_events") {
                    // An event's log entry opens the full log form as an EVENT observation with
                    // the event's id.
                    FavoriteEventsScreen(
                        onNavigateBack = { controller.navigateUpSafely() },
                        onNavigateToExport = { _, _ -> controller.navigate("sky_view") },
                        onNavigateToShootingStars = { _ -> controller.navigate("solar_system_3d") },
                        onNavigateToHelp = { topic -> controller.navigate("help_center?query=${Uri.encode(topic)}") },
                        onNavigateToSpaceLab = { id -> controller.navigate("create_observation_log?observationType=EVENT&eventId=$id") },
                    )
                }
            }
            // The equipment list in normal mode: no selection callback, so taps open the add and
            // edit routes.
            composable("equipment") { Gated(premiumNavigationGate, controller, onPremium, "equipment") { EquipmentRoute(controller) } }
            // An omitted tab arrives as "", an omitted scrollTo as null.
            composable(
                route = "astro_calculators?tab={tab}&scrollTo={scrollTo}",
                arguments = listOf(
                    navArgument("tab") { type = NavType.StringType; defaultValue = ""; nullable = true },
                    navArgument("scrollTo") { type = NavType.StringType; defaultValue = null; nullable = true },
                ),
            ) { entry ->
                Gated(premiumNavigationGate, controller, onPremium, "astro_calculators") { AstroCalculatorsRoute(controller, resources, entry) }
            }
            // The equipment list in selection mode: a pick is handed back to the screen below
            // (the observation log form) through its saved state, then the list closes.
            composable("equipment_select") {
                // The selection callback gets the type, id and a third value that is ignored.
                EquipmentRoute(controller) { type, id, _ ->
                    controller.previousBackStackEntry?.savedStateHandle?.apply {
                        set("selected_equipment_type", type)
                        set("selected_equipment_id", id)
                    }
                    // The saved-state keys are written on the entry below before this pop, so the
                    // log form sees them as soon as it is current again.
                    controller.popBackStack()
                }
            }
            composable(
                route = "settings?section={section}",
                arguments = listOf(navArgument("section") { type = NavType.StringType; nullable = true; defaultValue = "" }),
            ) { entry ->
                // Section keys are matched trimmed and lower-cased.
                val key = entry.arguments?.getString("section")?.trim()?.lowercase()
                // SettingsSection keys are compared with the normalized argument. For example, "
                // Display " becomes "display", and an unknown or empty key gives a null section.
                SettingsScreen(controller, section = SettingsSection.entries.firstOrNull { it.key == key })
            }
            // Opening a scene here writes savedSceneLocation and pendingSceneRestore, the same
            // holders the shared-scene import uses.
            composable("skyview_scenes") { SkyViewScenesRoute(controller, jdPosition, coordinator, eventCentering, savedSceneLocation, pendingSceneRestore) }
            // The 3D solar system; scene names a preset (inner_system, full_system, earth_satellites)
            // and arrives as null when omitted.
            composable(
                route = "solar_system_3d?scene={scene}",
                arguments = listOf(navArgument("scene") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) { entry ->
                Gated(premiumNavigationGate, controller, onPremium, "solar_system_3d") {
                    // The scene argument is read raw, with no decoding. The callback opens the
                    // shared date-time picker.
                    SolarSystem3DDestination(controller, jdPosition, entry.arguments?.getString("scene")) { jdPosition.showDateTimePickerDialog(resources) }
                }
            }
            // The sky map for a Cardboard viewer, one picture for each eye
            composable("cardboard_sky_view") {
                // Gated on "cardboard_sky_view". The destination takes no arguments from this
                // graph.
                Gated(premiumNavigationGate, controller, onPremium, "cardboard_sky_view") { CardboardSkyViewDestination() }
            }
            // The planisphere and the zenith sky view are the same chart behind each route's own
            // premium gate; the popup's content stays out (CelestialObjectInfoPopup).
            composable("planisphere") { entry ->
                Gated(premiumNavigationGate, controller, onPremium, "planisphere") {
                    // Both chart routes build the same SkyViewZenithRoute, each behind its own
                    // gate, with a view model scoped to its own entry.
                    SkyViewZenithRoute(controller, preferences, jdPosition, navigator, resources, premiumStatusManager, coordinator, entry)
                }
            }
            composable("sky_view_zenith") { entry ->
                Gated(premiumNavigationGate, controller, onPremium, "sky_view_zenith") {
                    // This differs from "planisphere" only in the route name the gate checks.
                    SkyViewZenithRoute(controller, preferences, jdPosition, navigator, resources, premiumStatusManager, coordinator, entry)
                }
            }
            // Back uses tryPopBackStack, so a map opened as the only screen stays instead of
            // popping an empty stack.
            composable("earth_map") {
                Gated(premiumNavigationGate, controller, onPremium, "earth_map") {
                    // A tap on the title opens the shared date-time picker.
                    EarthMapScreen(
                        onBack = { controller.tryPopBackStack() },
                        onTitleTap = { jdPosition.showDateTimePickerDialog(resources) },
                    )
                }
            }
            // The moons screens move the shared time to a tapped event themselves; the date-time
            // picker then opens at it.
            composable("jupiter_moons") {
                // This route is not gated. Back pops only when there is an entry below.
                GalileanSatellitesScreen(onBackClick = { controller.tryPopBackStack() }, onEvent = { jdPosition.showDateTimePickerDialog(resources) })
            }
            // The apparent sizes screen is not gated either.
            composable("apparent_sizes") {
                // Keyed on the controller, so the same function reference is passed on every
                // recomposition, and the screen is not given a new lambda each time.
                ApparentDiametersRoute(onBack = remember(controller) { controller::tryPopBackStack })
            }
            // SunDestination checks premium itself. scrollTo is optional and null when omitted.
            composable(
                route = "sun?scrollTo={scrollTo}",
                arguments = listOf(navArgument("scrollTo") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) { entry -> SunDestination(premiumStatusManager, controller, onPremium, resources, jdPosition, snackbarState, entry, analytics) }
            // This is wired exactly as the sun route, with the Moon destination.
            composable(
                route = "moon?scrollTo={scrollTo}",
                arguments = listOf(navArgument("scrollTo") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) { entry -> MoonDestination(premiumStatusManager, controller, onPremium, resources, jdPosition, snackbarState, entry, analytics) }
            // Not gated. Back pops only when there is an entry below.
            composable("saturn_moons") {
                SaturnMoonsScreen(onBackClick = { controller.tryPopBackStack() }, onEvent = { jdPosition.showDateTimePickerDialog(resources) })
            }
            // Gated on "sky_quality_map". The screen's own unlock button opens the same premium
            // route.
            composable("sky_quality_map") {
                Gated(premiumNavigationGate, controller, onPremium, "sky_quality_map") {
                    // onUnlockClick sends "sky_quality_map" to onPremium without popping, so back
                    // from the premium screen returns to the map.
                    SkyQualityMapScreen(onBack = { controller.navigateUpSafely() }, onUnlockClick = { onPremium("sky_quality_map") })
                }
            }
            // The connection route wraps itself in Gated.
            composable("telescope_connection") { TelescopeConnectionRoute(premiumNavigationGate, controller, onPremium, analytics) }
            // scrollTo is declared but not read by TelescopeControlRoute, which receives only the
            // controller, the gate and the position manager.
            composable(
                route = "telescope_control?scrollTo={scrollTo}",
                arguments = listOf(navArgument("scrollTo") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) { TelescopeControlRoute(premiumNavigationGate, controller, onPremium, jdPosition) }
            // Alignment is not gated. It takes its view models from this entry.
            composable("telescope_alignment") { AlignmentRoute(controller) }
            // Gated on "favorites". A list opens favorite_list_detail with its name encoded.
            composable("favorites") {
                Gated(premiumNavigationGate, controller, onPremium, "favorites") {
                    // onCreate opens the shared date-time picker.
                    FavoriteListsScreen(
                        onBack = { controller.navigateUpSafely() },
                        onItemClick = { listId, listName -> controller.navigate("favorite_list_detail/$listId?listName=${Uri.encode(listName)}") },
                        onCreate = { jdPosition.showDateTimePickerDialog(resources) },
                    )
                }
            }
            // Gated on "observing_lists". Back pops directly rather than navigating up.
            composable("observing_lists") {
                Gated(premiumNavigationGate, controller, onPremium, "observing_lists") {
                    // Three of the screen's callbacks open the plan generator with its defaults,
                    // mode "auto" and no source list.
                    ObservingListsScreen(
                        onBack = { controller.popBackStack() },
                        onAction = { listId, listName -> controller.navigate("observing_list_detail/$listId?listName=${Uri.encode(listName)}") },
                        onSettings = { controller.navigate("observing_plan_generator") },
                        onRestore = { controller.navigate("observing_plan_generator") },
                        onCancel = { controller.navigate("observing_plan_generator") },
                        isPremium = isPremium,
                        onTabChanged = { jdPosition.showDateTimePickerDialog(resources) },
                    )
                }
            }
            // mode defaults to "auto" and sourceListId to -1.
            // "observing_plan_generator?sourceListId=5" therefore edits list 5 in auto mode.
            composable(
                route = "observing_plan_generator?mode={mode}&sourceListId={sourceListId}",
                arguments = listOf(
                    navArgument("mode") { type = NavType.StringType; defaultValue = "auto" },
                    navArgument("sourceListId") { type = NavType.LongType; defaultValue = -1L },
                ),
            ) {
                // Gated on "observing_plan_generator".
                Gated(premiumNavigationGate, controller, onPremium, "observing_plan_generator") {
                    // A saved plan opens as its list, in place of the generator.
                    ObservingPlanGeneratorScreen(
                        onBack = { controller.popBackStack() },
                        onSaveSelection = { listId, listName ->
                            controller.popBackStack()
                            controller.navigate("observing_list_detail/$listId?listName=${Uri.encode(listName)}")
                        },
                    )
                }
            }
            // listId is required in the path (the view model reads it), while listName is optional
            // and arrives as "" when omitted.
            composable(
                route = "observing_list_detail/{listId}?listName={listName}",
                arguments = listOf(
                    navArgument("listId") { type = NavType.LongType },
                    navArgument("listName") { type = NavType.StringType; defaultValue = ""; nullable = true },
                ),
            ) { entry ->
                Gated(premiumNavigationGate, controller, onPremium, "observing_list_detail") {
                    // Back and delete return to the lists screen if it is on the stack.
                    // popBackStack(route, false) returns false when it is not, and then a single
                    // pop runs. For example, when opened from an object page, one pop returns to
                    // it.
                    ObservingListDetailScreen(
                        listName = Uri.decode(entry.arguments?.getString("listName").orEmpty()),
                        onBackClick = { controller.popBackStack("observing_lists", false) || controller.popBackStack() },
                        onEditClick = { listId -> controller.navigate("observing_plan_generator?sourceListId=$listId") },
                        onDeleteClick = { controller.popBackStack("observing_lists", false) || controller.popBackStack() },
                        onObjectClick = { id, type -> controller.navigate("object_detail/${Uri.encode(id)}/${Uri.encode(type)}") },
                        isPremium = isPremium,
                        onPlanetsClick = { jdPosition.showDateTimePickerDialog(resources) },
                        onExportClick = {},
                        onAddClick = { controller.navigate("search") },
                        onObjectSelected = { _, _ -> },
                        onAddObjectClick = { _, _, _ -> },
                        emptyContent = { _, _, _ -> },
                    )
                }
            }
            // The observation logs are gated like the observing lists. A log is added for a searched
            // object, as a custom observation (also from the empty list) and edited by its id.
            composable("observation_logs") {
                // Gated on "observation_logs". Both empty-state and add-custom open the full log
                // form as CUSTOM.
                Gated(premiumNavigationGate, controller, onPremium, "observation_logs") {
                    // An edit opens the full form with only logId. The other arguments keep their
                    // defaults, so the form loads the log by its id.
                    ObservationLogsScreen(
                        onBack = { controller.popBackStack() },
                        onEmptyStateAction = { controller.navigate("create_observation_log?observationType=CUSTOM") },
                        onAddCustom = { controller.navigate("create_observation_log?observationType=CUSTOM") },
                        onObjectSelected = { id, name, type ->
                            controller.navigate("create_observation_log/${Uri.encode(id)}?objectName=${Uri.encode(name)}&objectType=${Uri.encode(type)}")
                        },
                        onEditLog = { id -> controller.navigate("create_observation_log?logId=$id") },
                        onSaveLog = { _, _ -> },
                    )
                }
            }
            // The database route checks premium itself.
            composable("database") { ObjectDatabaseScreenDestination(premiumStatusManager, controller, onPremium, navigator) }
            // The catalogue lists the database's categories open (objects_messier, objects_comets, ...).
            addDatabaseObjectListRoutes(
                navController = controller,
                mgr = jdPosition,
                onOpenNgcCatalogBrowser = { _, _ -> },
                onOpenSatelliteSettings = {},
                onOpenSkyAreaSearch = { _, _, _ -> },
                useMessierCaldwellSettings = isPremium,
                onOpenMessierCaldwellSettings = {},
            )
            // Every argument has a default. For example,
            // "create_observation_log?observationType=CUSTOM" gives an empty objectId, objectName
            // and objectType, and eventId and logId of -1.
            composable(
                route = "create_observation_log?observationType={observationType}&objectId={objectId}&objectName={objectName}&objectType={objectType}&eventId={eventId}&logId={logId}",
                arguments = listOf(
                    navArgument("observationType") { type = NavType.StringType; defaultValue = "OBJECT"; nullable = true },
                    navArgument("objectId") { type = NavType.StringType; defaultValue = ""; nullable = true },
                    navArgument("objectName") { type = NavType.StringType; defaultValue = ""; nullable = true },
                    navArgument("objectType") { type = NavType.StringType; defaultValue = ""; nullable = true },
                    navArgument("eventId") { type = NavType.LongType; defaultValue = -1L },
                    navArgument("logId") { type = NavType.LongType; defaultValue = -1L },
                ),
            ) { entry -> CreateObservationLogDestination(premiumNavigationGate, controller, onPremium, entry, compact = false) }
            // objectId is a required path segment, so "create_observation_log" with no id never
            // matches here.
            composable(
                route = "create_observation_log/{objectId}?objectName={objectName}&objectType={objectType}&logId={logId}",
                arguments = listOf(
                    navArgument("objectId") { type = NavType.StringType },
                    navArgument("objectName") { type = NavType.StringType; defaultValue = ""; nullable = true },
                    navArgument("objectType") { type = NavType.StringType; defaultValue = ""; nullable = true },
                    navArgument("logId") { type = NavType.LongType; defaultValue = -1L },
                ),
            ) { entry -> CreateObservationLogDestination(premiumNavigationGate, controller, onPremium, entry, compact = true) }
            // add_telescope, edit_telescope/{equipmentId}, ... one pair per equipment type.
            for (type in EquipmentType.entries) {
                // The route key is the lower-cased enum name, so TELESCOPE gives "add_telescope"
                // and "edit_telescope/{equipmentId}". These match the literals EquipmentRoute
                // navigates to.
                val key = type.name.lowercase()
                // The add screen resets its view model for this loop's type.
                composable("add_$key") { AddEquipmentScreen(controller, analytics, type) }
                // equipmentId has no default and is not nullable, so the route needs a path segment that
                // parses as a Long.
                composable(
                    route = "edit_$key/{equipmentId}",
                    arguments = listOf(navArgument("equipmentId") { this.type = NavType.LongType }),
                ) { entry -> EditEdquipmentScreen(controller, entry, type) }
            }
        }
    }
    // The drawer's bell opens the notification settings over the current screen.
    if (notificationSettingsVisible.value) {
        // This is composed after the NavHost, so the sheet covers any screen. Both the upgrade and
        // location buttons close it before navigating, so it is gone when the user returns.
        NotificationsBottomSheet(
            onDismiss = { notificationSettingsVisible.value = false },
            onUpgradeClick = {
                notificationSettingsVisible.value = false
                onPremium("notifications")
            },
            onLocationSettingsClick = {
                notificationSettingsVisible.value = false
                navigate("location_settings")
            },
            initialTab = selectedTabIndex.intValue,
        )
    }
}

/**
 * OpenGL sky view with its object popup and the deep-sky image placement panel, in the screen's
 * bars (time, live mode, search, the settings menu and sheets). The route's arguments open live
 * mode, the menu, a settings page or the FOV frame sheet; a pending centring request (an event,
 * a search result) turns the map to its object at its time.
 */
@Composable
private fun SkyViewRoute(
    activity: Activity,
    controller: NavHostController,
    positionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    snackbarHostState: SnackbarHostState,
    navigator: MobileObservatoryNavigator,
    eventCentering: EventCenteringManager,
    resources: Resources,
    onOpenDrawer: () -> Unit,
    scenes: SkyViewScenesRepository,
    analytics: AnalyticsManager,
    entry: NavBackStackEntry,
) {
    // Both view models are scoped to this sky_view entry, so leaving and reopening the route
    // creates fresh ones.
    val skyViewModel: SkyViewViewModel = hiltViewModel()
    // The popup's model receives the observation state from the OpenGL content and owns the zoom
    // and tooltip actions.
    val viewModel: CelestialObjectPopupViewModel = hiltViewModel()
    val skyViewUiStateFlow = skyViewModel.uiState.collectAsState()
    val skyViewUiState by skyViewUiStateFlow
    // This is null until SkyViewOpenGLContent hands over its view through onContent. Menu actions
    // and the centring effect do nothing while it is null.
    val skyViewRef = remember { mutableStateOf<SkyViewOpenGL?>(null) }
    // The arguments of this entry are read once per composition for the flags below.
    val args = entry.arguments
    // The time bar's view model, scoped to this entry.
    val timeViewModel: TimeControlViewModel = hiltViewModel()
    val timeStep by timeViewModel.timeStepFlow.collectAsState()
    val isTimeRunning by timeViewModel.timelapseActiveFlow.collectAsState()
    val timeText by timeViewModel.timeTextFlow.collectAsState()
    val siderealSource by timeViewModel.siderealSourceFlow.collectAsState()
    // The date and location texts are observed from the shared manager, so a change made on
    // another screen shows here.
    val jdDateView by positionManager.formattedDateView.observeAsState("")
    val jdLocationText by positionManager.locationTextView.observeAsState("")
    // The style's own keys, which the map and the settings sheet read
    val prefs = remember { SkyViewStylePreferences.wrapPreferences(skyViewModel.sharedPreferences) }
    // This is a snapshot of the quick-menu switches. It is refreshed only by putQuickMenu and the
    // mode change, so a change made elsewhere shows after the next write here.
    var quickMenu by remember { mutableStateOf(prefs.readQuickMenuPreferenceState()) }
    // Several keys are written with the same value in one edit. The snapshot is reread after
    // apply(), whose in-memory update is immediate.
    fun putQuickMenu(vararg keys: String, value: Boolean) {
        prefs.edit().apply { keys.forEach { putBoolean(it, value) } }.apply()
        quickMenu = prefs.readQuickMenuPreferenceState()
    }
    // Saved across configuration changes. The argument sets only the first value, and closing the
    // sheet is not undone by rotation.
    var settingsOpen by rememberSaveable { mutableStateOf(args?.getBoolean("openSettings") == true) }
    // The category is matched by enum name. An unknown or empty argument, the default "", opens
    // DISPLAY.
    var settingsCategory by rememberSaveable {
        mutableStateOf(SettingsCategory.entries.find { it.name == args?.getString("settingsCategory") } ?: SettingsCategory.DISPLAY)
    }
    // 0 is the argument's default, so it means no item and becomes null.
    val settingsItemRes = args?.getInt("settingsItemRes")?.takeIf { it != 0 }
    var fovFrameOpen by rememberSaveable { mutableStateOf(args?.getBoolean("openFovFrame") == true) }
    // Plain remember, so the placement panel closes again after a configuration change.
    var placementOpen by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The menu and live-mode arguments act once per visit of the route, not again on the way back
    var argsApplied by rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, this runs again after rotation or a return to the entry. The saved
    // argsApplied flag makes those runs end at once.
    LaunchedEffect(Unit) {
        if (argsApplied) return@LaunchedEffect
        argsApplied = true
        // The menu is toggled only when it is closed, so the argument cannot close a menu that is
        // already open.
        if (args?.getBoolean("openMenu") == true && !skyViewModel.uiState.value.menuExpanded) skyViewModel.toggleMenu()
        // This enables live mode only when the argument is true, using the same path as the
        // live-mode button.
        autoEnableLiveModeFromArgs(args?.getBoolean("enableLiveMode") == true, positionManager, activity, skyViewModel, skyViewUiStateFlow)
    }
    // "Show in sky view" with an object (a search result): the object is marked and centred now
    // Save scene: the map's frame is captured, then the dialog asks for the scene's title and description
    val sceneBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // The captured frame is kept until the dialog saves or cancels. Both clear it.
    var saveSceneOpen by remember { mutableStateOf(false) }
    val popupStateFlow = viewModel.popupState.collectAsState()
    // The save action runs later in a coroutine, so it reads the latest date text through this
    // State.
    val jdDateState = rememberUpdatedState(jdDateView)
    // The place name prefers the current date position's geo location and falls back to the
    // location text.
    val sceneLocationName = rememberUpdatedState(positionManager.getDatePositionCopy()?.geoLocation?.name ?: jdLocationText)
    val navigateViewModel: NavigateViewModel = hiltViewModel()
    val navigateUiState by navigateViewModel.uiState.collectAsState()
    // Read in composition for the snackbar effect below.
    val defaultViewSaved = stringResource(R.string.DefaultViewSaved)
    // Keyed on the flag, so the snackbar is shown once per change to true. A second save shows
    // again only after the flag has gone back to false.
    LaunchedEffect(navigateUiState.showSavedSnackbar) {
        if (navigateUiState.showSavedSnackbar) snackbarHostState.showSnackbar(defaultViewSaved)
    }
    // The navigator's latest event is collected as state, so an event sent before this screen
    // composed is still seen.
    val navigationEvent = navigator.navigationEvents.collectAsState()
    LaunchedEffect(navigationEvent.value) {
        // Other event types end the effect. Only a request to show an object is handled here.
        val event = navigationEvent.value as? NavigationEvent.NavigateToSkyViewWithObject ?: return@LaunchedEffect
        // The object is queued as a centring request at the current time, with no second object
        // and 0 as its third value, so the centring effect below picks it up once the map exists.
        eventCentering.setPendingCentering(EventCenteringDetails(event.objectId, null, 0, positionManager.getJDPosition().jd))
        handleCustomObjectNavigation(skyViewModel, navigator, navigationEvent)
    }
    // A pending centring request, taken once the map is there: the time moves to the request's, and
    // the view turns to its object (or the pair of an event)
    LaunchedEffect(skyViewRef.value) {
        val view = skyViewRef.value ?: return@LaunchedEffect
        eventCentering.detailsFlow.collect { pending ->
            if (pending == null) return@collect
            // Consuming the request removes it, so a request is acted on once even if the flow
            // emits again.
            val details = eventCentering.consumePendingCentering() ?: return@collect
            positionManager.setJD(details.jd)
            // The shared manager's copy is preferred, then the view's own model. With neither, the
            // request is dropped after consumption.
            val datePosition = (positionManager.getDatePositionCopy() ?: view.model?.datePosition?.copy() ?: return@collect)
                .apply { setJD(Ephemeris.toUniversalTime(details.jd)) }
            // Building the objects runs on Dispatchers.Default, off the main thread. The
            // suspension returns to the effect's dispatcher before the view is touched.
            val (object1, object2) = withContext(Dispatchers.Default) { eventCentering.createCelestialObjects(details, activity, datePosition) }
            // Without a first object there is nothing to centre, and the time change from setJD
            // stays.
            if (object1 == null) return@collect
            // The scenic field of view is used only when the request forces scenic display.
            // Otherwise null goes in.
            view.centerEvent(datePosition, object1, object2, details.eventType,
                details.scenicFieldOfViewDegrees?.takeIf { details.forceScenicDisplay })
            // A request that skips centring still moves the view through centerEvent, but its
            // object is not added to the selection.
            if (!details.skipCentering) skyViewModel.addToSelection(details.celestialObject1Id)
        }
    }
    // Back navigates up. onLiveModeClick turns live mode off with zero arguments, or turns it on
    // through the same helper as the route argument.
    SkyViewScreen(
        onBack = { controller.navigateUpSafely() },
        isStartScreen = args?.getBoolean("isStartScreen") == true,
        onOpenDrawer = onOpenDrawer,
        viewModel = skyViewModel,
        jdDateView = jdDateView,
        jdLocationText = jdLocationText,
        timeStep = timeStep,
        isTimelapseActive = isTimeRunning,
        timeControlTimeText = timeText,
        onShowDateTimePickerDialog = { positionManager.showDateTimePickerDialog(resources) },
        onTimeAdjust = timeViewModel::adjustTime,
        onTimeStepChanged = timeViewModel::setTimeStep,
        onTimelapsePlay = timeViewModel::toggleTimeAdvancement,
        onSliderSeek = { dx, _, _ -> timeViewModel.onSliderDrag(dx) },
        onLiveModeClick = {
            if (skyViewUiState.isLiveMode) skyViewModel.toggleLiveMode(0, 0.0, 0.0)
            else scope.launch { autoEnableLiveModeFromArgs(true, positionManager, activity, skyViewModel, skyViewUiStateFlow) }
        },
        // The object database's search: its "show in sky view" comes back here, centred on the object
        onSearchClick = { controller.navigate("database") },
        siderealSource = siderealSource,
        menuContent = { expanded, onDismiss ->
            SkyViewSettingsMenu(
                isVisible = expanded,
                onDismiss = onDismiss,
                onSettingsClick = { settingsOpen = true },
                onResetClick = { fovFrameOpen = true },
                isEnabled = quickMenu.autoMarkEnabled,
                onOptionSelected = { putQuickMenu("v4_preferenceShowQuickPopupSkyMap", value = it) },
                presentationMode = skyViewUiState.presentationMode,
                onModeChanged = { mode ->
                    prefs.edit().putString(SkyViewPresentationMode.PREFERENCE_KEY, mode.preferenceValue).apply()
                    quickMenu = prefs.readQuickMenuPreferenceState()
                    skyViewModel.mutableUiState.update { it.copy(presentationMode = mode) }
                },
                showLandscape = quickMenu.landscapeAtmosphereEnabled,
                onLandscapeChanged = { putQuickMenu(landscapePreferenceKey, atmospherePreferenceKey, value = it) },
                isLightAvailable = quickMenu.lightPollutionSimulationAvailable,
                showLight = quickMenu.lightPollutionSimulationEnabled,
                onLightChanged = { putQuickMenu("sky_quality_light_pollution_simulation_enabled", value = it) },
                showFovFrame = quickMenu.fovFrameEnabled,
                onFovFrameChanged = { putQuickMenu("fov_frame_enabled", value = it) },
                // Navigate: a preset turns the view to its direction, the default view to the saved one;
                // "Set Default View" keeps the view's current direction and field
                onPresetSelected = { preset ->
                    val view = skyViewRef.value
                    if (preset == NavigationPreset.DEFAULT) {
                        // The default preset goes to the saved default view's azimuth, altitude
                        // and field of view. Nothing happens while the map has not been handed
                        // over.
                        navigateUiState.defaultViewState.let { view?.setViewState(it.azimuth, it.altitude, it.fov) }
                    } else {
                        // Presets without an altitude use 30 degrees.
                        view?.setViewState(preset.azimuth, preset.altitude ?: 30f, preset.fov)
                    }
                },
                onNavigateSettingsClick = {
                    skyViewRef.value?.getCurrentCameraPosition()?.let { (azimuth, altitude, fov) -> navigateViewModel.saveDefaultView(azimuth, altitude, fov) }
                },
                isNavigationActive = navigateUiState.hasDefaultView,
                onCameraClick = {
                    skyViewRef.value?.captureBitmap { bitmap ->
                        sceneBitmap.value = bitmap
                        // The dialog opens only after the capture callback has delivered a bitmap,
                        // so the dialog never opens without its picture.
                        saveSceneOpen = true
                    }
                },
            )
        },
    ) {
    // The map and its overlays are stacked in one full-size box, centred.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The map reports the observation state through onItemClick, and the popup model attaches
        // to it. onContent stores the view for the menu, centring and capture.
        SkyViewOpenGLContent(
            activity = activity,
            uiState = skyViewUiState,
            viewModel = skyViewModel,
            positionManager = positionManager,
            snackbarHostState = snackbarHostState,
            horizonCoordinator = horizonCoordinator,
            popupViewModel = viewModel,
            // The popup follows the selections of the observation state the sky map builds.
            onItemClick = { model -> viewModel.attachObservationModel(model) },
            onContent = { skyViewRef.value = it },
        )
        // The card's Center button asks for a zoom to the selected object; the map turns to it at once
        val zoomEvent by viewModel.zoomEvent.collectAsState()
        // Keyed on the event. Only an event still marked as zooming moves the map, and
        // stopZoomToObject then ends it so that it does not run again.
        LaunchedEffect(zoomEvent) {
            val event = zoomEvent?.takeIf { it.isZooming } ?: return@LaunchedEffect
            skyViewRef.value?.zoomToSelectedObject(event.targetFov)
            viewModel.stopZoomToObject()
        }
        // The tapped object's card: the close, expand, center, lock and path buttons go to the popup's
        // view model; a tap on the card opens the object's page, the log button a new observation log
        // of it; favourite and add-to-list open the list sheets.
        val popupState by viewModel.popupState.collectAsState()
        // These hold the object ids whose favourite or list sheet is open. Null closes the sheet.
        val favoriteSheetId = remember { mutableStateOf<String?>(null) }
        val listSheetId = remember { mutableStateOf<String?>(null) }
        // A rail button's first press shows its tooltip first, as the other overlays do: the
        // press waits as a PendingPopupTooltipAction, and the tooltip's OK stores
        // popup_tooltip_<button>_shown and runs it. Later presses run at once.
        val tooltipPrefs = remember { PreferenceManager.getDefaultSharedPreferences(activity) }
        // Holds the press waiting behind a tooltip. Null means no tooltip is showing.
        val pendingTooltip = remember { mutableStateOf<PendingPopupTooltipAction?>(null) }
        // For example, the PIN type checks "popup_tooltip_pin_shown". Once that is true, the
        // action runs directly; until then, it waits behind the tooltip.
        fun firstPress(type: PopupButtonType): (() -> Unit) -> Unit = { action ->
            if (tooltipPrefs.getBoolean("popup_tooltip_${type.name.lowercase()}_shown", false)) action()
            else pendingTooltip.value = PendingPopupTooltipAction(type, action)
        }
        // Info and log buttons derive the object type from the id with objectTypeOfId, and both do
        // nothing when no object is selected.
        CelestialObjectPopupLegacyStyle(
            state = popupState,
            onClose = viewModel::dismissPopup,
            onObjectClick = viewModel::toggleDetailsExpanded,
            onFavoriteClick = { favoriteSheetId.value = popupState.objectId },
            onCenterClick = viewModel::zoomToObject,
            onAddToListClick = { listSheetId.value = popupState.objectId },
            onInfoClick = { popupState.objectId?.let { id -> controller.navigate("object_detail/${Uri.encode(id)}/${Uri.encode(objectTypeOfId(id))}") } },
            onEdit = {
                popupState.objectId?.let { id ->
                    controller.navigate("create_observation_log/${Uri.encode(id)}?objectName=${Uri.encode(popupState.objectName)}&objectType=${Uri.encode(objectTypeOfId(id))}")
                }
            },
            onShare = {},
            onDelete = {},
            onPathToggle = viewModel::presentPathOptions,
            onLockClick = viewModel::toggleLock,
            // the lock, center, path and pin buttons' presses
            onPathSelect = firstPress(PopupButtonType.LOCK),
            onSkyPathSelect = firstPress(PopupButtonType.CENTER),
            onObjectSelect = firstPress(PopupButtonType.PATH),
            onSunSelect = firstPress(PopupButtonType.PIN),
        )
        // The tooltip stays composed while a press is pending.
        pendingTooltip.value?.let { pending ->
            PopupButtonTooltipDialog(pending.buttonType, true, {
                // consumed guards against a second OK tap running the action twice before
                // recomposition removes the dialog.
                if (!pending.consumed) {
                    pending.consumed = true
                    // The flag is stored before the action runs, so later presses of this button
                    // skip the tooltip.
                    tooltipPrefs.edit().putBoolean("popup_tooltip_${pending.buttonType.name.lowercase()}_shown", true).apply()
                    pendingTooltip.value = null
                    pending.action()
                }
            })
        }
        // An empty object name is passed as null.
        favoriteSheetId.value?.let { id ->
            AddToFavoriteListBottomSheet(id, popupState.objectName.takeIf { it.isNotEmpty() }, { favoriteSheetId.value = null })
        }
        // Same as the favourite sheet: an empty name becomes null, and dismiss clears the id.
        listSheetId.value?.let { id ->
            AddToListBottomSheet(id, popupState.objectName.takeIf { it.isNotEmpty() }, { listSheetId.value = null })
        }
        // Path selection is driven by the popup state; a choice and a dismiss both go back through
        // the view model, which closes the dialog.
        if (popupState.isPathDialogVisible) {
            // The dialog is shown while the popup state asks for it. Dismissing goes through
            // clearConstantSunList.
            ObjectPathSelectionDialog(popupState.pathOptions, viewModel::selectPathOption, viewModel::clearConstantSunList)
        }
        // The constant-sun dialog is composed while the state holds one. Choosing and dismissing
        // both go through the view model.
        popupState.constantSunDialog?.let { dialog ->
            ConstantSunVisibilityDialog(dialog, viewModel::selectConstantSunOption, viewModel::clearConstantSunOptions)
        }

        // Read once per composition and handed to the placement panel.
        val currentSkyView = skyViewRef.value

        // The deep-sky page's placement tool opens the panel over the map
        DeepSkyImagePlacementPanel(
            visible = placementOpen,
            skyView = currentSkyView,
            snackbarHostState = snackbarHostState,
            onDismiss = { placementOpen = false },
        )
    }
    }
    // The sheet opens on the saved category. The index chosen by the route argument stays fixed
    // for this composition.
    if (settingsOpen) {
        SkyViewSettingsBottomSheet(
            onDismiss = { settingsOpen = false },
            category = settingsCategory,
            selectedIndex = settingsItemRes,
            mode = skyViewUiState.presentationMode,
            showAdvanced = true,
            onReset = { placementOpen = true },
            onCategoryChanged = { settingsCategory = it },
            // "Edit location settings" (Atmosphere): the sheet closes and the location screen opens
            onPicker = {
                settingsOpen = false
                controller.navigate("location")
            },
        )
    }
    // The FOV frame sheet, opened by the argument or the menu's reset entry. Closing only clears
    // the flag.
    if (fovFrameOpen) FovFrameBottomSheet(onDismiss = { fovFrameOpen = false })
    if (saveSceneOpen) {
        // The camera and popup values are read when the dialog composes, so the parameters show
        // the state at capture time.
        val camera = skyViewUiState.cameraState
        val popup = popupStateFlow.value
        // The selected object's name is included only when an object is selected.
        SaveSceneDialog(
            bitmap = sceneBitmap.value,
            parameters = SceneParameters(jdDateView, sceneLocationName.value, camera.displayFovHorizontal, camera.displayFovVertical,
                popup.objectName.takeIf { popup.objectId != null }),
            isLoading = false,
            onSave = { title, description ->
                val bitmap = sceneBitmap.value
                saveSceneOpen = false
                sceneBitmap.value = null
                scope.launch {
                    // The bitmap was read before the flags were cleared, so the save still has it.
                    // The action is given States, so it reads the latest location name, popup and
                    // date.
                    SaveSceneAction(bitmap, snackbarHostState, resources, positionManager.getDatePositionCopy(), positionManager, activity, title,
                        description, scenes, analytics, skyViewUiStateFlow, sceneLocationName, popupStateFlow, jdDateState)()
                }
            },
            onCancel = {
                saveSceneOpen = false
                sceneBitmap.value = null
            },
        )
    }
}

/** The AR camera sky view, with the time controls of the other sky views. */
@Composable
private fun AugmentedSkyViewRoute(
    activity: Activity,
    controller: NavHostController,
    navigator: MobileObservatoryNavigator,
    positionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    resources: Resources,
    analytics: AnalyticsManager,
) {
    // The time bar view model is scoped to this entry.
    val timeViewModel: TimeControlViewModel = hiltViewModel()
    val timeStep by timeViewModel.timeStepFlow.collectAsState()
    // This uses the ticker flag where the other sky views use the timelapse flag.
    val isTimeRunning by timeViewModel.tickerEnabledFlow.collectAsState()
    val timeText by timeViewModel.timeTextFlow.collectAsState()
    // The sensors' magnetic declination is taken at the observer's place
    val arViewModel: AugmentedSkyViewViewModel = hiltViewModel()
    // This runs on every composition and copies the current position in degrees. For example, a
    // latitude of 0.7854 rad becomes about 45.0.
    positionManager.getJDPosition().let {
        arViewModel.latitude = Math.toDegrees(it.latitudeRad)
        arViewModel.longitude = Math.toDegrees(it.longitudeRad)
    }
    // The menu's first row: the quick popup of a tapped object
    val quickPopup = remember {
        // This is read once. The menu switch writes the same key and updates this state, so the
        // two stay in step.
        mutableStateOf(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", true))
    }
    // The overflow menu shows the quick-popup switch. A settings category is cast, and anything
    // else falls back to STARS.
    AugmentedSkyViewScreen(
        viewModel = arViewModel,
        // The overflow menu lists the settings' pages; a page picked opens the settings sheet on it
        overflowMenuContent = { expanded, onDismiss, onSelect ->
            AugmentedSettingsMenu(expanded, onDismiss, onSelect, showStars = quickPopup.value, onShowStarsChanged = {
                quickPopup.value = it
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", it).apply()
            })
        },
        selectionDialog = { show, onDismiss, category ->
            if (show) AugmentedSettingsBottomSheet(onDismiss, category = category as? AugmentedSettingsCategory ?: AugmentedSettingsCategory.STARS)
        },
        onOpenAppSettings = { PermissionPromptAnalytics(analytics, 0).invoke() },
        onCameraPermissionResult = { AnalyticsEventFunction(analytics, 0).invoke(it) },
        onClose = { controller.navigateUpSafely() },
        navigator = navigator,
        mLocation = positionManager.locationTextView,
        mName = positionManager.formattedDateView,
        timeStepDefault = timeStep,
        isPlaying = isTimeRunning,
        dateTimeString = timeText.orEmpty(),
        onTitleClick = { positionManager.showDateTimePickerDialog(resources) },
        onAdjustTimeValue = timeViewModel::adjustTime,
        onMove = timeViewModel::setTimeStep,
        onPlayPause = timeViewModel::toggleTimeAdvancement,
        onNowClick = timeViewModel::resetToNow,
        onTimeDrag = { dx, _, _ -> timeViewModel.onSliderDrag(dx) },
        // The sky drawn over the camera preview, turned by the device's orientation.
        // The settings button opens the AR settings sheet.
        settingsDialog = { show, onDismiss, _ -> if (show) AugmentedSettingsBottomSheet(onDismiss) },
        skyContent = { state, viewModel, snackbarHostState, _ ->
            AugmentedSkyViewOpenGLContent(activity, state, viewModel, positionManager, snackbarHostState, horizonCoordinator = horizonCoordinator)
        },
    )
}

/**
 * The observer's place: a chosen place is handed to the app (onSaveLocation) before the screen
 * leaves; the permission prompt and its answer are logged.
 */
@Composable
private fun LocationRoute(
    controller: NavHostController,
    manager: JDPositionManager,
    analyticsManager: AnalyticsManager,
    resources: Resources,
    onLocationSelected: (UserLocation) -> Unit,
) {
    // The date and location texts are observed inside the call, so the screen recomposes when the
    // manager's values change.
    LocationScreen(
        formattedDate = manager.formattedDateView.observeAsState("").value,
        locationText = manager.locationTextView.observeAsState("").value,
        onNavigateBack = { controller.navigateUpSafely() },
        onLocationSelected = { location ->
            onLocationSelected(location)
            controller.navigateUpSafely()
        },
        onPermissionRequested = {
            analyticsManager.logEvent(
                "permission_flow",
                mapOf("permission" to "location", "action" to "prompt_shown", "permission_source" to "location_screen"),
            )
        },
        onPermissionResult = { granted ->
            analyticsManager.logEvent(
                "permission_flow",
                mapOf(
                    "permission" to "location", "action" to "result", "status" to if (granted) "granted" else "denied",
                    "permission_source" to "location_screen",
                ),
            )
        },
        onNavigateToSkyQualityMap = { controller.navigate("sky_quality_map") },
        onOpenDateTimePicker = { manager.showDateTimePickerDialog(resources) },
        onNavigateToLocationSettings = { controller.navigate("location_settings") },
    )
}

/**
 * The object database: its categories open their catalogue lists; a searched object opens its
 * page, the sky view centred on it or a new observation log; a list it was added to opens from
 * the snackbar.
 */
@Composable
private fun ObjectDatabaseScreenDestination(
    premiumStatusManager: PremiumStatusManager,
    navController: NavHostController,
    onPremiumRequired: (String) -> Unit,
    navigator: MobileObservatoryNavigator,
) {
    // Premium is read directly from the manager on each composition, not through the navigation
    // gate.
    val isPremium = premiumStatusManager.isPremium()
    // Without premium, the route pops itself and opens the premium route for "database".
    if (!isPremium) {
        LaunchedEffect(Unit) {
            navController.popBackStack()
            onPremiumRequired("database")
        }
        // Nothing of the database is composed without premium.
        return
    }

    // The type used for a searched object's page comes from objectTypeOfId. The list entries open
    // favourite or observing list details with encoded names.
    ObjectDatabaseScreen(
        onBack = { navController.popBackStack() },
        onCategorySelect = { category -> navController.navigate(category.navigationRoute) },
        onSearchSelect = { id, _ -> navController.navigate("object_detail/${Uri.encode(id)}/${Uri.encode(objectTypeOfId(id))}") },
        onSearchOpen = { id, _ -> navigator.navigateToSkyViewWithObject(id) },
        onSearchCategory = { id, name, type ->
            navController.navigate("create_observation_log/${Uri.encode(id)}?objectName=${Uri.encode(name)}&objectType=${Uri.encode(type)}")
        },
        onFavoriteToggle = { listId, listName -> navController.navigate("favorite_list_detail/$listId?listName=${Uri.encode(listName)}") },
        onListToggle = { listId, listName -> navController.navigate("observing_list_detail/$listId?listName=${Uri.encode(listName)}") },
    )
}

/**
 * The Sun page (solar status, rise/transit/set, equation of time, events). Premium: the flag is read
 * directly here instead of through a per-route navigation check. An event opens the date-time
 * picker at the time the page moved to, an object its page; the view model's requests open the sky
 * view, the 3D view or the calendar.
 */
@Composable
private fun SunDestination(
    premiumGate: PremiumStatusManager,
    navController: NavHostController,
    onPremiumRequired: (String) -> Unit,
    resources: Resources,
    jdPositionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    backStackEntry: NavBackStackEntry,
    analytics: AnalyticsManager,
) {
    // Without premium, the sun page pops itself and opens the premium route for "sun".
    if (!premiumGate.isPremium()) {
        LaunchedEffect(Unit) {
            navController.popBackStack()
            onPremiumRequired("sun")
        }
        // Nothing of the page is composed without premium.
        return
    }
    // Needed for the event collector and the share handler.
    val context = LocalContext.current
    // Scoped to this sun entry.
    val viewModel: SunViewModel = hiltViewModel()
    // An omitted scrollTo stays null. A given one is decoded.
    val scrollTo = backStackEntry.arguments?.getString("scrollTo")?.let { Uri.decode(it) }
    // Keyed on the view model, so events are collected for as long as this entry's model exists.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect(MoonNavigationCollector(context, resources, snackbarHostState, navController))
    }
    // The object page's type segment is not encoded here. The location state is observed once and
    // captured by the share lambda.
    SunScreen(
        onBackClick = remember(navController) { navController::tryPopBackStack },
        onStateChange = {},
        onNavigateToObject = { objectId -> navController.navigate("object_detail/${Uri.encode(objectId)}/${objectTypeOfId(objectId)}") },
        onEvent = viewModel::showEventDetail,
        showWaitDialog = false,
        isLoading = false,
        scrollTo = scrollTo,
        viewModel = viewModel,
        onHelp = { topic -> navController.navigate("help_center?query=${Uri.encode(topic)}") },
        onShare = jdPositionManager.locationTextView.observeAsState("").let { location -> { payload -> handleSharePayload(context, analytics, jdPositionManager, location, payload) } },
    )
}

/** The Moon page (phase, terminator, events); premium and wired as the Sun page. */
@Composable
private fun MoonDestination(
    premiumGate: PremiumStatusManager,
    navController: NavHostController,
    onPremiumRequired: (String) -> Unit,
    resources: Resources,
    jdPositionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    backStackEntry: NavBackStackEntry,
    analytics: AnalyticsManager,
) {
    // Without premium, the moon page pops itself and opens the premium route for "moon".
    if (!premiumGate.isPremium()) {
        LaunchedEffect(Unit) {
            navController.popBackStack()
            onPremiumRequired("moon")
        }
        // Nothing of the page is composed without premium.
        return
    }
    val context = LocalContext.current
    // Scoped to this moon entry.
    val viewModel: MoonViewModel = hiltViewModel()
    // scrollTo is decoded the same way as on the sun page.
    val scrollTo = backStackEntry.arguments?.getString("scrollTo")?.let { Uri.decode(it) }
    // This collects the moon model's events with the same collector type as the sun page.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect(MoonNavigationCollector(context, resources, snackbarHostState, navController))
    }
    // Share uses MoonSharePayloadLambda with the observed location state.
    MoonScreen(
        onBackClick = remember(navController) { navController::tryPopBackStack },
        scrollTo = scrollTo,
        onNavigateToObject = { objectId -> navController.navigate("object_detail/${Uri.encode(objectId)}/${objectTypeOfId(objectId)}") },
        onEvent = viewModel::showEventDetail,
        viewModel = viewModel,
        onHelp = { topic -> navController.navigate("help_center?query=${Uri.encode(topic)}") },
        onShare = MoonSharePayloadLambda(context, analytics, jdPositionManager, jdPositionManager.locationTextView.observeAsState(""))::invoke,
    )
}

/** A list of objects of [type]; an object opens its page, the time chip the date-time picker. */
@Composable
private fun ObjectListRoute(controller: NavHostController, manager: JDPositionManager, resources: Resources, type: ObjectListType) {
    // Back pops directly. The time chip opens the shared date-time picker.
    ObjectListScreen(
        type = type,
        onBack = { controller.popBackStack() },
        // Both parts are URI-encoded, so an id containing '/' or '?' stays one path segment.
        onOpenObject = { objectId, objectType -> controller.navigate("object_detail/${Uri.encode(objectId)}/${Uri.encode(objectType)}") },
        onSelectDateTime = { manager.showDateTimePickerDialog(resources) },
    )
}

/**
 * The events calendar with the shared time bar; tab 1 lists the favourite events. The list's sky
 * view and 3D requests open those screens, a calendar entry the calendar app.
 */
@Composable
private fun EventsRoute(
    isPremium: PremiumStatusManager,
    navController: NavHostController,
    onPremiumRequired: (String) -> Unit,
    jdPositionManager: JDPositionManager,
    resources: Resources,
    snackbarHostState: SnackbarHostState,
    navBackStackEntry: NavBackStackEntry,
    analytics: AnalyticsManager,
    onNotificationsClick: () -> Unit,
) {
    // A missing argument bundle means tab 0. The route's own default is also 0.
    val tabIndex = navBackStackEntry.arguments?.getInt("tab") ?: 0

    // Events need premium; without it the screen is left
    if (!isPremium.isPremium()) {
        // Keyed on Unit, so the pop and the premium screen run once on entry, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // The events entry leaves the stack before the premium route is pushed.
            navController.popBackStack()
            onPremiumRequired("events")
        }
        // Nothing of the events screen is composed without premium.
        return
    }

    // Needed for the calendar intents and the share lambdas.
    val context = LocalContext.current
    // Read reactive values from the shared JDPositionManager
    val observedDate by jdPositionManager.formattedDateView.observeAsState("")
    // Kept as a State so the share lambdas read the latest location at share time.
    val observedLocationState = jdPositionManager.locationTextView.observeAsState("")
    // The list's own view model, scoped to this entry. Its pending events drive the navigation
    // collector.
    val eventsViewModel: EventsViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()

    // The time bar's values, collected from the time control model.
    val ts by timeControlViewModel.timeStepFlow.collectAsState()
    val enabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val text by timeControlViewModel.timeTextFlow.collectAsState()

    // This collects sky view, 3D and calendar requests for as long as this route is composed.
    CollectEventNavigation(eventsViewModel.pendingEventsFlow, navController, context, snackbarHostState)

    // The settings menu is enabled. Every other option keeps its default.
    val eventsConfig = EventsScreenConfig(
        showSettingsMenu = true
    )

    // The time bar's callbacks are mapped onto the screen's parameters: adjust, step, reset to now
    // and slider drag. onDateSelected opens the notification settings.
    EventsScreen(
        onBack = { navController.popBackStack() },
        config = eventsConfig,
        vm = eventsViewModel,
        titleText = observedDate,
        subtitle = observedLocationState.value,
        // Current state derived from TimeControlViewModel
        timeStep = ts,
        isLoading = enabled,
        emptyMessage = text.orEmpty(),
        onRefresh = { jdPositionManager.showDateTimePickerDialog(resources) },
        // Callbacks that forward to the TimeControlViewModel
        onSelectionChange = timeControlViewModel::adjustTime,
        onAddClick = timeControlViewModel::setTimeStep,
        onFilterChange = timeControlViewModel::resetToNow,
        onSearchClick = { dx, _, _ -> timeControlViewModel.onSliderDrag(dx) },
        onDateSelected = { onNotificationsClick() },
        initialTab = tabIndex,
        onShare = EventShareLambda(context, analytics, jdPositionManager, observedLocationState),
        topBar = {
            FavoriteEventsContent(
                onNavigateToExport = { _, _ -> navController.navigate("sky_view") },
                onNavigateToShootingStars = { _ -> navController.navigate("solar_system_3d") },
                onNavigateToHelp = { topic -> navController.navigate("help_center?query=${Uri.encode(topic)}") },
                onNavigateToSpaceLab = { id -> navController.navigate("create_observation_log?observationType=EVENT&eventId=$id") },
                onShareEvent = FavoritesShareLambda(context, analytics, jdPositionManager, observedLocationState),
                snackbarHostState = snackbarHostState,
            )
        },
        onNavigateToHelp = { topic -> navController.navigate("help_center?query=${Uri.encode(topic)}") },
    )
}

/**
 * Opens what an events list asks for: the sky view, the 3D solar system, or the calendar app
 * (a snackbar says when there is none). Collection runs only while the caller is composed.
 */
@Composable
private fun CollectEventNavigation(
    events: Flow<EventsNavigationEvent>,
    navController: NavHostController,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    // Keyed on Unit, so the flow passed on the first composition is the one collected. A different
    // flow passed later is not picked up.
    LaunchedEffect(Unit) {
        // Events are handled one at a time in order. A suspending snackbar holds back the next
        // event until it is gone.
        events.collect { event ->
            when (event) {
                is EventsNavigationEvent.NavigateToSkyView -> {
                    Timber.tag("ComposeNavigationActivity").d("Navigating to SkyView from an events list")
                    // A bare "sky_view", with all its arguments at their defaults.
                    navController.navigate("sky_view")
                }
                is EventsNavigationEvent.NavigateToSolarSystem3D -> {
                    Timber.tag("ComposeNavigationActivity").d("Navigating to Solar System 3D from an events list")
                    // A bare "solar_system_3d". The scene argument is null.
                    navController.navigate("solar_system_3d")
                }
                is EventsNavigationEvent.AddEventToCalendar -> {
                    try {
                        // The intent comes from the event, ready to start.
                        context.startActivity(event.intent)
                    } catch (e: ActivityNotFoundException) {
                        // Only ActivityNotFoundException is caught. Any other failure to start the
                        // intent ends the collection.
                        snackbarHostState.showSnackbar("No calendar app found")
                        Timber.tag("ComposeNavigationActivity").e(e, "Calendar app not found")
                    }
                }
            }
        }
    }
}

/** An eclipse list's screen settings: [titleResId] over it, no description toggle, settings, filter or bell. */
private fun eclipsesConfig(titleResId: Int) = EventsScreenConfig(
    titleResId = titleResId,
    false,
    false,
    false,
    false,
    emptyMessageResId = R.string.NoEclipsesFound,
    emptyHintResId = R.string.NoEclipsesInNextYears
)

/**
 * An eclipse list (premium-gated by the caller) with the shared time bar. A pending eclipse deep
 * link of [deepLinkHandler] goes to [onDeepLink]; the list's sky view / 3D requests open those
 * screens. Moved from MobileObservatoryApp.2's gated solar screen and MobileObservatoryAppKt.17's
 * lunar one, whose load, selection, share and item-action helpers exist nowhere (the view models
 * load on the first position and open a tapped eclipse themselves).
 */
@Composable
private fun EclipsesRoute(
    navController: NavHostController,
    jdPositionManager: JDPositionManager,
    resources: Resources,
    snackbarHostState: SnackbarHostState,
    config: EventsScreenConfig,
    vm: EventsScreenViewModel,
    navigationEvents: Flow<EventsNavigationEvent>,
    share: (Context, State<String>) -> (suspend (EventSharePayload) -> Unit),
    deepLinkHandler: DeepLinkHandler? = null,
    onDeepLink: suspend CoroutineScope.(EventDeepLinkResult) -> Unit = {},
) {
    // Used by the share factory below.
    val context = LocalContext.current
    // The title follows the shared date.
    val formattedDate by jdPositionManager.formattedDateView.observeAsState(initial = "")
    // Kept as a State for the share factory, and read as text for the subtitle.
    val locationState = jdPositionManager.locationTextView.observeAsState(initial = "")
    val locationText by locationState

    // Scoped to the eclipse route's entry.
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    val timeStepState by timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabledState by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeTextState by timeControlViewModel.timeTextFlow.collectAsState()

    // Only collected when a deep link handler is present
    val deepLinkResultState = deepLinkHandler?.event?.collectAsState()?.value

    // Keyed on the latest deep-link value, so each new emission restarts the handler.
    LaunchedEffect(deepLinkResultState) {
        // This runs the caller's handler with the result. A null result, or no handler, does
        // nothing.
        if (deepLinkResultState != null) onDeepLink(deepLinkResultState)
    }

    // The same navigation collector as the events route.
    CollectEventNavigation(navigationEvents, navController, context, snackbarHostState)

    // The share lambda is built once per context and location State, so the factory is not called
    // again on recomposition. Both close callbacks pop one entry.
    EventsScreen(
        onBack = remember(navController) { { navController.popBackStack() } },
        config = config,
        vm = vm,
        titleText = formattedDate,
        subtitle = locationText,
        timeStep = timeStepState,
        isLoading = sliderEnabledState,
        emptyMessage = timeTextState.orEmpty(),
        onRefresh = remember(resources, jdPositionManager) { { jdPositionManager.showDateTimePickerDialog(resources) } },
        onSelectionChange = timeControlViewModel::adjustTime,
        onAddClick = timeControlViewModel::setTimeStep,
        onFilterChange = timeControlViewModel::resetToNow,
        onSearchClick = { dx, _, _ -> timeControlViewModel.onSliderDrag(dx) },
        onShare = remember(context, locationState) { share(context, locationState) },
        onCloseDetail = remember(navController) { { navController.popBackStack() } },
        onNavigateToHelp = { topic -> navController.navigate("help_center?query=${Uri.encode(topic)}") },
    )
}

/**
 * Zenith sky view (the planisphere): wires the planisphere screen to the time-control view model
 * and the JD manager. Moved from MobileObservatoryAppKt.8 (its gate is the route's Gated); the time
 * bar's callbacks go to TimeControlViewModel as the screen's TimeControlBar takes them, the search
 * sheet is the search in planisphere mode.
 */
@Composable
private fun SkyViewZenithRoute(
    controller: NavHostController,
    preferences: MobileObservatoryPreferences,
    jdManager: JDPositionManager,
    navigator: MobileObservatoryNavigator,
    resources: Resources,
    premiumManager: PremiumStatusManager,
    horizonCoordinator: HorizonCoordinator,
    entry: NavBackStackEntry,
) {
    // Null when no activity is found in the composition. The route then composes nothing after its
    // states are set up.
    val activity = LocalActivity.current
    // Built with the entry's saved state and arguments, through its own factory.
    val planisphereViewModel = rememberPlanisphereViewModel(entry, preferences)
    // Scoped to this entry.
    val timeControlViewModel = hiltViewModel<TimeControlViewModel>()
    // The popup's own model, also scoped to this entry.
    val popupViewModel: PlanispherePopupViewModel = hiltViewModel()
    val tcTimeStep by timeControlViewModel.timeStepFlow.collectAsState()
    val tcTimeText by timeControlViewModel.timeTextFlow.collectAsState()
    val tcTimelapseActive by timeControlViewModel.timelapseActiveFlow.collectAsState()
    val tcSiderealSource by timeControlViewModel.siderealSourceFlow.collectAsState()
    val jdDateView by jdManager.formattedDateView.observeAsState("")
    val jdLocationText by jdManager.locationTextView.observeAsState("")
    // The early return comes after all the view models and states above are created, so they exist
    // even when nothing is shown.
    if (activity == null) return
    // Back uses navigateUp. The search sheet hands the picked id back as both arguments of
    // onResultSelected.
    PlanisphereScreen(
        onBack = remember(controller) { { controller.navigateUp() } },
        navigator = navigator,
        viewModel = planisphereViewModel,
        menuContent = { expanded, onDismiss, onOpenSettings -> PlanisphereSettingsMenu(expanded, onDismiss, onOpenSettings) },
        settingsSheetContent = { isOpen, onClose, category ->
            planisphereSettingsContent(controller, isOpen, onClose, category)
        },
        // The search in planisphere mode hands back the picked object's id; the screen selects it on the chart
        searchSheetContent = { isOpen, onClose, onResultSelected ->
            if (isOpen) SearchBottomSheet(onDismiss = onClose, isPlanisphereMode = true, onDateSelection = { id -> onResultSelected?.invoke(id, id) })
        },
        jdDateView = jdDateView,
        jdLocationText = jdLocationText,
        timeStep = tcTimeStep,
        isTimelapseActive = tcTimelapseActive,
        timeControlTimeText = tcTimeText,
        onShowDateTimePickerDialog = remember(resources, jdManager) { { jdManager.showDateTimePickerDialog(resources) } },
        onTimeAdjust = timeControlViewModel::adjustTime,
        onTimeStepChanged = timeControlViewModel::setTimeStep,
        onTimelapsePlay = timeControlViewModel::toggleTimeAdvancement,
        onSliderSeek = { dx, _, _ -> timeControlViewModel.onSliderDrag(dx) },
        openGLContent = { state, viewModel ->
            planisphereOpenGlContent(activity, controller, premiumManager, jdManager, horizonCoordinator, popupViewModel, state, viewModel)
        },
        siderealSource = tcSiderealSource,
    )
}

/**
 * This composes nothing while the sheet is closed.
 */
@Composable
private fun planisphereSettingsContent(
    controller: NavHostController,
    isOpen: Boolean,
    onClose: () -> Unit,
    selectedCategory: Any?,
) {
    // The early return keeps the category mapping from running while the sheet is hidden.
    if (!isOpen) return
    // The category may arrive as the enum itself or as its name
    val category = when (selectedCategory) {
        is PlanisphereSettingsCategory -> selectedCategory
        is String -> PlanisphereSettingsCategory.entries.find { it.name == selectedCategory } ?: PlanisphereSettingsCategory.DISPLAY_SETTINGS
        else -> PlanisphereSettingsCategory.DISPLAY_SETTINGS
    }
    // The sheet's navigation closes it first, then navigates up. The lambda is remembered per
    // onClose and controller.
    PlanisphereSettingsBottomSheet(
        onDismiss = onClose,
        category = category,
        onNavigate = remember(onClose, controller) { { onClose(); controller.navigateUp() } },
    )
}

/**
 * This draws the chart and the object card with its list sheets and path dialog, all in one Box.
 */
@Composable
private fun planisphereOpenGlContent(
    activity: Activity,
    controller: NavHostController,
    premiumManager: PremiumStatusManager,
    jdManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    popupViewModel: PlanispherePopupViewModel,
    planisphereState: PlanisphereUiState,
    planisphereViewModel: PlanisphereViewModel,
) {
    // Read on each composition of this function and passed on as a plain value: the topographic
    // horizon is drawn for premium users.
    val isPremium = premiumManager.isPremium()
    // The chart and the overlays share one full-size box.
    Box(modifier = Modifier.fillMaxSize()) {
    // onAction feeds the chart's selections into the popup model. enabled carries the premium flag
    // read above.
    PlanisphereOpenGLContent(
        activity = activity,
        state = planisphereState,
        viewModel = planisphereViewModel,
        positionManager = jdManager,
        horizonCoordinator = horizonCoordinator,
        // The popup follows the selections of the observation state the chart builds.
        onAction = popupViewModel::syncSelectionFromEvent,
        enabled = isPremium
    )
    // The tapped object's card (as MobileObservatoryAppKt.12 hands it on): close, expand and path go
    // to the popup's view model; a tap on it opens the object's page
    val popupState by popupViewModel.uiState.collectAsState()
    // Holds the object name while the favourite sheet is open. Null closes it.
    val favoriteListTitle = remember { mutableStateOf<String?>(null) }
    // The same for the observing list sheet.
    val observingListTitle = remember { mutableStateOf<String?>(null) }
    // Both the path button and the secondary action open the path dialog. Lock toggles the
    // observation state's lock; it does nothing while there is no observation state.
    PlanisphereObjectPopup(
        state = popupState,
        onDismiss = popupViewModel::dismissPopup,
        onExpand = popupViewModel::togglePopupExpanded,
        onShowPath = popupViewModel::onOpenPathDialog,
        // Center turns the chart to the object; Lock keeps it there as time moves
        onPrimaryAction = { popupViewModel.observationState?.notifyCenterMap() },
        onSecondaryAction = popupViewModel::onOpenPathDialog,
        onTertiaryAction = { popupState.objectId?.let { id -> controller.navigate("object_detail/${Uri.encode(id)}/${Uri.encode(objectTypeOfId(id))}") } },
        onQuaternaryAction = { popupViewModel.observationState?.let { it.setObjectLocked(!it.objectLocked) } },
        // The card's add-to-list and favourite buttons open the list sheets
        onOpenSettings = { observingListTitle.value = popupState.objectName },
        onShowInfo = { favoriteListTitle.value = popupState.objectName },
        // The card's log button: a new observation log of the object
        onToggleVisibility = {
            popupState.objectId?.let { id ->
                controller.navigate("create_observation_log/${Uri.encode(id)}?objectName=${Uri.encode(popupState.objectName)}&objectType=${Uri.encode(objectTypeOfId(id))}")
            }
        },
    )
    // The sheets stay composed while their title is set; dismissing clears it (as .12 does)
    popupState.objectId?.let { id ->
        favoriteListTitle.value?.let { title ->
            AddToFavoriteListBottomSheet(objectId = id, label = title, onDismiss = { favoriteListTitle.value = null })
        }
        // Like the favourite sheet, this is composed only while an object is selected and its
        // title is set.
        observingListTitle.value?.let { title ->
            AddToListBottomSheet(objectId = id, label = title, onDismiss = { observingListTitle.value = null })
        }
    }
    // Composed only while the state flags it visible; each option's typeKey comes back through
    // onPathSelected
    if (popupState.isPathDialogVisible) {
        // Path options are mapped to the UI model with the key, title and description of each.
        ObjectPathSelectionDialog(
            options = popupState.pathOptions.map { ObjectPathOptionUiModel(it.typeKey, it.title, it.description) },
            onPathSelected = popupViewModel::onPathSelected,
            onDismiss = popupViewModel::closePathDialog,
        )
    }
    }
}

/**
 * This returns the entry's PlanisphereViewModel, created on first use with the entry's
 * SavedStateHandle and the given preferences.
 */
@Composable
private fun rememberPlanisphereViewModel(
    entry: NavBackStackEntry,
    preferences: MobileObservatoryPreferences,
): PlanisphereViewModel {
    // Keyed on the entry and preferences, so the factory is rebuilt only when either changes. The
    // view model store still returns the existing instance.
    val factory = remember(entry, preferences) {
        // Passing the entry's arguments as default arguments fills the SavedStateHandle with the
        // route's arguments.
        object : AbstractSavedStateViewModelFactory(entry, entry.arguments) {
            /**
             * The factory builds only PlanisphereViewModel or its supertypes. Any other class
             * throws.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // isAssignableFrom accepts PlanisphereViewModel itself or a supertype requested by
                // modelClass.
                if (modelClass.isAssignableFrom(PlanisphereViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PlanisphereViewModel(handle, preferences) as T
                }
                // This is reached only if the factory is asked for an unrelated class.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
    // With the entry as owner, each planisphere or zenith entry keeps its own instance until it
    // leaves the back stack.
    return viewModel(viewModelStoreOwner = entry, factory = factory)
}

/**
 * Tonight's best objects and events; the time bar drives the shown moment. Moved from
 * MobileObservatoryAppKt.16, whose navigation-event, settings and analytics helpers exist nowhere.
 */
@Composable
private fun TonightsBestRoute(navController: NavHostController, jdPositionManager: JDPositionManager) {
    // Observed from the shared manager, with an empty start.
    val currentDate by jdPositionManager.formattedDateView.observeAsState(initial = "")
    // Scoped to this entry.
    val viewModel: TonightsBestViewModel = hiltViewModel()
    // The time bar's view model for this entry.
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    val currentTimeStep by timeControlViewModel.timeStepFlow.collectAsState()
    val isPaused by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timelapseJD by timeControlViewModel.timeTextFlow.collectAsState()
    // One navigate function with options is reused for the screen's three navigation callbacks.
    val navigate: (String, NavOptions?) -> Unit = { name, navOptions -> navController.navigate(route = name, navOptions = navOptions, navigatorExtras = null) }
    // The screen's time callbacks map onto adjust, step, reset to now and slider drag. "location"
    // opens the place screen.
    TonightsBestScreen(onBack = { navController.popBackStack() }, viewModel = viewModel, currentDate = currentDate, currentTimeStep = currentTimeStep, isPaused = isPaused, timelapseJD = timelapseJD.orEmpty(), onSetLocation = { navController.navigate("location") }, onStartTimeLapse = timeControlViewModel::adjustTime, updateTimeLapse = timeControlViewModel::setTimeStep, toggleTimeLapse = timeControlViewModel::resetToNow, handleTimelapseButton = { dx, _, _ -> timeControlViewModel.onSliderDrag(dx) }, updateTime = navigate, navigateTo = navigate, addToFavourite = navigate)
}

/**
 * The equipment list. Each add entry opens its add_<type> route; each edit entry opens
 * edit_<type>/<id>. The calculator menu opens the astro calculators.
 */
@Composable
private fun EquipmentRoute(controller: NavHostController, onEquipmentSelected: ((String, Long, String) -> Unit)? = null) {
    // Each add and edit callback names its route literally, matching the add_<key> and
    // edit_<key>/{equipmentId} routes from the loop. A non-null selection callback turns on
    // selection mode.
    EquipmentListScreen(
        onNavigateBack = { controller.navigateUp() },
        onAddTelescope = { controller.navigate("add_telescope") },
        onAddEyepiece = { controller.navigate("add_eyepiece") },
        onAddBinoculars = { controller.navigate("add_binoculars") },
        onAddCamera = { controller.navigate("add_camera") },
        onAddFilter = { controller.navigate("add_filter") },
        onAddMount = { controller.navigate("add_mount") },
        onAddLens = { controller.navigate("add_lens") },
        onEditTelescope = { id -> controller.navigate("edit_telescope/$id") },
        onEditEyepiece = { id -> controller.navigate("edit_eyepiece/$id") },
        onEditBinoculars = { id -> controller.navigate("edit_binoculars/$id") },
        onEditCamera = { id -> controller.navigate("edit_camera/$id") },
        onEditFilter = { id -> controller.navigate("edit_filter/$id") },
        onEditMount = { id -> controller.navigate("edit_mount/$id") },
        onEditLens = { id -> controller.navigate("edit_lens/$id") },
        onOpenCalculatorMenu = { controller.navigate("astro_calculators") },
        isSelectionMode = onEquipmentSelected != null,
        onEquipmentSelected = onEquipmentSelected,
    )
}

/**
 * This resets the form for a new item of one type, loads its presets, and logs a successful create
 * on save.
 */
@Composable
private fun AddEquipmentScreen(
    controller: NavHostController,
    manager: AnalyticsManager,
    type: EquipmentType,
) {
    // Scoped to this add entry.
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    // Runs once per entry composition. The type is set before the presets load, so the list
    // matches it.
    LaunchedEffect(Unit) {
        // Each type has its own reset call. Telescope is reset directly, lens through its effect,
        // and the rest through their reset objects.
        when (type) {
            EquipmentType.TELESCOPE -> viewModel.resetForType(EquipmentType.TELESCOPE)
            EquipmentType.EYEPIECE -> ResetToEyepiece(viewModel)()
            EquipmentType.BINOCULARS -> ResetToBinoculars(viewModel)()
            EquipmentType.CAMERA -> ResetToCamera(viewModel)()
            EquipmentType.FILTER -> ResetToFilter(viewModel)()
            EquipmentType.MOUNT -> ResetToMount(viewModel)()
            EquipmentType.LENS -> setEquipmentTypeLensEffect(viewModel)
        }
        // The preset list is filled for the type just set.
        viewModel.loadInitialPresets()
    }
    // Back and save both pop. Only save is logged, with the lower-cased type name.
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = {
            manager.logEvent(
                "equipment_action",
                mapOf("action" to "create", "status" to "success", "equipment_type" to type.name.lowercase()),
            )
            controller.popBackStack()
        },
        viewModel = viewModel
    )
}

/**
 * This initialises the form from a stored item of one type. Both back and save pop.
 */
@Composable
private fun EditEdquipmentScreen(
    controller: NavHostController,
    entry: NavBackStackEntry,
    type: EquipmentType,
) {
    // Nothing is shown while the route carries no arguments
    val equipmentId = entry.arguments?.getLong("equipmentId") ?: return
    // Scoped to this edit entry.
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    // Keyed on the id, so a different id in the same entry loads again.
    LaunchedEffect(equipmentId) {
        // Each type has its own initialiser with the id.
        when (type) {
            EquipmentType.TELESCOPE -> InitTelescopeEdit(viewModel, equipmentId)()
            EquipmentType.EYEPIECE -> InitEyepieceEdit(viewModel, equipmentId)()
            EquipmentType.BINOCULARS -> InitBinocularsEdit(viewModel, equipmentId)()
            EquipmentType.CAMERA -> InitCameraEdit(viewModel, equipmentId)()
            EquipmentType.FILTER -> InitFilterEdit(viewModel, equipmentId)()
            EquipmentType.MOUNT -> InitMountEdit(viewModel, equipmentId)()
            EquipmentType.LENS -> initEditLensEffect(viewModel, equipmentId)
        }
    }
    // Unlike the add screen, saving is not logged here.
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
        viewModel = viewModel
    )
}

/**
 * This shows the premium screen for an optional feature. In non-read-only mode it also logs the
 * brand shown, purchase clicks and plan actions to "premium_funnel" with the route as the source.
 */
@Composable
private fun PremiumScreenDestination(
    navController: NavHostController,
    isReadOnly: Boolean,
    premiumState: State<*>,
    analyticsManager: AnalyticsManager,
    items: List<PurchaseProduct>,
    entry: NavBackStackEntry
) {
    // This is the destination current at composition, which is the premium route itself.
    val currentRoute = navController.currentDestination?.route
    // A missing route name is logged as "unknown".
    val entryRouteName = extractRouteName(currentRoute) ?: "unknown"

    // An omitted feature stays null. A given one is decoded.
    val featureId = entry.arguments?.getString("featureId")?.let { Uri.decode(it) }
    // The first feature whose key equals the id. An unknown id gives null.
    val feature = featureId?.let { id ->
        PremiumFeature.getAll().firstOrNull { it.key == id }
    }
    // With no known feature, the title is null.
    val featureTitle = feature?.let { stringResource(it.titleRes) }

    // In read-only mode no purchase or analytics callbacks are handed to the screen.
    PremiumScreen(
        remember(navController) { { navController.navigateUpSafely() } },
        featureTitle,
        if (isReadOnly) null else remember(entryRouteName, premiumState, analyticsManager) {
            { brand: String ->
                analyticsManager.logEvent(
                    "premium_funnel",
                    mapOf("action" to "brand_shown", "brand" to brand, "source" to entryRouteName, "status" to premiumState.value.toString()),
                )
            }
        },
        if (isReadOnly) null else remember(entryRouteName, analyticsManager) {
            { product: PurchaseProduct ->
                val params = mutableMapOf<String, Any>("action" to "purchase_clicked", "product_id" to product.productId, "source" to entryRouteName)
                // The campaign and offer ids are added only when the product has them.
                product.campaignId?.let { params["campaign_id"] = it }
                product.offerId?.let { params["offer_id"] = it }
                // Logged as a purchase click with the product id and source.
                analyticsManager.logEvent("premium_funnel", params)
            }
        },
        if (isReadOnly) null else remember(entryRouteName, analyticsManager) {
            // The screen hands over the plan ("monthly", "yearly", "lifetime" or "unknown") as the action.
            { action: String, product: PurchaseProduct ->
                val params = mutableMapOf<String, Any>("action" to action, "source" to entryRouteName, "product_id" to product.productId)
                // As above, the optional ids are added only when present.
                product.campaignId?.let { params["campaign_id"] = it }
                product.offerId?.let { params["offer_id"] = it }
                // The plan action becomes the event's action.
                analyticsManager.logEvent("premium_funnel", params)
            }
        },
        items,
        isReadOnly
    )
}

/**
 * The supporter screen, whose only callback is to navigate up.
 */
@Composable
private fun SupporterScreenDestination(
    navController: NavHostController
) {
    // The callback is remembered per controller.
    SupporterScreen(
        remember(navController) { { navController.navigateUpSafely() } }
    )
}

/**
 * This shows the developer preview of the premium screen with the telescope control feature's
 * title.
 */
@Composable
private fun showPremiumDestination(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
        // The title is read from that feature's string resource.
        PremiumScreenDeveloperPreview(
            onBack = remember(controller) { { controller.navigateUpSafely() } },
            context = stringResource(PremiumFeature.TelescopeControl.titleRes)
        )
}

/**
 * This gates the feedback screen with a navigation check of its own, then shows it with a link to
 * the public board.
 */
@Composable
private fun showAppFeedbackDestination(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onRoute: (String) -> Unit,
    manager: AnalyticsManager,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
        // The gate is asked on every composition.
        if (!gate.checkNavigation("app_feedback").allowed) {
            // Keyed on Unit, so the redirect runs once.
            LaunchedEffect(Unit) {
                // The route is read before popping, so the premium screen is chosen for the
                // feedback route.
                val route = controller.currentDestination?.route.orEmpty()
                controller.popBackStack()
                onRoute(route)
            }
            // Nothing of the feedback screen is composed when access is refused.
            return
        }
        // Needed for the public board link.
        val context = LocalContext.current
        // The board link is opened with "app_feedback_screen" as its source.
        AppFeedbackScreen(
            onBackClick = remember(controller) { { controller.navigateUpSafely() } },
            onPublicBoardClick = remember(context, manager) { { openFeedbackHub(context, manager, "app_feedback_screen") } }
        )
}

/**
 * The splash screen gets the controller, so it can hand over to the start screen.
 */
@Composable
private fun showSplashDestination(controller: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The content scope and entry are not used.
        SplashScreen(controller)
}

/**
 * This wires the About screen: back pops, the update dialog opens through the shared flag, and
 * debug previews open the premium routes.
 */
@Composable
private fun aboutRoute(
    navController: NavHostController,
    premiumStatusManager: PremiumStatusManager,
    showWhatsNew: MutableState<Boolean>,
    onAppFontChanged: (AppFont) -> Unit,
) {
    // Used to start the licences activity.
    val context = LocalContext.current
    // The licences button starts OssLicensesMenuActivity. The font picker starts at the current
    // typography.
    AboutScreen(
        onBack = { navController.popBackStack() },
        // The Version tab's licences button
        onShowWelcome = { context.startActivity(Intent(context, OssLicensesMenuActivity::class.java)) },
        premiumStatusManager = premiumStatusManager,
        title = stringResource(R.string.about_app_title),
        onOpenWhatsNew = { showWhatsNew.value = true },
        onPreviewSupporterDebug = { navController.navigate("supporter_subscription") },
        onPreviewPremiumDebug = { navController.navigate("premium_developer_preview") },
        currentAppFont = LocalTypography.current,
        onAppFontChange = onAppFontChanged
    )
}

/**
 * The web pages screen gets the controller itself. The content scope and entry are not used.
 */
@Composable
private fun showWebPagesDestination(
        controller: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry) {
    // Its navigation is left to the screen.
    WebPagesScreen(controller)
}

/**
 * The glossary, opened with the route's query.
 */
@Composable
private fun showGlossaryDestination(
        controller: NavHostController,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry) {
    // Back is remembered per controller. A missing query becomes "".
    GlossaryScreen(
        onBack = remember(controller) { NavigationClickHandler(controller, 0) },
        initialQuery = entry.arguments?.getString("query") ?: ""
    )
}

/**
 * A premium-gated route: while the gate refuses [route], the entry leaves the back stack once and
 * the premium screen for it opens; nothing of the screen is composed.
 */
@Composable
private fun Gated(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: (String) -> Unit,
    route: String,
    content: @Composable () -> Unit,
) {
    // The gate is asked on every composition. For example, a free user opening "earth_map" gets
    // the entry popped, then the premium route for that feature; Back from there returns to the
    // screen below.
    if (!gate.checkNavigation(route).allowed) {
        // Keyed on Unit, so the pop and the redirect run once per entry of the refused branch.
        LaunchedEffect(Unit) {
            controller.popBackStack()
            onPremiumRequired(route)
        }
        // The content is never composed for a refused route.
        return
    }
    // Composed only when the gate allows the route.
    content()
}

// astro_calculators — shows the calculators once the premium gate allows it.
@Composable
private fun AstroCalculatorsRoute(
    navController: NavHostController,
    resources: Resources,
    entry: NavBackStackEntry
) {
        // Needed for the share chooser.
        val context = LocalContext.current
        // A blank or unknown tab name gives null. valueOf failures are caught, so, for example,
        // "NOPE" opens the default tab.
        val tab = entry.arguments?.getString("tab")?.takeIf { it.isNotBlank() }
            ?.let { runCatching { CalculatorTab.valueOf(it) }.getOrNull() }
        // Decoded when given, and null when omitted.
        val scrollTo = entry.arguments?.getString("scrollTo")
            ?.let { Uri.decode(it) }
        // A shared result goes through a chooser with the title as subject and the text as body.
        AstroCalculatorsScreen(
            onBackClick = { navController.popBackStack() },
            initialTab = tab,
            initialScrollTarget = scrollTo,
            onShareResult = { title, text ->
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(send, resources.getString(R.string.share)))
            },
        )
}

/** Back from a screen that may be the only one left: pops when there is an entry below it. */
private fun NavHostController.tryPopBackStack() {
    // A lone entry is kept, so back from a screen opened as the only one does nothing.
    if (previousBackStackEntry != null) popBackStack()
}

/**
 * Opens the shared date-time picker at the manager's current date and time (today and now when
 * it holds none); the choice becomes the manager's time.
 */
internal fun JDPositionManager.showDateTimePickerDialog(resources: Resources) {
    // This is null when the manager has no date position. The picker then opens at today and now.
    val dateTime = getDatePositionCopy()?.dateTime
    // The chosen date and time are written back through setDateTime, field by field.
    DateTimePickerState.show(
        title = resources.getString(R.string.SelectDateTime),
        initialDate = dateTime?.let { LocalDate.of(it.year, it.monthOfYear, it.dayOfMonth) } ?: LocalDate.now(),
        initialTime = dateTime?.let { LocalTime.of(it.hourOfDay, it.minuteOfHour, it.secondOfMinute) } ?: LocalTime.now(),
        onSelected = { date, time -> setDateTime(date.year, date.monthValue, date.dayOfMonth, time.hour, time.minute, time.second) },
    )
}

/**
 * Saved scenes. Opening one applies its time, location, camera and display settings, then shows
 * the sky view.
 */
@Composable
private fun SkyViewScenesRoute(
    controller: NavHostController,
    jdPositionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    eventCenteringManager: EventCenteringManager,
    savedLocation: MutableState<SavedSceneLocation?>,
    pendingRestore: MutableState<PendingDisplaySettingsRestore?>,
) {
    // Needed for the permission check.
    val context = LocalContext.current
    // Back navigates up. Opening a scene saves the current place, applies the scene and shows the
    // sky view.
    SkyViewScenesScreen(
        onBack = { controller.navigateUpSafely() },
        onNavigateToSkyView = { scene ->
            // Read before the scene is applied; without a current place the saved one stays.
            jdPositionManager.getCurrentDatePosition()?.geoLocation?.let {
                // The timezone defaults to "UTC" when the location has none.
                savedLocation.value = SavedSceneLocation(it.name, it.timezoneID ?: "UTC", it.longitudeDeg, it.latitudeDeg, it.elevation)
            }
            applySceneSettings(
                scene = scene,
                context = context,
                jdPositionManager = jdPositionManager,
                horizonCoordinator = horizonCoordinator,
                hasLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                eventCenteringManager = eventCenteringManager,
                onRestoreDisplaySettings = { pendingRestore.value = it },
            )
            controller.navigate("sky_view")
        },
    )
}

/** Telescope connection; each step of the connection is logged to the telescope funnel. */
@Composable
private fun TelescopeConnectionRoute(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: (String) -> Unit,
    manager: AnalyticsManager,
) = Gated(gate, controller, onPremiumRequired, "telescope_connection") {
    // Each connection step is logged with the same share_source. Success navigates up.
    TelescopeConnectionScreen(
        onNavigateBack = { controller.navigateUpSafely() },
        onConnectionSuccess = {
            manager.logEvent("telescope_funnel", mapOf("action" to "connect_success", "share_source" to "telescope_connection"))
            controller.navigateUpSafely()
        },
        onConnectAttempt = { mode ->
            manager.logEvent("telescope_funnel", mapOf("action" to "connect_attempt", "mode" to mode, "share_source" to "telescope_connection"))
        },
        onStateChanged = { state ->
            manager.logEvent(
                "telescope_funnel",
                mapOf("action" to "connection_state", "status" to state.name.lowercase(Locale.ROOT), "share_source" to "telescope_connection"),
            )
        },
        onConnectionError = { error ->
            manager.logEvent("telescope_funnel", mapOf("action" to "connect_error", "status" to error, "share_source" to "telescope_connection"))
        },
    )
}

/** Telescope GoTo control; the current target's details open in a sheet that steps through the list. */
@Composable
private fun TelescopeControlRoute(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: (String) -> Unit,
    jdPositionManager: JDPositionManager,
) = Gated(gate, controller, onPremiumRequired, "telescope_control") {
    // The flags for the target sheet and the GoTo sheet.
    var targetDetailVisible by remember { mutableStateOf(false) }
    // Set by the pick button. Closed by the sheet.
    var gotoDialogVisible by remember { mutableStateOf(false) }
    // The targets waiting for the replace-or-append choice. Null hides the dialog.
    var pendingGotoTargets by remember { mutableStateOf<List<GotoTarget>?>(null) }
    // Scoped to this entry, separate from the activity-level telescope model.
    val viewModel: TelescopeControlViewModel = hiltViewModel()
    // The target whose details are shown.
    val currentTarget by viewModel.currentTarget.collectAsState()
    // Observed so that a change of time recomputes the details.
    val currentJdValue by jdPositionManager.jdPositionView.observeAsState()
    // Needed for the object factory and resources.
    val context = LocalContext.current
    // This is recomputed on a new target or a new time. The computation runs on the composition
    // thread.
    val currentTargetDetails = remember(currentTarget, currentJdValue) {
        // Without a target or a date position, there are no details.
        val objectId = currentTarget?.objectId
        val dp = jdPositionManager.getDatePositionCopy()
        // Details come from gotoTargetDetails, which returns null on failure.
        if (objectId != null && dp != null) gotoTargetDetails(context, objectId, dp) else null
    }
    // The target's magnitude and details are passed separately. Both are null without a target.
    TelescopeControlScreen(
        onBack = { controller.navigateUp() },
        onOpenConnection = { controller.navigate("telescope_connection") },
        onPickTarget = { gotoDialogVisible = true },
        onOpenAlignment = { controller.navigate("telescope_alignment") },
        onOpenTargetList = { controller.navigate("observing_lists") },
        onOpenTargetDetails = { targetDetailVisible = true },
        onOpenSkyMap = { controller.navigate("sky_view") },
        targetMagnitude = currentTargetDetails?.magnitude,
        targetDetails = currentTargetDetails,
        viewModel = viewModel,
    )
    // The sheet is shown only while a target exists. Without a target, the flag is cleared during
    // composition.
    if (targetDetailVisible) {
        // The list position that the sheet's previous and next buttons use.
        val listNavigationState by viewModel.listNavigation.collectAsState()
        // With no target, the run branch clears the flag, and the sheet is not composed.
        currentTarget?.let {
            // Previous and next step through the list. Dismiss clears the flag.
            TelescopeObjectDetailBottomSheet(
                target = it,
                details = currentTargetDetails,
                listNavigationState = listNavigationState,
                onPrevious = { viewModel.selectPreviousTarget() },
                onNext = { viewModel.selectNextTarget() },
                onDismiss = { targetDetailVisible = false },
            )
        } ?: run { targetDetailVisible = false }
    }
    // The GoTo picker of visible objects.
    if (gotoDialogVisible) {
        // Both GoTo and add close the sheet first.
        VisibleObjectsBottomSheet(
            onDismiss = { gotoDialogVisible = false },
            onGoToTarget = { targets ->
                gotoDialogVisible = false
                if (targets.size == 1) {
                    // A single target becomes the current one at once.
                    viewModel.setTarget(targets.first())
                } else {
                    // Several targets wait for the replace-or-append dialog.
                    pendingGotoTargets = targets
                }
            },
            onAddToList = { targets ->
                gotoDialogVisible = false
                pendingGotoTargets = targets
            },
        )
    }
    // The dialog names the object for one target, or a pluralised count for several.
    pendingGotoTargets?.let { targets ->
        val confirmButtonText = if (targets.size == 1) {
            // One target's own name is used as the confirm text.
            targets.first().name
        } else {
            // For example, 3 targets give the plural string for 3, with the count as both quantity
            // and argument.
            pluralStringResource(
                R.plurals.telescope_add_n_objects,
                targets.size, targets.size,
            )
        }
        // Replace appends the targets to the working list and makes the first one current. Append
        // only adds them. Dismiss drops them.
        ReplaceAppendDialog(
            target = confirmButtonText,
            onReplace = {
                viewModel.appendTargetsToWorkingList(targets)
                viewModel.setTarget(targets.first())
                pendingGotoTargets = null
            },
            onAppend = {
                viewModel.appendTargetsToWorkingList(targets)
                pendingGotoTargets = null
            },
            onDismiss = { pendingGotoTargets = null },
        )
    }
}

/**
 * The catalogue facts of a GoTo target at [dp]: type, magnitude, rise/transit/set times and the
 * day's visibility summary.
 */
private fun gotoTargetDetails(context: Context, objectId: String, dp: DatePosition): GotoTargetDetails? = try {
    // A null object from the factory gives null details.
    CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, dp)?.let { obj ->
        // Solar system bodies move, so the position is updated for dp before events are read.
        obj.update(dp)
        // Used to format the event times as hours.
        val formats = DateFormats(context)
        // A never-rising event shows the Never text, an event with nothing to show gives null, and
        // every other event gives its time formatted as hours.
        val time = { event: RiseSetEvent ->
            when {
                // This is checked before isNone, so never-rising takes priority.
                event.neverRises() -> context.getString(R.string.Never)
                // null hides that time.
                event.isNone -> null
                else -> formats.formatHours(event.time)
            }
        }
        // The magnitude is kept only strictly between -90 and 99; any other value becomes null.
        // For example, 4.5 is kept, while 99.0 gives null.
        GotoTargetDetails(
            objectTypeLabel = obj.getCatalogName(context),
            magnitude = obj.magnitude.toDouble().takeIf { it > -90.0 && it < 99.0 },
            riseTime = time(obj.calculateRise(dp)),
            transitTime = time(obj.calculateCulmination(dp)),
            setTime = time(obj.calculateSet(dp)),
            visibilityReport = runCatching {
                // The report is built for the object.
                val report = VisibilityReport(context, obj)
                // It is computed for the same date position as the times.
                report.compute(dp)
                // A blank report gives null. Failures inside the report are caught separately, so
                // the other details survive.
                report.visibilityText.trim().takeIf { it.isNotBlank() }
            }.getOrNull(),
        )
    }
} catch (e: Exception) {
    // Any exception while building details is logged with the object id, and the screen gets
    // null details instead of failing.
    Timber.tag("ComposeNavigation").e(e, "Failed to compute target details for %s", objectId)
    // Null hides all the details.
    null
}

/**
 * Two-star alignment. The manual moves go through the telescope control model; a slew rate
 * chosen here is set on both models so they stay in step.
 */
@Composable
private fun AlignmentRoute(controller: NavHostController) {
    // Scoped to this entry.
    val model = hiltViewModel<AlignmentViewModel>()
    // Also scoped to this entry, separate from the app-level telescope model.
    val control = hiltViewModel<TelescopeControlViewModel>()
    // The alignment model's state.
    val uiState by model.uiState.collectAsState()
    // The control model's rate overrides the state's slew rate.
    val slewRate by control.slewRate.collectAsState()
    // The callbacks are passed positionally: mode, star, sync, skip second, reset, back, move,
    // stop, halt and rate.
    AlignmentScreen(
        uiState.copy(currentSlewRate = slewRate),
        model::selectAlignmentMode,
        model::selectStar,
        model::confirmSync,
        model::skipSecondStar,
        model::reset,
        { controller.navigateUpSafely() },
        control::startMoveWithRate,
        control::stopMove,
        { control.haltAll() },
        { rate ->
            control.setSlewRate(rate)
            // The alignment model gets the same rate after the control model.
            model.setSlewRate(rate)
        },
    )
}

/**
 * The observation log form. The compact form (object routes) always logs an "OBJECT"
 * observation with no event. Equipment picked in the equipment list comes back through this
 * entry's saved state and is cleared once the form has taken it.
 */
@Composable
private fun CreateObservationLogDestination(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: (String) -> Unit,
    entry: NavBackStackEntry,
    compact: Boolean,
) = Gated(gate, controller, onPremiumRequired, "create_observation_log") {
    // The route's arguments.
    val args = entry.arguments
    // Decoded empty strings become null; -1 marks an id that was not passed.
    fun text(key: String) = args?.getString(key)?.let { Uri.decode(it) }?.takeIf { it.isNotEmpty() }
    // The entry's saved state, written by equipment_select before it pops.
    val savedStateHandle = entry.savedStateHandle
    // Collected as state, so the form recomposes when a pick arrives.
    val selectedEquipmentType by savedStateHandle.getStateFlow<String?>("selected_equipment_type", null).collectAsState()
    // A Long id, or null when nothing has been picked yet.
    val selectedEquipmentId by savedStateHandle.getStateFlow<Long?>("selected_equipment_id", null).collectAsState()
    // The full form takes its type from the route, defaulting to "OBJECT". eventId and logId of -1
    // become null. The last callback clears both keys.
    CreateObservationLogScreen(
        if (compact) "OBJECT" else args?.getString("observationType") ?: "OBJECT",
        text("objectId"),
        text("objectName"),
        text("objectType"),
        if (compact) null else args?.getLong("eventId")?.takeIf { it != -1L },
        args?.getLong("logId")?.takeIf { it != -1L },
        { controller.navigateUpSafely() },
        { controller.popBackStack() },
        { _ -> controller.navigate("equipment_select") },
        selectedEquipmentType,
        selectedEquipmentId,
        {
            // Both keys are cleared, so a later visit does not apply the same pick again.
            savedStateHandle.remove<String>("selected_equipment_type")
            // The id is removed together with the type.
            savedStateHandle.remove<Long>("selected_equipment_id")
        },
    )
}

/**
 * A help result opens its route through [open]; a dated one first moves the shared time to the date it names.
 */
private fun openHelpAction(action: HelpNavigationAction, context: Context, jdPositionManager: JDPositionManager, open: (String) -> Unit) {
    // A plain route is used as is.
    val route = when (action) {
        is HelpNavigationAction.NavigateToRoute -> action.route
        is HelpNavigationAction.SetDateAndNavigate -> {
            // The shared time is moved before the route opens, so the screen shows the resolved
            // date.
            jdPositionManager.setDateTime(
                HelpDateTimeResolver.resolveDateTime(context, jdPositionManager, action.dateSpec, action.bestVisibilityObjectId)
            )
            // The route of the dated action.
            action.route
        }
    }
    // The route goes through the caller's open function, usually openHelpRoute.
    open(route)
}

/**
 * The dashboard of tiles. Its header is the help search: while a query is typed, the help results
 * replace the tiles, and the app's back press clears the query first.
 */
@Composable
private fun DashboardRoute(
    controller: NavHostController,
    navigator: MobileObservatoryNavigator,
    snackbarHostState: SnackbarHostState,
    preferences: MobileObservatoryPreferences,
    analyticsManager: AnalyticsManager,
    premiumNavigationGate: PremiumNavigationGate,
    isPremium: Boolean,
    isDrawerOpen: Boolean,
    onOpenDrawer: () -> Unit,
    isSearchActive: MutableState<Boolean>,
    clearSearchAction: MutableState<(() -> Unit)?>,
    entry: NavBackStackEntry,
    onOpenHelp: () -> Unit,
    onOpenObject: (String, String) -> Unit,
    onHelpAction: (HelpNavigationAction) -> Unit,
    onHelpRoute: (String) -> Unit,
    onPremium: (String) -> Unit,
) {
    // The tiles' downloads, notifications and rating dialogs open in the app's own hosts.
    val dashboardModel: ObservatoryDashboardViewModel = hiltViewModel(entry)
    // The state that drives the tile dialogs.
    val dashboardState = dashboardModel.uiState.collectAsState().value
    // Keyed on the three flags, so it runs again whenever one of them changes.
    LaunchedEffect(dashboardState.showDownloadsDialog, dashboardState.showNotificationsSheet, dashboardState.showRateAppSheet) {
        // The first set flag wins: downloads, then notifications, then rating.
        val route = when {
            // The downloads route, which handleDrawerRoute turns into the dialog.
            dashboardState.showDownloadsDialog -> "downloads"
            // This opens the notification sheet on tab 0.
            dashboardState.showNotificationsSheet -> "notifications?tab=0"
            // The rating route, which handleDrawerRoute turns into the rate sheet.
            dashboardState.showRateAppSheet -> "rate_app"
            else -> return@LaunchedEffect
        }
        // All three flags are cleared before the route is opened, so the same request is not
        // handled twice.
        dashboardModel.uiState.update { it.copy(showDownloadsDialog = false, showNotificationsSheet = false, showRateAppSheet = false) }
        // This goes through openHelpRoute, so notifications open the sheet and the rest follow the
        // drawer's path.
        onHelpRoute(route)
    }
    // True whenever the stored start screen is the dashboard, and before it is first read.
    val isDarkMode = preferences.defaultStartScreen.collectAsState(initial = "dashboard").value.let { it == null || it == "dashboard" }
    // Scoped to this back stack entry, so its search state lasts as long as the entry does.
    val helpViewModel: HelpCenterViewModel = hiltViewModel(entry)
    // Collected with lifecycle, so it stops updating while the screen is stopped.
    val helpState = helpViewModel.uiState.collectAsStateWithLifecycle()
    // A query of only whitespace counts as no search.
    val hasActiveSearch = helpState.value.query.trim().isNotEmpty()
    // Keyed on the entry, so the context is set once per entry.
    LaunchedEffect(entry) { helpViewModel.setContext("", "dashboard") }
    // The app's back press clears an active query (BackPressHandler) instead of leaving.
    SideEffect {
        // Runs after every successful composition, so the shared flag matches the current query.
        isSearchActive.value = hasActiveSearch
        // The clear action resets the query in the help model.
        clearSearchAction.value = { helpViewModel.queryState.value = "" }
    }
    // Keyed on Unit, so the shared flags are reset when the dashboard leaves composition.
    DisposableEffect(Unit) {
        // After this, Back no longer clears a query that has gone.
        onDispose {
            isSearchActive.value = false
            clearSearchAction.value = null
        }
    }
    // isDarkMode carries the start-screen flag from above. The help results replace the tiles only
    // while a search is active.
    ObservatoryDashboardScreen(
        navController = controller,
        viewModel = dashboardModel,
        navigator = navigator,
        snackbarHostState = snackbarHostState,
        isDarkMode = isDarkMode,
        onMenuOpen = onOpenDrawer,
        isPremium = isPremium,
        onAnalytics = { eventName, params -> analyticsManager.logEvent(eventName, params) },
        // A premium tile for a free user opens the paywall.
        onPremiumRoute = { route -> premiumNavigationGate.checkNavigation(route).allowed.also { if (!it) onPremium(route) } },
        isDrawerOpen = isDrawerOpen,
        onOpenHelpCenter = onOpenHelp,
        header = {
            val state = helpState.value
            DashboardNavigatorSearchHeader(
                query = state.query,
                isLoading = state.isSearching,
                recentQueries = state.recentQueries,
                favoriteQueries = state.favoriteQueries,
                isCurrentQueryFavorite = state.isCurrentQueryFavorite,
                onQueryChange = { value -> helpViewModel.queryState.value = value },
                onSuggestionClick = helpViewModel::applySavedQuery,
                onFavoriteClick = helpViewModel::toggleFavoriteQuery,
            )
        },
        content = if (hasActiveSearch) {
            {
                // Results and actions go through the callbacks. A tapped object opens its page.
                HelpCenterBodyContent(
                    helpViewModel,
                    { help -> onHelpRoute(help.route) },
                    { result -> onHelpAction(result.action) },
                    onOpenObject,
                    null,
                    helpState,
                )
            }
        } else null,
    )
}

/**
 * This shows the selected 3D object's card with its facts, with favourite and list sheets keyed on
 * object ids. It is inset from a side strip in landscape.
 */
@Composable
internal fun SolarSystem3DObjectPopupHost(
    observationStateModel: MutableState<ObservationStateModel?>,
    openGLView: MutableState<NewSolarSystemOpenGLView?>,
    uiState: State<SolarSystem3DUiState>,
    activity: Activity,
    solarSystem3DViewModel: SolarSystem3DViewModel,
    navController: NavHostController,
    showPopup: Boolean,
    addToFavoriteListObjectName: MutableState<String?>,
    addToListObjectName: MutableState<String?>,
) {
    // Read for the orientation.
    val configuration = LocalConfiguration.current
    // Landscape moves the card to the start edge.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Full screen counts only outside live mode.
    val isFullscreen = uiState.value.isFullScreen && !uiState.value.isLiveMode
    // The width kept free for the side strip.
    val stripWidthDp = 148f.dp

    // The selected object, or null.
    val selectedObj = uiState.value.selectedObject

    // Passed to the card's button actions.
    val targetInfo = observationStateModel.value
    // The 3D view, needed to collapse the card.
    val celestialView = openGLView.value

    // In landscape, the box is padded 148 dp at the end unless the view is in full screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isLandscape && !isFullscreen) {
                    // This keeps the card off the strip.
                    Modifier.padding(end = stripWidthDp)
                } else {
                    // No padding in portrait or full screen.
                    Modifier
                },
            ),
        contentAlignment = if (isLandscape) Alignment.CenterStart else Alignment.TopCenter,
    ) {
        // The object's picture, if it has one.
        val objectImage = selectedObj?.image
        // No selected object gives no lines.
        val objectInfoLines: List<String> = if (selectedObj != null) {
            // Any of the three times may be null.
            val riseTime = selectedObj.riseTime
            val transitTime = selectedObj.transitTime
            val setTime = selectedObj.setTime
            // The times line appears if at least one time exists.
            val hasEphem = riseTime != null || transitTime != null || setTime != null

            // The lines are built in order: position, coordinates, times, distances.
            buildList {
                // Used for all number formatting.
                val locale = Locale.getDefault()
                // Altitude in degrees.
                val altDeg = Math.toDegrees(selectedObj.altitude.toDouble())
                // Azimuth in degrees.
                val azDeg = Math.toDegrees(selectedObj.azimuth.toDouble())
                // The compass point is chosen in 45-degree sectors. For example, 350 gives N, 100
                // gives E and 200 gives S.
                val compass = when {
                    // N covers both ends of the circle.
                    azDeg < 22.5 || azDeg >= 337.5 -> "N"
                    azDeg < 67.5 -> "NE"
                    azDeg < 112.5 -> "E"
                    azDeg < 157.5 -> "SE"
                    azDeg < 202.5 -> "S"
                    azDeg < 247.5 -> "SW"
                    azDeg < 292.5 -> "W"
                    else -> "NW"
                }
                // For example, "Alt: 12.3°  Az: 100° (E)".
                add(String.format(locale, "Alt: %.1f°  Az: %.0f° (%s)", altDeg, azDeg, compass))

                // Right ascension is converted from radians to hours. For example, 1.0 rad is 57.3
                // degrees, which is 3.82 h.
                val raHours = Math.toDegrees(selectedObj.ra.toDouble()) / 15.0
                // The whole hours. 3.82 gives 3.
                val raH = raHours.toInt()
                // Declination in degrees.
                val decDeg = Math.toDegrees(selectedObj.dec.toDouble())
                // Zero counts as "+".
                val decSign = if (decDeg >= 0) "+" else "-"
                // The magnitude of the declination is split into degrees and minutes.
                val decAbs = Math.abs(decDeg)
                // The whole degrees.
                val decD = decAbs.toInt()
                // The minutes are truncated. For example, 28.648 degrees gives 28° 38'.
                val decM = ((decAbs - decD) * 60.0).toInt()
                // The coordinates line uses sup and sub tags.
                add(
                    buildString {
                        // Right ascension first.
                        append("α=")
                        // The hours.
                        append(raH)
                        // A superscript h.
                        append("<sup>h</sup> ")
                        // The minutes are truncated and padded to two digits. For example, 3.82 h
                        // gives 49.
                        append(String.format(locale, "%02d", ((raHours - raH) * 60.0).toInt()))
                        // Then declination.
                        append("<sup>m</sup>  δ=")
                        // The sign.
                        append(decSign)
                        // The degrees.
                        append(decD)
                        // The degree mark.
                        append("° ")
                        // The minutes, padded to two digits.
                        append(String.format(locale, "%02d", decM))
                        // The visual magnitude label.
                        append("'  m<sub>v</sub>=")
                        // One decimal place.
                        append(String.format(locale, "%.1f", selectedObj.magnitude))
                    }
                )

                // Only the times that exist are added.
                if (hasEphem) {
                    // The times are joined with two spaces.
                    add(
                        buildList {
                            // Rise.
                            if (riseTime != null) add("↑$riseTime")
                            // Transit.
                            if (transitTime != null) add("◇$transitTime")
                            // Set.
                            if (setTime != null) add("↓$setTime")
                        }.joinToString("  "),
                    )
                }

                // A distance of zero or less is left out.
                if (selectedObj.distanceFromEarthAU > 0.0) {
                    // The distance from Earth.
                    add(SelectedSolarSystemObject.formatDistance(selectedObj.distanceFromEarthAU, "⊕"))
                }
                // The distance from the Sun follows the same rule.
                if (selectedObj.distanceFromSunAU > 0.0) {
                    // Marked with the Sun symbol.
                    add(SelectedSolarSystemObject.formatDistance(selectedObj.distanceFromSunAU, "☉"))
                }
            }
        } else {
            // No lines without a selection.
            emptyList()
        }

        // The card's actions are remembered on their inputs, so their lambdas change only with
        // them. Favourite and list store the object id.
        SolarSystem3DObjectPopupLegacyStyle(
            selectedObject = selectedObj,
            bitmap = objectImage,
            objects = objectInfoLines,
            showOrbit = uiState.value.isPopupCollapsed,
            showLabels = selectedObj != null,
            showTrail = uiState.value.isObjectLocked,
            onSettings = remember(targetInfo, activity, solarSystem3DViewModel) {
                { ObservationAlgorithm.StopGoTo(targetInfo, activity, solarSystem3DViewModel) }
            },
            onDismiss = remember(targetInfo, activity, solarSystem3DViewModel) {
                { ObservationAlgorithm.StopAll(targetInfo, activity, solarSystem3DViewModel) }
            },
            onFocus = remember(solarSystem3DViewModel) {
                { solarSystem3DViewModel.closeSelectedSolarSystemObjectPopup() }
            },
            onAction3 = remember(solarSystem3DViewModel, targetInfo) {
                { ObservationAlgorithm.OnObjectLockModeChanged(targetInfo, solarSystem3DViewModel) }
            },
            onAction4 = remember(targetInfo, celestialView, selectedObj) {
                {
                    // This collapses or expands the card with the view and the object.
                    ObservationAlgorithm.SolarSystem3DToggleCollapsedSolarSystemObjectPopup(
                        targetInfo,
                        celestialView,
                        selectedObj,
                    )
                }
            },
            onAction5 = remember(selectedObj, targetInfo, activity, navController) {
                { ObservationAlgorithm.StarTrackOnClick(selectedObj, targetInfo, activity, navController) }
            },
            onAction6 = remember { {} },
            isHighlighted = uiState.value.isLiveMode,
            onAction7 = remember(selectedObj) {
                { addToFavoriteListObjectName.value = selectedObj?.objectId }
            },
            onAction8 = remember(selectedObj) {
                { addToListObjectName.value = selectedObj?.objectId }
            },
            onAction9 = remember(selectedObj, navController) {
                { ObservationAlgorithm.AddToObservation(selectedObj, navController) }
            },
            showExtraA = showPopup,
            showExtraB = showPopup,
        )

        // The sheet stays while an id is set. Dismiss clears it.
        addToFavoriteListObjectName.value?.let { objectName ->
            AddToFavoriteListBottomSheet(
                objectId = objectName,
                label = selectedObj?.name,
                onDismiss = remember { { addToFavoriteListObjectName.value = null } },
            )
        }

        // The list sheet behaves the same way.
        addToListObjectName.value?.let { objectName ->
            AddToListBottomSheet(
                objectId = objectName,
                label = selectedObj?.name,
                onDismiss = remember { { addToListObjectName.value = null } }
            )
        }
    }
}
