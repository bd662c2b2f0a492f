/*
 * Handles each emitted premium status by logging it, sending funnel analytics that include the
 * previous access state, and switching the launcher alias to match current access. The manager's
 * isPremium flag, not the emitted value, drives the activation check and the alias choice. The
 * application's previousPremiumAccess field carries state from one emission to the next.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.billing.model.PremiumStatus
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PremiumStatusCollector(
    private val application: MobileObservatoryApplication,
) : FlowCollector<PremiumStatus> {

    override suspend fun emit(value: PremiumStatus) {
        val premium = application.premiumStatusManager.isPremium
        val oldValue = application.previousPremiumAccess
        // Saved before the events are logged, so the next emission is compared against this one.
        application.previousPremiumAccess = premium
        Timber.tag("LauncherAlias").d("Premium status changed: $value (isPremium=$premium)")
        application.analyticsManager.logEvent(
            "premium_funnel", mapOf(
                "action" to "status_changed", "status" to value.name.lowercase(Locale.US),
                "previous_status" to when (oldValue) {
                    true -> "premium"
                    false -> "free"
                    else -> "unknown"
                }
            )
        )
        // Only a known free-to-premium change counts as activation; an unknown previous value
        // never logs this event.
        if (oldValue == false && premium) {
            application.analyticsManager.logEvent(
                "premium_funnel",
                mapOf(
                    "action" to "premium_activated",
                    "status" to value.name.lowercase(Locale.US),
                )
            )
        }
        if (application.launcherAliasManager.aliasesAvailable.value) {
            val freeEnabled =
                application.launcherAliasManager.isComponentEnabled(application.launcherAliasManager.freeAliasComponent.value)
            val premEnabled =
                application.launcherAliasManager.isComponentEnabled(application.launcherAliasManager.premiumAliasComponent.value)
            // Update unless the alias matching the current status is already the only one enabled
            if (if (premium) !premEnabled || freeEnabled else !freeEnabled || premEnabled) {
                // Example: when premium is true, the premium alias is enabled and the free alias
                // is disabled, the update is skipped; any other combination calls it.
                application.launcherAliasManager.updateLauncherAlias(premium)
            }
        }
    }

}
