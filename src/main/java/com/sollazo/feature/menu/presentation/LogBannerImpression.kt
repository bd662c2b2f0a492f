/*
 * Fires banner_impression with the items only if showBanner is true and onEvent is set.
 */
package com.sollazo.feature.menu.presentation

internal suspend fun logBannerImpression(
    showBanner: Boolean,
    onEvent: ((String, Any?) -> Unit)?,
    items: List<*>
) {
    if (showBanner) {
        onEvent?.invoke("banner_impression", items)
    }
}
