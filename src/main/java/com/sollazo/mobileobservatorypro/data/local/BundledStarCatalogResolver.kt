/*
 * Resolves a star by catalog id. The bundled float catalog is read from a raw resource on first
 * use and cached, and the matching row is found. buildBundledStar then merges that row with
 * optional metadata from the regular star database. The metadata comes from an exact id match or,
 * failing that, a nearest-star search by position and magnitude. Any exception is logged and
 * yields null.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.tools.BinaryFloatLoader
import timber.log.Timber
import java.util.HashMap

/**
 * Resolves catalog-backed star objects from the bundled star catalog.
 *
 * Metadata such as names is enriched from the regular star database
 * only when available, while geometry and magnitude always come from
 * the bundled catalog row.
 */
object BundledStarCatalogResolver {
    /**
     * Volatile so that the unlocked read in resolveStar sees a catalog published by another
     * thread.
     */
    @Volatile
    private var cachedCatalog: BundledStarCatalog? = null

    fun resolveStar(context: Context, id: Int): StarObject? {
        if (id <= 0) return null
        return try {
            // Double-checked locking: the lock is taken only when the cache is empty, and the
            // recheck inside it stops a second thread from loading again.
            val catalog = cachedCatalog ?: synchronized(this) {
                (cachedCatalog ?: loadCatalog(context).also { cachedCatalog = it })
            }
            val row = catalog.findRowById(id) ?: return null
            buildBundledStar(row, loadStarMetadata(context, row))
        } catch (error: Exception) {
            Timber.tag("BundledStarCatalog").e(error, "Failed to resolve bundled star id=%d", id)
            null
        }
    }

    private fun loadCatalog(context: Context): BundledStarCatalog {
        val raw = context.resources.openRawResource(R.raw.stars10).use { input ->
            val available = try {
                // Passed to the loader as a size hint; -1 stands in when available() throws.
                input.available()
            } catch (e: Exception) {
                -1
            }
            BinaryFloatLoader.readFloatArray(input, available)
        }
        // Trailing floats that do not fill a whole record are dropped, so 20 floats give 2 rows.
        val rows = raw.size / STAR_RECORD_SIZE
        val rowIndexById = HashMap<Int, Int>(rows)
        for (rowIndex in 0 until rows) {
            val offset = rowIndex * STAR_RECORD_SIZE
            val id = raw[offset].toInt()
            if (id > 0) {
                // Stores the record's start offset, not its row number. Non-positive ids are
                // skipped, and a repeated id keeps its last offset.
                rowIndexById[id] = offset
            }
        }
        return BundledStarCatalog(
            data = raw,
            rowIndexById = rowIndexById,
        )
    }

    private fun loadStarMetadata(context: Context, row: BundledStarCatalogRow): StarObject? {
        return try {
            val helper = DataBaseStarsHelper.getInstance(context)
            helper.getStarById(row.catalogId) ?: DataBaseStarsHelper.findNearestStar(
                helper,
                row.raJ2000,
                row.decJ2000,
                row.magnitude,
            )
        } catch (error: Exception) {
            Timber.tag("BundledStarCatalog").e(
                error,
                "Regular star metadata unavailable for bundled id=%d",
                row.catalogId,
            )
            null
        }
    }
}
