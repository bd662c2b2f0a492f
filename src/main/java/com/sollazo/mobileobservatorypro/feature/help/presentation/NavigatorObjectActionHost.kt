/*
 * Connects a SearchViewModelImpl to the help navigator's object actions.
 * rememberNavigatorObjectActionViewModel installs navigation handlers on the view model for as
 * long as it stays in composition. NavigatorObjectActionHost draws the view model's action sheet,
 * time-selection dialog and add-to-list sheet from its state flows. handleDirectAction sends a
 * help action one of three ways: it opens an object at a time, shows the object's actions, or
 * hands the action back to the caller.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDatePrecision
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpNavigationAction
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialog
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheet
import com.sollazo.mobileobservatory.R

@Composable
fun rememberNavigatorObjectActionViewModel(
    onQueryChange: (String, String) -> Unit,
    onNavigateContext: ((Double, CelestialObject?, Boolean) -> Boolean)? = null,
    viewModel: SearchViewModelImpl = hiltViewModel<SearchViewModelImpl>()
): SearchViewModelImpl {
    // rememberUpdatedState lets the handlers installed below call the newest callbacks. The effect
    // keyed on viewModel does not restart when a caller passes fresh lambdas on each
    // recomposition.
    val currentOnNavigateToSearch by rememberUpdatedState(onQueryChange)
    val currentOnNavigateContext by rememberUpdatedState(onNavigateContext)

    // The view model navigates through the latest callbacks while this composable is active.
    DisposableEffect(viewModel) {
        // When no onNavigateContext was given, the second handler answers false, so the view model
        // sees that navigation as not handled.
        viewModel.setNavigationHandlers(
            { route, argument -> currentOnNavigateToSearch(route, argument) },
            { time, target, flag -> currentOnNavigateContext?.invoke(time, target, flag) ?: false },
        )
        // Clearing on dispose stops the view model, which can outlive this composable, from
        // calling callbacks of a composition that is gone.
        onDispose {
            viewModel.clearNavigationHandlers()
        }
    }

    return viewModel
}

/**
 * Each of the three overlays below follows its own piece of state, so several can be on screen at
 * once if the state asks for it.
 */
@Composable
fun NavigatorObjectActionHost(
    viewModel: SearchViewModelImpl,
    modifier: Modifier = Modifier,
    onTimeSelectionConfirmed: () -> Unit = {},
    onActionSelected: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val timeSelection by viewModel.timeSelection.collectAsStateWithLifecycle()

    if (uiState.showActionSheet) {
        ObjectActionBottomSheet(
            celestialObject = uiState.selectedObject,
            onDismiss = viewModel::onDismissActionSheet,
            onAction = { action ->
                viewModel.handleAction(action)
                onActionSelected()
            },
            modifier = modifier,
            showObservingList = viewModel.featureFlags["observing_lists"].isEnabled,
        )
    }

    // The same selection that opened the dialog is passed back with the confirmed request.
    timeSelection?.let { selection ->
        ObjectTimeSelectionDialog(
            propertyLabel = selection.propertyLabel,
            initialJulianDay = selection.initialJulianDay,
            actionDescription = selection.actionDescription,
            referenceJulianDay = selection.referenceJulianDay,
            enableUtcToggle = selection.enableUtcToggle,
            onConfirm = { request ->
                viewModel.handleTimeSelection(selection, request)
                onTimeSelectionConfirmed()
            },
            onDismiss = viewModel::hideTimeSelectionDialog,
        )
    }

    uiState.showAddToObservingListFor?.let { (objectId, objectName) ->
        val context = LocalContext.current
        // The string is resolved with a literal "%s" so the placeholder survives, and
        // format(listName) fills it in later inside the non-composable callback. For example, a
        // resource "Already in %1$s" becomes "Already in %s", and then "Already in Tonight".
        val alreadyInListMessage = stringResource(R.string.observing_lists_already_in_list, "%s")
        AddToListBottomSheet(
            objectId = objectId,
            objectName = objectName,
            onDismiss = viewModel::hideAddToObservingList,
            onAlreadyInList = { listName ->
                Toast.makeText(context, alreadyInListMessage.format(listName), Toast.LENGTH_SHORT).show()
            },
        )
    }
}

fun handleDirectAction(
    action: HelpDirectAction,
    viewModel: SearchViewModelImpl,
    onFallback: (HelpDirectAction) -> Unit,
) {
    // Only SetDateAndNavigate actions can take the first branch; any other navigation type casts
    // to null.
    val navigation = action.navigationAction as? HelpNavigationAction.SetDateAndNavigate
    // A sky view target without a full date-time is opened through the object selection directly.
    if (navigation?.seedSelectedObjectIfRouteRequires != null &&
        navigation.seedTimeIfRouteRequires.precision != HelpDatePrecision.DATE_TIME &&
        navigation.route.substringBefore("?") == "sky_view"
    ) {
        // This runs for a route such as "sky_view?x=1", since only the text before "?" is
        // compared. It also needs a seeded object and a precision other than DATE_TIME.
        // checkNotNull throws IllegalStateException only if the property reads null here.
        viewModel.openObjectAtTime(
            checkNotNull(navigation.seedSelectedObjectIfRouteRequires),
            navigation.seedTimeIfRouteRequires,
            navigation.skipAutoNavigation,
        )
        return
    }

    val targetObject = action.targetObject
    if (targetObject != null) {
        // An action with a target object shows that object's actions instead of reaching
        // onFallback.
        viewModel.showObjectActions(targetObject)
        return
    }

    // Reached, for example, by a sky_view action at DATE_TIME precision that has no targetObject.
    onFallback(action)
}
