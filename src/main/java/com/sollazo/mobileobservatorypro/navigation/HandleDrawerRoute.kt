/*
 * Handles a drawer selection in order, and the first case that matches ends the call. It may close
 * the drawer first. It then handles the special routes that only set dialog or sheet state,
 * redirects routes the premium gate rejects, applies the ISS and AR checks, and finally navigates.
 * Apart from navigation and the snackbar, its only outputs are the MutableState parameters it
 * writes.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.mobileobservatorypro.database.ArtificialSatellitesOrbitalData

/**
 * Handles route selection from the drawer. Closes the drawer unless [keepDrawerOpen] is set.
 * Checks premium access for the route and, for "iss", that satellite data has been downloaded.
 */
internal suspend fun handleDrawerRoute(
    keepDrawerOpen: Boolean,
    drawerState: DrawerState,
    route: String,
    premiumStatusManager: PremiumStatusManager,
    navController: NavHostController,
    routeFor: (String) -> String,
    premiumNavigationGate: PremiumNavigationGate,
    context: Context,
    snackbarHostState: SnackbarHostState,
    resources: Resources,
    isDownloadDialogVisible: MutableState<Boolean>,
    rateAppOrigin: MutableState<RateAppSheetOrigin?>,
    isAugmentedSkyViewEnabled: MutableState<Boolean>,
    isArComingSoonVisible: MutableState<Boolean>,
    popUpToRoute: String,
) {
    // Closing comes first, so the drawer is shut before any dialog, snackbar or navigation below.
    // If keepDrawerOpen is true, the drawer stays as it is.
    if (!keepDrawerOpen) {
        drawerState.close()
    }
    // An empty route only closes the drawer.
    if (route.isEmpty()) return
    
    // Unlike gated routes, non-premium users go to routeFor("downloads"), while premium users get
    // the download dialog flag instead of navigation.
    if (route == "downloads") {
        if (!premiumStatusManager.isPremium()) {
            navController.navigate(routeFor("downloads"))
        } else {
            isDownloadDialogVisible.value = true
        }
        return
    }
    // This route opens no screen and skips the premium gate. It only records the Manual origin.
    if (route == "rate_app") {
        rateAppOrigin.value = RateAppSheetOrigin.Manual
        return
    }
    
    // When navigation is not allowed, the user is sent to routeFor(route) instead of the route
    // itself, and the ISS and AR checks are skipped.
    val navigationCheck = premiumNavigationGate.checkNavigation(route)
    if (!navigationCheck.allowed) {
        navController.navigate(routeFor(route))
        return
    }
    // Extra gating for ISS route: require offline satellite data availability
    if (route == "iss") {
        val isSatelliteAvailable = ArtificialSatellitesOrbitalData.isDataAvailable(context)
        // When data is missing, showSnackbar suspends until the message is dismissed, and no
        // navigation happens.
        if (!isSatelliteAvailable) {
            val message = resources.getString(com.sollazo.mobileobservatory.R.string.satellite_data_not_downloaded)
            snackbarHostState.showSnackbar(message)
            return
        }
    }
    // Even with premium access, this route only raises the coming-soon flag while the feature flag
    // is false.
    if (route == "augmented_sky_view" && !isAugmentedSkyViewEnabled.value) {
        isArComingSoonVisible.value = true
        return
    }
    
    // Avoid re-navigating to the same destination
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    // Both routes pass through extractRouteName, so the comparison uses the same form on each
    // side.
    val currentRouteName = extractRouteName(currentRoute)
    if (currentRouteName == extractRouteName(route)) {
        return
    }
    
    // launchSingleTop is false, so the name check above is the only guard against duplicates.
    // popUpTo removes the entries above popUpToRoute and keeps that route, and restoreState brings
    // back any state saved for the route.
    navController.navigate(route) {
        launchSingleTop = false
        restoreState = true
        popUpTo(popUpToRoute)
    }
}
