/*
 * Overlay map that never holds more than four entries, dropping the least recently used one.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

private const val TWILIGHT_LOCAL_HORIZON_OVERLAY_CACHE_SIZE = 4

/**
 * With access order on, each read or write moves the entry to the end. A fifth insert makes size 5
 * exceed 4, so the eldest entry is removed.
 */
internal class TwilightLocalHorizonOverlayLruCache :
    LinkedHashMap<TwilightLocalHorizonOverlayKey, TwilightLocalHorizonOverlay>(
        TWILIGHT_LOCAL_HORIZON_OVERLAY_CACHE_SIZE,
        0.75f,
        true
    ) {
    override fun removeEldestEntry(
        eldest: MutableMap.MutableEntry<TwilightLocalHorizonOverlayKey, TwilightLocalHorizonOverlay>?
    ): Boolean = size > TWILIGHT_LOCAL_HORIZON_OVERLAY_CACHE_SIZE
}
