package com.sollazo.mobileobservatorypro.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Event manager for broadcasting auto-update events.
 *
 * Uses SharedFlow to emit events that UI components can collect.
 */
@Singleton
class AutoUpdateEventManager @Inject constructor() {
    /**
     * replay = 0 means late collectors never see past events; the one extra buffer slot lets emit
     * return without waiting for a slow collector.
     */
    private val _events = MutableSharedFlow<AutoUpdateEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )

    /**
     * Stream of auto-update events.
     */
    val events: SharedFlow<AutoUpdateEvent> = _events.asSharedFlow()

    /**
     * Emit an auto-update event.
     *
     * @param event The event to emit
     */
    suspend fun emitEvent(event: AutoUpdateEvent) {
        // Suspends only when the buffer slot is full; with no collectors the event is dropped.
        _events.emit(event)
    }
}
