/*
 * Shows the planisphere search sheet only while open, sending dismissal to onClose and focus
 * requests to the view model.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet

@Composable
internal fun planisphereSearchContent(
    viewModel: PlanisphereViewModel,
    isOpen: Boolean,
    onClose: () -> Unit,
    onResultSelected: ((Any, Any) -> Unit)?,
) {
    if (!isOpen) return
    SearchBottomSheet(
        onDismiss = onClose,
        showFocusSwitch = true,
        focusResult = remember(viewModel) { { viewModel.focusSearchResult(it) } },
        onSelectStar = onResultSelected,
    )
}
