/*
 * Handles a tapped help entry: it hides the sheet, then picks a branch by the route name taken
 * from the entry's route. Downloads, notifications and rate-app targets are settled through
 * premium checks or shared Compose state and return early. An ephemeris entry tapped on an
 * object_detail screen reopens that screen scrolled to its ephemeris section, and any other entry
 * id is passed to onUnhandledLink.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

/**
 * Handler for help deep link navigation.
 *
 * Responsible for navigating to target destinations when deep links
 * are tapped in help entries. Handles special cases for:
 * - Downloads (premium-gated)
 * - Notifications (with tab navigation)
 * - Rate App (shows sheet)
 * - Object Details Ephemeris link
 */
class DeepLinkNavigationHandler(
    private val navController: NavHostController,
    private val premiumStatusManager: PremiumStatusManager,
    private val routeResolver: (String) -> String,
    private val premiumGate: PremiumNavigationGate,
    private val onUnhandledLink: (String) -> Unit,
    private val sheetVisible: MutableState<Boolean>,
    private val premiumDialogVisible: MutableState<Boolean>,
    private val selectedTab: MutableIntState,
    private val notificationsVisible: MutableState<Boolean>,
    private val rateAppOrigin: MutableState<RateAppSheetOrigin>
) : (HelpEntry) -> Unit {
    override fun invoke(entry: HelpEntry) {
        val entryId = entry.id
        val targetRoute = entry.route
        // Close sheet first
        sheetVisible.value = false

        // The current entry is read before this method navigates, so the ephemeris branch gets the
        // arguments and destination id of the screen that was showing.
        val currentEntry = navController.currentBackStackEntry
        val currentRoute = currentEntry?.destination?.route
        val currentDestinationId = currentEntry?.destination?.id
        val extractedRoute = extractRouteName(currentRoute)
        val targetUri = Uri.parse(targetRoute)
        val targetRouteName = extractRouteName(targetRoute)

        // Each matched case returns, so only targets outside these three names reach the ephemeris
        // and unhandled-link handling below.
        when (targetRouteName) {
            "downloads" -> {
                if (!premiumStatusManager.isPremium()) {
                    navController.navigate(routeResolver("downloads"))
                } else {
                    premiumDialogVisible.value = true
                }
                return
            }
            "notifications" -> {
                val navigationCheck = premiumGate.checkNavigation("notifications")
                if (!navigationCheck.allowed) {
                    navController.navigate(routeResolver("notifications"))
                } else {
                    // A tab of "7" clamps to 4, and a missing or non-numeric tab gives 0, so
                    // selectedTab always lands in 0..4.
                    val safePath = targetUri.getQueryParameter("tab")
                        ?.toIntOrNull()?.coerceIn(0, 4) ?: 0
                    selectedTab.intValue = safePath
                    notificationsVisible.value = true
                }
                return
            }
            "rate_app" -> {
                // Always allow manual rate app from help (show sheet directly)
                rateAppOrigin.value = RateAppSheetOrigin.Manual
                // Setting the origin is the only step here, and the sheet was already hidden
                // above.
                return
            }
        }

        // Handle special case: Object Details Ephemeris link
        if (entryId == "object_detail.ephemeris" &&
            extractedRoute == "object_detail" &&
            currentEntry != null
        ) {
            // The arguments are decoded here and encoded again below, so each value goes into its
            // path segment encoded exactly once.
            val objIdEncoded = currentEntry.arguments?.getString("objectId")
            val objTypeEncoded = currentEntry.arguments?.getString("objectType")

            val objId = objIdEncoded?.let { Uri.decode(it) } ?: ""
            val objType = objTypeEncoded?.let { Uri.decode(it) } ?: ""

            // With a blank id or type nothing is navigated, and onUnhandledLink is not called
            // either.
            if (objId.isNotBlank() && objType.isNotBlank()) {
                val encodedId = Uri.encode(objId)
                val encodedType = Uri.encode(objType)
                val route = "object_detail/$encodedId/$encodedType?scrollTo=ephemeris"
                navController.navigate(route) {
                    // Popping the current destination inclusively replaces the open detail screen,
                    // so the back stack does not hold two copies of it. If the id is null, nothing
                    // is popped.
                    currentDestinationId?.let { popUpTo(it) { inclusive = true } }
                }
            }
        } else if (entryId != "object_detail.ephemeris") {
            // Any other entry id ends here, while an ephemeris entry tapped away from
            // object_detail falls through without any action.
            onUnhandledLink(targetRoute)
        }
    }
}
