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
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreen
import com.sollazo.feature.equipment.presentation.CalculatorTab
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
    // Only a null arguments bundle stops the route, and nothing is drawn. A bundle without the key
    // gives 0 from getLong.
    val equipmentId = backStackEntry.arguments?.getLong("equipmentId") ?: return
    // hiltViewModel is scoped to the current back stack entry, so the form state survives
    // recomposition.
    val addEditVm: AddEditEquipmentViewModel = hiltViewModel()
    // Keyed on the id, the load runs once per id rather than on every recomposition.
    LaunchedEffect(equipmentId) { addEditVm.loadEquipment(equipmentId) }
    AddEditEquipmentScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaved = { navController.popBackStack() },
        viewModel = addEditVm
    )
}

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
    // Clears the form once, when this entry first composes.
    LaunchedEffect(Unit) { addEditVm.startNewEquipment() }
    // Only the add route reports a saved item to analytics.
    AddEditEquipmentScreen(
        onNavigateBack = { navController.popBackStack() },
        onSaved = {
            analyticsManager.trackClick("equipment_added", "equipment")
            navController.popBackStack()
        },
        viewModel = addEditVm
    )
}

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


// astro_calculators — shows the calculators once the premium gate allows it.
@Composable
private fun astroCalculatorsRoute(
    premiumGate: PremiumNavigationGate,
    navController: NavHostController,
    onPremiumRequired: (String) -> Unit,
    analyticsManager: AnalyticsManager,
    resources: Resources,
    entry: NavBackStackEntry
) {
    // The gate is checked on every composition. When it refuses, the pop and the callback run
    // once, inside an effect, because side effects must not run directly during composition.
    // Popping first keeps this route off the back stack before the premium prompt is shown.
    if (!premiumGate.checkNavigation("astro_calculators").allowed) {
        LaunchedEffect(Unit) {
            navController.popBackStack()
            onPremiumRequired("astro_calculators")
        }
    } else {
        // The context is read here because LocalContext can only be read during composition, while
        // the share callback runs later from a click.
        val context = LocalContext.current
        // A missing, blank or unknown tab name gives null, and the screen then picks its own tab.
        // valueOf throws on unknown names, and runCatching turns that into null.
        val tab = entry.arguments?.getString("tab")?.takeIf { it.isNotBlank() }
            ?.let { runCatching { CalculatorTab.valueOf(it) }.getOrNull() }
        // The scroll target is percent-decoded, so "a%20b" becomes "a b".
        val scrollTo = entry.arguments?.getString("scrollTo")
            ?.let { Uri.decode(it) }
        AstroCalculatorsScreen(
            onBackClick = { navController.popBackStack() },
            initialTab = tab,
            initialScrollTarget = scrollTo,
            onShareResult = { title, text ->
                analyticsManager.trackClick("calculator_share", "astro_calculators")
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(send, resources.getString(R.string.share)))
            },
            onTabSelected = { selectedTab ->
                analyticsManager.trackClick(selectedTab.name, "astro_calculators")
            },
            onCalculatorOpened = { calculator ->
                analyticsManager.trackClick(calculator, "astro_calculators")
            },
            onCalculatorAction = { calculator, action, value ->
                analyticsManager.trackFeatureAction(calculator, action, value)
            },
            extraContent = { _, _, _ -> }
        )
    }
}
