/*
 * Loads asterism search terms and line-drawing geometry from the stars database once and keeps
 * them in an in-memory cache. getGeometry reaches the data through catalogCache, which builds the
 * cache lazily. It uses double-checked locking on lock with a volatile field, so only one thread
 * runs the database reads. buildCatalogCache reads through DataBaseStarsHelper's readable
 * database. Any failure is logged and replaced by empty maps, which are then cached like a
 * successful result. loadGeometry keeps only asterisms whose members and segments pass consistency
 * checks.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.AsterismMember
import com.sollazo.mobileobservatorypro.astronomy.AsterismSearchTerm
import com.sollazo.mobileobservatorypro.astronomy.AsterismSearchTermKind
import com.sollazo.mobileobservatorypro.astronomy.AsterismSegment

import timber.log.Timber

class DataBaseAsterismHelper private constructor(
    context: Context
) {
    private val appContext = context.applicationContext
    val lock = Any()

    @Volatile
    internal var cache: CatalogCache? = null

    internal fun getGeometry(asterismId: Int): AsterismGeometry? {
        // Returns null both for unknown IDs and for asterisms that loadGeometry rejected.
        return catalogCache().geometry[asterismId]
    }

    private fun catalogCache(): CatalogCache {
        val currentCache = cache
        if (currentCache != null) return currentCache

        synchronized(lock) {
            // Checked again under the lock because another thread may have built the cache while
            // this one waited.
            cache?.let { return it }
            val loadedCache = buildCatalogCache()
            cache = loadedCache
            return loadedCache
        }
    }

    /**
     * On failure the empty result is stored by catalogCache, so loading is not retried unless
     * cache is set back to null.
     */
    internal fun buildCatalogCache(): CatalogCache {
        return runCatching {
            val db = DataBaseStarsHelper.getInstance(appContext).readableDatabase
            CatalogCache(
                searchTerms = loadSearchTerms(db),
                geometry = loadGeometry(db)
            )
        }.onFailure {
            Timber.tag(TAG).e(it, "Unable to load asterism aliases or geometry")
        }.getOrDefault(CatalogCache(emptyMap(), emptyMap()))
    }

    internal data class CatalogCache(
        val searchTerms: Map<Int, List<AsterismSearchTerm>>,
        val geometry: Map<Int, AsterismGeometry>
    )

    companion object {
        @Volatile
        var instance: DataBaseAsterismHelper? = null

        fun getInstance(context: Context): DataBaseAsterismHelper {
            // Double-checked creation; the volatile instance lets the fast path skip locking once
            // it is set.
            return instance ?: synchronized(this) {
                instance ?: DataBaseAsterismHelper(context).also { instance = it }
            }
        }

        private fun loadSearchTerms(db: SQLiteDatabase): Map<Int, List<AsterismSearchTerm>> {
            val result = mutableMapOf<Int, MutableList<AsterismSearchTerm>>()
            // The order must match columns 1 to 5 of the DeepSky query, because index + 1 selects
            // each locale's column.
            val searchLocales = listOf("en", "de", "es", "fr", "it")

            db.rawQuery(
                "SELECT Asterism, Name_en, Name_de, Name_es, Name_fr, Name_it FROM DeepSky WHERE Asterism > 0",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val asterismId = cursor.getInt(0)
                    searchLocales.forEachIndexed { index, locale ->
                        val value = cursor.getString(index + 1).orEmpty()
                        if (value.isNotBlank()) {
                            result.getOrPut(asterismId) { mutableListOf() }.add(
                                AsterismSearchTerm(value, locale, AsterismSearchTermKind.ForeignCanonical)
                            )
                        }
                    }
                }
            }

            db.rawQuery(
                "SELECT Asterism, Locale, Alias, AliasKind FROM AsterismAliases ORDER BY Asterism, Locale, Alias",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // A NULL or unrecognised AliasKind falls back to RegionalAlias.
                    val kind = when (cursor.getString(3)) {
                        "transliteration" -> AsterismSearchTermKind.Transliteration
                        "alternate" -> AsterismSearchTermKind.AlternateName
                        else -> AsterismSearchTermKind.RegionalAlias
                    }
                    result.getOrPut(cursor.getInt(0)) { mutableListOf() }.add(
                        AsterismSearchTerm(
                            value = cursor.getString(2),
                            localeTag = cursor.getString(1),
                            kind = kind
                        )
                    )
                }
            }

            // Deduplicates on locale plus text and keeps the first entry. DeepSky names are added
            // before aliases, so an alias equal to a canonical name in the same locale is dropped
            // and the ForeignCanonical entry stays.
            return result.mapValues { (_, terms) ->
                terms.distinctBy { it.localeTag to it.value }
            }
        }

        private fun loadGeometry(db: SQLiteDatabase): Map<Int, AsterismGeometry> {
            val membersByAsterism = mutableMapOf<Int, MutableList<AsterismMemberRow>>()
            // The inner join drops any member whose StarID has no matching row in Stars, before
            // the validation below.
            db.rawQuery(
                """
                SELECT ast.Asterism, ast.StarID, ast.DisplayName, stars.RA, stars.Dec,
                       stars.Vmag, ast.DisplayOrder
                FROM AsterismStars ast
                JOIN Stars stars ON stars.ID = ast.StarID
                ORDER BY ast.Asterism, ast.DisplayOrder
                """.trimIndent(),
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val asterismId = cursor.getInt(0)
                    membersByAsterism.getOrPut(asterismId) { mutableListOf() }.add(
                        AsterismMemberRow(
                            starId = cursor.getInt(1),
                            displayName = cursor.getString(2),
                            rightAscensionRad = cursor.getFloat(3),
                            declinationRad = cursor.getFloat(4),
                            visualMagnitude = cursor.getFloat(5),
                            displayOrder = cursor.getInt(6)
                        )
                    )
                }
            }

            val segmentsByAsterism = mutableMapOf<Int, MutableList<AsterismSegmentRow>>()
            db.rawQuery(
                "SELECT Asterism, SegmentOrder, FromStarID, ToStarID FROM AsterismSegments ORDER BY Asterism, SegmentOrder",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val asterismId = cursor.getInt(0)
                    segmentsByAsterism.getOrPut(asterismId) { mutableListOf() }.add(
                        AsterismSegmentRow(
                            order = cursor.getInt(1),
                            fromStarId = cursor.getInt(2),
                            toStarId = cursor.getInt(3)
                        )
                    )
                }
            }

            // Only asterisms that have members are visited, so segments without members never
            // produce geometry.
            return membersByAsterism.keys.mapNotNull { asterismId ->
                val members = membersByAsterism[asterismId].orEmpty()
                val segments = segmentsByAsterism[asterismId].orEmpty()
                // An asterism is dropped if it has fewer than two members or no segments at all.
                if (members.size < 2 || segments.isEmpty()) return@mapNotNull null
                // Any star listed twice in one asterism causes the whole asterism to be rejected.
                if (members.map { it.starId }.distinct().size != members.size) return@mapNotNull null

                val memberIds = members.map { it.starId }.toSet()
                // Every segment must join two member stars. With members {1, 2, 3}, a segment 3→4
                // drops the asterism.
                if (segments.any { it.fromStarId !in memberIds || it.toStarId !in memberIds }) {
                    return@mapNotNull null
                }

                asterismId to AsterismGeometry(
                    asterismId = asterismId,
                    members = members.sortedBy { it.displayOrder }.map {
                        AsterismMember(
                            starId = it.starId,
                            displayName = it.displayName,
                            rightAscensionRad = it.rightAscensionRad,
                            declinationRad = it.declinationRad,
                            visualMagnitude = it.visualMagnitude,
                            displayOrder = it.displayOrder
                        )
                    },
                    segments = segments.sortedBy { it.order }.map {
                        AsterismSegment(
                            order = it.order,
                            fromStarId = it.fromStarId,
                            toStarId = it.toStarId
                        )
                    }
                )
            }.toMap()
        }

        private const val TAG = "DataBaseAsterismHelper"
    }
}
