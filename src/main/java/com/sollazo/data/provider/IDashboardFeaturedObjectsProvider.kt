package com.sollazo.data.provider

interface IDashboardFeaturedObjectsProvider {
    /**
     * operator invoke lets callers write provider() instead of provider.invoke().
     */
    suspend operator fun invoke(): List<FeaturedObjectCandidate>
}
