package com.sollazo.domain.usecase

import com.sollazo.domain.repository.CelestialObjectRepository

import javax.inject.Inject

/**
 * UseCase zur Suche nach Himmelsobjekten.
 */
class SearchCelestialObjectsUseCase @Inject constructor(
    private val repository: CelestialObjectRepository
) {
}
