/*
 * Performs one of several sky area search actions, chosen by variant when the instance is built.
 * Variants 0 and 4 change view model state and return Unit. The others return a SkyAreaSearchForm:
 * 2 builds a new one, while the rest derive it from the input form. The input must have the type
 * that the variant casts to; any other type fails with ClassCastException.
 */
package unnamed

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgress
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgressPhase
import com.sollazo.mobileobservatorypro.feature.search.domain.model.isCometOrMinorPlanet
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchMode
import kotlinx.coroutines.flow.update

final class SearchFormUpdater(
    val viewModel: SearchViewModelImpl,
    val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                // Only 0 selects text search; any other integer selects area search.
                viewModel.setSearchMode(if ((input as Int) == 0) SearchMode.Text else SearchMode.Area)
                Unit
            }
            1 -> {
                val skyAreaSearchForm = input as SkyAreaSearchForm
                val bodiesAvailable = viewModel.mutableUiState.value.areMinorBodiesAvailable
                val objectTypeToggles = skyAreaSearchForm.getObjectTypeToggles()
                val visibleTypes = SkyAreaSearchForm.defaultObjectTypes.keys
                // When minor bodies are unavailable, comet and minor planet types are excluded
                // here, so the bulk toggle never turns them on.
                val fallbackTypes = visibleTypes.filterNot { !bodiesAvailable && isCometOrMinorPlanet(it) }
                // Turns all listed types on unless every one of them is already on, then turns them all off
                val shouldEnableFallback = fallbackTypes.any { objectTypeToggles[it] != true }
                // The rebuilt map has only the default object type keys, so any other entries in
                // the input toggles are dropped. For example, with bodies unavailable, comet types
                // map to false, and every other type takes shouldEnableFallback.
                val visibleToggles = visibleTypes.associateWith { type ->
                    if (fallbackTypes.contains(type)) {
                        shouldEnableFallback
                    } else if (isCometOrMinorPlanet(type) && !bodiesAvailable) {
                        false
                    } else {
                        objectTypeToggles[type] == true
                    }
                }
                // A manual toggle marks the preset as Custom and clears both the error and
                // empty-result messages.
                skyAreaSearchForm
                    .copy(enabledObjectTypes = visibleToggles)
                    .copy(preset = SkyAreaSearchPreset.Custom, errorMessage = null, emptyResultMessage = null)
            }
            // The input is ignored; a fresh form gets the VisibleSkyNow preset, filtered by
            // current minor-body availability.
            2 -> SkyAreaSearchForm().applyPreset(
                SkyAreaSearchPreset.VisibleSkyNow,
                viewModel.mutableUiState.value.areMinorBodiesAvailable
            )
            // Puts the form into the searching state at zero progress with the preparing label,
            // and clears stale messages.
            3 -> (input as SkyAreaSearchForm).copy(
                isSearching = true,
                progress = 0.0f,
                progressLabel = viewModel.progressPhaseLabel(SkyAreaSearchProgressPhase.Preparing),
                errorMessage = null,
                emptyResultMessage = null,
            )
            4 -> {
                val progress = input as SkyAreaSearchProgress
                // Writes straight into the UI state instead of returning a form. The fraction is
                // clamped: 1.3 becomes 1.0 and -0.2 becomes 0.
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        skyAreaForm = state.skyAreaForm.copy(
                            progress = progress.fraction.coerceIn(0.0f, 1.0f),
                            progressLabel = viewModel.progressPhaseLabel(progress.phase),
                        )
                    )
                }
                Unit
            }
            // Ends the search with the horizon-unavailable error; progress and its label are
            // cleared.
            5 -> (input as SkyAreaSearchForm).copy(
                isSearching = false,
                progress = null,
                progressLabel = null,
                errorMessage = viewModel.context.getString(R.string.sky_area_error_local_horizon_unavailable),
            )
            else -> (input as SkyAreaSearchForm).copy(
                isSearching = false,
                progress = null,
                progressLabel = null,
                emptyResultMessage = viewModel.context.getString(R.string.sky_area_search_no_results),
            )
        }
    }
}
