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

