/*
 * Opens the solar eclipse Besselian catalog from the app's assets and provides polynomial helpers
 * for coefficients stored in ascending powers of t. openCatalog tries each entry of databasePaths
 * in order and returns the first that opens. It checks the first two bytes so a gzip asset is
 * decompressed and a plain one is read as it is. cachedRecords is a volatile slot for a parsed
 * record list, null until something assigns it.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.FilterInputStream
import java.util.zip.GZIPInputStream

internal object NasaSolarEclipseCatalog {
    /**
     * Volatile so that a list written by one thread is visible to readers on other threads.
     */
    @Volatile
    internal var cachedRecords: List<NasaSolarEclipseRecord>? = null

    internal fun openCatalog(context: Context): FilterInputStream {
        var lastError: FileNotFoundException? = null
        // The plain CSV path is listed first, so it wins over the gzip copy when both exist.
        for (path in databasePaths) {
            try {
                val stream = BufferedInputStream(context.assets.open(path))
                // The mark lets reset rewind after the two-byte peek, so the caller's stream
                // starts at the first byte.
                stream.mark(2)
                val first = stream.read()
                val second = stream.read()
                stream.reset()
                // gzip magic bytes
                return if (first == 0x1F && second == 0x8B) GZIPInputStream(stream) else stream
            } catch (error: FileNotFoundException) {
                // Only a missing file moves on to the next path; any other IOException propagates
                // at once.
                lastError = error
            }
        }
        // The fallback message is used only when databasePaths is empty.
        throw lastError
            ?: FileNotFoundException("Missing solar eclipse Besselian asset: ${databasePaths.joinToString()}")
    }
}

internal val databasePaths = listOf(
    "databases/solar_eclipse_besselian_1801_2200.csv",
    "databases/solar_eclipse_besselian_1801_2200.csv.gz"
)

// Coefficients are given in ascending powers of t.
internal fun evaluatePolynomial(t: Double, coefficients: List<Double>): Double {
    // Horner's rule from the highest power down: [1, 2, 3] at t = 2 gives 3, then 3·2+2 = 8, then
    // 8·2+1 = 17.
    return coefficients.foldRight(0.0) { coefficient, acc -> acc * t + coefficient }
}

// First derivative of a polynomial of degree 1 to 3; any other size yields 0.
internal fun evaluateDerivative(t: Double, coefficients: List<Double>): Double {
    return when (coefficients.size) {
        2 -> coefficients[1]
        3 -> coefficients[1] + 2.0 * coefficients[2] * t
        4 -> coefficients[1] + 2.0 * coefficients[2] * t + 3.0 * coefficients[3] * t * t
        else -> 0.0
    }
}
