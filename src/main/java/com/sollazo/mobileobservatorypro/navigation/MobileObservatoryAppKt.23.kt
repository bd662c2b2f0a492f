package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreen
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreen
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreen
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

private fun NavGraphBuilder.favoriteListDetailDestination(
    premiumGate: PremiumNavigationGate,
    navController: NavHostController,
    onRedirectMessage: (String) -> Unit,
    resources: Resources,
    jdPositionManager: JDPositionManager,
    onObjectSelected: (String, String) -> Unit,
    onAddObjectClick: (String, Boolean, String) -> Unit,
    isPremium: Boolean,
    onShowInSkymap: ((String) -> Unit)?
) {
    // The argument names and types here must match the placeholders in
    // Screen.FavoriteListDetail.route, or the navigation lookup fails.
    composable(
        route = Screen.FavoriteListDetail.route,
        arguments = listOf(
            navArgument("listId") { type = NavType.LongType },
            navArgument("listName") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        // Leave the destination when the premium gate denies access.
        val decision = premiumGate.checkNavigation("favorite_list_detail")
        if (!decision.allowed) {
            // Keyed on Unit, the redirect runs once when this entry enters composition rather than
            // on every recomposition, so it does not navigate repeatedly while the entry is still
            // showing.
            LaunchedEffect(Unit) {
                redirectFavoriteList(navController, onRedirectMessage)
            }
            // Returning here leaves the entry empty, so the list screen never composes for a
            // denied user, not even for a frame.
            return@composable
        }
        val context = LocalContext.current
        // Without an arguments bundle nothing is drawn. The entry stays on the back stack, blank.
        val arguments = backStackEntry.arguments ?: return@composable
        // Bundle.getLong gives 0 for a missing listId. A missing listName becomes an empty string.
        val favoriteList = ObjectListType.FavoriteList(
            listId = arguments.getLong("listId"),
            listName = Uri.decode(backStackEntry.arguments?.getString("listName").orEmpty())
        )
        ObjectListScreen(
            objectListType = favoriteList,
            onBackClick = { navController.popBackStack() },
            onPlanetsClick = { resources.launchWhenResumed(jdPositionManager) },
            onUpdateFavoriteListSelection = navController::openObservingPlan,
            onObjectSelected = onObjectSelected,
            onAddObjectClick = onAddObjectClick,
            onRemoveObjectClick = navController::openFavoriteListDetail,
            onDeleteFavoriteList = navController::openItemDetail,
            isPremium = isPremium,
            onShowInSkymap = if (isPremium) onShowInSkymap else null
        )
    }
}

/**
 * This destination shows nothing itself. On entry it sends the user to the main screen, once per
 * entry.
 */
private fun NavGraphBuilder.navHostRedirectEffect(
    navController: NavHostController,
    destinationRoute: String
) {
    composable(route = destinationRoute) {
        LaunchedEffect(Unit) { redirectMain(navController) }
    }
}

private fun NavGraphBuilder.previousObjectsDestination(
    navController: NavHostController,
    resources: Resources,
    jdPositionManager: JDPositionManager,
    onObjectSelected: (String, String) -> Unit,
    onAddObjectClick: (String, Boolean, String) -> Unit,
    isPremium: Boolean,
    onShowInSkymap: ((String) -> Unit)?
) {
    // Unlike the other list destinations, previous objects has no premium check.
    composable(Screen.PreviousObjects.route) {
        val context = LocalContext.current
        ObjectListScreen(
            objectListType = ObjectListType.PreviousObjects,
            onBackClick = { navController.popBackStack() },
            onPlanetsClick = { resources.launchWhenResumed(jdPositionManager) },
            onUpdateFavoriteListSelection = navController::openObservingPlan,
            onObjectSelected = onObjectSelected,
            onAddObjectClick = onAddObjectClick,
            onRemoveObjectClick = navController::openFavoriteListDetail,
            onDeleteFavoriteList = navController::openItemDetail,
            isPremium = isPremium,
            onShowInSkymap = if (isPremium) onShowInSkymap else null
        )
    }
}

private fun NavGraphBuilder.observingPlanGeneratorDestination(
    premiumGate: PremiumNavigationGate,
    navController: NavHostController,
    onRedirectMessage: (String) -> Unit
) {
    composable(Screen.ObservingPlanGenerator.route) {
        val decision = premiumGate.checkNavigation("observing_plan_generator")
        if (!decision.allowed) {
            LaunchedEffect(Unit) {
                redirectPlanGenerator(navController, onRedirectMessage)
            }
            return@composable
        }
        ObservingPlanGeneratorScreen(
            onBack = navController::openObservingChart,
            onSaveSelection = navController::updateFavoriteListSelection
        )
    }
}

private fun NavGraphBuilder.observingListDetailDestination(
    premiumGate: PremiumNavigationGate,
    navController: NavHostController,
    onRedirectMessage: (String) -> Unit,
    isPremium: Boolean,
    resources: Resources,
    jdPositionManager: JDPositionManager,
    onObjectSelected: (String, String) -> Unit,
    onAddObjectClick: (String, Boolean, String) -> Unit
) {
    // Only listName is declared, and it is decoded the same way as in the favorite list detail.
    composable(
        route = Screen.ObservingListDetail.route,
        arguments = listOf(navArgument("listName") { type = NavType.StringType })
    ) { backStackEntry ->
        val decision = premiumGate.checkNavigation("observing_list_detail")
        if (!decision.allowed) {
            LaunchedEffect(Unit) {
                redirectObservingListDetail(navController, onRedirectMessage)
            }
            return@composable
        }
        val context = LocalContext.current
        ObservingListDetailScreen(
            listName = Uri.decode(backStackEntry.arguments?.getString("listName").orEmpty()),
            onBackClick = { navController.popBackStack(Screen.ObservingLists.route, false) },
            onEditClick = navController::openObservingPlanGenerator,
            onDeleteClick = { navController.popBackStack(Screen.ObservingLists.route, false) },
            onObjectClick = navController::openItemDetail,
            isPremium = isPremium,
            onPlanetsClick = { resources.launchWhenResumed(jdPositionManager) },
            onExportClick = navController::openItemDetail,
            onAddClick = navController::openFavoriteListDetail,
            onObjectSelected = onObjectSelected,
            onAddObjectClick = onAddObjectClick,
            emptyContent = { _, _, _ -> }
        )
    }
}

private fun NavGraphBuilder.observationLogsDestination(
    premiumGate: PremiumNavigationGate,
    navController: NavHostController,
    onRedirectMessage: (String) -> Unit
) {
    // The observation logs screen is gated like the observing lists.
    composable(Screen.ObservationLogs.route) {
        val decision = premiumGate.checkNavigation("observation_logs")
        if (!decision.allowed) {
            LaunchedEffect(Unit) {
                redirectObservationLogs(navController, onRedirectMessage)
            }
            return@composable
        }
        ObservationLogsScreen(
            onBackClick = navController::popBack,
            onDeleteClick = {},
            onSortClick = { navController.navigate(Screen.ObservationLogSort.route) },
            onJumpToItem = navController::openItemDetail,
            onExportClick = navController::openFavoriteListDetail,
            onLogClick = navController::openItemDetail
        )
    }
}

@Composable
fun MobileObservatoryAppPreview() {
}
