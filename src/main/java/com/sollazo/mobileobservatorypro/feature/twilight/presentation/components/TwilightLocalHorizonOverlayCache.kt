/*
 * Process-wide store of horizon overlays, backed by a four-entry LRU map. Both methods lock on
 * this object, so lookups and inserts from different threads run one at a time.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

@Suppress("AvoidMutableGlobalState")
internal object TwilightLocalHorizonOverlayCache {
    internal val cachedOverlays = TwilightLocalHorizonOverlayLruCache()

    // Exact key first, otherwise the first cached key that matches a nearby location.
    @Synchronized
    fun findOverlay(key: TwilightLocalHorizonOverlayKey): TwilightLocalHorizonOverlay? =
        cachedOverlays[key]
            ?: cachedOverlays.keys.firstOrNull { it.matches(key) }?.let { cachedOverlays[it] }

    /**
     * Reusing a key replaces its overlay. A fifth distinct key evicts the least recently read or
     * written entry.
     */
    @Synchronized
    fun putOverlay(
        key: TwilightLocalHorizonOverlayKey,
        overlay: TwilightLocalHorizonOverlay
    ) {
        cachedOverlays[key] = overlay
    }
}
