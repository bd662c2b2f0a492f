/*
 * Scrolls a searched-for section into view, but only while its tab is showing, and clears the
 * pending target after retrying.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay

@OptIn(ExperimentalComposeApi::class)
suspend fun revealSearchedSection(
    sectionRequesters: Map<String, BringIntoViewRequester>,
    pendingSectionRevealTargetState: MutableState<String?>,
    selectedTabState: State<CalculatorTab?>
) {
    val sectionId = pendingSectionRevealTargetState.value ?: return
    // An unknown id, or one without a requester, returns and leaves the target pending.
    val requester = sectionRequesters[sectionId] ?: return
    val expectedTab = when (sectionId) {
        "telescope_capabilities",
        "sampling_diagram",
        "imaging_setup",
        "magnification_range" -> CalculatorTab.OPTICAL_SETUP
        "max_exposure_results",
        "guided_imaging_tips",
        "exposure_chart",
        "npf_rule" -> CalculatorTab.EXPOSURE
        "stacking_results",
        "stacking_parameters" -> CalculatorTab.STACKING
        else -> null
    }
    // Ids not listed above have no expected tab and are revealed on any tab. A tab mismatch keeps
    // the target pending for a later call.
    if (expectedTab != null && selectedTabState.value != expectedTab) {
        return
    }

    // Eight attempts with seven 80 ms pauses take at least 560 ms plus sixteen frames before the
    // target is cleared.
    repeat(8) { attempt ->
        // Wait two frames, then bring the section into view; pause briefly between attempts.
        coroutineContext.monotonicFrameClock.withFrameNanos { }
        coroutineContext.monotonicFrameClock.withFrameNanos { }
        requester.bringIntoView()
        if (attempt < 7) {
            delay(80)
        }
    }
    pendingSectionRevealTargetState.value = null
}
