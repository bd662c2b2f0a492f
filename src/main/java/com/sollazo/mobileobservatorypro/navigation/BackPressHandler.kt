package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handler for back press navigation.
 *
 * When the drawer is open, closes it.
 * When search is active on the dashboard, invokes the current clear-search action.
 * Otherwise, attempts to pop the back stack, and finishes the activity if
 * there's nothing left to pop.
 */
class BackPressHandler(
    private val drawerOpen: Boolean,
    private val scope: CoroutineScope,
    private val currentRoute: String?,
    private val navController: NavHostController,
    private val activity: Activity?,
    private val drawerState: DrawerState,
    private val searchActive: MutableState<Boolean>,
    private val clearSearchAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        if (drawerOpen) {
            scope.launch { drawerState.close() }
        } else if (currentRoute == "dashboard" && searchActive.value) {
            Timber.tag("ComposeNavigation").d("Back pressed on dashboard search overlay - clearing inline query")
            clearSearchAction.value?.invoke()
        } else {
            if (!navController.popBackStack()) activity?.finish()
        }
    }
}
