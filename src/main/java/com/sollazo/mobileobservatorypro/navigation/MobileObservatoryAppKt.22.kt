package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreen
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreen
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreen
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreen
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatory.R
import unnamed.DispatchingAction2
import unnamed.EquipmentCreatedAnalyticsAction
import unnamed.AnalyticsEventFunction
import unnamed.NavigateAction
import unnamed.NavigateOnInvokeAction
import unnamed.NavigationClickHandler
import unnamed.DateTimePickerLauncher
import unnamed.TelescopeControlAction2
import unnamed.NavigationLambda2
import unnamed.NavRouteHandler
import unnamed.StateSetterAction2
import unnamed.StateUpdateAction2
import unnamed.TelescopeControlCallback
import unnamed.MultiCaseLambda
import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons
import kotlin.Unit

@Composable
private fun replaceListConfirmButton(
    model: TelescopeControlViewModel,
    s: String,
    list: List<*>,
    state: MutableState<*>
) {
    // Rebuilt whenever model, s or list changes, so a click dispatches the current list and name;
    // state is passed in but is not a key.
    val onClick = remember(model, s, list) { DispatchingAction2(8, model, list, state, s) }

    TextButton(
        onClick = onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.replaceListLambda
    )
}

@Composable
private fun replaceListCancelButton(state: MutableState<*>) {
    // No keys, so this action is created once and reused for as long as this call stays in the
    // composition.
    val onClick = remember { StateSetterAction2(state, 12) }
    TextButton(
        onClick = onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.cancelButtonLambda
    )
}

@Composable
private fun replaceListConfirmText(s: String) {
    Text(text = stringResource(R.string.telescope_replace_list_confirm_message, s))
}

@Composable
private fun closeListConfirmButton(model: TelescopeControlViewModel, state: MutableState<*>) {
    val onClick = remember(model) { TelescopeControlCallback(model, state, 0) }
    TextButton(
        onClick =onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.closeListColorLambda
    )
}

@Composable
private fun closeListCancelButton(state: MutableState<*>) {
    val onClick = remember { StateUpdateAction2(state, 26) }
    TextButton(
        onClick = onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.cancelColorLambda
    )
}

@Composable
private fun alignmentRoute(
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Both view models come from the current ViewModelStoreOwner, so they share its lifetime; with
    // no owner, error() throws IllegalStateException.
    val owner = LocalViewModelStoreOwner.current
    if (owner != null) {
        val model = hiltViewModel<AlignmentViewModel>(viewModelStoreOwner = owner)
        val owner1 = LocalViewModelStoreOwner.current
        if (owner1 != null) {
            val model1 = hiltViewModel<TelescopeControlViewModel>(viewModelStoreOwner = owner1)
            val uiState by model.uiState.collectAsState()
            val slewRate by model1.slewRate.collectAsState()
            // The slew rate from the telescope control model replaces whatever uiState holds, and
            // this recomposes when either flow emits.
            val state2 = uiState.copy(slewRate = slewRate)
            // Method references are remembered per model, so AlignmentScreen gets the same
            // function instances across recompositions until the model changes.
            val selectMode = remember(model) { model::selectAlignmentMode }
            val selectStar = remember(model) { model::selectStar }
            val confirmSync = remember(model) { model::confirmSync }
            val skipSecondStar = remember(model) { model::skipSecondStar }
            val reset = remember(model) { model::reset }
            val back =
                remember(controller) { NavigateAction(controller, 0) }
            // Starting a move goes through model1, the telescope control model, not the alignment
            // model.
            val startMove = remember(model1) { TelescopeControlAction2(model1, 1) }
            val stopMove = remember(model1) { model1::stopMove }
            val haltAll = remember(model1) { model1::haltAll }
            // Keyed on both models because this handler holds references to both.
            val navigateOnSelect = remember(model1, model) {
                MultiCaseLambda(23, model1, model)
            }

            AlignmentScreen(
                state2,
                selectMode,
                selectStar,
                confirmSync,
                skipSecondStar,
                reset,
                back,
                startMove,
                stopMove,
                haltAll,
                navigateOnSelect
            )
        } else {
            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    } else {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
}

@Composable
private fun telescopeConnectionRoute(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: kotlin.jvm.functions.Function1<*, Unit>,
    manager: AnalyticsManager,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // The gate is checked on every recomposition. When it denies the route, none of the screen is
    // composed.
    if (!gate.checkNavigation("telescope_connection").allowed) {
        // Keyed on Unit, so this runs once when the denied branch enters the composition, not
        // again on recomposition.
        LaunchedEffect(Unit) {
            premiumRouteEffect(controller, onPremiumRequired)
        }
    } else {
        val onBack = remember(controller) { NavigationLambda2(controller, 7) }
        // Keyed on both because the handler needs the controller to navigate and the manager to
        // log analytics.
        val onEquipment = remember(manager, controller) {
            EquipmentCreatedAnalyticsAction(6, controller, manager)
        }
        val onLog = remember(manager) { AnalyticsEventFunction(manager, 4) }
        val onStart = remember(manager) { AnalyticsEventFunction(manager, 5) }
        val onStop = remember(manager) { AnalyticsEventFunction(manager, 6) }
        // Arguments are positional, so this order must match the parameter order of
        // TelescopeConnectionScreen.
        TelescopeConnectionScreen(onBack, onEquipment, onLog, onStart, onStop)
    }
}

@Composable
private fun objectListRoute(
    controller: NavHostController,
    resources: Resources,
    manager: JDPositionManager,
    onSearch: kotlin.jvm.functions.Function2<*, *, Unit>,
    onFilter: kotlin.jvm.functions.Function3<*, *, *, Unit>,
    showSelector: Boolean,
    onSelect: kotlin.jvm.functions.Function1<*, Unit>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val context = LocalContext.current
    val onBack = remember(controller) { NavigationClickHandler(controller, 1) }
    // Keyed on resources and manager, so the launcher is rebuilt when either instance changes.
    val onReplace = remember(resources, manager) {
        DateTimePickerLauncher(resources, manager, 16)
    }
    val onOpen = remember(controller) { NavRouteHandler(controller, 22) }
    val onEdit = remember(controller) { NavRouteHandler(controller, 23) }
    val onDelete = remember(controller) { NavRouteHandler(controller, 24) }

    // All arguments are positional, so the leading null and the three false flags depend on the
    // parameter order of ObjectListScreen.
    ObjectListScreen(
        null,
        onBack,
        false,
        false,
        false,
        onReplace,
        onOpen,
        onSearch,
        onFilter,
        onEdit,
        onDelete,
        showSelector,
        if (showSelector) onSelect else null
    )
}

@Composable
private fun favoritesRoute(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    onPremiumRequired: kotlin.jvm.functions.Function1<*, Unit>,
    resources: Resources,
    manager: JDPositionManager,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Uses the same gating pattern as the telescope connection route, with "favorites" as the
    // route key.
    if (!gate.checkNavigation("favorites").allowed) {
        LaunchedEffect(Unit) {
            premiumRouteEffect(controller, onPremiumRequired)
        }
    } else {
        val context = LocalContext.current
        val onBack =
            remember(controller) { NavigateOnInvokeAction(controller, 12) }
        val onOpen = remember(controller) { NavRouteHandler(controller, 7) }
        val onImport = remember(resources, manager) {
            DateTimePickerLauncher(resources, manager, 5)
        }
        FavoriteListsScreen(onBack, onOpen, onImport)
    }
}
