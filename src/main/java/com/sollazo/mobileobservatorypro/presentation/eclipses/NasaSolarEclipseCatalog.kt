package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.FilterInputStream
import java.util.zip.GZIPInputStream

internal object NasaSolarEclipseCatalog {
    @Volatile
    private var cachedRecords: List<NasaSolarEclipseRecord>? = null

    /**
     * Tries each path in order and returns the first that opens. A gzip asset is detected by its
     * first two bytes and unwrapped.
     */
    private fun openAsset(context: Context): FilterInputStream {
        var lastError: FileNotFoundException? = null
        for (path in databasePaths) {
            try {
                val stream = BufferedInputStream(context.assets.open(path))
                // mark/reset lets the returned stream read the two sniffed bytes again.
                stream.mark(2)
                val first = stream.read()
                val second = stream.read()
                stream.reset()
                // gzip magic bytes
                return if (first == 0x1F && second == 0x8B) GZIPInputStream(stream) else stream
            } catch (error: FileNotFoundException) {
                lastError = error
            }
        }
        // Rethrows the last path's not-found error, or a summary if databasePaths is empty.
        throw lastError
            ?: FileNotFoundException("Missing solar eclipse Besselian asset: ${databasePaths.joinToString()}")
    }
}
