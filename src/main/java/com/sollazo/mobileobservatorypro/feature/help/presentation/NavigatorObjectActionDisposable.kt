/*
 * When Compose disposes the effect that returned this object, sets the search view model's details
 * navigation callback and pending dialog state to null.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class NavigatorObjectActionDisposable(
	private val viewModel: SearchViewModelImpl
) : DisposableEffectResult {
	override fun dispose() {
		viewModel.detailsNavigationCallback = null
		viewModel.pendingDialogState = null
	}
}
