package com.sollazo.mobileobservatorypro.fontMeshCreator

import android.content.Context
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader

/**
 * A GL label font: the glyph layout [metaFile] of the atlas texture [textureName] (res/drawable;
 * SkyViewDeferredTextures puts it on the GPU under the same name, so the font itself uploads nothing).
 */
class FontType(
    context: Context,
    loader: OpenGLLoader,
    val textureName: String,
    mipmapped: Boolean,
    compressed: Boolean,
) {
    val metaFile = MetaFile()
}
