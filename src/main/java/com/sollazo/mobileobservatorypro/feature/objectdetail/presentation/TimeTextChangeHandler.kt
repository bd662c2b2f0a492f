package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class TimeTextChangeHandler(
    private val model: ObjectDetailViewModel,
    private val lastText: Ref.ObjectRef<String?>
) : suspend (String) -> Unit {
    /**
     * Seconds are stripped only when followed by whitespace, e.g. "10:15:42 PM" becomes "10:15
     * PM". Repeated text within the same minute does nothing.
     */
    override suspend fun invoke(text: String) {
        // Normalize: drop the seconds part (":ss" before whitespace) so only minute changes count
        val normalized = text.replace(Regex(":\\d{2}(\\s)"), "$1")
        // The stored text is updated before the tab check, so later ticks compare against it on
        // any tab.
        if (normalized != lastText.element) {
            lastText.element = normalized
            // If on constellation tab and time changed, clear ephemeris so it recalculates
            if ((model.constellationTabActive && model.selectedTab == 2) ||
                (model.constellationTabActive && model.selectedTab == 3)
            ) {
                // Only tabs 2 and 3 with a loaded object clear the cache.
                if (model.uiState.value.celestialObject != null) {
                    Timber.tag("ObjectDetailViewModel")
                        .d("Time changed on constellation tab, clearing ephemeris for recomputation")
                    // Clear the ephemeris so it gets recomputed
                    model.clearEphemerisCache()
                }
            }
        }
    }
}
