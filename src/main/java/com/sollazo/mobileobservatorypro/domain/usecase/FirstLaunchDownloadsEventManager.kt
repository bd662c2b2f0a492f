/*
 * Holds one app-wide stream of first-launch download events, shared by everything injected with
 * this singleton.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class FirstLaunchDownloadsEventManager @Inject constructor() {
    /**
     * There is no replay and one extra slot that drops the oldest entry, so emitting never
     * suspends. Events emitted with no collector are lost, and in a burst only the newest pending
     * event is kept.
     */
    private val mutableEvents = MutableSharedFlow<FirstLaunchDownloadsEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The mutable flow itself is exposed, so callers can both emit and collect through it.
     */
    val events: MutableSharedFlow<FirstLaunchDownloadsEvent> = mutableEvents
}
