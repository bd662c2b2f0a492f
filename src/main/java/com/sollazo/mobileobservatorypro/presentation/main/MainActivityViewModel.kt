/*
 * Holds the main screen's navigation, drawer and startup state as three StateFlows, and keeps the
 * navigation part in SavedStateHandle so it can be restored when the ViewModel is recreated. On
 * creation it reads the saved navigation keys, loads two display preferences, then marks the UI
 * initialized or records an error message. Navigation requests reach navigateTo from two sources:
 * a callback registered on NavigationBridge and events collected from the navigator. navigateTo
 * replaces the navigation state, writes three of its fields back to the handle and closes the
 * drawer, while getCombinedState merges all three flows for a single observer.
 */
package com.sollazo.mobileobservatorypro.presentation.main

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge
import com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent
import com.sollazo.mobileobservatorypro.tools.NightModeSettings
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for MainActivity.
 *
 * This ViewModel manages:
 * - Navigation state, preserved in the SavedStateHandle
 * - Drawer state
 * - App initialization and preferences
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    navigationBridge: NavigationBridge,
    private val navigator: MobileObservatoryNavigator,
    private val preferences: MobileObservatoryPreferences,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        // Navigation tags
        private const val HOME_TAG = "home"
        /**
         * Prefixed to the fragment id to build the tag for every non-home destination, so fragment
         * id 7 gives the tag "fragment_7".
         */
        private const val FRAGMENT_TAG_PREFIX = "fragment_"
    }

    // Navigation state
    private val _navigationState = MutableStateFlow(NavigationState())
    /**
     * Only this class writes the mutable flows; observers get read-only StateFlow views of each
     * one.
     */
    val navigationState: StateFlow<NavigationState> = _navigationState.asStateFlow()

    // Drawer state
    private val _drawerState = MutableStateFlow(DrawerState())
    val drawerState: StateFlow<DrawerState> = _drawerState.asStateFlow()

    // App state
    private val _uiState = MutableStateFlow(MainActivityUiState())
    val uiState: StateFlow<MainActivityUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                // Restore navigation state from SavedStateHandle
                val navItemIndex = savedStateHandle.get<Int>("nav_item_index") ?: 0
                val navItemId = savedStateHandle.get<Int>("nav_item_id") ?: 0
                val currentPageResId = savedStateHandle.get<Int>("current_page_res_id") ?: 0
                val currentTag = savedStateHandle.get<String>("current_tag") ?: HOME_TAG
                val initialPageIndex = savedStateHandle.get<Int>("initial_page_index") ?: 0

                _navigationState.value = NavigationState(
                    navItemIndex = navItemIndex,
                    navItemId = navItemId,
                    currentPageResId = currentPageResId,
                    currentTag = currentTag,
                    initialPageIndex = initialPageIndex
                )

                // Initialize app preferences
                loadAppPreferences()

                // Reached even when preference loading fails, because loadAppPreferences catches
                // its own exceptions; only a failure in the restore steps leads to the catch
                // branch below.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isInitialized = true
                )

                Timber.tag("MainActivityViewModel").d("ViewModel initialized with navIndex=$navItemIndex, navId=$navItemId, tag=$currentTag")

            } catch (e: Exception) {
                Timber.tag("MainActivityViewModel").e(e, "Failed to initialize ViewModel")
                // isInitialized is not touched here, and isLoading is still cleared so the UI
                // stops waiting and can show the error text.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to initialize: ${e.message}"
                )
            }
        }

        // Let the bridge route navigation requests to this ViewModel
        navigationBridge.setNavigationCallback { fragmentId, pageIndex ->
            navigateTo(fragmentId, pageIndex)
        }

        // Observe navigation events from the navigator
        viewModelScope.launch {
            // The collector lives as long as viewModelScope and handles each emitted event in
            // order, calling the same navigateTo as the bridge callback.
            navigator.navigationEvents.collect { event ->
                Timber.tag("MainActivityViewModel").d("Navigation event received: $event")

                // The when is used as a statement over a nullable event type, so the null branch
                // below is needed to cover every case.
                when (event) {
                    is NavigationEvent.NavigateToFragment -> {
                        navigateTo(event.fragmentId, event.initialPageIndex)
                    }
                    is NavigationEvent.Navigate -> {
                        navigateTo(event.destination.fragmentId, event.initialPageIndex)
                    }
                    is NavigationEvent.NavigateToComposeRoute -> {
                        // Compose route navigation is only logged here
                        Timber.tag("MainActivityViewModel").d("Compose route navigation: ${event.route}")
                    }
                    is NavigationEvent.DeepLink -> {
                        // Deep link navigation is only logged here
                        Timber.tag("MainActivityViewModel").d("Deep link navigation: ${event.uri}")
                    }
                    NavigationEvent.NavigateBack -> {
                        // Back navigation is only logged here
                        Timber.tag("MainActivityViewModel").d("Back navigation requested")
                    }
                    is NavigationEvent.NavigateToSkyViewWithObject -> {
                        // Handle SkyView navigation with object
                        Timber.tag("MainActivityViewModel").d("Navigate to SkyView with object: ${event.objectId}")
                        // The object id is only logged; the destination opens at page index 0
                        // whatever the event carries.
                        navigateTo(event.destination.fragmentId, 0)
                    }
                    is NavigationEvent.NavigateToPlanisphereWithObject -> {
                        // Handle Planisphere navigation with object
                        Timber.tag("MainActivityViewModel").d("Navigate to Planisphere with object: ${event.objectId}")
                        navigateTo(event.destination.fragmentId, 0)
                    }
                    // The navigator's StateFlow holds null when no event is pending.
                    null -> Unit
                }
            }
        }
    }

    /**
     * Navigate to a specific fragment
     */
    fun navigateTo(fragmentId: Int, pageIndex: Int) {
        // navItemIndex and currentPageResId are carried over unchanged, so only the id, tag and
        // page index change on navigation.
        val currentState = _navigationState.value

        // Fragment id 0 maps to the home tag; any other id, such as 3, becomes "fragment_3".
        val tag = if (fragmentId == 0) HOME_TAG else FRAGMENT_TAG_PREFIX + fragmentId
        val newState = NavigationState(
            navItemIndex = currentState.navItemIndex,
            navItemId = fragmentId,
            currentPageResId = currentState.currentPageResId,
            currentTag = tag,
            initialPageIndex = pageIndex
        )

        _navigationState.value = newState

        // Save to SavedStateHandle
        savedStateHandle["nav_item_id"] = fragmentId
        // Only these three keys are written here, so nav_item_index and current_page_res_id in the
        // handle keep whatever value they already had.
        savedStateHandle["initial_page_index"] = pageIndex
        savedStateHandle["current_tag"] = newState.currentTag

        // Reset drawer state
        _drawerState.value = _drawerState.value.copy(
            isOpen = false,
            selectedMenuItem = _drawerState.value.selectedMenuItem
        )

        // Logs the new id, page index and tag after the state and handle have both been updated.
        Timber.tag("MainActivityViewModel").d("Navigation changed to fragmentId=$fragmentId, pageIndex=$pageIndex, tag=${newState.currentTag}")
    }

    /**
     * Combined navigation, drawer and UI state
     */
    fun getCombinedState(): Flow<CombinedMainState> =
        combine(navigationState, drawerState, uiState) { navigation, drawer, ui ->
            CombinedMainState(navigation, drawer, ui)
        }

    /**
     * Load app preferences and initialize app state
     */
    private suspend fun loadAppPreferences() {
        // Any exception is logged and swallowed, leaving showOldMenu and isNightMode at their
        // previous uiState values while init still goes on to mark the UI initialized.
        try {
            // Load show old menu preference
            val showOldMenu = preferences.showOldMenu.first()

            // Load night mode preference
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Night mode is read from the default shared preferences instead of the injected
            // preferences object.
            val isNightMode = NightModeSettings.isNightMode(sharedPreferences)

            _uiState.value = _uiState.value.copy(
                showOldMenu = showOldMenu,
                isNightMode = isNightMode
            )

        } catch (e: Exception) {
            // Logging here is the only trace of a failed preference load, since uiState.error is
            // not set for it.
            Timber.tag("MainActivityViewModel").e(e, "Failed to load app preferences")
        }
    }
}
