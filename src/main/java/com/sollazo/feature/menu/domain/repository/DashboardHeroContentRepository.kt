package com.sollazo.feature.menu.domain.repository

import com.sollazo.feature.menu.domain.model.DashboardHeroContent

/**
 * Suspends while loading; forceRefresh bypasses the cached content.
 */
interface DashboardHeroContentRepository {
    suspend fun getDashboardHeroContents(forceRefresh: Boolean): List<DashboardHeroContent>
}
