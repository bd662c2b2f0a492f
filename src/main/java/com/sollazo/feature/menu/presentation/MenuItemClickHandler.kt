/*
 * Turns a tapped menu item into an action. In edit mode the tap only goes to the view model, and
 * one item id toggles the red filter and shows a snackbar. Every other item is handled by its
 * MenuNavigationAction, which navigates, raises a sheet flag in the view model's UI state, or
 * falls back to selectMenuItem; the log messages call that fallback the feature coming soon sheet.
 * Compose routes either navigate at once through navigateToRoute or resolve to a
 * NavigationDestination that goes through one shared gate, hook and navigation step. A null gate,
 * hook or navigator simply allows or skips its step.
 */
package com.sollazo.feature.menu.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.sollazo.designsystem.theme.RedFilterState
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import com.sollazo.feature.menu.presentation.model.MenuUiState
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles menu item click and navigation action
 */
class MenuItemClickHandler(
    private val redFilterManager: RedFilterState,
        private val filterEnabledText: String,
        private val filterDisabledText: String,
        private val snackbarHostState: SnackbarHostState?,
        private val viewModel: ObservatoryDashboardViewModel,
        private val navController: NavController,
        context: Context,
        private val mobileObservatoryNavigator: MobileObservatoryNavigator?,
        private val preNavigationHook: ((String) -> Boolean)?,
        private val scope: CoroutineScope,
        private val premiumFeatureGate: ((String) -> Boolean)?,
        private val isAugmentedRealityAvailable: Boolean,
        private val onAugmentedSkyViewBlocked: (() -> Unit)?,
        private val uiState: State<MenuUiState>,
) : (MenuItem) -> Unit { override fun invoke(menuItem: MenuItem) {
                // Edit mode sends every click, including the filter item, to
                // handleLegacyMenuItemClick and stops there, so nothing navigates or toggles while
                // editing.
                if (uiState.value.isEditMode) {
                    viewModel.handleLegacyMenuItemClick(menuItem)
                    return
                }

                // Handle special menu items that bypass navigation actions
                if (menuItem.id == 33L) {
                    // Item id 33 is handled before its navigation action is read. It flips the red
                    // filter and picks the message from the new state, so switching it on shows
                    // filterEnabledText.
                    redFilterManager.enabled = !redFilterManager.enabled
                    val message = if (redFilterManager.enabled) {
                        filterEnabledText
                    } else {
                        filterDisabledText
                    }
                    // showSnackbar suspends, so it runs in the given scope. With no host state the
                    // toggle still happens, just without a message.
                    snackbarHostState?.let { hostState ->
                        scope.launch {
                            showFilterSnackbar(hostState, message)
                        }
                    }
                    return // Early return - no navigation or dialog needed
                }

                // Every remaining click reaches handleLegacyMenuItemClick first, whatever its
                // action type, before the dispatch below.
                viewModel.handleLegacyMenuItemClick(menuItem)
                // The dialog branches change this state with update, which reads and copies the
                // current MenuUiState in one atomic step, so concurrent changes to other fields
                // are kept.
                val mutableState = viewModel.uiState

                // Dispatch is on the action's type. Only ComposeDestination can navigate; the
                // other branches set a sheet flag, log, or fall back to selectMenuItem.
                menuItem.navigationAction.let { action ->
                    when (action) {
                            is MenuNavigationAction.ComposeDestination -> {
                                // Routes either navigate directly or resolve to a destination handled below
                                val destination = when (action.route) {
                                    "sky_view" -> {
                                        // A branch that calls navigateToRoute returns at once and
                                        // never reaches the shared steps after this when. A branch
                                        // that yields a NavigationDestination falls through to
                                        // them. sky_view and live_mode use the same route and
                                        // differ only in the enableLiveMode argument.
                                        navigateToRoute(
                                            navController,
                                            mobileObservatoryNavigator,
                                            "sky_view?enableLiveMode=false&isStartScreen=false",
                                            preNavigationHook,
                                        )
                                        return
                                    }
                                    "favorites" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "favorites", preNavigationHook)
                                        return
                                    }
                                    "favorite_events" -> {
                                        // The gate blocks only when it is present and returns
                                        // false. A null gate makes the ?. call yield null, which
                                        // is not equal to false, so navigation goes ahead. The
                                        // gate is asked here because navigateToRoute has no gate
                                        // of its own.
                                        if (premiumFeatureGate?.invoke("favorite_events") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "favorite_events", preNavigationHook)
                                        return
                                    }
                                    "web_pages", "webPages" -> {
                                        // Both spellings lead to the same webpages route.
                                        navigateToRoute(navController, mobileObservatoryNavigator, "webpages", preNavigationHook)
                                        return
                                    }
                                    "observation_logs" -> {
                                        if (premiumFeatureGate?.invoke("observation_logs") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "observation_logs", preNavigationHook)
                                        return
                                    }
                                    "augmented_sky_view" -> {
                                        // The premium gate is asked before AR availability, so a
                                        // user blocked by both gets the gate's outcome and not the
                                        // blocked callback.
                                        if (premiumFeatureGate?.invoke("augmented_sky_view") == false) return
                                        // This flag is fixed at construction, so it reflects
                                        // availability as known when the handler was built.
                                        if (!isAugmentedRealityAvailable) {
                                            onAugmentedSkyViewBlocked?.invoke()
                                            return
                                        }
                                        navigateToRoute(navController, mobileObservatoryNavigator, "augmented_sky_view", preNavigationHook)
                                        return
                                    }
                                    "telescope_control" -> {
                                        if (premiumFeatureGate?.invoke("telescope_control") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "telescope_control", preNavigationHook)
                                        return
                                    }
                                    "live_mode" -> {
                                        navigateToRoute(
                                            navController,
                                            mobileObservatoryNavigator,
                                            "sky_view?enableLiveMode=true&isStartScreen=false",
                                            preNavigationHook,
                                        )
                                        return
                                    }
                                    "history" -> {
                                        // The history item opens the objects_previous route.
                                        navigateToRoute(navController, mobileObservatoryNavigator, "objects_previous", preNavigationHook)
                                        return
                                    }
                                    "tonights_best" -> NavigationDestination.TonightsBest
                                    "moon" -> NavigationDestination.Moon
                                    "sun" -> NavigationDestination.Sun
                                    "solar_system" -> NavigationDestination.SolarSystem3D
                                    "solar_system_3d" -> NavigationDestination.SolarSystem3D
                                    "planisphere" -> {
                                        if (premiumFeatureGate?.invoke("planisphere") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "planisphere", preNavigationHook)
                                        return
                                    }
                                    "search" ->
                                        NavigationDestination.Search
                                    "solar_eclipses" -> NavigationDestination.SolarEclipses
                                    "lunar_eclipses" -> NavigationDestination.LunarEclipses
                                    "popular_objects" ->
                                        NavigationDestination.ObjectsPopular
                                    "database" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "database", preNavigationHook)
                                        return
                                    }
                                    "events" -> NavigationDestination.Events
                                    "apparent_sizes" -> NavigationDestination.ApparentSizes
                                    "offscreen_render_test" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "offscreen_render_test", preNavigationHook)
                                        return
                                    }
                                    "earth_map" -> {
                                        if (premiumFeatureGate?.invoke("earth_map") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "earth_map", preNavigationHook)
                                        return
                                    }
                                    "location" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "location", preNavigationHook)
                                        return
                                    }
                                    "twilight" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "twilight", preNavigationHook)
                                        return
                                    }
                                    "seen_it" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "seen_it", preNavigationHook)
                                        return
                                    }
                                    "notifications" -> NavigationDestination.Notifications
                                    "equipment" -> {
                                        if (premiumFeatureGate?.invoke("equipment") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "equipment", preNavigationHook)
                                        return
                                    }
                                    "astro_calculators" -> {
                                        if (premiumFeatureGate?.invoke("astro_calculators") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "astro_calculators", preNavigationHook)
                                        return
                                    }
                                    "settings" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "settings", preNavigationHook)
                                        return
                                    }
                                    "skyview_scenes" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "skyview_scenes", preNavigationHook)
                                        return
                                    }
                                    "sky_saves" -> NavigationDestination.SkySaves
                                    "jupiter_moons" -> NavigationDestination.JupiterMoons
                                    "saturn_moons" -> NavigationDestination.SaturnMoons
                                    "glossary" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "glossary", preNavigationHook)
                                        return
                                    }
                                    "supporter_subscription" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "supporter_subscription", preNavigationHook)
                                        return
                                    }
                                    "cardboard_skyview" -> NavigationDestination.CardboardSkyView
                                    "cardboard_solarsystem" -> NavigationDestination.CardboardSolarSystem3D
                                    "iss" -> {
                                        if (premiumFeatureGate?.invoke("iss") == false) return
                                        // Each path segment is URL-encoded as UTF-8, so characters
                                        // with a meaning in a route cannot split or change the
                                        // object_detail path.
                                        navigateToRoute(
                                            navController,
                                            mobileObservatoryNavigator,
                                            "object_detail/" +
                                                URLEncoder.encode("ID90ArtificialSatellite25544", StandardCharsets.UTF_8.toString()) +
                                                "/" +
                                                URLEncoder.encode("ArtificialSatellite", StandardCharsets.UTF_8.toString()),
                                            preNavigationHook,
                                        )
                                        return
                                    }
                                    "observing_lists" -> {
                                        if (premiumFeatureGate?.invoke("observing_lists") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "observing_lists", preNavigationHook)
                                        return
                                    }
                                    "app_feedback" -> {
                                        if (premiumFeatureGate?.invoke("app_feedback") == false) return
                                        navigateToRoute(navController, mobileObservatoryNavigator, "app_feedback", preNavigationHook)
                                        return
                                    }
                                    "exciting_moments" -> NavigationDestination.ExcitingMoments
                                    "premium" -> {
                                        navigateToRoute(navController, mobileObservatoryNavigator, "premium", preNavigationHook)
                                        return
                                    }
                                    else -> null
                                }
                                // A route that matches no branch ends up here. It is logged and
                                // passed to selectMenuItem instead of navigating.
                                if (destination == null) {
                                    Timber.tag("ObservatoryDashboard").w(
                                        "Unknown route: ${action.route}" +
                                                " - showing feature coming soon sheet",
                                    )
                                    viewModel.selectMenuItem(menuItem)
                                    return
                                }
                                Timber.tag("ObservatoryDashboard").d(
                                    "Navigation to: ${destination.route}",
                                )
                                // For resolved destinations the gate is keyed by
                                // destination.route, not by the menu's action.route. A gate check
                                // here sees the destination's own route string.
                                if (premiumFeatureGate?.invoke(destination.route) == false) return
                                // The navigator records the destination before the hook runs and
                                // before navigation. It stays set even when the hook takes over or
                                // navigation throws.
                                mobileObservatoryNavigator?.setCurrentDestination(destination)
                                try {
                                    // A hook that returns true has handled the navigation itself.
                                    // A null hook or a false result carries on.
                                    if (preNavigationHook?.invoke(destination.route) == true) return
                                    // Both branches prefer the navigator's fragment navigation
                                    // when a navigator exists and fragmentId is positive.
                                    // Otherwise Compose destinations navigate by route string, and
                                    // the others by fragment id through NavController.
                                    if (destination.supportsCompose) {
                                        if (mobileObservatoryNavigator != null && destination.fragmentId > 0) {
                                            mobileObservatoryNavigator.navigateToFragmentId(destination.fragmentId)
                                        } else {
                                            navController.navigate(destination.route)
                                        }
                                    } else {
                                        if (mobileObservatoryNavigator != null && destination.fragmentId > 0) {
                                            mobileObservatoryNavigator.navigateToFragmentId(destination.fragmentId)
                                        } else {
                                            // With no navigator or a non-positive id, this calls
                                            // NavController.navigate with the raw id. That call
                                            // throws IllegalArgumentException when the id is not
                                            // in the graph, and the first catch turns it into
                                            // selectMenuItem.
                                            navController.navigate(destination.fragmentId)
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // This catch must stay before the general one, since Kotlin
                                    // uses the first matching catch. A destination missing from
                                    // the graph is treated like an unknown route.
                                    Timber.tag("ObservatoryDashboard").e(e, "Navigation destination not found: ${destination.route} - showing feature coming soon sheet")
                                    viewModel.selectMenuItem(menuItem)
                                } catch (e: Exception) {
                                    // Any other failure is only logged and, when a host state
                                    // exists, shown as a Coming soon snackbar. selectMenuItem is
                                    // not called in this case.
                                    Timber.tag("ObservatoryDashboard").e(e, "Unexpected navigation error")
                                    if (snackbarHostState != null) {
                                        scope.launch {
                                            showComingSoonSnackbar(snackbarHostState)
                                        }
                                    }
                                }
                            }
                            is MenuNavigationAction.LegacyFragment -> {
                                // Legacy fragment actions are only logged; nothing navigates for
                                // them here.
                                Timber.tag("ObservatoryDashboard")
                                    .d("Legacy fragment navigation: ${action.fragmentId}")
                            }
                            is MenuNavigationAction.ShowDialog -> {
                                val dialogType =
                                    action.dialogType // Capture this as a val for stable smart cast
                                // Only downloads and notifications are gated, with the dialog type
                                // as the key, so rate_app always opens. premiumFeatureGate is a
                                // val checked for null just before, so it can be called directly.
                                if ((
                                            dialogType == "downloads" ||
                                                    dialogType == "notifications"
                                            ) &&
                                    premiumFeatureGate != null &&
                                    !premiumFeatureGate(dialogType)
                                ) {
                                    return
                                }
                                // Each known type sets one show flag to true and leaves the rest
                                // of the state alone. Nothing here sets a flag back to false.
                                when (dialogType) {
                                    "rate_app" -> {
                                        // Show rate app sheet
                                        Timber.tag("ObservatoryDashboard")
                                            .d("Show rate app sheet")
                                        mutableState.update { it.copy(showRateAppSheet = true) }
                                    }
                                    "downloads" -> {
                                        // Show downloads dialog
                                        Timber.tag("ObservatoryDashboard")
                                            .d("Show downloads dialog")
                                        mutableState.update { it.copy(showDownloadsDialog = true) }
                                    }
                                    "notifications" -> {
                                        // Show notifications info sheet
                                        Timber.tag("ObservatoryDashboard")
                                            .d("Show notifications sheet")
                                        mutableState.update { it.copy(showNotificationsSheet = true) }
                                    }
                                    else -> {
                                        // Unknown dialog types are only logged, unlike unknown
                                        // routes, which fall back to selectMenuItem.
                                        Timber.tag("ObservatoryDashboard")
                                            .w("Unknown dialog type: $dialogType")
                                    }
                                }
                            }
                            is MenuNavigationAction.ExternalAction -> {
                                val actionType = action.action
                                // location_settings is only logged. Any other external action
                                // falls back to selectMenuItem.
                                when (actionType) {
                                    "location_settings" -> {
                                        Timber.tag("ObservatoryDashboard")
                                            .d("Location settings requested")
                                    }
                                    else -> {
                                        Timber.tag("ObservatoryDashboard")
                                            .w(
                                                "Unknown external action: $actionType" +
                                                        " - showing feature coming soon sheet",
                                            )
                                        viewModel.selectMenuItem(menuItem)
                                    }
                                }
                            }
                            // None is a singleton, so it is matched by equality rather than with
                            // is.
                            MenuNavigationAction.None -> {
                                // No navigation action - show feature coming soon sheet
                                Timber.tag("ObservatoryDashboard")
                                    .d(
                                        "No navigation action specified - " +
                                                "showing feature coming soon sheet",
                                    )
                                viewModel.selectMenuItem(menuItem)
                            }
                        }
                    }
            }
}

