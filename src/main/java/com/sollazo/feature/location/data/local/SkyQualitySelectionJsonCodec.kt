/*
 * Converts sky-quality estimates to and from JSON with one shared Gson instance. On decode it also
 * normalizes stale data: an estimate whose Bortle fields differ from the current classifier's
 * result, whose mapping version is not 3, or that carries a significant surroundings improvement
 * is rebuilt from its zenith brightness.
 */
package com.sollazo.feature.location.data.local

import com.google.gson.Gson
import com.sollazo.core.domain.model.SkyQualityBortleClassifier
import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.hasSignificantImprovement

object SkyQualitySelectionJsonCodec {

    private val gson = Gson()

    /**
     * Null in, null out; no empty string is produced.
     */
    fun encodeEstimate(estimate: SkyQualityEstimate?): String? = estimate?.let { gson.toJson(it) }

    fun decodeEstimate(raw: String?): SkyQualityEstimate? {
        // Null, blank or unparseable input all yield null, because runCatching turns a Gson
        // failure into null.
        val parsed = raw?.takeIf { it.isNotBlank() }?.let {
            runCatching { gson.fromJson(it, SkyQualityEstimate::class.java) }.getOrNull()
        } ?: return null

        val canonicalClassification = SkyQualityBortleClassifier.classify(parsed.zenithBrightnessMpsas)
        val hasCurrentMapperVersion =
            parsed.bortleMappingVersion == 3
        val classificationMatchesCanonicalMapper =
            parsed.suggestedBortleClass == canonicalClassification.suggestedBortleClass &&
                parsed.likelyBortleMin == canonicalClassification.likelyBortleMin &&
                parsed.likelyBortleMax == canonicalClassification.likelyBortleMax
        val hasSurroundingsImprovement =
            parsed.surroundingsAnalysis?.hasSignificantImprovement() == true

        // The estimate is kept as-is only when all three checks pass. For example, a stored
        // version 2 estimate whose classes already match is still rewritten, and any significant
        // surroundings improvement is discarded.
        return if (
            hasCurrentMapperVersion &&
            classificationMatchesCanonicalMapper &&
            !hasSurroundingsImprovement
        ) {
            parsed
        } else {
            // Re-derive the classification and drop the surroundings analysis.
            parsed.copy(
                suggestedBortleClass = canonicalClassification.suggestedBortleClass,
                likelyBortleMin = canonicalClassification.likelyBortleMin,
                likelyBortleMax = canonicalClassification.likelyBortleMax,
                bortleMappingVersion = canonicalClassification.mappingVersion,
                surroundingsAnalysis = null
            )
        }
    }
}
