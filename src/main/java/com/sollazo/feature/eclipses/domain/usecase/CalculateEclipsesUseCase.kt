/*
 * Declares one call that yields eclipse results for a category as a Flow.
 */
package com.sollazo.feature.eclipses.domain.usecase

import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import kotlinx.coroutines.flow.Flow

interface CalculateEclipsesUseCase {
    /**
     * The Flow's element type is a star projection, so collectors must cast what they receive.
     */
    fun calculateEclipses(
        category: EclipseCategory,
        count: Int,
        startJd: Double?,
        forward: Boolean
    ): Flow<*>
}
