/*
 * Declares one suspend call whose featured-objects result type is non-nullable.
 */
package com.sollazo.data.provider

import com.sollazo.domain.model.DashboardFeaturedObjectsData

interface IDashboardFeaturedObjectsProvider {
    suspend fun getFeaturedObjectsForTonight(): DashboardFeaturedObjectsData
}
