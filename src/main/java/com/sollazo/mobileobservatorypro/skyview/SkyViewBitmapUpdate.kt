/*
 * Hands the renderer a new bitmap, then asks the view to redraw so it shows.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.graphics.Bitmap

internal suspend fun updateSkyViewBitmap(
    bitmap: Bitmap,
    components: SkyViewComponents
) {
    components.skyViewRenderer.updateBitmap(bitmap)
    components.skyView.requestRedraw()
}
