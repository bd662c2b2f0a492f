/*
 * Forwards a clear-alignment request to the alignment view model, adding no logic.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel

internal fun clearAlignmentFunction(viewModel: AlignmentViewModel) {
    viewModel.clearAlignment()
}
