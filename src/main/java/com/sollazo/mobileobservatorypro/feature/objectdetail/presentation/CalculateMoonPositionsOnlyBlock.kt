/*
 * Computes the current moon positions with the planet and Sun altitudes, then writes them into the
 * view model's UI state on the main dispatcher and clears isCalculatingPositions. Each branch maps
 * its own result's altitude field into the shared planetAltitude slot.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class CalculateMoonPositionsOnlyBlock(
  private val galilean: Boolean,
  private val viewModel: ObjectDetailViewModel,
  private val datePosition: DatePosition,
) {

  suspend fun run() {
        if (!galilean) {
          // The third argument is false here, while the events block passes true.
          val result =
              viewModel.saturnUseCase.calculate(datePosition, false, false, 0, 0)
          withContext(Dispatchers.Main) {
            // The update function retries the copy against the latest state, so fields that other
            // blocks set concurrently are kept.
            viewModel._uiState.update {
              it.copy(
                  moonPositions = result.currentPositions,
                  planetAltitude = result.saturnAltitude,
                  sunAltitude = result.sunAltitude,
                  isCalculatingPositions = false)
            }
          }
        } else {
          val calcResult = viewModel.moonUseCase.calculateMoonPositions(datePosition, false, false, 0, 0)
          withContext(Dispatchers.Main) {
            viewModel._uiState.update {
              it.copy(
                  moonPositions = calcResult.currentPositions,
                  planetAltitude = calcResult.jupiterAltitude,
                  sunAltitude = calcResult.sunAltitude,
                  isCalculatingPositions = false)
            }
          }
        }
      }
}
