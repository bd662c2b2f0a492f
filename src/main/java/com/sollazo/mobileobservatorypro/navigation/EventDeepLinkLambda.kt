/*
 * Applies an event deep link to the events view model inside a coroutine. Only a Success result is
 * used: its Julian date, event type and first object id are handed over, and then the handler's
 * pending result is cleared.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel

import kotlinx.coroutines.CoroutineScope

private class EventDeepLinkLambda(
    private val result: EventDeepLinkResult,
    private val model: EventsViewModel,
    private val handler: DeepLinkHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other result is left in place in handler.pendingEventResult and is not cleared here.
        if (result is EventDeepLinkResult.Success) {
            model.setPendingDeepLinkEvent(result.julianDate, result.eventType, result.object1Id)
            // Clear the handled deep link so it is not applied again
            handler.pendingEventResult.value = null
        }
    }
}
