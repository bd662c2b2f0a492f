/*
 * Passes a successful eclipse deep-link result to the view model as a pending event. It then
 * clears the handler's event so the same link is not applied again. Any other result is ignored.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel
import kotlinx.coroutines.CoroutineScope

internal class SolarEclipsesDeepLinkLambda(
    private val result: EventDeepLinkResult,
    private val model: SolarEclipsesViewModel,
    private val handler: DeepLinkHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val success = result as? EventDeepLinkResult.Success ?: return
        model.setPendingDeepLinkEvent(success.jd, success.eventTypeInt, success.object1Id)
        // Clearing happens only after the view model has taken the event.
        handler.mutableEvent.value = null
    }
}
