package com.sollazo.feature.menu.domain.repository

/**
 * Suspends while loading; the content returned depends on the isPremium flag passed.
 */
interface DashboardHeroContentRepository {
    suspend fun getHeroContent(isPremium: Boolean): DashboardHeroContent
}
