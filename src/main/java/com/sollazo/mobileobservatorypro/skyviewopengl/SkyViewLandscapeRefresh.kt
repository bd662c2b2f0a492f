/*
 * Reapplies the given landscape to the renderer through applyLandscape, with no checks of its own.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.skyview.PreferenceItemLandscape

internal fun requestLandscapeRefreshForCurrentState(
    renderer: SkyViewOpenGLRenderer,
    currentLandscape: PreferenceItemLandscape,
    appContext: Context,
) {
    renderer.applyLandscape(currentLandscape, appContext)
}
