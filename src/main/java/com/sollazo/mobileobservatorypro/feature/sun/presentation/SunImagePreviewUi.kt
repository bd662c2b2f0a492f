/*
 * Carries one sun image preview's source, title, subtitle and a bitmap that may be absent.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.astronomy.SunSource

data class SunImagePreviewUi(
    val source: SunSource,
    val title: String,
    val subtitle: String,
    val image: Bitmap?
)
