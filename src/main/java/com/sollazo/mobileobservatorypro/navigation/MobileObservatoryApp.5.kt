/*
 * Adds five destinations to a navigation graph, each binding a route string to composable content.
 * Each destination gets only the subset of the caller's controllers, managers, state holders and
 * callbacks that it hands on. Three destinations pass their content inline, while "search" and
 * "seen_it" use prebuilt content objects. The two parameterised routes declare optional query
 * arguments with defaults, so they can also be opened by their bare route name.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import kotlinx.coroutines.CoroutineScope
import unnamed.AppContentLambda
import unnamed.AppNavContentLambda
import unnamed.AppNavigationContentLambda
import unnamed.AppNavigationState
import unnamed.ComposeDestinationAdapter
import unnamed.ComposeScreenInvoker2
import unnamed.DatabaseRouteContent
import unnamed.DefaultNavigation
import unnamed.DestinationContent
import unnamed.MobileObservatoryNavContent
import unnamed.NavAnimatedContentDispatch
import unnamed.NavGraphComposableAdapter
import unnamed.NavGraphContent
import unnamed.NavHostAnimatedContentLambda
import unnamed.NavTransitionDispatcher
import unnamed.NavTransitionDispatcher2
import unnamed.NavigationAnimatedContent
import unnamed.NavigationComposableRouter
import unnamed.NavigationContentLambda
import unnamed.NavigationContentLambda2
import unnamed.StateUpdateAction2
import unnamed.TwilightDiagramLambda

/**
 * Runs while the NavHost graph is being built. Inline content lambdas execute only when their
 * destination is composed, but they and the prebuilt content objects capture parameter values now.
 * Plain values such as isNightMode or isProUser therefore stay as they were when this ran, while
 * MutableState holders are passed as objects, so content reading them sees later writes.
 */
fun addMobileObservatoryRoutes(
        enableStartupNavigationByLocation: Boolean,
        navController: NavHostController,
        positionManager: JDPositionManager,
        isProUser: Boolean,
        onNavigateToObject: (Any?) -> Unit,
        eventCenteringManager: EventCenteringManager,
        navigator: MobileObservatoryNavigator,
        snackbarHostState: SnackbarHostState,
        isLargeScreen: Boolean,
        onOpenMenu: () -> Unit,
        premiumProducts: List<Any?>,
        isPremium: Boolean,
        analyticsManager: AnalyticsManager,
        premiumNavigationGate: PremiumNavigationGate,
        onShowPremiumPrompt: (Any?) -> Unit,
        isNightMode: Boolean,
        dashboardLayoutState: MutableState<Any?>,
        dashboardSelectionState: MutableState<Any?>,
        databasePreselectSelectionKey: MutableState<String?>,
        dashboardSortState: MutableState<Any?>,
        bottomNavSelectedIndex: MutableIntState,
        bottomNavReselectState: MutableState<Any?>,
        dashboardRefreshState: MutableState<Any?>,
        dashboardMessageState: MutableState<Any?>,
        dashboardUiState: State<Any?>,
        filterToClearFromMain: MutableState<String?>,
        filterToApplyFromBanner: MutableState<String?>,
        onOpenLink: (Any?) -> Unit,
        onOpenHelpTopic: (Any?) -> Unit,
        onSendFeedback: (Any?, Any?) -> Unit,
        onContactSupport: (Any?, Any?, Any?) -> Unit,
        premiumStatusManager: PremiumStatusManager,
        aboutDialogState: MutableState<Any?>,
        aboutMessageState: MutableState<Any?>,
        onAboutAction: (Any?) -> Unit,
        aboutSelectionState: MutableState<Any?>,
        premiumUiState: State<Any?>,
        settingsManager: MobileObservatoryPreferences,
        isLiveModeAvailable: Boolean,
        horizonCoordinator: HorizonCoordinator,
        scope: CoroutineScope,
        resources: Resources,
        selectedSceneState: MutableState<Any?>,
        sceneRequestState: MutableState<Any?>,
        locationState: State<Any?>,
        locationName: String,
        showCoordinatesHistoryModal: MutableState<Boolean>,
        onSkyViewAction: (Any?) -> Unit,
        skyViewUiState: State<Any?>,
        deepLinkHandler: DeepLinkHandler,
        eventsTabState: MutableState<Any?>,
        onLocationSelected: (Any?) -> Unit,
        detailUiState: State<Any?>,
        sunScrollState: MutableState<Any?>,
        sunSelectionState: MutableState<Any?>,
        telescopeViewModel: TelescopeControlViewModel,
        showConnectionStatusDialog: MutableState<Boolean>,
        context: Context,
        builder: NavGraphBuilder
) {
        // The route has no arguments. The content helper receives the composable's receiver scope
        // (this) and the back stack entry, along with the premium gate, the prompt callback and
        // the premium status manager, so premium handling happens inside that helper.
        builder.composable("augmented_sky_view") { backStackEntry ->
                augmentedSkyViewContent(premiumNavigationGate, navController, onShowPremiumPrompt, positionManager, navigator, resources, analyticsManager, isNightMode, isProUser, onNavigateToObject, enableStartupNavigationByLocation, showCoordinatesHistoryModal, horizonCoordinator, premiumStatusManager, this, backStackEntry)
        }

        // The scene argument is a nullable string defaulting to null. Navigating to
        // "solar_system_3d" yields a null scene, while "solar_system_3d?scene=earth" yields
        // "earth" in the entry's arguments. Both forms match this one destination.
        builder.composable(
                route = "solar_system_3d?scene={scene}",
                arguments = listOf(
                        navArgument("scene") { type = NavType.StringType; nullable = true; defaultValue = null },),
        ) { backStackEntry ->
            solarSystem3dContent(premiumNavigationGate, navController, onShowPremiumPrompt, positionManager, resources, isNightMode, enableStartupNavigationByLocation, this, backStackEntry)
        }

        // Unlike scene, mode defaults to an empty string even though it is nullable. A bare
        // "search" therefore gives "" rather than null, so content that tests for a mode should
        // treat "" as the no-mode case. The content object is built once here, capturing
        // navController, resources, positionManager, isProUser and onNavigateToObject.
        builder.composable(
                route = "search?mode={mode}",
                arguments = listOf(
                        navArgument("mode") { type = NavType.StringType; nullable = true; defaultValue = "" },),
                content = NavHostAnimatedContentLambda(navController, resources, positionManager, isProUser, onNavigateToObject),
        )

        // Takes no arguments. Its content object is built once at graph construction from the
        // controller and the literal 19, so this destination reads none of the other parameters.
        builder.composable(route = "seen_it", content = NavigationComposableRouter(navController, 19))

        // Opens only by its exact route string, since no arguments are declared.
        builder.composable(route = "offscreen_render_test",) {
                // Called with no parameters, so this screen depends on none of the inputs passed
                // to the function.
                OffscreenRenderTestScreen()
        }
}
