/*
 * Holds a texture's width, height, internal format, payload buffer and estimated byte size.
 */
package com.sollazo.mobileobservatorypro.tools

import java.nio.ByteBuffer

data class GpuCompressedTextureAsset(
    val width: Int,
    val height: Int,
    val internalFormat: Int,
    val payload: ByteBuffer,
    val estimatedBytes: Long
)