/**
 * Navigates to a route of the graph unless the hook takes the navigation over (returns true); the
 * navigator records the destination first, as for the destinations handled in the handler.
 */
private fun navigateToRoute(
    navController: NavController,
    navigator: MobileObservatoryNavigator?,
    route: String,
    preNavigationHook: ((String) -> Boolean)?,
) {
    // The navigator is updated only when a navigator exists and fromRoute yields a destination;
    // navigation goes ahead either way. There is no try block here, unlike the handler's shared
    // path, so an exception from navigate reaches the handler's caller.
    NavigationDestination.fromRoute(route)?.let { navigator?.setCurrentDestination(it) }
    // A true result from the hook ends the call before NavController is touched.
    if (preNavigationHook?.invoke(route) == true) return
    navController.navigate(route)
}

private suspend fun showFilterSnackbar(hostState: SnackbarHostState, message: String) {
    // Any snackbar already on screen is dismissed first, so a new filter message replaces it
    // instead of queueing behind it. showSnackbar then suspends until this one is dismissed or
    // times out.
    hostState.currentSnackbarData?.dismiss()
    hostState.showSnackbar(message)
}

private suspend fun showComingSoonSnackbar(hostState: SnackbarHostState) {
    // The text is a fixed literal, not one of the constructor's string parameters.
    hostState.showSnackbar("Coming soon")
}
