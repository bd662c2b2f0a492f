/*
 * Builds and exposes the landscape settings screen state for the planisphere. On construction it
 * reads the show-landscape preference, whether the landscape images are downloaded and the stored
 * spinner index, and turns them into a LandscapeSettingsState. That state lives in a StateFlow
 * that the UI observes. startDownload runs the downloader in viewModelScope and updates the same
 * flow from its progress and completion callbacks, so the only writes after construction are
 * copy() calls on the current value.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeType
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class PlanisphereLandscapeSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val preferences: SharedPreferences,
    private val downloadService: LandscapesDownloadService
) : ViewModel() {

    /**
     * Computed once, when the ViewModel is created. Later changes to the preferences are not
     * re-read here.
     */
    private val _state = MutableStateFlow(createState())

    val state: StateFlow<LandscapeSettingsState> = _state.asStateFlow()

    /**
     * Mapping downloaded state and stored index to a landscape. For example, downloaded with index
     * 8 gives BLACK, while not downloaded with index 1 also gives BLACK.
     */
    private fun createState(): LandscapeSettingsState {

        // If the preference has never been written, the landscape is shown.
        val displayLandscape = preferences.getBoolean(PreferenceItemCheckBox.ShowLandscape.preferenceString, true)
        // The check uses the download service's own appContext, not the injected context
        // parameter.
        val isDownloaded = LandscapesDownloadService.verifyDownloaded(downloadService.appContext)

        // The selectable landscapes differ depending on whether the landscape images have been downloaded
        val spinnerItem = if (isDownloaded) SkyViewPreferenceSpinnerItem.LandscapeImageDownload1 else SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload
        // The index is read through the spinner item chosen above, so the same number means
        // different landscapes in the two lists.
        val selectedIndex = spinnerItem.getCurrentIndex(preferences)

        // Nine entries when downloaded (0–8). Any index outside that range falls back to
        // DREI_SCHWESTERN.
        val selectedLandscape = if (isDownloaded) {
            when (selectedIndex) {
                0 -> LandscapeType.DREI_SCHWESTERN
                1 -> LandscapeType.FREIBURG
                2 -> LandscapeType.TUETSBERG
                3 -> LandscapeType.SEPPENSEN
                4 -> LandscapeType.LUENEBURG
                5 -> LandscapeType.CONCORDIA
                6 -> LandscapeType.CAUSSOLS
                7 -> LandscapeType.ALTENWALDE_HEIDE
                8 -> LandscapeType.BLACK
                else -> LandscapeType.DREI_SCHWESTERN
            }
        } else {
            // The no-download list has only two entries, so any stored index of 2 or more falls
            // back to DREI_SCHWESTERN.
            when (selectedIndex) {
                0 -> LandscapeType.DREI_SCHWESTERN
                1 -> LandscapeType.BLACK
                else -> LandscapeType.DREI_SCHWESTERN
            }
        }

        Timber.d("LandscapeSettings: isDownloaded=$isDownloaded, selectedIndex=$selectedIndex, selectedLandscape=$selectedLandscape")

        // downloadProgress is not set here and keeps the constructor's default.
        return LandscapeSettingsState(
            displayLandscape = displayLandscape,
            selectedLandscape = selectedLandscape,
            isDownloaded = isDownloaded,
            isDownloading = false
        )
    }

    fun startDownload() {
        viewModelScope.launch {
            try {
                // isDownloading becomes true only when the first progress report arrives, not when
                // this call starts. The third callback does nothing.
                downloadService.downloader.download(
                    downloadService.downloadItems(),
                    { progress ->
                        _state.value = _state.value.copy(
                            isDownloading = true,
                            downloadProgress = progress
                        )
                    },
                    {
                        // Completion marks the images as downloaded, but selectedLandscape is not
                        // recomputed against the larger list.
                        _state.value = _state.value.copy(
                            isDownloading = false,
                            isDownloaded = true,
                            downloadProgress = 1f
                        )
                    },
                    { }
                )
            } catch (e: Exception) {
                // Only exceptions thrown out of the download call reach this block. They clear the
                // downloading flag and leave isDownloaded and the progress unchanged.
                Timber.e(e, "Error initiating landscape download")
                _state.value = _state.value.copy(isDownloading = false)
            }
        }
    }
}
