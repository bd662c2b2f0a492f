/*
 * Reads a GPU-compressed texture from the app's assets and uploads it into the texture bound to
 * GL_TEXTURE_2D on the current GL context. uploadCompressedTexture queries the GL strings for ASTC
 * and OpenGL ES 3 support. loadAsset then looks for an .astc file first and a .ktx file second
 * through findAssetPath, reads it into a direct buffer with DirectByteBufferLoader, and parses the
 * header into a GpuCompressedTextureAsset whose payload is a slice holding only the compressed
 * data. The upload checks the size limit, clears pending GL errors, calls glCompressedTexImage2D
 * and sets up minification according to isSoftwareRenderer. Every GLES20 call here needs a GL
 * context current on the calling thread.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES31Ext
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import timber.log.Timber

object CompressedTextureSupport {
    /**
     * Directories tried in array order by findAssetPath; the first one whose <name>.astc opens is
     * used.
     */
    val astcSearchPaths = arrayOf(
        "gltextures",
        "gltextures#tcf_astc",
    )

    /**
     * Same search order as for ASTC, but probed for <name>.ktx.
     */
    val etc2SearchPaths = arrayOf(
        "gltextures",
        "gltextures#tcf_etc2",
    )

    /**
     * Twelve bytes that every accepted KTX file must start with; loadAsset compares them one by
     * one at offsets 0 to 11 before it reads any header field.
     */
    val ktxIdentifier = byteArrayOf(
        0xAB.toByte(),
        0x4B,
        0x54,
        0x58,
        0x20,
        0x31,
        0x31,
        0xBB.toByte(),
        0x0D,
        0x0A,
        0x1A,
        0x0A,
    )

    /**
     * Last vendor|renderer pair logged by isSoftwareRenderer, so a renderer is logged again only
     * when the identity changes; volatile so a write from one thread is seen by others.
     */
    @Volatile
    var lastGpuInfo: String? = null

    /**
     * Returns true only when the data reached the GPU without a GL error. It returns false when no
     * usable asset is found, the asset exceeds GL_MAX_TEXTURE_SIZE, a GL error follows the upload,
     * or an exception is thrown. Nothing here creates or binds a texture, so the caller must bind
     * the target first.
     */
    fun uploadCompressedTexture(
        context: Context,
        assetBaseName: String,
        generateMipmaps: Boolean,
    ): Boolean {
        // ASTC is offered whenever the extension string lists it; ETC2 only when the version
        // string says ES 3.
        val asset = loadAsset(
            context = context,
            assetBaseName = assetBaseName,
            useAstc = supportsAstc(),
            useEtc2 = supportsGles3(),
        ) ?: return false

        val payload = asset.payload
        val width = asset.width
        val height = asset.height
        val maxTextureSize = IntArray(1).also { maxSize ->
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)
        }[0]
        // A query that yields 0 skips the check instead of rejecting everything; with a 4096
        // limit, an 8192x4096 asset is rejected.
        if (maxTextureSize > 0 && (width > maxTextureSize || height > maxTextureSize)) {
            Timber.tag("CompressedTextureSupport").w(
                "Skipping compressed texture %s because %dx%d exceeds GL_MAX_TEXTURE_SIZE=%d",
                assetBaseName,
                width,
                height,
                maxTextureSize,
            )
            return false
        }

        var clearedGlErrors = 0
        // Errors left by earlier GL work would otherwise be read by checkGlError and blamed on
        // this upload; the cap of 16 keeps the loop finite even if glGetError keeps reporting
        // errors.
        while (GLES20.glGetError() != GLES20.GL_NO_ERROR && clearedGlErrors < 16) {
            clearedGlErrors++
        }
        if (clearedGlErrors > 0) {
            Timber.tag("CompressedTextureSupport").d(
                "Cleared %d stale GL error(s) before uploading %s",
                clearedGlErrors,
                assetBaseName,
            )
        }

        try {
            // imageSize is payload.remaining(), the exact length of the slice cut by loadAsset, so
            // it must equal the size the driver expects for this format and these dimensions.
            GLES20.glCompressedTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                asset.internalFormat,
                width,
                height,
                0,
                payload.remaining(),
                payload,
            )
            if (checkGlError(operation = "glCompressedTexImage2D", assetBaseName = assetBaseName) == GLES20.GL_NO_ERROR) {
                // isSoftwareRenderer returns true when the renderer matches none of its emulator
                // patterns, so mipmaps are generated on those renderers; if generation fails,
                // GL_LINEAR keeps the level-0-only texture sampleable.
                if (generateMipmaps && isSoftwareRenderer()) {
                    GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D)
                    if (checkGlError(operation = "glGenerateMipmap", assetBaseName = assetBaseName) != GLES20.GL_NO_ERROR) {
                        GLES20.glTexParameteri(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR,
                        )
                        Timber.tag("CompressedTextureSupport").w(
                            "Using compressed texture %s without mipmaps after glGenerateMipmap failed",
                            assetBaseName,
                        )
                    }
                } else if (generateMipmaps) {
                    // Renderers that match the emulator patterns get no mip chain; GL_LINEAR stops
                    // a mipmapping min filter from making the single-level texture incomplete.
                    GLES20.glTexParameteri(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MIN_FILTER,
                        GLES20.GL_LINEAR,
                    )
                }

                Timber.tag("CompressedTextureSupport").d(
                    "Uploaded compressed texture %s (%dx%d, internalFormat=%s)",
                    assetBaseName,
                    width,
                    height,
                    String.format(Locale.US, "0x%04X", asset.internalFormat),
                )
                return true
            }
        } catch (error: Exception) {
            Timber.tag("CompressedTextureSupport").e(
                error,
                "Failed to upload compressed texture asset %s",
                assetBaseName,
            )
            return false
        }
        // Reached when glCompressedTexImage2D raised a GL error, which checkGlError has already
        // logged and drained.
        return false
    }

    /**
     * Returns and logs only the first pending error, or GL_NO_ERROR; any errors queued after it
     * are discarded without being logged.
     */
    fun checkGlError(operation: String, assetBaseName: String): Int {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            Timber.tag("CompressedTextureSupport").w(
                "%s failed for %s with GL error %s",
                operation,
                assetBaseName,
                String.format(Locale.US, "0x%04X", error),
            )
            while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                // Drain any follow-up errors so the next upload starts clean.
            }
        }
        return error
    }

    /**
     * Returns null when no file exists for the enabled formats or the chosen file fails
     * validation. An ASTC file that is found but unreadable or invalid returns null at once, so no
     * .ktx copy is tried in that case.
     */
    fun loadAsset(
        context: Context,
        assetBaseName: String,
        useAstc: Boolean,
        useEtc2: Boolean,
    ): GpuCompressedTextureAsset? {
        val astcPath = if (useAstc) {
            findAssetPath(context, assetBaseName, "astc", astcSearchPaths)
        } else {
            null
        }
        if (astcPath != null) {
            Timber.tag("CompressedTextureSupport").d("Resolved ASTC asset for %s at %s", assetBaseName, astcPath)
            val buffer = try {
                context.assets.open(astcPath).use { input ->
                    with(DirectByteBufferLoader) {
                        input.readIntoDirectBuffer(
                            initialCapacity = input.available(),
                            byteOrder = ByteOrder.nativeOrder(),
                        )
                    }
                }
            } catch (error: Exception) {
                Timber.tag("CompressedTextureSupport").w(error, "Failed reading ASTC asset %s", astcPath)
                return null
            }
            // The ASTC header is 16 bytes, so the file must be longer than 16 to hold any payload,
            // and its first four bytes must match the fixed magic.
            if (buffer.limit() <= 16 ||
                buffer.get(0).toInt() != 0x13 ||
                buffer.get(1).toInt() != 0xAB.toByte().toInt() ||
                buffer.get(2).toInt() != 0xA1.toByte().toInt() ||
                buffer.get(3).toInt() != 0x5C
            ) {
                Timber.tag("CompressedTextureSupport").w("Skipping invalid ASTC asset %s", astcPath)
                return null
            }

            // Byte 6 and bytes 13 to 15 are never read, so every ASTC asset is treated as a single
            // 2D image.
            val blockWidth = buffer.get(4).toInt() and 0xFF
            val blockHeight = buffer.get(5).toInt() and 0xFF
            // Width and height are little-endian 24-bit values at offsets 7 and 10.
            val width = buffer.readUInt24(7)
            val height = buffer.readUInt24(10)

            // Only these fourteen block footprints map to a GL format; any other pair, such as
            // 3x3, is logged and yields null.
            val internalFormat = when (blockWidth to blockHeight) {
                4 to 4 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_4x4_KHR
                5 to 4 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_5x4_KHR
                5 to 5 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_5x5_KHR
                6 to 5 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_6x5_KHR
                6 to 6 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_6x6_KHR
                8 to 5 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_8x5_KHR
                8 to 6 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_8x6_KHR
                8 to 8 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_8x8_KHR
                10 to 5 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_10x5_KHR
                10 to 6 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_10x6_KHR
                10 to 8 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_10x8_KHR
                10 to 10 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_10x10_KHR
                12 to 10 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_12x10_KHR
                12 to 12 -> GLES31Ext.GL_COMPRESSED_RGBA_ASTC_12x12_KHR
                else -> null
            } ?: run {
                Timber.tag("CompressedTextureSupport").w(
                    "Unsupported ASTC block size %dx%d for %s",
                    blockWidth,
                    blockHeight,
                    assetBaseName,
                )
                return null
            }

            // The payload is everything after the 16-byte header. estimatedBytes adds a third of
            // it, so a 30000-byte payload gives 30000 + 10000 = 40000.
            return GpuCompressedTextureAsset(
                width = width,
                height = height,
                internalFormat = internalFormat,
                payload = buffer.duplicate().apply {
                    position(16)
                    limit(buffer.limit())
                }.slice().order(ByteOrder.nativeOrder()),
                estimatedBytes = (buffer.limit() - 16).toLong() +
                    ((buffer.limit() - 16).toLong() / 3L),
            )
        }

        val etcPath = if (useEtc2) {
            findAssetPath(context, assetBaseName, "ktx", etc2SearchPaths)
        } else {
            null
        }
        if (etcPath != null) {
            Timber.tag("CompressedTextureSupport").d("Resolved ETC2 asset for %s at %s", assetBaseName, etcPath)
            val buffer = try {
                context.assets.open(etcPath).use { input ->
                    with(DirectByteBufferLoader) {
                        input.readIntoDirectBuffer(
                            initialCapacity = input.available(),
                            byteOrder = ByteOrder.LITTLE_ENDIAN,
                        )
                    }
                }
            } catch (error: Exception) {
                Timber.tag("CompressedTextureSupport").w(error, "Failed reading ETC2 asset %s", etcPath)
                return null
            }
            // A KTX header is 64 bytes; a shorter file cannot hold the fields read below.
            if (buffer.limit() < 64) {
                Timber.tag("CompressedTextureSupport").w("Skipping invalid ETC2 KTX asset %s", etcPath)
                return null
            }
            for (index in ktxIdentifier.indices) {
                if (buffer.get(index) != ktxIdentifier[index]) {
                    Timber.tag("CompressedTextureSupport").w("Skipping invalid ETC2 KTX asset %s", etcPath)
                    return null
                }
            }

            // Reads a little-endian Int at an absolute offset from a duplicate, so buffer keeps
            // its position at 0 and the byte order is set on the copy itself, whatever order
            // duplicate() carries over.
            fun ByteBuffer.readInt(offset: Int): Int = duplicate().order(ByteOrder.LITTLE_ENDIAN).run {
                position(offset)
                int
            }

            val endianness = buffer.readInt(12)
            // Read as little-endian, this field equals 0x04030201 only when the file was written
            // in that order; any other value is rejected, not byte-swapped.
            if (endianness != 0x04030201) {
                Timber.tag("CompressedTextureSupport").w(
                    "Skipping big-endian or unsupported KTX asset %s",
                    etcPath,
                )
                return null
            }

            // Fixed header offsets; offsets 20 and 32 are skipped.
            val glType = buffer.readInt(16)
            val glFormat = buffer.readInt(24)
            val internalFormat = buffer.readInt(28)
            val pixelWidth = buffer.readInt(36)
            val pixelHeight = buffer.readInt(40)
            val pixelDepth = buffer.readInt(44)
            val arrayElements = buffer.readInt(48)
            val faces = buffer.readInt(52)
            val mipLevels = buffer.readInt(56)
            val keyValueBytes = buffer.readInt(60)

            // glType and glFormat of 0 mark compressed data; any non-zero value means uncompressed
            // pixels, which are refused here.
            return if (glType != 0 || glFormat != 0) {
                Timber.tag("CompressedTextureSupport").w(
                    "Skipping unsupported ETC2 KTX layout for %s",
                    assetBaseName,
                )
                null
            } else if (pixelDepth != 0 || arrayElements != 0 || faces != 1) {
                Timber.tag("CompressedTextureSupport").w(
                    "Skipping unsupported ETC2 KTX layout for %s",
                    assetBaseName,
                )
                null
            } else if (mipLevels > 1) {
                Timber.tag("CompressedTextureSupport").w(
                    "Skipping ETC2 asset with baked mipmaps for %s; runtime expects a single base level",
                    assetBaseName,
                )
                null
            } else {
                // The key/value block follows the 64-byte header, then comes a 4-byte imageSize,
                // then the data. For example, keyValueBytes 16 puts imageSize at 80 and the
                // payload at 84, and an imageSize of 2048 then needs a limit of at least 2132.
                val imageSizeOffset = 64 + keyValueBytes
                val payloadOffset = imageSizeOffset + 4
                if (payloadOffset > buffer.limit()) {
                    Timber.tag("CompressedTextureSupport").w("Skipping truncated ETC2 KTX asset %s", etcPath)
                    null
                } else {
                    val imageSize = buffer.readInt(imageSizeOffset)
                    // Sizes that are non-positive or run past the end are rejected, so the slice
                    // below stays inside the buffer.
                    if (imageSize <= 0 || payloadOffset + imageSize > buffer.limit()) {
                        Timber.tag("CompressedTextureSupport").w(
                            "Skipping ETC2 asset with invalid image size for %s",
                            etcPath,
                        )
                        null
                    } else {
                        // internalFormat is taken as-is from the header; the slice covers exactly
                        // imageSize bytes, and estimatedBytes adds a third, so 2048 gives 2048 +
                        // 682 = 2730.
                        GpuCompressedTextureAsset(
                            width = pixelWidth,
                            height = pixelHeight,
                            internalFormat = internalFormat,
                            payload = buffer.duplicate().apply {
                                position(payloadOffset)
                                limit(payloadOffset + imageSize)
                            }.slice().order(ByteOrder.nativeOrder()),
                            estimatedBytes = imageSize.toLong() + imageSize.toLong() / 3L,
                        )
                    }
                }
            }
        }

        // Reached when neither format was enabled or no file was found for an enabled one.
        return null
    }

    /**
     * Tests each candidate by opening and closing its stream, so "earth" with "astc" tries
     * gltextures/earth.astc first. Any exception on open counts as absent, not only a missing
     * file.
     */
    fun findAssetPath(
        context: Context,
        assetBaseName: String,
        extension: String,
        searchPaths: Array<String>,
    ): String? {
        val fileName = "$assetBaseName.$extension"
        return searchPaths.firstNotNullOfOrNull { base ->
            val path = "$base/$fileName"
            try {
                context.assets.open(path).close()
                path
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Substring match on the extension list; a null string becomes empty and gives false.
     */
    fun supportsAstc(): Boolean {
        val extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS).orEmpty()
        return extensions.contains("GL_KHR_texture_compression_astc_ldr")
    }

    /**
     * Any version string containing "OpenGL ES 3" qualifies, so ES 3.0, 3.1 and 3.2 pass; an ES 2
     * context or a null string gives false.
     */
    fun supportsGles3(): Boolean = GLES20.glGetString(GLES20.GL_VERSION)
        .orEmpty()
        .contains("OpenGL ES 3")

    /**
     * Little-endian 24-bit read using absolute gets, so the buffer position is unchanged; bytes 00
     * 10 00 give 4096.
     */
    fun ByteBuffer.readUInt24(offset: Int): Int {
        return ((get(offset).toInt() and 0xFF)) or
            ((get(offset + 1).toInt() and 0xFF) shl 8) or
            ((get(offset + 2).toInt() and 0xFF) shl 16)
    }

    /**
     * Returns false when the renderer matches an emulator translator, gfxstream, or a Translator
     * renderer from a Google vendor, all case-insensitive. It returns true otherwise. In the false
     * case, the vendor|renderer pair is logged once per change of identity.
     */
    fun isSoftwareRenderer(): Boolean {
        val renderer = GLES20.glGetString(GLES20.GL_RENDERER).orEmpty()
        val vendor = GLES20.glGetString(GLES20.GL_VENDOR).orEmpty()
        val isSoftware = renderer.contains("Android Emulator OpenGL ES Translator", ignoreCase = true) ||
            renderer.contains("GFXSTREAM", ignoreCase = true) ||
            (renderer.contains("Translator", ignoreCase = true) &&
                vendor.contains("Google", ignoreCase = true))
        if (isSoftware) {
            val identity = "$vendor|$renderer"
            if (lastGpuInfo != identity) {
                lastGpuInfo = identity
                Timber.tag("CompressedTextureSupport").d(
                    "Compressed textures will use base-level sampling only on renderer=%s vendor=%s",
                    renderer,
                    vendor,
                )
            }
        }
        return !isSoftware
    }
}
