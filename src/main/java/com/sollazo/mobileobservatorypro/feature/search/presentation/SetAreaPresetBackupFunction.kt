/*
 * Stores the given user preset as the backup in the search UI state. StateFlow.update applies the
 * copy atomically and retries on contention, so concurrent changes to other state fields are not
 * lost.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import kotlinx.coroutines.flow.update

class SetAreaPresetBackupFunction(
    private val viewModel: SearchViewModelImpl
) : (UserSkyAreaSearchPreset) -> Unit {

    override fun invoke(preset: UserSkyAreaSearchPreset) {
        viewModel.mutableUiState.update {
            it.copy(areaPresetBackup = preset)
        }
    }
}
