/*
 * Provides an injectable use case class with an empty constructor and no body.
 */
package com.sollazo.feature.equipment.domain.usecase

import javax.inject.Inject

class CalculateFovUseCase @Inject constructor()
