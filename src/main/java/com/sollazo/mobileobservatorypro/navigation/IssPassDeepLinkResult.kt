package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData

/**
 * Result of processing an ISS pass deep link.
 */
sealed class IssPassDeepLinkResult {
    /**
     * The pass data is always present on success, but the location name may be null.
     */
    data class Success(
        val passData: IssPassData,
        val locationName: String?
    ) : IssPassDeepLinkResult()

    data class Error(
        val message: String
    ) : IssPassDeepLinkResult()
}
