/*
 * Pairs ISS pass data with an optional location name as one value.
 */
package com.sollazo.mobileobservatorypro.navigation.share

import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData

data class IssPassDeepLink(
    val passData: IssPassData,
    val locationName: String?
)
