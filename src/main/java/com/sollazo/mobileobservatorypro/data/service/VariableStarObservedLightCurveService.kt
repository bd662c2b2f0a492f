/*
 * Looks up an observed light curve for a variable star from a JSON catalogue that is downloaded
 * over HTTP and cached both as a file in app storage and in memory. getObservedLightCurve takes a
 * mutex, loads the disk copy if memory is empty, and decides whether to call refreshPayload.
 * refreshPayload checks a remote version number against one kept in preferences and downloads the
 * catalogue when needed. The result is matched first by HD number and then by normalized aliases,
 * and it is returned only when its magnitudes fit the caller's reference range. The parsing and
 * matching helpers live in the companion object.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData
import com.sollazo.designsystem.component.variablestar.ObservedLightCurvePoint
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import com.sollazo.mobileobservatorypro.utils.getSafePreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

@Singleton
class VariableStarObservedLightCurveService @Inject constructor(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    @ApplicationContext private val context: Context
) {
    /**
     * Holds the time of the last check and the stored catalogue version, both read and written
     * under fixed keys in refreshPayload and getObservedLightCurve.
     */
    private val prefs: SafeSharedPreferences = context.getSafePreferences()
    /**
     * Lazy, so the file path is not built until the first lookup. It holds the raw JSON body
     * exactly as downloaded.
     */
    private val cacheFile by lazy {
        File(context.filesDir, CacheConfig.VARIABLE_STAR_OBSERVED_LIGHTCURVE_CACHE_FILENAME)
    }

    /**
     * Makes each lookup, with its disk load and refresh, run one at a time, so two callers cannot
     * download or overwrite the cache at once.
     */
    private val mutex = Mutex()
    /**
     * Written by refreshPayload and loadPayloadFromDisk and read at the start of each locked
     * lookup. Volatile makes the latest write visible across the threads that coroutines resume
     * on.
     */
    @Volatile
    private var cachedPayload: CachedPayload? = null

    suspend fun getObservedLightCurve(
        star: VariableStarDetails?,
        aliases: List<String>,
        referenceMagnitudeRange: ClosedFloatingPointRange<Float>? = null
    ): ObservedLightCurveData? {
        // Builds the lookup keys: the star name first, then the aliases, each normalized. Blank
        // results are dropped and toSet removes duplicates but keeps this order, which
        // findLightCurve follows when it tries aliases.
        val aliasNorms = buildList {
            star?.name?.let { add(it) }
            addAll(aliases)
        }
            .map { normalizeName(it) }
            .filter { it.isNotBlank() }
            .toSet()
        val hd = star?.hd
        val referenceRangeStart = referenceMagnitudeRange?.start
        val referenceRangeEnd = referenceMagnitudeRange?.endInclusive
        return mutex.withLock {
            var payload = cachedPayload
            if (payload == null && cacheFile.exists()) {
                payload = withContext(Dispatchers.IO) { loadPayloadFromDisk() }
            }

            // Backoff skips the network when a payload exists, the last check was under 12 hours
            // ago, and the payload has no AAVSO-sourced or infrared stars. Such stars make
            // refreshPayload refresh anyway, so backoff does not apply to them.
            val shouldBackoff = payload != null &&
                (System.currentTimeMillis() - prefs.getLong(
                    "VariableStar_ObservedCurve_LastCheckMs",
                    0L
                )) < (12 * 60 * 60 * 1000L) &&
                !payload.hasAavsoStars()
                      && !payload.hasInfraredStars()

            if (!shouldBackoff) {
                // refreshPayload returns null only when it was given null and the download failed.
                // In that case the current value is kept.
                payload = refreshPayload(payload, force = false) ?: payload
            }

            val cached = payload
            val result = cached?.findLightCurve(hd, aliasNorms)
            // A hit whose magnitudes fall far outside the reference range counts as a miss.
            if (
                result != null &&
                matchesMagnitudeRange(result, referenceRangeStart, referenceRangeEnd)
            ) {
                result
            } else if (shouldBackoff && cached != null) {
                // During backoff a miss or range mismatch gets one forced download before giving
                // up, in case the cached catalogue is stale. The cached payload is used again if
                // the download fails.
                val refreshed = refreshPayload(cached, force = true)
                (refreshed ?: cached).findLightCurve(hd, aliasNorms)
                    ?.takeIf { matchesMagnitudeRange(it, referenceRangeStart, referenceRangeEnd) }
            } else {
                null
            }
        }
    }

    /**
     * Shared by the download and disk paths. Any exception from Gson or from the conversion is
     * logged and turned into null, so callers only test for null.
     */
    internal fun parsePayload(json: String): CachedPayload? {
        return try {
            val payload = gson.fromJson(json, PayloadDto::class.java) ?: return null
            payload.toCachedPayload()
        } catch (e: Exception) {
            Timber.tag("VariableStarObservedLightCurveService").e(e, "Observed light curve payload parse error")
            null
        }
    }

    private suspend fun refreshPayload(
        currentPayload: CachedPayload?,
        force: Boolean
    ): CachedPayload? {
        val now = System.currentTimeMillis()
        // The check time is saved before any network call, so a failed check still starts the
        // 12-hour backoff window.
        prefs.createEditor()
            .putLong("VariableStar_ObservedCurve_LastCheckMs", now)
            .apply()

        val remoteVersion = withContext(Dispatchers.IO) { fetchRemoteVersion() }
        val localVersion = prefs.getLong("VariableStar_ObservedCurve_Version", 0L)
        // Any AAVSO-sourced or infrared star in the current payload forces a download whatever the
        // versions say.
        val needsUnifiedUpgrade = currentPayload?.hasAavsoStars() == true ||
            currentPayload?.hasInfraredStars() == true

        // An unknown remote version does not trigger a download by itself. A refresh then needs
        // force, a missing file, no payload, or the condition above.
        val shouldRefresh = needsUnifiedUpgrade ||
            force ||
            !cacheFile.exists() ||
            currentPayload == null ||
            (remoteVersion != null && remoteVersion > localVersion)

        if (!shouldRefresh) {
            return currentPayload
        }

        // On download failure the old payload is returned unchanged, and the stored version is not
        // touched.
        val refreshed = withContext(Dispatchers.IO) { downloadPayload() } ?: return currentPayload
        // Version falls back from the remote number to the payload's own version, and then to the
        // current time in milliseconds.
        val newVersion = remoteVersion ?: refreshed.version ?: now
        prefs.createEditor().putLong("VariableStar_ObservedCurve_Version", newVersion).apply()
        val result = CachedPayload(
            version = newVersion,
            starsByHd = refreshed.starsByHd,
            starsByAlias = refreshed.starsByAlias
        )
        // Only a successful download replaces the in-memory payload.
        cachedPayload = result
        return result
    }

    private fun downloadPayload(): CachedPayload? {
        return try {
            val request = Request.Builder()
                .url(ApiConfig.Endpoints.VARIABLE_STAR_LIGHTCURVES_URL)
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("VariableStarObservedLightCurveService")
                        .w("Observed light curve download failed: HTTP ${response.code}")
                    return null
                }
                // The raw body is kept as text because it is both parsed and written to the cache
                // file.
                val body = response.body!!.string()
                if (body.isBlank()) {
                    Timber.tag("VariableStarObservedLightCurveService").w("Observed light curve payload is empty")
                    return null
                }
                val parsed = parsePayload(body) ?: run {
                    Timber.tag("VariableStarObservedLightCurveService")
                        .w("Observed light curve payload parse returned null")
                    return null
                }
                cacheFile.parentFile?.mkdirs()
                // The file is written only after the body parsed into at least one star, so the
                // disk cache always holds JSON that parsePayload accepted.
                cacheFile.writeText(body)
                parsed
            }
        } catch (e: Exception) {
            Timber.tag("VariableStarObservedLightCurveService").e(e, "Failed to download observed light curve payload")
            null
        }
    }

    private fun fetchRemoteVersion(): Long? {
        return try {
            val request = Request.Builder()
                .url(ApiConfig.Endpoints.VARIABLE_STAR_LIGHTCURVES_VERSION_URL)
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("VariableStarObservedLightCurveService").w("Version check failed: HTTP ${response.code}")
                    return null
                }
                val body = response.body!!.string()
                if (body.isBlank()) return null
                val dto = gson.fromJson(body, VersionDto::class.java)
                // Zero or negative versions are treated as unknown (null), so they never count as
                // newer than the local version.
                dto?.version?.takeIf { it > 0 }
            }
        } catch (e: Exception) {
            Timber.tag("VariableStarObservedLightCurveService").w(e, "Failed to fetch observed light curve version")
            null
        }
    }

    private fun loadPayloadFromDisk(): CachedPayload? {
        return try {
            val json = cacheFile.readText()
            // Also sets the in-memory payload, even to null when the file cannot be parsed.
            parsePayload(json).also { cachedPayload = it }
        } catch (e: Exception) {
            Timber.tag("VariableStarObservedLightCurveService").e(e, "Failed to read observed light curve cache")
            null
        }
    }

    /**
     * Two indexes over the same CachedStar objects: one by HD number and one by each normalized
     * alias.
     */
    internal data class CachedPayload(
        val version: Long?,
        val starsByHd: Map<Int, CachedStar>,
        val starsByAlias: Map<String, CachedStar>
    ) {
        fun hasInfraredStars(): Boolean =
            starsByAlias.values.any { it.data.isInfrared() }

        fun hasAavsoStars(): Boolean =
            starsByAlias.values.any { it.data.source.contains("aavso", ignoreCase = true) }

        /**
         * HD is tried first and aliases second, and in both cases infrared curves are skipped.
         * Aliases are tried in the set's order and the first non-infrared hit wins.
         */
        fun findLightCurve(hd: Int?, aliasNorms: Set<String>): ObservedLightCurveData? {
            val withHdMatch = hd?.let { starsByHd[it] }?.takeUnless { it.data.isInfrared() }
            if (withHdMatch != null) return withHdMatch.data
            return aliasNorms.firstNotNullOfOrNull { alias ->
                starsByAlias[alias]?.takeUnless { it.data.isInfrared() }
            }?.data
        }
    }

    internal data class CachedStar(
        val hd: Int?,
        val aliases: Set<String>,
        val data: ObservedLightCurveData
    )

    /**
     * Top-level JSON: an optional version and source, and a map from star key to its entry.
     */
    internal data class PayloadDto(
        @SerializedName("version") val version: Long? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("stars") val stars: Map<String, StarDto> = emptyMap()
    )

    /**
     * One star entry. Keys map to the snake_case JSON names shown.
     */
    internal data class StarDto(
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("aliases") val aliases: List<String> = emptyList(),
        @SerializedName("hd") val hd: Int? = null,
        @SerializedName("source_url") val sourceUrl: String? = null,
        @SerializedName("source_band") val sourceBand: String? = null,
        @SerializedName("points") val points: List<PointDto> = emptyList()
    )

    internal data class PointDto(
        @SerializedName("jd") val jd: Double? = null,
        @SerializedName("mag") val magnitude: Float? = null
    )

    internal data class VersionDto(
        @SerializedName("version") val version: Long? = null
    )
    private companion object {
        /**
         * Matches w1 to w4 as whole words, such as the band label "w2".
         */
        private val BAND_PATTERN = Regex("""\bw[1-4]\b""")

        fun matchesMagnitudeRange(
            data: ObservedLightCurveData,
            referenceRangeStart: Float?,
            referenceRangeEnd: Float?
        ): Boolean {
            // Without a usable reference range every curve is accepted.
            if (
                referenceRangeStart == null ||
                referenceRangeEnd == null ||
                !referenceRangeStart.isFinite() ||
                !referenceRangeEnd.isFinite()
            ) {
                return true
            }

            val sortedMagnitudes = data.points
                .map { it.magnitude }
                .filter { it.isFinite() }
                .sorted()
            // Fewer than 12 finite magnitudes is treated as too little data to compare, so the
            // curve is rejected.
            if (sortedMagnitudes.size < 12) return false

            // The bounds are sorted so a range given in reverse order still works.
            val minReference = minOf(referenceRangeStart, referenceRangeEnd)
            val maxReference = maxOf(referenceRangeStart, referenceRangeEnd)
            val p05 = percentile(0.05f, sortedMagnitudes)
            val p50 = percentile(0.50f, sortedMagnitudes)
            val p95 = percentile(0.95f, sortedMagnitudes)
            val safety = 1.5f

            // Example: reference 8 to 10 gives a window of 6.5 to 11.5. The median must lie inside
            // it, the 95th percentile must not fall below 6.5, and the 5th percentile must not
            // rise above 11.5.
            return when {
                p50 < minReference - safety -> false
                p50 > maxReference + safety -> false
                p95 < minReference - safety -> false
                p05 > maxReference + safety -> false
                else -> true
            }
        }

        /**
         * Returns 0 for an empty list. Example: 12 values, fraction 0.05, gives position 0.55, so
         * the result is sorted[0] plus 0.55 times (sorted[1] minus sorted[0]). Fraction 0.5 gives
         * position 5.5, between indices 5 and 6.
         */
        fun percentile(fraction: Float, sorted: List<Float>): Float {
            if (sorted.isEmpty()) return 0f
            if (sorted.size == 1) return sorted.first()
            val clamped = fraction.coerceIn(0f, 1f)
            val position = (clamped * (sorted.lastIndex)).toDouble()
            val lo = floor(position).toInt().coerceIn(0, sorted.lastIndex)
            val hi = ceil(position).toInt().coerceIn(0, sorted.lastIndex)
            if (lo == hi) return sorted[lo]
            val t = (position - lo).toFloat()
            // Linear interpolation between the two neighbouring values
            return (sorted[hi] - sorted[lo]) * t + sorted[lo]
        }

        fun PayloadDto.toCachedPayload(): CachedPayload? {
            // A missing or blank source is replaced by a fixed default label.
            val source = source?.takeIf { it.isNotBlank() } ?: "ASAS-SN Sky Patrol"
            // The abs checks drop NaN and infinite values, because NaN fails every comparison and
            // infinity exceeds MAX_VALUE. Points with a null JD or magnitude are dropped too, and
            // the rest are sorted by JD.
            val stars = stars.mapNotNull { (key, dto) ->
                val points = dto.points
                    .mapNotNull { pointDto ->
                        val jd = pointDto.jd?.takeIf { jd ->
                            abs(jd) <= Double.MAX_VALUE
                        } ?: return@mapNotNull null
                        val magnitude = pointDto.magnitude?.takeIf { magnitude ->
                            abs(magnitude) <= Float.MAX_VALUE
                        } ?: return@mapNotNull null
                        ObservedLightCurvePoint(
                            jd = jd,
                            magnitude = magnitude
                        )
                    }
                    .sortedBy { it.jd }
                // Stars with fewer than 12 valid points are dropped, the same minimum that
                // matchesMagnitudeRange requires.
                if (points.size < 12) {
                    return@mapNotNull null
                }

                val aliases = buildSet {
                    add(normalizeName(key))
                    dto.displayName?.let { add(normalizeName(it)) }
                    dto.aliases.forEach { add(normalizeName(it)) }
                    // HD 1234 adds both "hd1234" and "1234" as aliases, so either form of the name
                    // finds the star.
                    dto.hd?.let {
                        add(normalizeName("HD$it"))
                        add(normalizeName(it.toString()))
                    }
                }
                    .filter { it.isNotBlank() }
                    .toSet()

                val sourceUrl = dto.sourceUrl?.takeIf { it.isNotBlank() }
                val sourceBand = dto.sourceBand?.takeIf { it.isNotBlank() }
                // Downsample long curves to at most 1600 evenly spaced points
                val compactPoints = if (points.size > 1600) {
                    // Example: 3200 points gives a step of 3199/1599, about 2.0006, so the indices
                    // run from 0 to 3199. The set drops any repeated index and the sort restores
                    // time order.
                    val step = (points.size - 1).toDouble() / 1599.0
                    val indices = linkedSetOf<Int>()
                    for (i in 0 until 1600) {
                        indices.add((i * step).roundToInt().coerceIn(0, points.lastIndex))
                    }
                    indices.sorted().map { points[it] }
                } else {
                    points
                }
                CachedStar(
                    hd = dto.hd,
                    aliases = aliases,
                    data = ObservedLightCurveData(
                        source = source,
                        sourceUrl = sourceUrl,
                        sourceBand = sourceBand,
                        points = compactPoints
                    )
                )
            }
            // A catalogue with no usable star parses to null, which the download and disk paths
            // treat as failure.
            if (stars.isEmpty()) return null
            return CachedPayload(
                version = version,
                starsByHd = stars.mapNotNull { star ->
                    val hd = star.hd ?: return@mapNotNull null
                    hd to star
                }.toMap(),
                starsByAlias = buildMap {
                    // putIfAbsent gives a shared alias to the first star that claims it, in the
                    // order of the stars map.
                    stars.forEach { star ->
                        star.aliases.forEach { alias ->
                            putIfAbsent(alias, star)
                        }
                    }
                }
            )
        }

        /**
         * Strips accents by decomposing the text (NFD) and removing the marks, then lowercases it
         * and keeps only a-z and 0-9. Example: "Étoile-1" becomes "etoile1".
         */
        fun normalizeName(raw: String): String {
            val normalized = Normalizer.normalize(raw, Normalizer.Form.NFD)
                .replace("\\p{M}+".toRegex(), "")
                .lowercase(Locale.US)
            return normalized.replace("[^a-z0-9]".toRegex(), "")
        }

        /**
         * Lowercases the source, band and URL and joins them into one string, which is then
         * searched for infrared keywords.
         */
        fun ObservedLightCurveData.isInfrared(): Boolean {
            val searchable = buildString {
                append(source.lowercase(Locale.US))
                append(' ')
                sourceBand?.let {
                    append(it.lowercase(Locale.US))
                    append(' ')
                }
                sourceUrl?.let {
                    append(it.lowercase(Locale.US))
                }
            }
            // The "um" pattern matches a micron unit after a digit or as a whole word, so "3.4um"
            // and "12 um" both count as infrared.
            return searchable.contains("infrared") ||
                searchable.contains("irsa") ||
                searchable.contains("wise") ||
                searchable.contains("2mass") ||
                BAND_PATTERN.containsMatchIn(searchable) ||
                Regex("""(\d|\b)um\b""").containsMatchIn(searchable) || // Search for "um" as a unit or whole word
                searchable.contains("µm")    // Search for "µm" in the string
        }

    }

}
