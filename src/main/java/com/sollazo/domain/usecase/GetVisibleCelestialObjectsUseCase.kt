package com.sollazo.domain.usecase

import com.sollazo.domain.repository.CelestialObjectRepository

import javax.inject.Inject

/**
 * UseCase zur Bestimmung sichtbarer Himmelsobjekte.
 */
class GetVisibleCelestialObjectsUseCase @Inject constructor(
    private val repository: CelestialObjectRepository
) {
}
