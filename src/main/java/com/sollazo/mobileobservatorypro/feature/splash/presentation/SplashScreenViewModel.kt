/*
 * Runs the splash start-up once per ViewModel: it loads version info, then collects initialization
 * status updates into one SplashScreenState. When a status reports completion, it stops loading
 * and sets one of the two navigation flags. A failure in either step stops loading and stores an
 * error message, with "Initialization failed" when the exception has none. Screens read `state`.
 */
package com.sollazo.mobileobservatorypro.feature.splash.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.GetVersionInfoUseCase
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.InitializeAppUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val initializeAppUseCase: InitializeAppUseCase,
    private val getVersionInfoUseCase: GetVersionInfoUseCase
) : ViewModel() {

    /**
     * Internal, so code in the same module can also write state; everything else only sees the
     * read-only `state` view.
     */
    internal val mutableState = MutableStateFlow(SplashScreenState())
    val state: StateFlow<SplashScreenState> = mutableState.asStateFlow()

    init {
        // Started from init, so the work begins when the ViewModel is created and is cancelled
        // with viewModelScope.
        viewModelScope.launch {
            initializeApp()
        }
    }

    private suspend fun initializeApp() {
        try {
            Timber.tag("SplashScreenViewModel").d("Starting app initialization")

            // Get version info first
            val versionInfo = getVersionInfoUseCase.repository.getVersionInfo()
            // Stored before status collection starts, so the version still shows if initialization
            // later fails.
            mutableState.value = mutableState.value.copy(versionInfo = versionInfo)

            // Observe initialization status
            initializeAppUseCase()
                .catch { exception ->
                    Timber.tag("SplashScreenViewModel").e(exception, "App initialization failed")
                    // Handles only errors thrown by the upstream flow; collection then ends
                    // quietly, so the outer catch is not reached.
                    mutableState.value = mutableState.value.copy(
                        isLoading = false,
                        errorMessage = exception.message ?: "Initialization failed"
                    )
                }
                .collect { status ->
                    mutableState.value = mutableState.value.copy(initializationStatus = status)

                    // Incomplete statuses only update initializationStatus and leave isLoading
                    // true.
                    if (status.isComplete) {
                        // The two navigation flags are exclusive: exactly one is set per completed
                        // status.
                        if (needsLocationSetup()) {
                            mutableState.value = mutableState.value.copy(
                                isLoading = false,
                                shouldNavigateToLocation = true
                            )
                        } else {
                            mutableState.value = mutableState.value.copy(
                                isLoading = false,
                                shouldNavigateToMain = true
                            )
                        }
                    }
                }

        } catch (e: Exception) {
            Timber.tag("SplashScreenViewModel").e(e, "Failed to initialize app")
            // Handles failures from getVersionInfo or thrown inside the collect block; versionInfo
            // stays null if the first call failed.
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                errorMessage = e.message ?: "Initialization failed"
            )
        }
    }

    // Location setup is currently never required after initialization
    private suspend fun needsLocationSetup(): Boolean = false
}
