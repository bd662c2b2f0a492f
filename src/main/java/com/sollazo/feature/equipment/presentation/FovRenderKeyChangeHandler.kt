/*
 * Forces a real-sky background refresh whenever the render key changes, but only while real sky is
 * enabled.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel.FovRenderKey

internal suspend fun AstroCalculatorsViewModel.onFovRenderKeyChanged(key: FovRenderKey) {
        if (realSkyEnabled.value) {
            refreshRealSkyBackground(forceRefresh = true)
        }
}
