package com.sollazo.mobileobservatorypro.feature.observationpoints.domain.usecase

import javax.inject.Inject

/**
 * UseCase für Punkteberechnung
 */
class CalculateObjectPointsUseCase @Inject constructor()
