/*
 * Looks up observed comet light curves (date and magnitude points) by comet name. It downloads
 * them as one JSON document over OkHttp, keeps the raw body in a file under filesDir and keeps a
 * parsed copy in memory. Gson turns the JSON into the DTO classes, and toCachedPayload turns those
 * into CachedPayload: points sorted and thinned, and comets indexed by normalized designation and
 * alias. getObservedLightCurve runs under a mutex and looks in memory first, then on disk, then on
 * the network. A remote version check runs when nothing is loaded or 12 hours have passed since
 * the last check, and the full download happens only when that version is newer than the one saved
 * in preferences.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData
import com.sollazo.designsystem.component.variablestar.ObservedLightCurvePoint
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.utils.getSafePreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Hilt singleton, so all callers share the in-memory payload, the mutex and the cache file.
 */
@Singleton
class CometObservedLightCurveService @Inject constructor(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    @ApplicationContext private val context: Context,
) {
    companion object {
        private const val PREF_KEY_LAST_CHECK = "Comet_ObservedCurve_LastCheckMs"
        private const val PREF_KEY_VERSION = "Comet_ObservedCurve_Version"
        private const val CACHE_FILE_NAME = "comet/JSON/ObservedLightcurves.json"
        private const val FALLBACK_SOURCE = "Minor Planet Center observations API"
        private const val MIN_POINTS = 12
        private const val MAX_POINTS = 1_600
        /**
         * The shortest gap between remote version checks while a payload is loaded.
         */
        private val CHECK_INTERVAL_MS = 12.hours.inWholeMilliseconds

        /**
         * NFD splits accented letters into a base letter and combining marks, which are then
         * removed, so "Comète" becomes "comete" and "1P/Halley" becomes "1phalley". A name made
         * only of non-Latin letters or punctuation normalizes to an empty string, which callers
         * filter out.
         */
        fun normalizeName(value: String): String =
            Normalizer.normalize(value, Normalizer.Form.NFD)
                .replace("\\p{M}+".toRegex(), "")
                .lowercase(Locale.US)
                .replace("[^a-z0-9]".toRegex(), "")

        /**
         * Returns null when no comet has enough usable points, so a document with no usable comets
         * counts as a failed parse.
         */
        internal fun toCachedPayload(dto: PayloadDto): CachedPayload? {
            val source = dto.source?.takeIf { it.isNotBlank() } ?: FALLBACK_SOURCE
            val comets = dto.comets.mapNotNull { (key, comet) ->
                val points = comet.points
                    .mapNotNull { point ->
                        val jd = point.jd
                        val magnitude = point.magnitude
                        // Points with a missing or NaN/infinite date or magnitude are dropped
                        // before sorting by Julian date.
                        if (jd == null || magnitude == null || !jd.isFinite() || !magnitude.isFinite()) {
                            null
                        } else {
                            ObservedLightCurvePoint(jd = jd, magnitude = magnitude)
                        }
                    }
                    .sortedBy { it.jd }
                    .let { storedPoints ->
                        // Thin long series out to at most MAX_POINTS evenly spaced samples.
                        if (storedPoints.size <= MAX_POINTS) {
                            storedPoints
                        } else {
                            // For 3200 points, step = 3199 / 1599 ≈ 2.0006, so index 0 maps to 0
                            // and index 1599 maps to 3199. The first and last observations are
                            // always kept. Because step is above 1, the rounded indices are all
                            // distinct.
                            val step = (storedPoints.lastIndex).toDouble() / (MAX_POINTS - 1).toDouble()
                            val selection = buildSet {
                                for (index in 0 until MAX_POINTS) {
                                    add((index * step).roundToInt().coerceIn(0, storedPoints.lastIndex))
                                }
                            }.toList().sorted()
                            selection.map { storedPoints[it] }
                        }
                    }

                // This check runs after thinning, so it only removes comets with fewer than 12
                // valid points.
                if (points.size < MIN_POINTS) return@mapNotNull null

                // A comet with a blank or missing designation gets no designation key and can only
                // be found through its aliases.
                val designationAlias = comet.designation
                    ?.takeIf { it.isNotBlank() }
                    ?.let(::normalizeName)

                // The JSON map key, display name, designation and extra aliases all become lookup
                // keys. Keys that normalize to an empty string are removed.
                val aliases = buildSet {
                    add(normalizeName(key))
                    comet.displayName?.let { add(normalizeName(it)) }
                    comet.designation?.let { add(normalizeName(it)) }
                    comet.aliases.forEach { alias -> add(normalizeName(alias)) }
                }.filter { it.isNotBlank() }.toSet()

                val cachedComet = CachedComet(
                    designationAlias = designationAlias,
                    aliases = aliases,
                    data = ObservedLightCurveData(
                        source = source,
                        sourceUrl = comet.sourceUrl?.takeIf { it.isNotBlank() },
                        sourceBand = comet.sourceBand?.takeIf { it.isNotBlank() },
                        points = points,
                    ),
                )
                cachedComet
            }

            if (comets.isEmpty()) return null

            return CachedPayload(
                version = dto.version,
                cometsByDesignation = comets.mapNotNull { comet ->
                    comet.designationAlias?.let { alias -> alias to comet }
                }.toMap(),
                cometsByAlias = comets
                    .flatMap { comet -> comet.aliases.map { alias -> alias to comet } }
                    .fold(LinkedHashMap<String, CachedComet>()) { accumulator, (alias, comet) ->
                        accumulator.putIfAbsent(alias, comet)
                        accumulator
                    },
            )
        }
    }

    private val prefs = context.getSafePreferences()
    private val cacheFile by lazy { File(context.filesDir, CACHE_FILE_NAME) }
    private val mutex = Mutex()

    /**
     * Read outside the mutex only through this field's declaration. All writes happen inside
     * refresh or disk-load calls made under the lock.
     */
    @Volatile
    private var cachedPayload: CachedPayload? = null

    suspend fun getObservedLightCurve(
        targetName: String?,
        commonName: String?,
        scientificName: String?,
    ): ObservedLightCurveData? {
        // Each separated part of targetName is kept whole and also cut before "(". For "C/2023 A3
        // (Tsuchinshan-ATLAS)" this gives "c2023a3tsuchinshanatlas" and "c2023a3", and these keys
        // are tried against designations first.
        val targetKeys = targetName
            ?.takeIf { it.isNotBlank() }
            ?.split(',', ';', '|', '\n', '\t')
            ?.asSequence()
            .orEmpty()
            .flatMap { part ->
                val trimmed = part.trim()
                if (trimmed.isBlank()) {
                    emptySequence()
                } else {
                    sequenceOf(
                        trimmed,
                        trimmed.substringBefore('(').trim(),
                    )
                }
            }
            .mapNotNull { value ->
                normalizeName(value).takeIf { it.isNotBlank() }
            }
            .toSet()
            .orEmpty()
        // The whole targetName is also used as an alias key, together with the common and
        // scientific names.
        val aliasKeys = listOfNotNull(commonName, scientificName, targetName)
            .mapNotNull { normalizeName(it).takeIf { key -> key.isNotBlank() } }
            .toSet()

        // The lock lets only one caller check or download at a time. Concurrent callers wait and
        // then reuse the payload the first one stored.
        return mutex.withLock {
            var payload = cachedPayload
            if (payload == null && cacheFile.exists()) {
                payload = loadPayloadFromDiskIfNeeded()
            }

            // With no saved timestamp the default is 0, so the first call after install always
            // checks the version.
            val lastCheckMs = prefs.getLong(PREF_KEY_LAST_CHECK, 0L)
            val shouldCheckVersion = payload == null ||
                (System.currentTimeMillis() - lastCheckMs) >= CHECK_INTERVAL_MS

            if (shouldCheckVersion) {
                // If the refresh returns nothing, the payload already loaded stays in use.
                payload = refreshPayload(payload) ?: payload
            }

            val lightCurve = payload?.findLightCurve(targetKeys, aliasKeys)
            // A forced download is skipped when a check already ran during this call or when
            // nothing is loaded, so one lookup makes at most one extra download.
            if (lightCurve != null || shouldCheckVersion || payload == null) {
                lightCurve
            } else {
                // Cached data has no match: force a fresh download once.
                (refreshPayload(payload, force = true) ?: payload).findLightCurve(targetKeys, aliasKeys)
            }
        }
    }

    /**
     * Gson errors are logged and turned into null, so invalid JSON and a document with no usable
     * comets look the same to callers.
     */
    internal fun parsePayload(json: String): CachedPayload? =
        try {
            gson.fromJson(json, PayloadDto::class.java)?.let { toCachedPayload(it) }
        } catch (e: Exception) {
            Timber.tag("CometObservedLightCurveService").e(e, "Comet observed light curve payload parse error")
            null
        }

    private suspend fun loadPayloadFromDiskIfNeeded(): CachedPayload? = withContext(Dispatchers.IO) {
        try {
            // The parse result, even null, replaces the in-memory payload.
            parsePayload(cacheFile.readText()).also { cachedPayload = it }
        } catch (e: Exception) {
            Timber.tag("CometObservedLightCurveService").e(e, "Failed to read comet observed light curve cache")
            null
        }
    }

    private suspend fun refreshPayload(
        currentPayload: CachedPayload?,
        force: Boolean = false,
    ): CachedPayload? {
        // The check time is saved before any network call, so a failed check still waits a full
        // interval before the next one, unless no payload is loaded.
        val checkedAtMs = System.currentTimeMillis()
        prefs.createEditor()
            .putLong(PREF_KEY_LAST_CHECK, checkedAtMs)
            .apply()

        val remoteVersion = fetchRemoteVersion()
        val localVersion = prefs.getLong(PREF_KEY_VERSION, 0L)
        // A missing remote version, for example after a network error, counts as not newer. The
        // download is then skipped when a payload and its cache file exist.
        if (currentPayload != null && cacheFile.exists() && !force && (remoteVersion == null || remoteVersion <= localVersion)) {
            return currentPayload
        }

        // When the download fails, the payload passed in is returned unchanged and the saved
        // version stays as it was.
        val downloadedPayload = downloadPayload() ?: return currentPayload
        // The stored version comes from the remote endpoint, then from the payload's own version,
        // then from the check time.
        val resolvedVersion = remoteVersion ?: downloadedPayload.version ?: checkedAtMs
        prefs.createEditor()
            .putLong(PREF_KEY_VERSION, resolvedVersion)
            .apply()
        return CachedPayload(
            version = resolvedVersion,
            cometsByDesignation = downloadedPayload.cometsByDesignation,
            cometsByAlias = downloadedPayload.cometsByAlias,
        )
            .also { cachedPayload = it }
    }

    /**
     * Returns null on HTTP errors, an empty body, bad JSON or a version that is zero or negative.
     */
    private suspend fun fetchRemoteVersion(): Long? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(ApiConfig.Endpoints.COMET_LIGHTCURVES_VERSION_URL)
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("CometObservedLightCurveService").w("Version check failed: HTTP ${response.code}")
                    return@withContext null
                }
                val body = response.body!!.string()
                if (body.isBlank()) return@withContext null
                val payload = gson.fromJson(body, VersionDto::class.java) ?: return@withContext null
                payload.version?.takeIf { it > 0L }
            }
        } catch (e: Exception) {
            Timber.tag("CometObservedLightCurveService").w(e, "Failed to fetch comet observed light curve version")
            null
        }
    }

    /**
     * The body is written to disk only after it parses into a usable payload, so a bad download
     * never replaces the cache file.
     */
    private suspend fun downloadPayload(): CachedPayload? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(ApiConfig.Endpoints.COMET_LIGHTCURVES_URL)
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("CometObservedLightCurveService").w(
                        "Comet observed light curve download failed: HTTP ${response.code}"
                    )
                    return@withContext null
                }
                val body = response.body!!.string()
                if (body.isBlank()) {
                    Timber.tag("CometObservedLightCurveService").w("Comet observed light curve payload is empty")
                    return@withContext null
                }
                val payload = parsePayload(body) ?: run {
                    Timber.tag("CometObservedLightCurveService").w("Comet observed light curve payload parse returned null")
                    return@withContext null
                }
                cacheFile.parentFile?.mkdirs()
                cacheFile.writeText(body)
                payload
            }
        } catch (e: Exception) {
            Timber.tag("CometObservedLightCurveService").e(e, "Failed to download comet observed light curve payload")
            null
        }
    }

    internal data class CachedPayload(
        val version: Long?,
        val cometsByDesignation: Map<String, CachedComet>,
        val cometsByAlias: Map<String, CachedComet>,
    ) {
        /**
         * Designation matches take priority over alias matches. Inside each set, the first key in
         * iteration order that matches decides the result.
         */
        fun findLightCurve(
            targetKeys: Set<String>,
            aliasKeys: Set<String>,
        ): ObservedLightCurveData? {
            targetKeys.firstNotNullOfOrNull { key -> cometsByDesignation[key]?.data }?.let { return it }
            aliasKeys.firstNotNullOfOrNull { key -> cometsByAlias[key]?.data }?.let { return it }
            return null
        }
    }

    /**
     * designationAlias and aliases are the normalized keys that point to this comet in the two
     * maps of CachedPayload.
     */
    internal data class CachedComet(
        val designationAlias: String?,
        val aliases: Set<String>,
        val data: ObservedLightCurveData,
    )

    /**
     * The Gson model of the downloaded document. Comets are keyed by name, and missing fields fall
     * back to null or empty values.
     */
    internal data class PayloadDto(
        @SerializedName("version") val version: Long? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("comets") val comets: Map<String, CometDto> = emptyMap(),
    )

    internal data class CometDto(
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("designation") val designation: String? = null,
        @SerializedName("aliases") val aliases: List<String> = emptyList(),
        @SerializedName("source_url") val sourceUrl: String? = null,
        @SerializedName("source_band") val sourceBand: String? = null,
        @SerializedName("points") val points: List<PointDto> = emptyList(),
    )

    /**
     * Either field may be absent. toCachedPayload drops such points.
     */
    internal data class PointDto(
        @SerializedName("jd") val jd: Double? = null,
        @SerializedName("mag") val magnitude: Float? = null,
    )

    /**
     * The body returned by the version endpoint.
     */
    internal data class VersionDto(
        @SerializedName("version") val version: Long? = null,
    )
}
