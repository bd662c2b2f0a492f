/*
 * Singleton holding the hero content repository as a public property, which callers use directly.
 */
package com.sollazo.feature.menu.domain.usecase

import com.sollazo.feature.menu.domain.repository.DashboardHeroContentRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDashboardHeroContentUseCase @Inject constructor(
    val dashboardHeroContentRepository: DashboardHeroContentRepository
)
