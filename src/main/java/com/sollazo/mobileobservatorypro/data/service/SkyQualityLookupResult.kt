package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualityUnavailableReason

/** The answer of a sky-quality lookup: an estimate, or the reason there is none. */
sealed class SkyQualityLookupResult {
    data class Available(val estimate: SkyQualityEstimate) : SkyQualityLookupResult()

    data class Unavailable(val reason: SkyQualityUnavailableReason) : SkyQualityLookupResult()
}
