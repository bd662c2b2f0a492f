/*
 * Reports whether a named texture has a compressed asset the device can load. It searches for an
 * .astc file first when ASTC is supported, then for a .ktx file when OpenGL ES 3 is available.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context

object AstcTextureSupport {
    fun isCompressedTextureSupported(context: Context, textureName: String): Boolean {
        val supportsAstc = CompressedTextureSupport.supportsAstc()
        // ETC2 support follows from OpenGL ES 3.0, where ETC2 decoding is mandatory, so no
        // separate ETC2 check is made.
        val supportsEtc2 = CompressedTextureSupport.supportsGles3()
        val astcAsset = if (supportsAstc) {
            CompressedTextureSupport.findAssetPath(
                context = context,
                assetBaseName = textureName,
                extension = "astc",
                searchPaths = CompressedTextureSupport.astcSearchPaths,
            )
        } else {
            null
        }
        // A found ASTC asset wins outright and the .ktx search is skipped.
        if (astcAsset != null) {
            return true
        }

        val etc2Asset = if (supportsEtc2) {
            CompressedTextureSupport.findAssetPath(
                context = context,
                assetBaseName = textureName,
                extension = "ktx",
                searchPaths = CompressedTextureSupport.etc2SearchPaths)
        } else {
            null
        }
        // The result is false when neither format is supported or when no search path holds a
        // matching file.
        return etc2Asset != null
    }
}
