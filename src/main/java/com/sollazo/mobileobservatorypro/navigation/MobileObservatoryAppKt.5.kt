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
private fun CreateObservationLogDestination(
    premiumNavigationGate: PremiumNavigationGate,
    navController: NavHostController,
    onPremiumRequired: (NavHostController) -> Unit,
    entry: NavBackStackEntry
) {
    val entryBundle = entry.u
    val state = premiumNavigationGate.checkNavigation("create_observation_log")
    if (!state.isAllowed) {
        // LaunchedEffect(Unit) runs the callback once while this destination stays in composition,
        // not on every recomposition. The early return then draws nothing.
        LaunchedEffect(Unit) {
            onPremiumRequired(navController)
        }
        return
    }

    // A missing observationType falls back to "OBJECT".
    val observationType = entryBundle.a()?.getString("observationType") ?: "OBJECT"
    // Decoded empty strings become null here, unlike the compact destination, which passes ""
    // through.
    val objectId = entryBundle.a()?.getString("objectId")?.let { Uri.decode(it) }?.takeIf { it.isNotEmpty() }
    val objectName = entryBundle.a()?.getString("objectName")?.let { Uri.decode(it) }?.takeIf { it.isNotEmpty() }
    val objectType = entryBundle.a()?.getString("objectType")?.let { Uri.decode(it) }?.takeIf { it.isNotEmpty() }
    // -1 marks an id that was not passed.
    val eventId = entryBundle.a()?.getLong("eventId")?.takeIf { it != -1L }
    val observationLogId = entryBundle.a()?.getLong("logId")?.takeIf { it != -1L }

    val entryString = navController.b.g()
    val savedStateHandle = entryString?.a()
    // Without a savedStateHandle, a remembered null state stands in, so the .value reads below
    // always work and stay stable across recompositions.
    val selectedEquipmentType = savedStateHandle?.c<String?>("selected_equipment_type")?.collectAsState()
        ?: remember { mutableStateOf<String?>(null) }
    val selectedEquipmentId = savedStateHandle?.c<Long?>("selected_equipment_id")?.collectAsState()
        ?: remember { mutableStateOf<Long?>(null) }

    CreateObservationLogScreen(
        observationType,
        objectId,
        objectName,
        objectType,
        eventId,
        observationLogId,
        remember(navController) { ObservationLogNavAction(navController, 28) },
        remember(navController) { ObservationLogNavAction(navController, 29) },
        remember(navController) { ObservationLogNavArgAction(navController, 4) },
        selectedEquipmentType.value,
        selectedEquipmentId.value,
        remember(savedStateHandle) { SavedStateHandleAction(savedStateHandle, 1) }
    )
}

@Composable
private fun CreateObservationLogCompactDestination(
    premiumNavigationGate: PremiumNavigationGate,
    navController: NavHostController,
    onPremiumRequired: (NavHostController) -> Unit,
    entry: NavBackStackEntry
) {
    val entryBundle = entry.u
    val state = premiumNavigationGate.checkNavigation("create_observation_log")
    if (!state.isAllowed) {
        LaunchedEffect(Unit) {
            onPremiumRequired(navController)
        }
        return
    }

    // Missing or empty values are passed on as "", never null.
    val objectId = entryBundle.a()?.getString("objectId")?.let { Uri.decode(it) } ?: ""
    val objectName = entryBundle.a()?.getString("objectName")?.let { Uri.decode(it) } ?: ""
    val objectType = entryBundle.a()?.getString("objectType")?.let { Uri.decode(it) } ?: ""
    val observationLogId = entryBundle.a()?.getLong("logId")?.takeIf { it != -1L }

    val entryString = navController.b.g()
    val savedStateHandle = entryString?.a()
    val selectedEquipmentType = savedStateHandle?.c<String?>("selected_equipment_type")?.collectAsState()
        ?: remember { mutableStateOf<String?>(null) }
    val selectedEquipmentId = savedStateHandle?.c<Long?>("selected_equipment_id")?.collectAsState()
        ?: remember { mutableStateOf<Long?>(null) }

    // The compact form always logs an "OBJECT" observation and never forwards an event id.
    CreateObservationLogScreen(
        "OBJECT",
        objectId,
        objectName,
        objectType,
        null,
        observationLogId,
        remember(navController) { ObservationLogNavAction(navController, 26) },
        remember(navController) { ObservationLogNavAction(navController, 27) },
        remember(navController) { ObservationLogNavArgAction(navController, 3) },
        selectedEquipmentType.value,
        selectedEquipmentId.value,
        remember(savedStateHandle) { SavedStateHandleAction(savedStateHandle, 0) }
    )
}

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
