/*
 * Builds the app's root screen and the helpers it uses. The display settings set the screen
 * density, the theme and the layout direction. A single nav controller is then created, and its
 * back stack feeds the preference tracking, the start-route choice, the deep-link and share-intent
 * handlers, the premium gate and the bottom-navigation flags that are handed to the nav host.
 * Three private helpers work outside composition: one copies seven stored quick-menu flags into
 * states by position, one builds a SkyViewViewModel scoped to a back stack entry through a
 * saved-state factory, and one writes the horizon-related sky view switches into shared
 * preferences.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.preference.PreferenceManager
import com.sollazo.feature.location.presentation.StartupLocationViewModel
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.readPreferenceState
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import dagger.hilt.android.EntryPointAccessors

/**
 * Root composable. The given preferences object is shared by back stack tracking, start-route
 * resolution, back stack sync and the callbacks that set its states, so all of them read and write
 * the same store.
 */
@Composable
fun MobileObservatoryApp(
    preferences: MobileObservatoryPreferences
) {

    val colorMode = ColorModePreferenceKey
    val languageRaw = LanguagePreferenceKey
    val fontScaleRaw = FontScalePreferenceKey
    val highContrastModeEnabled = HighContrastModePreferenceKey
    val skyViewThemeColorMode = SkyViewThemeColorModePreferenceKey
    val skyViewColorBlindness = SkyViewColorBlindnessPreferenceKey

    // The language only affects layout direction here: ARABIC gives right-to-left, and every other
    // language gives left-to-right.
    val currentLanguage = AppLanguage.fromId(languageRaw)
    val appContext = LocalContext.current
    val activity = LocalActivity.current
    val colorScheme = rememberMobileObservatoryColorScheme(colorMode)

    // Keyed on colorMode, so it runs again on every resume and whenever the color mode changes,
    // re-syncing the system bars after the app returns from the background. If there is no
    // activity, nothing happens, and the pause/dispose block does no work.
    androidx.lifecycle.compose.LifecycleResumeEffect(colorMode) {
        activity?.syncSystemBars(colorMode)
        onPauseOrDispose {}
    }

    val layoutDirection = if (currentLanguage == AppLanguage.ARABIC) LayoutDirection.Rtl else LayoutDirection.Ltr
    val configuration = LocalConfiguration.current
    // The scale is looked up again only when the stored font scale id changes.
    val fontScale = remember(fontScaleRaw) { AppFontScale.fromId(fontScaleRaw).scale }
    // Density comes from the configuration's densityDpi divided by DENSITY_DEFAULT (160), so a 480
    // dpi screen gives 3.0. The font scale comes from the app setting rather than from the system,
    // so text size follows the in-app choice.
    val localizedDensity = remember(configuration, fontScale) {
        Density(
            density = configuration.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat(),
            fontScale = fontScale
        )
    }
    // Both objects come from the Hilt application entry point, and remember keyed on the context
    // stops that lookup from repeating on every recomposition.
    val deepLinkHandler = remember(appContext) {
        EntryPointAccessors.fromApplication(appContext, MobileObservatoryEntryPoint::class.java).deepLinkHandler()
    }
    val deviceImageParser = remember(appContext) {
        EntryPointAccessors.fromApplication(appContext, MobileObservatoryEntryPoint::class.java).deviceImageParser()
    }

    CompositionLocalProvider(LocalDensity provides localizedDensity) {
        PatchConfigurationCompositionLocals(
            resetLocaleList = { },
            resetDensity = false,
        ) {
            // darkTheme is true for any colorMode other than 3. contrastMode is true unless the
            // high-contrast value is exactly false.
            MobileObservatoryTheme(
                darkTheme = colorMode != 3,
                contrastMode = highContrastModeEnabled != false,
                skyViewColorMode = skyViewThemeColorMode,
                skyViewColorBlindnessType = skyViewColorBlindness
            ) {
                // Provided inside the theme, so the Box, the Scaffold and the whole nav host below
                // follow the language's direction.
                CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorScheme.background)
                    ) {
                        // Reading the current entry as state makes every block keyed on
                        // navBackStackEntry run again after each navigation.
                        val navController = rememberNavController()
                        val navBackStackEntry by navController.currentBackStackEntryAsState()
                        // Reruns on each back stack change. Entries whose destination has no route
                        // are left out of the count, so isRoot is true when at most one routed
                        // entry remains.
                        LaunchedEffect(navController, navBackStackEntry, preferences) {
                            preferences.trackNavigationBackStackState(
                                route = navBackStackEntry?.destination?.route,
                                isRoot = navController.currentBackStack.value
                                    .count { it.destination.route != null } <= 1,
                            )
                        }
                        // Holds (route, entry) pairs with null routes removed, read from the back
                        // stack when the current entry changes. Its size drives canNavigateBack,
                        // and the same list goes to back stack sync, the premium gate and
                        // bottom-navigation selection.
                        val navigationBackStackEntries = remember(navController, navBackStackEntry) {
                            navController.currentBackStack.value.map { entry ->
                                entry.destination.route to entry
                            }.filter { (route, _) -> route != null }
                        }
                        // Needs at least two routed entries. It also needs the current entry to be
                        // resumed, so back is reported unavailable mid-transition, unless the
                        // activity is changing configuration.
                        val canNavigateBack = navigationBackStackEntries.size > 1 &&
                                (navBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true || activity?.isChangingConfigurations == true)
                        val snackbarHostState = remember { SnackbarHostState() }

                        // Selecting the start destination pops up to and including it, then
                        // navigates single-top, which leaves a fresh start destination with
                        // nothing above it. Any other destination pops back to the start
                        // destination id while saving state, then restores state. So with start A,
                        // selecting C and later B brings back B's saved stack instead of a new
                        // one.
                        val navigateToRootDestination = { destination: NavigationDestination ->
                            val startRoute = navController.graph.startDestinationRoute
                            if (destination.route == startRoute) {
                                navController.navigate(destination.route) {
                                    popUpTo(destination.route) {
                                        inclusive = true
                                    }
                                    this.launchSingleTop = true
                                }
                            } else {
                                navController.navigate(destination.route) {
                                    popUpTo(navController.graph.startDestinationId) {
                                        saveState = true
                                    }
                                    this.launchSingleTop = true
                                    this.restoreState = true
                                }
                            }
                        }

                        // For HORIZON, popBackStack with inclusive false first tries to reuse an
                        // existing Horizon entry by removing everything above it. A new entry is
                        // pushed only if none is on the stack.
                        val openPersistentDestination = { destination: NavigationDestination ->
                            when (destination) {
                                NavigationDestination.HORIZON -> {
                                    if (!navController.popBackStack(NavigationDestinationIds.HORIZON, false)) {
                                        navController.navigate(destination.route)
                                    }
                                }

                                else -> {
                                    // Single-top keeps a repeat open of the destination already on
                                    // top from stacking a duplicate.
                                    navController.navigate(destination.route) {
                                        launchSingleTop = true
                                    }
                                }
                            }
                        }

                        // Track current navigation for startup restore logic
                        val currentDestinationState = ComposeState(
                                "persistentHorizonAvailableBeforeInit" to rememberSaveable { mutableStateOf(false) },
                                "wasOnHorizon" to rememberSaveable { mutableStateOf(false) }
                            ).state
                        // Stays false until the flow emits its first value, so the start route is
                        // first resolved in the uninitialized state.
                        val isInitialized by preferences.KeepCurrentDestinationActiveState.collectAsState(initial = false)

                        // A new navigator is built and the start destination resolved again
                        // whenever the initialization flag flips or the saved wasOnHorizon flag
                        // changes.
                        val startRoute = remember(
                            isInitialized,
                            currentDestinationState.wasOnHorizon,
                            preferences,
                        ) {
                            mobileObservatoryNavigator(
                                preferences = preferences,
                                isKeepCurrentDestinationActiveInitialized = isInitialized,
                            )
                                .resolveStartupDestination(isOnHorizon = currentDestinationState.wasOnHorizon)
                        }
                        val isPremiumActive = PremiumStatusHolder.isActive
                        val navigationItemStates = rememberMobileBottomNavigationItems()
                        val premiumNavigationChrome = rememberPremiumNavigationChrome(LocalPremiumStatusManager.current)
                        // showSnackbar suspends, so this callback runs inside a coroutine owned by
                        // SyncNavigationBackStack. It shows the no-network message.
                        SyncNavigationBackStack(
                            navController = navController,
                            navBackStackEntry = navBackStackEntry,
                            navigationBackStackEntries = navigationBackStackEntries,
                            preferences = preferences,
                            currentDestinationState = currentDestinationState,
                            onInitialNavigateToPlanisphere = {
                                snackbarHostState.showSnackbar(appContext.getString(R.string.no_network_message))
                            }
                        )
                        // The deep-link and share-intent handlers report to the same snackbar host
                        // that the Scaffold below displays.
                        HandleDeepLinkIntents(
                            activity = activity,
                            deepLinkHandler = deepLinkHandler,
                            navController = navController,
                            snackbarHostState = snackbarHostState,
                        )
                        HandleDeviceShareIntents(
                            activity = activity,
                            deviceImageParser = deviceImageParser,
                            snackbarHostState = snackbarHostState,
                        )
                        // The name is null until the telescope manager's flow emits.
                        val activeTelescopeName by LocalTelescopeManager.current.activeTelescopeName.collectAsState(null)
                        // Obtained once at this level. The provider passed to the nav host
                        // therefore always returns this instance, whereas
                        // telescopeViewModelProvider calls hiltViewModel wherever it is invoked
                        // and is scoped to that caller's owner.
                        val startupLocationViewModel: StartupLocationViewModel = hiltViewModel()
                        val providePremiumNavigationGate = remember(
                            navController,
                            navigationBackStackEntries,
                            premiumNavigationChrome,
                            openPersistentDestination,
                        ) {
                            // The gate gets the same controller, the routed back stack list and
                            // the persistent-destination opener, so premium checks and normal
                            // navigation act on one stack.
                            createPremiumNavigationGate(
                                navController = navController,
                                navigationBackStackEntries = navigationBackStackEntries,
                                premiumStatusManager = premiumNavigationChrome.premiumStatusManager,
                                openPersistentDestination = openPersistentDestination,
                            )
                        }

                        // The content padding is ignored, and the container is transparent so the
                        // Box background shows through.
                        Scaffold(
                            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                            containerColor = androidx.compose.ui.graphics.Color.Transparent,
                        ) { _ ->
                            var lastSkyViewLessonRequestId by remember {
                                // Starts from the id of any action already held (0 if none), so a
                                // pending lesson request is not replayed when the Scaffold first
                                // composes.
                                mutableLongStateOf(premiumNavigationChrome.premiumStatusManager.skyViewLessonAction.value?.requestId ?: 0L)
                            }
                            val prepareSkyViewLessonForLearn = {
                                preferences.SkyViewLessonLearnModeEnabledState.set(true)
                            }
                            // Restarts only if the premium status manager instance changes.
                            LaunchedEffect(premiumNavigationChrome.premiumStatusManager) {
                                premiumNavigationChrome.premiumStatusManager.skyViewLessonAction.collect { action ->
                                    if (action.requestId <= lastSkyViewLessonRequestId) return@collect
                                    lastSkyViewLessonRequestId = action.requestId
                                    prepareSkyViewLessonForLearn()
                                }
                            }
                            // Every flag and callback given to the nav host is derived from the
                            // navigationItemStates, premiumNavigationChrome and back stack values
                            // computed above.
                            MobileObservatoryNavHost(
                                premiumNavigationGate = providePremiumNavigationGate,
                                navController = navController,
                                startRoute = startRoute,
                                snackbarHostState = snackbarHostState,
                                canNavigateBack = canNavigateBack,
                                canToggleBottomNavigation = provideCanToggleBottomNavigation(
                                    navigationItemStates = navigationItemStates,
                                    premiumNavigationChrome = premiumNavigationChrome
                                ),
                                isBottomNavigationVisible = provideIsBottomNavigationVisible(
                                    navigationItemStates = navigationItemStates,
                                    premiumNavigationChrome = premiumNavigationChrome
                                ),
                                selectedBottomNavigationDestination = provideSelectedBottomNavigationDestination(
                                    navigationBackStackEntries = navigationBackStackEntries,
                                    navigationItemStates = navigationItemStates,
                                    premiumNavigationChrome = premiumNavigationChrome
                                ),
                                onToggleBottomNavigation = {
                                    if (!canNavigateBack) {
                                        // At the root there is nothing to pop, so the toggle hides
                                        // the bottom bar through the preference instead.
                                        preferences.BottomNavBarVisibilityState.set(false)
                                    } else {
                                            // Otherwise the toggle acts as back and removes one
                                            // entry.
                                            navController.popBackStack()
                                    }
                                },
                                onBottomNavigationSelected = { destination ->
                                    navigateToRootDestination(destination)
                                },
                                isPremiumActive = isPremiumActive,
                                activeTelescopeName = activeTelescopeName,
                                telescopeViewModelProvider = { hiltViewModel() },
                                startupLocationViewModelProvider = { startupLocationViewModel }
                            )
                        }
                    }
                }
            }
        }
    }
}

