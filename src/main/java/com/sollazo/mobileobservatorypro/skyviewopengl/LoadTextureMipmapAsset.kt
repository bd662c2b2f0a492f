/*
 * Queues a CompressedMipmapUploadTask on the loader's executor for a GPU-compressed asset;
 * LoadTextureMipmapCompressed creates this class on the main dispatcher after an asset loads.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.tools.GpuCompressedTextureAsset

internal class LoadTextureMipmapAsset(
    private val loader: OpenGLLoader,
    private val textureKey: String,
    private val context: Context,
    private val resourceId: Int,
    private val asset: GpuCompressedTextureAsset,
) {
    fun run() {
        loader.executor.execute(CompressedMipmapUploadTask(loader, asset, textureKey, context, resourceId))
    }
}
