/*
 * Singleton holding the featured-image provider as a public property, which callers use directly.
 */
package com.sollazo.feature.menu.domain.usecase

import com.sollazo.data.provider.IDashboardFeaturedImageProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDashboardFeaturedObjectImageUseCase @Inject constructor(
    val dashboardFeaturedImageProvider: IDashboardFeaturedImageProvider
)
