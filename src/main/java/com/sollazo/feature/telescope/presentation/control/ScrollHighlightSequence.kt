/*
 * Scrolls one of three named sections into view, as a suspending block. The target key is trimmed,
 * lowercased and mapped to its BringIntoViewRequester. The shared scrolling flag stays true for
 * the whole sequence, so a run started meanwhile returns at once.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Locale

internal class ScrollHighlightSequence(
    target: String?,
    enabled: Boolean,
    readinessRequester: BringIntoViewRequester,
    diagnosticsRequester: BringIntoViewRequester,
    trackingRequester: BringIntoViewRequester,
    scrolling: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    private val target = target
    private val enabled = enabled
    private val scrolling = scrolling
    private val readinessRequester = readinessRequester
    private val diagnosticsRequester = diagnosticsRequester
    private val trackingRequester = trackingRequester

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null target ends here before any other check; for example " Tracking_Setup " becomes
        // "tracking_setup".
        val normalizedTarget = target?.trim()?.lowercase(Locale.ROOT) ?: return
        if (!enabled) return
        if (scrolling.value) return
        val requester = when (normalizedTarget) {
            "mount_readiness" -> readinessRequester
            "mount_diagnostics" -> diagnosticsRequester
            "tracking_setup" -> trackingRequester
            else -> null
        }
        if (requester == null) return
        scrolling.value = true
        try {
            // Bring the section into view on eight passes, waiting two frames before each.
            repeat(8) { pass ->
                withFrameNanos { }
                withFrameNanos { }
                requester.bringIntoView()
                // The pause is skipped after the last pass, so a full run waits seven times 80 ms,
                // 560 ms, plus sixteen frames.
                if (pass < 7) delay(80)
            }
        } finally {
            // Runs on normal exit, failure or cancellation, so the flag is not left true to block
            // later runs.
            scrolling.value = false
        }
    }
}
