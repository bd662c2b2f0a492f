/*
 * Decides whether the automatic rating prompt opens, which it does by setting sheetOriginState to
 * Automatic. Route checks against the session gate come first. Stored preferences then decide, in
 * order: permanent opt-outs, a cap of three prompts, a threshold for the first prompt and a launch
 * delay between repeats. A prompt that is shown is written back to preferences.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import com.sollazo.mobileobservatorypro.rating.RateAppManager
import com.sollazo.mobileobservatorypro.rating.RatingPromptSessionGate
import timber.log.Timber

/** App-start gate for showing the automatic rating prompt. */
internal fun checkRatingPrompt(
    gate: RatingPromptSessionGate,
    route: String,
    manager: RateAppManager,
    readyState: MutableState<Boolean>,
    sheetOriginState: MutableState<RateAppSheetOrigin?>,
) {
    if (!readyState.value) return
    if (sheetOriginState.value != null) return
    if (gate.sessionActive) return

    // Uses the route without its query string. A blank route or any splash route returns without
    // touching the gate.
    val currentScreenName = route.substringBefore('?').takeIf { it.isNotBlank() && !it.startsWith("splash") }
        ?: return

    // The gate passes only when the route matches the first recorded screen after promptShown was
    // set by visiting a different screen. For example, screen A, then B, then A again passes on
    // the third call.
    when {
        gate.sessionKey == null -> {
            gate.sessionKey = currentScreenName
            return
        }
        currentScreenName != gate.sessionKey -> {
            gate.promptShown = true
            return
        }
        !gate.promptShown -> {
            return
        }
    }

    // This is set before the preference check, so later calls with this gate stop at the
    // sessionActive check even when no prompt is shown.
    gate.sessionActive = true

    val shouldShow = if (manager.preferences.getBoolean("has_rated", false) ||
        manager.preferences.getBoolean("never_ask_again", false)
    ) {
        Timber.tag("RateAppManager").d("Rating prompt permanently suppressed")
        false
    } else {
        val currentLaunchCount = manager.preferences.getInt("launch_count", 0)
        // A missing first launch date defaults to now, which gives zero days. Integer division
        // drops partial days.
        val firstLaunchDate = manager.preferences.getLong("first_launch_date", System.currentTimeMillis())
        val daysSinceFirst = (System.currentTimeMillis() - firstLaunchDate) / (1000L * 60L * 60L * 24L)

        val lastPromptLaunch = manager.preferences.getInt("last_prompt_launch", 0)
        val dismissedCount = manager.preferences.getInt("dismissed_count", 0)
        // With no stored count, an earlier recorded prompt counts as at least one. For example,
        // dismissed_count 0 gives 1.
        val promptCount = if (manager.preferences.contains("automatic_prompt_count")) {
            manager.preferences.getInt("automatic_prompt_count", 0)
        } else if (lastPromptLaunch > 0) {
            dismissedCount.coerceAtLeast(1)
        } else {
            0
        }

        if (promptCount >= 3) {
            Timber.tag("RateAppManager")
                .d("Automatic rating prompt limit reached: %s", promptCount)
            false
        } else if (promptCount == 0) {
            // The first prompt needs at least 10 launches or at least 7 days. For example, 4
            // launches after 8 days shows it.
            val firstShouldShow = !(currentLaunchCount < 10 && daysSinceFirst < 7L)
            Timber.tag("RateAppManager")
                .d("First prompt check: launches=%s, days=%s, shouldShow=%s", currentLaunchCount, daysSinceFirst, firstShouldShow)
            firstShouldShow
        } else {
            // For example, launch 25 with the last prompt at launch 5 gives 20, which meets the
            // default delay of 20.
            val launchesSinceLastPrompt = currentLaunchCount - lastPromptLaunch
            val requiredLaunches = manager.preferences.getInt("next_prompt_delay", 20)
            val repeatShouldShow = launchesSinceLastPrompt >= requiredLaunches
            Timber.tag("RateAppManager")
                .d(
                    "Re-prompt check: launchesSincePrompt=%s, promptDelay=%s, promptCount=%s, shouldShow=%s",
                    launchesSinceLastPrompt,
                    requiredLaunches,
                    promptCount,
                    repeatShouldShow,
                )
            repeatShouldShow
        }
    }

    if (shouldShow) {
        val currentLaunchCount = manager.preferences.getInt("launch_count", 0)
        val lastPromptLaunch = manager.preferences.getInt("last_prompt_launch", 0)
        val dismissedCount = manager.preferences.getInt("dismissed_count", 0)
        val promptCount = if (manager.preferences.contains("automatic_prompt_count")) {
            manager.preferences.getInt("automatic_prompt_count", 0)
        } else if (lastPromptLaunch > 0) {
            dismissedCount.coerceAtLeast(1)
        } else {
            0
        }
        // Storing the current launch as the last prompt restarts the repeat delay, and the
        // incremented count moves toward the cap of three.
        manager.preferences.edit {
            putInt("last_prompt_launch", currentLaunchCount)
            putInt("automatic_prompt_count", promptCount + 1)
        }
        Timber.tag("RateAppManager")
            .d("Rating prompt %s shown at launch %s", promptCount + 1, currentLaunchCount)
        sheetOriginState.value = RateAppSheetOrigin.Automatic
    }
}
