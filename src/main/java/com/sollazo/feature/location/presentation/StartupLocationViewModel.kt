/*
 * Runs a one-time startup location check and the permission and failure dialogs around it,
 * publishing flags through a StateFlow of StartupLocationUiState for the UI to observe. The
 * startup flow goes in a fixed order: it asks the gateway about the location service, awaits an
 * initial result, checks whether loading is enabled, checks permission, and then either raises the
 * permission dialog or fetches. Dialog callbacks from the UI clear or set the same flags. A shared
 * exception handler resets the state when a launched coroutine throws.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.sollazo.feature.location.domain.usecase.LocationInitResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class StartupLocationViewModel @Inject constructor(
    private val gateway: StartupLocationGateway,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(StartupLocationUiState())

    val uiState: StateFlow<StartupLocationUiState> = mutableUiState.asStateFlow()

    /**
     * Set before the coroutine starts, so a second call while the first flow is still suspended
     * returns at once. It lives only as long as this ViewModel instance.
     */
    private var startupChecked = false

    /**
     * Reached only for throwables not caught inside coroutines launched with it. It clears both
     * the fetching and failure-dialog flags, so an exception ends in no dialog at all.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(TAG).e(throwable, "Uncaught exception in startup location flow")
        mutableUiState.update {
            it.copy(
                isLocationFetching = false,
                showLocationFetchFailedDialog = false,
            )
        }
    }

    fun checkLocationOnStartup() {
        if (startupChecked) {
            return
        }

        startupChecked = true
        viewModelScope.launch(exceptionHandler) {
            if (gateway.isLocationServiceEnabled()) {
                Timber.tag(TAG).d("Location already checked on startup - skipping")
                return@launch
            }

            gateway.dismissDialogs()
            // Only TimeZoneUnavailable stops the flow here, and it shows the failure dialog. Every
            // other branch just logs and falls through to loadLocation.
            when (val init = gateway.awaitLocation()) {
                is LocationInitResult.SavedLocation -> {
                    Timber.tag(TAG).d("Saved location loaded as fallback: ${init.location.name}")
                }
                LocationInitResult.TimeZoneUnavailable -> {
                    Timber.tag(TAG).e("Timezone authority unavailable during startup")
                    mutableUiState.update { it.copy(showLocationFetchFailedDialog = true) }
                    return@launch
                }
                LocationInitResult.PermissionNeeded -> {
                    Timber.tag(TAG).d("No saved location")
                }
                is LocationInitResult.FetchedLocation,
                LocationInitResult.FetchFailed,
                -> {
                    Timber.tag(TAG).w("Unexpected init result on startup")
                }
            }

            // A false result ends the flow with no UI change.
            if (!gateway.loadLocation()) {
                Timber.tag(TAG).d("Auto-fetch disabled - using saved location")
                return@launch
            }

            // A throwing permission check counts as no permission, so the user sees the permission
            // dialog instead of the exception handler resetting state.
            val hasPermission = try {
                gateway.hasLocationPermission()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error checking permission")
                false
            }

            if (!hasPermission) {
                Timber.tag(TAG).d("No permission - showing permission dialog")
                mutableUiState.update { it.copy(showLocationPermissionDialog = true) }
                return@launch
            }

            Timber.tag(TAG).d("Permission granted - fetching current location")
            fetchCurrentLocation()
        }
    }

    /**
     * Shared by the startup flow and the post-permission path. Any result other than
     * FetchedLocation counts as a failure. If refreshLocation throws, the fetching flag set below
     * is cleared by the exception handler of the launching coroutine.
     */
    suspend fun fetchCurrentLocation() {
        Timber.tag(TAG).d("Fetching current location...")
        mutableUiState.update { it.copy(isLocationFetching = true) }
        when (val result = gateway.refreshLocation()) {
            is LocationInitResult.FetchedLocation -> {
                Timber.tag(TAG).d("Location fetched successfully: ${result.location.name}")
                mutableUiState.update {
                    it.copy(
                        isLocationFetching = false,
                        showLocationFetchFailedDialog = false,
                    )
                }
            }
            LocationInitResult.PermissionNeeded,
            LocationInitResult.FetchFailed,
            LocationInitResult.TimeZoneUnavailable,
            is LocationInitResult.SavedLocation,
            -> {
                Timber.tag(TAG).w("Location fetch failed or returned unexpected result")
                mutableUiState.update {
                    it.copy(
                        isLocationFetching = false,
                        showLocationFetchFailedDialog = true,
                    )
                }
            }
        }
    }

    fun fetchCurrentLocationAfterPermission() {
        // Each call starts a new coroutine with no guard, so repeated calls can run fetches side
        // by side.
        viewModelScope.launch(exceptionHandler) {
            fetchCurrentLocation()
        }
    }

    fun onLocationPermissionNotNow() {
        mutableUiState.update { it.copy(showLocationPermissionDialog = false) }
    }

    fun dismissLocationFetchFailedDialog() {
        mutableUiState.update { it.copy(showLocationFetchFailedDialog = false) }
    }

    fun onLocationPermissionConfirmSettings() {
        mutableUiState.update { it.copy(showLocationPermissionDialog = false) }
    }

    fun onLocationPermissionSystemGranted() {
        fetchCurrentLocationAfterPermission()
    }

    /** Without the system permission the place is set by hand: the failure dialog offers that. */
    fun onLocationPermissionSystemDenied() {
        // Assigns a fresh state instead of copying, which also clears the permission dialog and
        // the fetching flag.
        mutableUiState.value = StartupLocationUiState(showLocationFetchFailedDialog = true)
        Timber.tag(TAG).d("System location permission denied - showing manual fallback")
    }

    fun onLocationFetchFailedSetManually(navController: NavController) {
        mutableUiState.update { it.copy(showLocationFetchFailedDialog = false) }
        // launchSingleTop stops repeated taps from stacking a second "location" destination on top
        // of itself.
        navController.navigate("location") { launchSingleTop = true }
    }

    private companion object {
        const val TAG = "StartupLocationViewModel"
    }
}
