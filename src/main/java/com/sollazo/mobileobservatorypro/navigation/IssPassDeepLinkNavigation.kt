/*
 * Handles a successful ISS pass deep link by building a summary of the pass, moving the app time
 * to the pass rise time and navigating to the "iss" screen with the back stack cleared. It then
 * clears the handler's error and shows the summary in a long snackbar.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import org.joda.time.MutableDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class IssPassDeepLinkNavigation(
    private val manager: JDPositionManager,
    private val result: IssPassDeepLinkResult,
    private val controller: NavHostController,
    private val handler: DeepLinkHandler?,
    private val snackbarHostState: SnackbarHostState,
) {
    suspend operator fun invoke() {
        val s = result as IssPassDeepLinkResult.Success
        val p = s.passData
        // Times use 24-hour HH:mm in the device's default locale and time zone, for example
        // "21:05".
        val fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        val rise = fmt.format(Date(p.riseTimeMillis))
        val set = fmt.format(Date(p.setTimeMillis))
        // When locationName is null, the location part is empty; otherwise it becomes " (Home)".
        val loc = s.locationName?.let { " ($it)" } ?: ""
        // Worked example: a rise at 21:05, a set at 21:11 and a maximum altitude of 67.8 give "ISS
        // Pass (Home): 21:05–21:11 · Max: 67°", because toInt truncates.
        val msg =
            "ISS Pass$loc: $rise–$set · Max: ${
                p.highestAltitudeDeg.toInt()
            }°"
        // The app's time moves to the pass, so the ISS screen opens on it.
        manager.setDateTime(MutableDateTime(p.riseTimeMillis))
        val dest = "iss"
        controller.navigate(dest) {
            popUpTo(0) // Pop all
            launchSingleTop = true
        }
        // The error is cleared even on success, and this happens before the snackbar, which
        // suspends until it is dismissed.
        handler?.mutableError?.value = null
        snackbarHostState.showSnackbar(msg, duration = SnackbarDuration.Long)
    }
}
