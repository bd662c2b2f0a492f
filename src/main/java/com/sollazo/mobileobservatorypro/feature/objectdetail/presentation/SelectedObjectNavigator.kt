/*
 * On each signal, selects in the view model the object that the navigation context's selectedIndex
 * points at.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

/**
 * Navigates to the currently selected item of the navigation context.
 */
internal class SelectedObjectNavigator(
    private val viewModel: ObjectDetailViewModel
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        val navigationContext = viewModel.navigationContext
        // An out-of-range selectedIndex, including any index into an empty list, does nothing.
        val selectedItem = navigationContext.items.getOrNull(navigationContext.selectedIndex) ?: return
        viewModel.selectObject(selectedItem.objectId, selectedItem.objectType)
    }
}
