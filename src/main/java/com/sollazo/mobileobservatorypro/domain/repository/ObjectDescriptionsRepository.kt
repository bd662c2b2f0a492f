package com.sollazo.mobileobservatorypro.domain.repository

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.Flow

/**
 * Minimal contract that returns a stream of object descriptions.
 */
interface ObjectDescriptionsRepository {
  /** The remote database version; a Success may hold null when the server sent no body. */
  fun observeObjectDescriptions(): Flow<RequestResult<DbVersionDto?>>
}
