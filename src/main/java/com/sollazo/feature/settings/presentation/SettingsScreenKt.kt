/*
 * Scrolls one settings section into view by mapping it to its requester and retrying the scroll
 * over several frames, with a shared flag keeping it from running more than once.
 */
package com.sollazo.feature.settings.presentation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay

private suspend fun animateSectionIntoView(
    section: SettingsSection?,
    firstRequester: BringIntoViewRequester,
    secondRequester: BringIntoViewRequester,
    thirdRequester: BringIntoViewRequester,
    fourthRequester: BringIntoViewRequester,
    fifthRequester: BringIntoViewRequester,
    state: MutableState<Boolean>
) {
    // Once the flag is true this does nothing; nothing here sets it back to false.
    if (state.value) return

    val requester = when (section) {
        SettingsSection.APPEARANCE -> firstRequester
        SettingsSection.FEATURES -> secondRequester
        SettingsSection.PRIVACY -> thirdRequester
        SettingsSection.OTHERS -> fourthRequester
        SettingsSection.BACKUP -> fifthRequester
        // A null section returns before the flag is set, so a later call can still scroll.
        null -> null
    } ?: return

    state.value = true
    // Eight tries: two frames apart each, then a scroll, with 80 ms between tries.
    repeat(8) { step ->
        coroutineContext.monotonicFrameClock.withFrameNanos { }
        coroutineContext.monotonicFrameClock.withFrameNanos { }
        requester.bringIntoView()
        if (step < 7) delay(80)
    }
}
