package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreen
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreen

/**
 * Opens the shared add/edit form in add mode. Only a save logs an equipment-added event; back just
 * leaves.
 */
@Composable
private fun AddEquipmentScreen(
    controller: NavHostController,
    manager: AnalyticsManager
) {
    // The view model comes from the current ViewModelStoreOwner, so its state outlives
    // recomposition of this screen.
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    // Keyed on Unit, so the form is reset once when the screen enters composition; recompositions
    // leave entered values alone.
    LaunchedEffect(Unit) { viewModel.setNewEquipment() }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = {
            manager.logEquipmentAdded()
            controller.popBackStack()
        },
        viewModel = viewModel
    )
}

/**
 * Opens the shared form in edit mode for the route's equipment id. Saving pops without any
 * analytics event.
 */
@Composable
private fun EditEdquipmentScreen(
    controller: NavHostController,
    entry: NavBackStackEntry
) {
    // Nothing is shown while the route carries no arguments
    val equipmentId = entry.arguments?.getLong("equipmentId") ?: return
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    // Keyed on the id, so the equipment is loaded again only when the id changes, not on every
    // recomposition.
    LaunchedEffect(equipmentId) { viewModel.setEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
        viewModel = viewModel
    )
}

@Composable
private fun EditEdquipmentScreenB(
    controller: NavHostController,
    entry: NavBackStackEntry
) {
    // Bundle.getLong yields 0 when the key is absent, so the early return happens only when the
    // entry has no arguments at all, not when the id is missing.
    val equipmentId = entry.arguments?.getLong("equipmentId") ?: return
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(equipmentId) { viewModel.setEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
        viewModel = viewModel
    )
}

@Composable
private fun EditEdquipmentScreenC(
    controller: NavHostController,
    entry: NavBackStackEntry
) {
    val equipmentId = entry.arguments?.getLong("equipmentId") ?: return
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(equipmentId) { viewModel.setEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
        viewModel = viewModel
    )
}

@Composable
private fun AddEquipmentScreenB(
    controller: NavHostController,
    manager: AnalyticsManager
) {
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(Unit) { viewModel.setNewEquipment() }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = {
            manager.logEquipmentAdded()
            controller.popBackStack()
        },
        viewModel = viewModel
    )
}

@Composable
private fun AddEquipmentScreenC(
    controller: NavHostController,
    manager: AnalyticsManager
) {
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(Unit) { viewModel.setNewEquipment() }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = {
            manager.logEquipmentAdded()
            controller.popBackStack()
        },
        viewModel = viewModel
    )
}

@Composable
private fun AddEquipmentScreenD(
    controller: NavHostController,
    manager: AnalyticsManager
) {
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(Unit) { viewModel.setNewEquipment() }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = {
            manager.logEquipmentAdded()
            controller.popBackStack()
        },
        viewModel = viewModel
    )
}

@Composable
private fun EditEdquipmentScreenD(
    controller: NavHostController,
    entry: NavBackStackEntry
) {
    val equipmentId = entry.arguments?.getLong("equipmentId") ?: return
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()
    LaunchedEffect(equipmentId) { viewModel.setEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { controller.popBackStack() },
        onSaved = { controller.popBackStack() },
        viewModel = viewModel
    )
}

@Composable
private fun HelpCenterRoute(
    controller: NavHostController,
    entry: NavBackStackEntry,
    onOpenObject: (String) -> Unit,
    onOpenRecipe: (String) -> Unit,
    onOpenMissionAnalyticsList: (String, String) -> Unit,
    onOpenQuery: (String, String, String) -> Unit
) {
    // A route without a query opens the help center with an empty search.
    val query = entry.arguments?.getString("query").orEmpty()
    HelpCenterScreen(
        onBack = { controller.popBackStack() },
        onOpenObject = onOpenObject,
        onOpenRecipe = onOpenRecipe,
        onOpenMissionAnalyticsList = onOpenMissionAnalyticsList,
        initialQuery = query,
        initialTopic = "",
        onOpenQuery = onOpenQuery
    )
}
