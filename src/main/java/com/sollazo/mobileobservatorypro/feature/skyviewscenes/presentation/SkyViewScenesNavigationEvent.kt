/*
 * Sealed set of navigation events for the scenes screen: open one scene in the sky view, or share
 * through a prepared Intent.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import android.content.Intent
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

sealed class SkyViewScenesNavigationEvent() {
    data class NavigateToSkyView(val scene: SkyViewScene) : SkyViewScenesNavigationEvent()
    data class ShareScene(val intent: Intent) : SkyViewScenesNavigationEvent()
}
