/*
 * Copies the spiral timeline from a finished Galilean moon result into the UI state and clears
 * isCalculatingSpiral.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase
import kotlinx.coroutines.flow.update

internal class CalculateMoonSpiralMoonUpdate(
  private val viewModel: ObjectDetailViewModel,
  private val moonResult: CalculateMoonPositionsUseCase.Result,
) {

  fun run() {
        // There is no dispatcher switch here, so the caller decides which thread runs this update.
        viewModel._uiState.update {
          it.copy(
              spiralData = moonResult.spiralTimeline,
              isCalculatingSpiral = false)
        }
      }
}
