/*
 * Hands a successful event deep link result to the lunar eclipses view model as a pending event,
 * then clears the handler's stored event.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel
import kotlinx.coroutines.CoroutineScope

internal class PendingEclipseDeepLinkLambda(
    private val result: EventDeepLinkResult,
    private val model: LunarEclipsesViewModel,
    private val handler: DeepLinkHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        // Any result other than Success returns without touching either the model or the handler.
        val deepLinkEvent = result as? EventDeepLinkResult.Success ?: return
        model.setPendingDeepLinkEvent(deepLinkEvent.jd, deepLinkEvent.eventTypeInt, deepLinkEvent.object1Id)
        // This runs only after the model has the event, so a later read of the handler sees null.
        handler.mutableEvent.value = null
    }
}
