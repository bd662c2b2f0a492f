package com.sollazo.mobileobservatorypro.navigation

import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.feature.premium.presentation.PremiumScreen
import com.sollazo.feature.premium.presentation.SupporterScreen
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreen
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreen
import unnamed.NavControllerAction
import unnamed.ObjectDatabaseNavAction
import unnamed.ObservationLogNavAction
import unnamed.ObservationLogNavArgAction
import unnamed.PremiumStatusAnalyticsAction
import unnamed.RouteAnalyticsAction
import unnamed.RouteAnalyticsPairAction
import unnamed.SavedStateHandleAction
import unnamed.SupporterNavAction

// Screen destinations for the premium, observation log, supporter and object database routes.

@Composable
private fun ObjectDatabaseScreenDestination(
    premiumStatusManager: PremiumStatusManager,
    navController: NavHostController,
    onPremiumRequired: (NavHostController) -> Unit,
    compactLayout: Boolean,
    action23: ((String, String) -> Unit)?,
    action25: ((String, String, String) -> Unit)?,
    actionsEnabled: Boolean,
    onAction: (String) -> Unit,
    snackbarHostSt: SnackbarHostState
) {
    // This check uses PremiumStatusManager.isPremium() directly instead of PremiumNavigationGate.
    val isPremium = premiumStatusManager.isPremium()
    if (!isPremium) {
        LaunchedEffect(Unit) {
            onPremiumRequired(navController)
        }
        return
    }

    val coroutineScope = rememberCoroutineScope()
    ObjectDatabaseScreen(
        remember(navController) { NavControllerAction(navController, 5) },
        !compactLayout,
        remember(navController, coroutineScope) { SnackbarNavAction(navController, coroutineScope, snackbarHostSt) },
        remember(navController) { ObjectDatabaseNavAction(navController, 0) },
        action23,
        action25,
        remember(navController) { ObjectDatabaseNavAction(navController, 1) },
        remember(navController) { ObjectDatabaseNavAction(navController, 2) },
        actionsEnabled,
        if (actionsEnabled) onAction else null
    )
}
