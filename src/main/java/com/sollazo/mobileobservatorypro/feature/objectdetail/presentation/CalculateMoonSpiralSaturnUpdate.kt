/*
 * Copies the spiral timeline from a finished Saturn moon result into the UI state and clears
 * isCalculatingSpiral.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase.CalculateSaturnMoonPositionsUseCase
import kotlinx.coroutines.flow.update

internal class CalculateMoonSpiralSaturnUpdate(
  private val viewModel: ObjectDetailViewModel,
  private val saturnResult: CalculateSaturnMoonPositionsUseCase.Result,
) {

  fun run() {
        // There is no dispatcher switch here, so the caller decides which thread runs this update.
        viewModel._uiState.update {
          it.copy(
              spiralData = saturnResult.spiralTimeline,
              isCalculatingSpiral = false)
        }
      }
}
