/*
 * Provides a LinearLayout that allocates a square ARGB_8888 bitmap and an int buffer with the
 * matching pixel count, each created on first access.
 */
package com.sollazo.mobileobservatorypro.ephemerisview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.LinearLayout
import java.nio.IntBuffer

class NewObjectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    val bitmap: Bitmap by lazy {
        Bitmap.createBitmap(defaultSize, defaultSize, Bitmap.Config.ARGB_8888)
    }
    val ib: IntBuffer by lazy {
        // Holds one Int per pixel, as ARGB_8888 packs a pixel into 32 bits, so 400 × 400 gives
        // 160,000 entries.
        IntBuffer.allocate(defaultSize * defaultSize)
    }

    init {
        // Let the layout run its own drawing
        setWillNotDraw(false)
    }

    companion object {
        val defaultSize: Int by lazy {
            400
        }
    }
}
