/*
 * Switches the active sun source by marking loading and recording the source, then loading it in
 * the view model's scope.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SunSourceSelector(
    private val receiver: SunViewModel,
) : (SunSource) -> Unit {
    override fun invoke(source: SunSource) {
        // The earlier selection's load is cancelled before the new one starts.
        receiver.refreshJob?.cancel()
        receiver.uiState.update { current ->
            current.copy(
                isLoading = true,
                activeSource = source,
            )
        }

        receiver.refreshJob =
            receiver.viewModelScope.launch {
                loadSunSource(receiver, source)
            }
    }
}
