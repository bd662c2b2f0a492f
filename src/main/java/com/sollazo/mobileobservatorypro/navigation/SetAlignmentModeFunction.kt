/*
 * Forwards the chosen alignment mode to the alignment view model's selectAlignmentMode.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel

internal fun setAlignmentModeFunction(viewModel: AlignmentViewModel, mode: AlignmentMode) {
    viewModel.selectAlignmentMode(mode)
}