// Reloads the stored quick menu settings into the given states.
private fun applyQuickMenuPreferences(
    preferences: SharedPreferences,
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
    thirdState: MutableState<Boolean>,
    fourthState: MutableState<Boolean>,
    fifthState: MutableState<Boolean>,
    sixthState: MutableState<Boolean>,
    seventhState: MutableState<Boolean>,
) {
    // Values are matched to states by position, so the states must be passed in the same order as
    // the components returned by readPreferenceState.
    val (first, second, third, fourth, fifth, sixth, seventh) = readPreferenceState(preferences)
    firstState.value = first
    secondState.value = second
    thirdState.value = third
    fourthState.value = fourth
    fifthState.value = fifth
    sixthState.value = sixth
    seventhState.value = seventh
}

/**
 * Creates or reuses the SkyViewViewModel held in the given entry's ViewModelStore. The entry's
 * saved state and arguments feed its SavedStateHandle.
 */
@Composable
private fun rememberSkyViewViewModel(
    entry: NavBackStackEntry,
    context: Context,
    preferences: MobileObservatoryPreferences,
): SkyViewViewModel {
    val applicationContext = context.applicationContext
    // The dependency lookup runs once per application context, not on every recomposition.
    val dependencies = remember(applicationContext) {
        EntryPointAccessors.fromApplication(applicationContext, SkyViewViewModelDependenciesEntryPoint::class.java)
    }
    // The factory is rebuilt when the entry, the dependencies or the preferences change. viewModel
    // returns an instance already in the entry's store, so the factory only runs when none exists
    // yet.
    val factory = remember(entry, dependencies, preferences) {
        object : AbstractSavedStateViewModelFactory(entry, entry.arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // Handles any requested class that SkyViewViewModel can be assigned to. Any other
                // class reaches the IllegalArgumentException below.
                if (modelClass.isAssignableFrom(SkyViewViewModel::class.java)) {
                    // Dependencies are fetched from the entry point each time a model is created,
                    // not when the factory is built.
                    val cameraStateManager = dependencies.cameraStateManager()
                    val startLiveModeUseCase = dependencies.startLiveModeUseCase()
                    val stopLiveModeUseCase = dependencies.stopLiveModeUseCase()
                    val checkSensorPermissionUseCase = dependencies.checkSensorPermissionUseCase()
                    val observeSensorDataUseCase = dependencies.observeSensorDataUseCase()
                    val liveModeActivationManager = dependencies.liveModeActivationManager()
                    val premiumStatusManager = dependencies.premiumStatusManager()
                    val sharedPreferences = dependencies.sharedPreferences()
                    // T is only known to be a supertype of SkyViewViewModel, so the cast cannot be
                    // checked.
                    @Suppress("UNCHECKED_CAST")
                    return SkyViewViewModel(
                        handle,
                        cameraStateManager,
                        startLiveModeUseCase,
                        stopLiveModeUseCase,
                        checkSensorPermissionUseCase,
                        observeSensorDataUseCase,
                        preferences,
                        liveModeActivationManager,
                        premiumStatusManager,
                        sharedPreferences,
                    ) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
    // Passing the entry as owner ties the model's lifetime to that back stack entry rather than to
    // the activity.
    return viewModel(viewModelStoreOwner = entry, factory = factory)
}

// Writes the atmosphere, landscape and topographic horizon display switches for the sky view.
private fun applyHorizonStylePreferences(
    context: Context,
    landscapeEnabled: Boolean,
    topographicHorizonDisabled: Boolean,
    horizonDisabled: Boolean,
) {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    // Edits go to the preferences chosen by SkyViewStylePreferences.resolvePreferences, not
    // straight into the default file.
    val editor = SkyViewStylePreferences.resolvePreferences(sharedPreferences).edit()
    // If the horizon is disabled, atmosphere and landscape are turned off. Otherwise an enabled
    // landscape turns both on. If neither flag is set, both keys keep their stored values.
    if (horizonDisabled) {
        editor.putBoolean(PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString(), false)
        editor.putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), false)
    } else if (landscapeEnabled) {
        editor.putBoolean(PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString(), true)
        editor.putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), true)
    }
    // Show and fill are both true only when neither disable flag is set. For example, topographic
    // not disabled but horizon disabled gives false for both.
    editor.putBoolean(
        PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(),
        !topographicHorizonDisabled && !horizonDisabled,
    )
    editor.putBoolean(
        PreferenceItemCheckBox.FillTopographicHorizon.getPreferenceString(),
        !topographicHorizonDisabled && !horizonDisabled,
    )
    // Turns off stars during the day only when the landscape is on and the horizon is not
    // disabled. In every other case the stored value is left as it is.
    if (landscapeEnabled && !horizonDisabled) {
        editor.putBoolean(PreferenceItemCheckBox.ShowStarsDuringDay.getPreferenceString(), false)
    }
    // Nothing is written until this point. apply updates the in-memory preferences at once and
    // writes to disk in the background.
    editor.apply()
}
