/*
 * Carries a rendered bitmap plus an optional annotated bitmap, renderJd value and display
 * field-of-view degrees.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.graphics.Bitmap

data class EventSkyViewRenderResult(
    val bitmap: Bitmap,
    val annotatedBitmap: Bitmap? = null,
    val renderJd: Double? = null,
    val displayFovHorizontalDegrees: Float? = null,
    val displayFovVerticalDegrees: Float? = null
) {
    /**
     * Prefers annotatedBitmap when set, otherwise bitmap.
     */
    val displayBitmap: Bitmap
        get() = annotatedBitmap ?: bitmap
}
