/*
 * Each private function here takes navigation dependencies and returns a composable lambda that a
 * navigation graph can use as a destination body, receiving the back stack entry. Screen callbacks
 * are turned into route navigations on the shared NavHostController, so every route string written
 * here has to match a destination registered elsewhere in the graph. The search builder reads the
 * "mode" argument from the entry and passes the filter callback only in filter mode. The add and
 * edit builders share one Hilt view model type and differ only in the start call and the analytics
 * event logged on save.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreen
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel
import com.sollazo.feature.equipment.presentation.EquipmentListScreen
import com.sollazo.feature.settings.presentation.SettingsScreen
import com.sollazo.feature.settings.presentation.SettingsSection
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreen
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchMode
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

// Composable destination builders for the settings, search, equipment and
// equipment editing screens.

private fun searchEntryContent(
    navController: NavHostController,
    resources: Resources,
    jdPositionManager: JDPositionManager,
    isFilterMode: Boolean,
    filterResultsBounded: ((SearchResults.Bounded?) -> Unit)?,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val context = LocalContext.current
    SearchScreen(
        onBack = { navController.safeNavigateBack() },
        mode = if (backStackEntry.arguments?.getString("mode").equals("area", ignoreCase = true)) {
            // Area is chosen only when the "mode" argument equals "area" ignoring case. For
            // example "AREA" gives Area, while a missing argument yields null, and Kotlin's
            // nullable equals returns false, so it falls to Text.
            SearchMode.Area
        } else {
            SearchMode.Text
        },
        onOpenDateTimeForArea = remember(resources, jdPositionManager) {
            {
                // remember keyed on resources and jdPositionManager keeps one lambda instance
                // across recompositions until either key changes, so SearchScreen is not handed a
                // new callback on each pass.
                launchDateTimePickerForJd(
                    resources = resources,
                    jdPositionManager = jdPositionManager,
                )
            }
        },
        onOpenObjectOnMap = remember(navController) {
            // Bound function reference to this controller, remembered so it is recreated only when
            // the controller itself changes.
            navController::openMapForSearchObject
        },
        onOpenTargetInRadarMap = remember(navController) {
            // Same remembered pattern as the map callback, pointing at the radar map helper
            // instead.
            navController::openRadarMapForRadarTarget
        },
        isFilterMode = isFilterMode,
        filterResultsBounded = if (isFilterMode) filterResultsBounded else null,
    )
}

/**
 * The gate is queried with the "equipment" key on every composition of this destination; when
 * access is denied nothing is drawn and the user is redirected.
 */
private fun equipmentListEntryContent(
    navController: NavHostController,
    premiumNavigationGate: PremiumNavigationGate,
    onNavigateToPremiumHub: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val equipmentAccess = premiumNavigationGate.checkNavigation("equipment")

    if (!equipmentAccess.allowed) {
        // Keyed on Unit, the effect starts once while the entry stays in composition, so
        // recompositions do not repeat the redirect.
        LaunchedEffect(Unit) {
            // Popping before navigating removes the blocked destination, so going back from the
            // premium hub does not land on it again.
            navController.popBackStack()
            onNavigateToPremiumHub("equipment")
        }
    } else {
        // The first fifteen callbacks are positional, so their order must follow
        // EquipmentListScreen's parameter order. Each edit callback puts the item id into its
        // route: id 42 gives "equipment/optics/edit/42".
        EquipmentListScreen(
            { navController.navigate("equipment/add") },
            { navController.navigate("configs") },
            { navController.navigate("equipment/optics") },
            { navController.navigate("equipment/telescopes") },
            { navController.navigate("equipment/cameras") },
            { navController.navigate("equipment/reducers") },
            { navController.navigate("equipment/accessories") },
            { navController.navigate("equipment/filters") },
            { navController.navigate("equipment/edit/$it") },
            { navController.navigate("equipment/optics/edit/$it") },
            { navController.navigate("equipment/telescopes/edit/$it") },
            { navController.navigate("equipment/cameras/edit/$it") },
            { navController.navigate("equipment/reducers/edit/$it") },
            { navController.navigate("equipment/accessories/edit/$it") },
            { navController.navigate("equipment/filters/edit/$it") },
            onOpenMosaic = { navController.navigate("mosaicSession") },
        )
    }
}

/**
 * Same list without the premium check, in simplified form, with a canvas action instead of mosaic.
 * A null canvas id becomes -1 in the route: profile 3 with no canvas gives "canvas/3/-1".
 */
private fun equipmentListSimpleEntryContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    EquipmentListScreen(
        { navController.navigate("equipment/add") },
        { navController.navigate("configs") },
        { navController.navigate("equipment/optics") },
        { navController.navigate("equipment/telescopes") },
        { navController.navigate("equipment/cameras") },
        { navController.navigate("equipment/reducers") },
        { navController.navigate("equipment/accessories") },
        { navController.navigate("equipment/filters") },
        { navController.navigate("equipment/edit/$it") },
        { navController.navigate("equipment/optics/edit/$it") },
        { navController.navigate("equipment/telescopes/edit/$it") },
        { navController.navigate("equipment/cameras/edit/$it") },
        { navController.navigate("equipment/reducers/edit/$it") },
        { navController.navigate("equipment/accessories/edit/$it") },
        { navController.navigate("equipment/filters/edit/$it") },
        isSimplified = true,
        onOpenCanvas = { profileId, canvasId, _ ->
            navController.navigate("canvas/$profileId/${canvasId ?: -1L}")
        },
    )
}

/**
 * hiltViewModel() is scoped to this back stack entry, so the screen and the start call below act
 * on the same instance.
 */
private fun addEquipmentEntryContent(
    navController: NavHostController,
    analyticsManager: AnalyticsManager,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()

    LaunchedEffect(Unit) {
        // Runs once on entering composition, putting the view model into add mode before the user
        // can save.
        viewModel.addNew()
    }

    AddEditEquipmentScreen(
        onNavigateBack = { navController.safeNavigateBack() },
        onSaved = {
            analyticsManager.logEquipmentCreated()
            navController.safeNavigateBack()
        },
        viewModel = viewModel,
    )
}

/**
 * Identical to the add builder except for the start call and the analytics event. edit() takes no
 * id here.
 */
private fun editEquipmentEntryContent(
    navController: NavHostController,
    analyticsManager: AnalyticsManager,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: AddEditEquipmentViewModel = hiltViewModel()

    LaunchedEffect(Unit) {
        // Same one-time start as in the add builder, but switching the view model into edit mode.
        viewModel.edit()
    }

    AddEditEquipmentScreen(
        onNavigateBack = { navController.safeNavigateBack() },
        onSaved = {
            analyticsManager.logEquipmentUpdated()
            navController.safeNavigateBack()
        },
        viewModel = viewModel,
    )
}
