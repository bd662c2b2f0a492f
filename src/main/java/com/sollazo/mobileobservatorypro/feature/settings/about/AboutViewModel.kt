/*
 * Builds the about-screen state once, in the constructor. The flow starts at AboutUiState's
 * loading defaults, and the init block replaces it with a loaded AppInfo before the constructor
 * returns. Because of that order, any collector of the read-only uiState sees the finished value,
 * not the loading one.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@HiltViewModel
class AboutViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(AboutUiState())
    val uiState: StateFlow<AboutUiState> = _uiState.asStateFlow()

    init {
        Timber.tag(TAG).d("AboutViewModel initialized")

        try {
            val appInfo = AppInfo(
                appName = "Mobile Observatory",
                copyright = "Copyright © 2023 Alex Sample",
                location = "Sampletown, Exampleland"
            )

            _uiState.value = _uiState.value.copy(
                isLoading = false,
                appInfo = appInfo
            )

            Timber.tag(TAG).d("About data loaded successfully")

        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error loading about data")
            // On failure, appInfo stays null and only a fixed error message is set; loading ends
            // on both paths.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                errorMessage = "Failed to load about information"
            )
        }
    }

    companion object {
        private const val TAG = "AboutViewModel"
    }
}
