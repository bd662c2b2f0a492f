/*
 * Pairs a name with a bitmap in one immutable value.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.graphics.Bitmap

data class BitmapName(
    val name: String,
    val bitmap: Bitmap,
)
