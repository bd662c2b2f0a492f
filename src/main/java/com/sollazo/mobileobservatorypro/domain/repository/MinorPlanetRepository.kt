package com.sollazo.mobileobservatorypro.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Repository for accessing Minor Planets catalog.
 */
interface MinorPlanetRepository {
  /**
   * The element type is left open, so collectors must cast each emitted value.
   */
  fun observeMinorPlanets(): Flow<*>
}
