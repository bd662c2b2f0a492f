/*
 * Provides route bodies that each show AddEditEquipmentScreen, driven by an
 * AddEditEquipmentViewModel from hiltViewModel(). Three of them read a Long "equipmentId" from the
 * back stack entry's arguments and ask the view model to load that record. The fourth starts a new
 * record and logs an analytics click when it is saved. Every route pops the back stack on both
 * back and save, so control returns to whichever screen pushed it.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.designsystem.theme.AppFont
import com.sollazo.designsystem.theme.LocalTypography
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreen
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel
import com.sollazo.feature.webpages.presentation.AboutScreen
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager

// Route bodies for the equipment, astro calculator and about screens,
// each built from a back stack entry and a navigation controller.
@Composable
private fun editEquipmentRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // The early return only fires when the entry has no arguments Bundle; a Bundle without the key
    // still gives 0L, the Bundle.getLong default, which is then loaded.
    val equipmentId = backStackEntry.arguments?.getLong("equipmentId") ?: return
    val addEditVm: AddEditEquipmentViewModel = hiltViewModel()
    // Keying on equipmentId runs the load once on entry and again only if the id changes, not on
    // every recomposition.
    LaunchedEffect(equipmentId) { addEditVm.loadEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaved = { navController.popBackStack() },
        viewModel = addEditVm
    )
}

/**
 * Same steps as editEquipmentRoute; a change to the edit flow must be repeated here and in
 * editEquipmentRouteDetail.
 */
@Composable
private fun editEquipmentRouteBack(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val equipmentId = backStackEntry.arguments?.getLong("equipmentId") ?: return
    val addEditVm: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(equipmentId) { addEditVm.loadEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaved = { navController.popBackStack() },
        viewModel = addEditVm
    )
}

@Composable
private fun addEquipmentRoute(
    navController: NavHostController,
    analyticsManager: AnalyticsManager
) {
    val addEditVm: AddEditEquipmentViewModel = hiltViewModel()
    // The Unit key runs startNewEquipment once when this route enters composition.
    LaunchedEffect(Unit) { addEditVm.startNewEquipment() }
    AddEditEquipmentScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaved = {
            analyticsManager.trackClick("equipment_added", "equipment")
            navController.popBackStack()
        },
        viewModel = addEditVm
    )
}

/**
 * Same load-and-pop steps as the other edit routes.
 */
@Composable
private fun editEquipmentRouteDetail(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val equipmentId = backStackEntry.arguments?.getLong("equipmentId") ?: return
    val addEditVm: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(equipmentId) { addEditVm.loadEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaved = { navController.popBackStack() },
        viewModel = addEditVm
    )
}

