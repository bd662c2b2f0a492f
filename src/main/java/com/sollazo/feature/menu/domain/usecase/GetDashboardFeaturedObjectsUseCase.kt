/*
 * Singleton holding the featured-objects provider as a public property, which callers use
 * directly.
 */
package com.sollazo.feature.menu.domain.usecase

import com.sollazo.data.provider.IDashboardFeaturedObjectsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDashboardFeaturedObjectsUseCase @Inject constructor(
    val dashboardFeaturedObjectsProvider: IDashboardFeaturedObjectsProvider
)
