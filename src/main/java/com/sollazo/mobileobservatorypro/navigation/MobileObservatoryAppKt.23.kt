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
