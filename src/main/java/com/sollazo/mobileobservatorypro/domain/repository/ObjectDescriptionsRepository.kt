package com.sollazo.mobileobservatorypro.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Minimal contract that returns a stream of object descriptions.
 */
interface ObjectDescriptionsRepository {
  /**
   * The element type is left open, so collectors must cast each emitted value.
   */
  fun observeObjectDescriptions(): Flow<*>
}
