/*
 * Fetches a light-pollution estimate for a coordinate from an HTTP backend and turns its JSON
 * reply into a SkyQualityLookupResult. estimateSkyQuality runs on the IO dispatcher, builds the
 * query with buildUrl, executes the call synchronously and hands any non-blank body to
 * parseResponse, which deserialises it with Gson into the private response classes. Bortle classes
 * are computed locally from zenith brightness through SkyQualityBortleClassifier, and missing
 * source metadata falls back to the companion constants. An HTTP error, blank body, thrown
 * exception or missing required field yields Unavailable rather than an exception.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sollazo.core.domain.model.CompassDirection
import com.sollazo.core.domain.model.SkyQualityBortleClassifier
import com.sollazo.core.domain.model.SkyQualityDirectionalImprovement
import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualitySource
import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis
import com.sollazo.core.domain.model.SkyQualitySurroundingsPattern
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * endpointUrl and clock are injectable; clock alone supplies estimatedAtMillis, so a fixed lambda
 * gives a fixed timestamp.
 */
internal class SkyQualityRemoteLookup(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    private val endpointUrl: String = "https://observatory.example/light_pollution.php",
    private val clock: () -> Long = System::currentTimeMillis,
) : RemoteSkyQualityLookup {
    /**
     * OkHttp's execute blocks the thread, which is why the whole body is moved to Dispatchers.IO;
     * Available is produced only by parseResponse.
     */
    override suspend fun estimateSkyQuality(
        latitude: Double,
        longitude: Double,
    ): SkyQualityLookupResult = withContext(Dispatchers.IO) {
        // runCatching covers URL building, the network call and JSON parsing, so a malformed
        // endpoint, an IOException or a JsonSyntaxException all reach getOrElse, which logs and
        // returns LOOKUP_FAILED.
        runCatching {
            val request = Request.Builder()
                .url(buildUrl(latitude, longitude))
                .build()
            // use is inline and closes the response in a finally block, so it still closes when
            // return@withContext leaves the lambda early.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("SkyQualityRemoteLookup").w(
                        "Sky-quality backend returned HTTP %d",
                        response.code,
                    )
                    // Any status outside 200..299 is not parsed; only the code is logged.
                    return@withContext SkyQualityLookupResult.Unavailable(
                        reason = SkyQualityUnavailableReason.LOOKUP_FAILED,
                    )
                }

                // string() reads the whole body into memory and a response body can be read only
                // once, so the text is kept here for parseResponse.
                val body = response.body!!.string()
                // Gson yields null for empty input, and a whitespace-only body would fail the same
                // way, so both are rejected before parsing.
                if (body.isBlank()) {
                    Timber.tag("SkyQualityRemoteLookup")
                        .w("Sky-quality backend returned an empty body")
                    return@withContext SkyQualityLookupResult.Unavailable(
                        reason = SkyQualityUnavailableReason.LOOKUP_FAILED,
                    )
                }
                // This result becomes the value of use and then of runCatching, and getOrElse
                // passes it through unchanged.
                parseResponse(body)
            }
        }.getOrElse { throwable ->
            Timber.tag("SkyQualityRemoteLookup")
                .e(throwable, "Sky-quality backend lookup failed")
            SkyQualityLookupResult.Unavailable(
                reason = SkyQualityUnavailableReason.LOOKUP_FAILED,
            )
        }
    }

    /**
     * HttpUrl's builder percent-encodes each value; latitude 48.2 and longitude 16.37 append
     * action=lookup, year=ACTIVE_SOURCE_YEAR, lat=48.2 and lon=16.37 to the endpoint.
     */
    private fun buildUrl(latitude: Double, longitude: Double): HttpUrl =
        endpointUrl.toHttpUrl().newBuilder()
            .addQueryParameter("action", "lookup")
            .addQueryParameter("year", ACTIVE_SOURCE_YEAR.toString())
            .addQueryParameter("lat", latitude.toString())
            .addQueryParameter("lon", longitude.toString())
            .build()

    /**
     * Checks run in order: parse, success, available, then the four required estimate fields; the
     * first that fails returns Unavailable, and only surroundingsAnalysis may be absent or
     * incomplete without failing the lookup.
     */
    private fun parseResponse(body: String): SkyQualityLookupResult {
        // Every LookupResponse field has a default, so Kotlin emits a no-arg constructor and keys
        // absent from the JSON keep their defaults; a reply without success therefore reads as
        // false.
        val response =
            gson.fromJson(body, LookupResponse::class.java)
                ?: return SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.LOOKUP_FAILED)
        if (!response.success) {
            return SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.LOOKUP_FAILED)
        }
        // Only the exact reason string outside_atlas_coverage maps to OUT_OF_BOUNDS; any other or
        // null reason becomes LOOKUP_FAILED.
        if (!response.available) {
            return SkyQualityLookupResult.Unavailable(
                if (response.reason == "outside_atlas_coverage") {
                    SkyQualityUnavailableReason.OUT_OF_BOUNDS
                } else {
                    SkyQualityUnavailableReason.LOOKUP_FAILED
                },
            )
        }

        // A null estimate, lpZone, lpIndex or zenith brightness each makes the whole result
        // LOOKUP_FAILED.
        val estimate =
            response.estimate
                ?: return SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.LOOKUP_FAILED)
        val lpZone =
            estimate.lpZone
                ?: return SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.LOOKUP_FAILED)
        val lpIndex =
            estimate.lpIndex
                ?: return SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.LOOKUP_FAILED)
        val zenith =
            estimate.zenithBrightnessMpsas
                ?: return SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.LOOKUP_FAILED)
        // The suggested class, likely range and mapping version of the estimate all come from this
        // local classification of the zenith brightness.
        val derivedClassification = SkyQualityBortleClassifier.classify(zenith)
        val sourceResponse = estimate.source
        // sourceYear feeds both datasetYear and the fallback version; with neither source year nor
        // datasetVersion in the reply, the version becomes sample-ACTIVE_SOURCE_YEAR-mo-v1.
        val sourceYear = sourceResponse?.sourceYear ?: ACTIVE_SOURCE_YEAR
        val source =
            SkyQualitySource(
                providerName = sourceResponse?.providerName ?: ACTIVE_PROVIDER_NAME,
                datasetYear = sourceYear,
                datasetVersion = response.datasetVersion ?: "sample-$sourceYear-mo-v1",
                sourceUrl = sourceResponse?.sourceUrl ?: ACTIVE_PROVIDER_URL,
                caveatUrl = sourceResponse?.bortleCaveatUrl ?: ACTIVE_BORTLE_CAVEAT_URL,
            )
        // The surroundings analysis is optional: a missing local zenith, an unrecognised pattern,
        // or a missing datasetYear, datasetVersion or computedAtMillis returns null from let,
        // dropping only that analysis while the estimate stays Available.
        val estimateModel =
            SkyQualityEstimate(
                lpZone = lpZone,
                lpIndex = lpIndex,
                zenithBrightnessMpsas = zenith,
                suggestedBortleClass = derivedClassification.suggestedBortleClass,
                likelyBortleMin = derivedClassification.likelyBortleMin,
                likelyBortleMax = derivedClassification.likelyBortleMax,
                bortleMappingVersion = derivedClassification.mappingVersion,
                source = source,
                estimatedAtMillis = clock(),
                surroundingsAnalysis =
                    estimate.surroundingsAnalysis?.let { analysis ->
                        val localZenith =
                            analysis.localZenithBrightnessMpsas ?: return@let null
                        // This locally derived class, not the reply's, is passed to both
                        // improvements so their gains are measured against it.
                        val localClass =
                            SkyQualityBortleClassifier.classify(localZenith).suggestedBortleClass
                        val pattern =
                            analysis.pattern?.let { rawPattern ->
                                SkyQualitySurroundingsPattern.entries.firstOrNull {
                                    // Matching is by exact, case-sensitive enum name; an unknown
                                    // pattern string discards the whole analysis, not just the
                                    // pattern.
                                    it.name == rawPattern
                                }
                            } ?: return@let null
                        val datasetYear =
                            analysis.datasetYear ?: return@let null
                        val datasetVersion =
                            analysis.datasetVersion ?: return@let null
                        val computedAtMillis =
                            analysis.computedAtMillis ?: return@let null
                        // hasWaterOnlyDarkerCandidates defaults to false when absent, whereas the
                        // fields checked above void the analysis.
                        SkyQualitySurroundingsAnalysis(
                            localBortleClass = localClass,
                            localZenithBrightnessMpsas = localZenith,
                            nearestSignificantImprovement =
                                analysis.nearestSignificantImprovement?.toDirectionalImprovement(
                                    localBortleClass = localClass,
                                    localZenithBrightnessMpsas = localZenith,
                                ),
                            bestImprovement =
                                analysis.bestImprovement?.toDirectionalImprovement(
                                    localBortleClass = localClass,
                                    localZenithBrightnessMpsas = localZenith,
                                ),
                            brightestDirections =
                                parseDirections(analysis.brightestDirections),
                            darkerDirections =
                                parseDirections(analysis.darkerDirections),
                            pattern = pattern,
                            datasetYear = datasetYear,
                            datasetVersion = datasetVersion,
                            computedAtMillis = computedAtMillis,
                            hasWaterOnlyDarkerCandidates =
                                analysis.hasWaterOnlyDarkerCandidates ?: false,
                        ).let { normalized ->
                            // Keep only improvements within 40 km.
                            normalized.copy(
                                nearestSignificantImprovement =
                                    normalized.nearestSignificantImprovement
                                        ?.takeIf {
                                            // The bound is inclusive: 40 km is kept and 41 km
                                            // becomes null; the direction lists are not filtered
                                            // by distance.
                                            it.distanceKm <= 40
                                        },
                                bestImprovement =
                                    normalized.bestImprovement
                                        ?.takeIf {
                                            it.distanceKm <= 40
                                        },
                            )
                        }
                    },
            )
        return SkyQualityLookupResult.Available(estimateModel)
    }

    /**
     * Gson maps by the SerializedName values, so renaming a Kotlin property does not change the
     * JSON keys it reads.
     */
    private data class LookupResponse(
        @SerializedName("success") val success: Boolean = false,
        @SerializedName("available") val available: Boolean = false,
        @SerializedName("reason") val reason: String? = null,
        @SerializedName("datasetVersion") val datasetVersion: String? = null,
        @SerializedName("estimate") val estimate: EstimateResponse? = null,
    )

    /**
     * Every field is nullable; parseResponse decides which absent keys fail the lookup.
     */
    private data class EstimateResponse(
        @SerializedName("lpZone") val lpZone: String? = null,
        @SerializedName("lpIndex") val lpIndex: Double? = null,
        @SerializedName("zenithBrightnessMpsas") val zenithBrightnessMpsas: Double? = null,
        @SerializedName("suggestedBortleClass") val suggestedBortleClass: Int? = null,
        @SerializedName("likelyBortleMin") val likelyBortleMin: Int? = null,
        @SerializedName("likelyBortleMax") val likelyBortleMax: Int? = null,
        @SerializedName("bortleMappingVersion") val bortleMappingVersion: Int? = null,
        @SerializedName("source") val source: SourceResponse? = null,
        @SerializedName("surroundingsAnalysis") val surroundingsAnalysis: SurroundingsAnalysisResponse? = null,
    )

    /**
     * parseResponse replaces each null field here with the matching ACTIVE_ constant.
     */
    private data class SourceResponse(
        @SerializedName("providerName") val providerName: String? = null,
        @SerializedName("sourceUrl") val sourceUrl: String? = null,
        @SerializedName("bortleCaveatUrl") val bortleCaveatUrl: String? = null,
        @SerializedName("sourceYear") val sourceYear: Int? = null,
    )

    /**
     * A usable analysis needs localZenithBrightnessMpsas, pattern, datasetYear, datasetVersion and
     * computedAtMillis; the other fields may be null.
     */
    private data class SurroundingsAnalysisResponse(
        @SerializedName("localBortleClass") val localBortleClass: Int? = null,
        @SerializedName("localZenithBrightnessMpsas") val localZenithBrightnessMpsas: Double? = null,
        @SerializedName("nearestSignificantImprovement") val nearestSignificantImprovement: DirectionalImprovementResponse? = null,
        @SerializedName("bestImprovement") val bestImprovement: DirectionalImprovementResponse? = null,
        @SerializedName("brightestDirections") val brightestDirections: List<String>? = null,
        @SerializedName("darkerDirections") val darkerDirections: List<String>? = null,
        @SerializedName("pattern") val pattern: String? = null,
        @SerializedName("hasWaterOnlyDarkerCandidates") val hasWaterOnlyDarkerCandidates: Boolean? = null,
        @SerializedName("datasetYear") val datasetYear: Int? = null,
        @SerializedName("datasetVersion") val datasetVersion: String? = null,
        @SerializedName("computedAtMillis") val computedAtMillis: Long? = null,
    )

    /**
     * Converted by toDirectionalImprovement, which needs direction, distanceKm and
     * targetZenithBrightnessMpsas and derives the target class and gains itself.
     */
    private data class DirectionalImprovementResponse(
        @SerializedName("direction") val direction: String? = null,
        @SerializedName("distanceKm") val distanceKm: Int? = null,
        @SerializedName("targetBortleClass") val targetBortleClass: Int? = null,
        @SerializedName("targetZenithBrightnessMpsas") val targetZenithBrightnessMpsas: Double? = null,
        @SerializedName("bortleClassGain") val bortleClassGain: Int? = null,
        @SerializedName("brightnessGainMpsas") val brightnessGainMpsas: Double? = null,
    )

    /**
     * Fallback source metadata for replies that omit it; ACTIVE_SOURCE_YEAR is also sent as the
     * year query parameter.
     */
    private companion object {
        const val ACTIVE_SOURCE_YEAR = 2024
        const val ACTIVE_PROVIDER_NAME = "Alex Sample Light Pollution Atlas"
        const val ACTIVE_PROVIDER_URL = "https://atlas.example/astronomy/lp/"
        const val ACTIVE_BORTLE_CAVEAT_URL = "https://atlas.example/astronomy/lp/bortle.html"

        // Returns null when direction is missing or not a CompassDirection name, or when distance
        // or target brightness is missing. Gains are relative to the local sky: local class 7 and
        // target class 4 give bortleClassGain 3, and local 19.0 with target 21.5 mpsas give
        // brightnessGainMpsas 2.5, a positive value meaning a darker target.
        private fun DirectionalImprovementResponse.toDirectionalImprovement(
            localBortleClass: Int,
            localZenithBrightnessMpsas: Double,
        ): SkyQualityDirectionalImprovement? {
            val resolvedDirection =
                direction?.let { raw ->
                    CompassDirection.entries.firstOrNull { candidate -> candidate.name == raw }
                } ?: return null
            val resolvedDistance = distanceKm ?: return null
            val resolvedZenith = targetZenithBrightnessMpsas ?: return null
            val resolvedTargetClass =
                SkyQualityBortleClassifier.classify(resolvedZenith).suggestedBortleClass
            return SkyQualityDirectionalImprovement(
                direction = resolvedDirection,
                distanceKm = resolvedDistance,
                targetBortleClass = resolvedTargetClass,
                targetZenithBrightnessMpsas = resolvedZenith,
                bortleClassGain = localBortleClass - resolvedTargetClass,
                brightnessGainMpsas = resolvedZenith - localZenithBrightnessMpsas,
            )
        }

        // Unknown names are dropped and order is kept; if N and SE are entries, [N, x, SE] yields
        // [N, SE], and a null list yields an empty one.
        private fun parseDirections(rawValues: List<String>?): List<CompassDirection> =
            (rawValues ?: emptyList()).mapNotNull { rawValue ->
                CompassDirection.entries.firstOrNull { candidate -> candidate.name == rawValue }
            }
    }
}
