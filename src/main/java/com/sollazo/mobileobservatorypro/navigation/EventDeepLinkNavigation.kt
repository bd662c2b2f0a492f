/*
 * Handles a successful event deep link by moving the shared app time to the event's JD and then
 * opening the screen that matches the event type.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

internal class EventDeepLinkNavigation(
    private val manager: JDPositionManager,
    private val result: EventDeepLinkResult,
    private val controller: NavHostController,
) {
    suspend operator fun invoke() {
        // Precondition: result must be the Success case, otherwise the cast throws
        // ClassCastException.
        val s = result as EventDeepLinkResult.Success
        val jd = s.jd
        // The JD is set before navigating, so the destination screen opens at the event's time.
        manager.setJD(jd)
        // Event types 35 and 37 have their own eclipse screens
        val dest =
            when (s.eventTypeInt) {
                35 -> "lunar_eclipses"
                37 -> "solar_eclipses"
                else -> "events"
            }
        Timber.tag("DeepLink").d("Navigating to $dest for deep link event: ${s.title} (type=${s.eventTypeInt}, jd=$jd)")
        controller.navigate(dest) {
            popUpTo(0) // Pop all
            // This avoids stacking a second copy if the destination is already on top.
            launchSingleTop = true
        }
    }
}
