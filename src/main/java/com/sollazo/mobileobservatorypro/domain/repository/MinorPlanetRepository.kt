package com.sollazo.mobileobservatorypro.domain.repository

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.Flow

/**
 * Repository for accessing Minor Planets catalog.
 */
interface MinorPlanetRepository {
  /** The remote database version; a Success may hold null when the server sent no body. */
  fun observeMinorPlanets(): Flow<RequestResult<DbVersionDto?>>
}
