package com.sollazo.mobileobservatorypro.opengl2

import android.graphics.Bitmap

/** Gives OpenGLSphere the bitmap of texture [index] when its compressed asset was not uploaded. */
fun interface TextureFallbackLoader {
    fun load(index: Int): Bitmap?
}
