/*
 * Supplies the composable pieces for two list confirmation dialogs on the telescope control
 * screen, plus the object list destination. The replace-list and close-list helpers each build a
 * confirm button, a cancel button or a message text, and every button receives the same
 * caller-owned MutableState. The object list route creates its navigation and date-time callbacks
 * once and hands them to ObjectListScreen. Each callback is wrapped in remember, so recomposition
 * reuses the same instance until one of its keys changes.
 */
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
    // The keys are model, s and list, so the action is rebuilt when any of these changes. state is
    // not a key, so the captured MutableState stays the one passed when the keys last changed.
    val onClick = remember(model, s, list) { DispatchingAction2(8, model, list, state, s) }

    // The button label comes from a shared composable singleton, so no lambda is allocated here
    // for the content.
    TextButton(
        onClick = onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.replaceListLambda
    )
}

@Composable
private fun replaceListCancelButton(state: MutableState<*>) {
    // Because remember has no keys, the action is built once for this call site. A different state
    // passed in a later recomposition is not picked up.
    val onClick = remember { StateSetterAction2(state, 12) }
    TextButton(
        onClick = onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.cancelButtonLambda
    )
}

@Composable
private fun replaceListConfirmText(s: String) {
    // s fills the format argument of the message, so the dialog text names the list that would be
    // replaced.
    Text(text = stringResource(R.string.telescope_replace_list_confirm_message, s))
}

@Composable
private fun closeListConfirmButton(model: TelescopeControlViewModel, state: MutableState<*>) {
    // Only model is a key, so a new view model rebuilds the callback while a new state alone does
    // not.
    val onClick = remember(model) { TelescopeControlCallback(model, state, 0) }
    TextButton(
        onClick =onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.closeListColorLambda
    )
}

@Composable
private fun closeListCancelButton(state: MutableState<*>) {
    // Like the replace-list cancel button, this action is remembered without keys and keeps its
    // first state.
    val onClick = remember { StateUpdateAction2(state, 26) }
    TextButton(
        onClick = onClick,
        content = ComposableSingletons.MobileObservatoryAppKt.cancelColorLambda
    )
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
    // Each navigation handler is keyed on controller, so all of them are rebuilt together when the
    // controller instance changes.
    val onBack = remember(controller) { NavigationClickHandler(controller, 1) }
    // The launcher depends on resources and manager, and is recreated when either of them changes.
    val onReplace = remember(resources, manager) {
        DateTimePickerLauncher(resources, manager, 16)
    }
    // These three handlers share the same controller but are built with different integer
    // arguments.
    val onOpen = remember(controller) { NavRouteHandler(controller, 22) }
    val onEdit = remember(controller) { NavRouteHandler(controller, 23) }
    val onDelete = remember(controller) { NavRouteHandler(controller, 24) }

    // The arguments are positional, so their order must match ObjectListScreen's parameters.
    // onSelect is passed only when showSelector is true and is null otherwise, so a hidden
    // selector never receives a selection callback.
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

