/*
 * Scrolls the staggered grid once to a named section, then clears the pending section id. Each id
 * maps to one bring-into-view requester. The grid first scrolls to the target index so the item
 * gets composed, and then the requester adjusts the position. The id is cleared on success or when
 * it is unknown. It stays set when the call skips or the item never appears, so a later call can
 * retry.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

suspend fun scrollToSection(
    sectionState: MutableState<String?>,
    pendingScrollIndex: MutableIntState,
    enabled: Boolean,
    targetIndex: Int?,
    heroRequester: BringIntoViewRequester,
    wavelengthGalleryRequester: BringIntoViewRequester,
    solarStatusRequester: BringIntoViewRequester,
    riseTransitSetRequester: BringIntoViewRequester,
    equationOfTimeRequester: BringIntoViewRequester,
    solarActivityRequester: BringIntoViewRequester,
    sunspotHistoryRequester: BringIntoViewRequester,
    xrayFluxRequester: BringIntoViewRequester,
    auroraActivityRequester: BringIntoViewRequester,
    spaceWeatherAlertsRequester: BringIntoViewRequester,
    listState: LazyStaggeredGridState,
) {
    val sectionId = sectionState.value ?: return
    // A nonzero pending index uses up this call: the index is reset to 0 and the section stays
    // pending.
    if (pendingScrollIndex.intValue != 0) {
        pendingScrollIndex.intValue = 0
        return
    }

    if (!enabled) return
    val stableIndex = targetIndex ?: return

    val requester =
        when (sectionId) {
            "hero" -> heroRequester
            "wavelength_gallery" -> wavelengthGalleryRequester
            "solar_status" -> solarStatusRequester
            "rise_transit_set" -> riseTransitSetRequester
            "equation_of_time" -> equationOfTimeRequester
            "solar_activity" -> solarActivityRequester
            "sunspot_history" -> sunspotHistoryRequester
            "xray_flux" -> xrayFluxRequester
            "aurora_activity" -> auroraActivityRequester
            "space_weather_alerts" -> spaceWeatherAlertsRequester
            else -> {
                sectionState.value = null
                return
            }
        }

    // Waits two frames so recomposition and layout can settle before layoutInfo is read.
    withFrameNanos { }
    withFrameNanos { }

    // Waits until the grid has laid out the target item; gives up silently after 12 tries.
    repeat(12) {
        if (listState.layoutInfo.totalItemsCount > stableIndex) {
            listState.scrollToItem(stableIndex)
            withFrameNanos { }

            // Runs one frame after scrollToItem, so the item is laid out before the requester
            // adjusts it.
            requester.bringIntoView(null)
            sectionState.value = null
            return
        }
        // There is no delay after the last try, so the loop waits at most 11 times 80 ms, which is
        // 880 ms.
        if (it < 11) delay(80)
    }
}
