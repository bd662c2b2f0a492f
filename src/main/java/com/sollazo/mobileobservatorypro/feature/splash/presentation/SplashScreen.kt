/*
 * Shows the launch screen with initialization progress, then moves to the start screen once the
 * view model's state sets a navigation flag. The start route comes from the stored default start
 * screen, which is read once. An expanded window width always picks the sky view instead.
 * SplashScreen collects the view model state, resolves the route, navigates, and then writes the
 * view model's mutable state to clear the flags. SplashScreenContent only renders a given state,
 * so previews can drive it with fixed values.
 */
package com.sollazo.mobileobservatorypro.feature.splash.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.sollazo.designsystem.component.FullscreenBackground
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.component.SplashProgressIndicator
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.core.resources.R
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppInitializationStatus
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppVersionInfo
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.InitializationStage
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first

/**
 * Preferences default to the instance fetched through the entry point from the application
 * component; callers may pass their own.
 */
@Composable
fun SplashScreen(
    controller: NavController,
    model: SplashScreenViewModel = hiltViewModel(),
    preferences: MobileObservatoryPreferences =
        hiltViewModel<SplashScreenViewModel>().let {
            EntryPointAccessors.fromApplication(LocalContext.current, PreferencesEntryPoint::class.java)
                .preferences()
        }
) {
    val state = model.state.collectAsStateWithLifecycle()
    // Stays "dashboard" until the preference read below finishes; remember keeps the value across
    // recompositions.
    val startScreen = remember { mutableStateOf("dashboard") }
    val windowInfo = LocalMOAdaptiveInfo.current

    // Keyed on Unit, so the preference is read once while this stays in composition. first()
    // suspends until the flow emits, then stops collecting, so later changes to the setting are
    // not seen here.
    LaunchedEffect(Unit) {
        // A null stored value leaves the default in place.
        preferences.defaultStartScreen.first()?.let { startScreen.value = it }
    }

    // Only "sky_view" selects the sky view from the preference; any other value, such as
    // "dashboard" or an unknown string, falls back to "dashboard".
    val startDestination =
        when {
            windowInfo.windowWidthClass == MOWindowWidthClass.Expanded -> "sky_view?isStartScreen=true"
            startScreen.value == "sky_view" -> "sky_view?isStartScreen=true"
            else -> "dashboard"
        }

    // Navigate to the start destination once the state requests it, then clear the request flags
    LaunchedEffect(state.value.shouldNavigateToLocation, state.value.shouldNavigateToMain, startDestination) {
        // Both flags lead to the same navigation. The location flag is checked first, so when both
        // are true there is a single navigation and both flags are cleared.
        when {
            state.value.shouldNavigateToLocation -> {
                controller.navigate(startDestination) {
                    // Removing splash_screen inclusively from the back stack keeps Back on the
                    // start screen from returning to the splash.
                    popUpTo("splash_screen") { inclusive = true }
                }
                // The reset matters because startDestination is an effect key. If the preference
                // read changes the route after navigating, the effect restarts, and a flag still
                // left true would navigate a second time.
                model.mutableState.value =
                    model.mutableState.value.copy(shouldNavigateToLocation = false, shouldNavigateToMain = false)
            }

            state.value.shouldNavigateToMain -> {
                controller.navigate(startDestination) {
                    popUpTo("splash_screen") { inclusive = true }
                }
                model.mutableState.value =
                    model.mutableState.value.copy(shouldNavigateToLocation = false, shouldNavigateToMain = false)
            }
        }
    }
    SplashScreenContent(
        state = state.value,
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Pure rendering of a SplashScreenState, with no navigation or view model access.
 */
@Composable
fun SplashScreenContent(state: SplashScreenState, modifier: Modifier = Modifier) {
    FullscreenBackground(
        modifier = modifier,
        drawableRes = R.drawable.startscreen_mobileobservatory_a_filtered,
        // Fallback in case image fails to load
        color = Color.Black,
        scale = ContentScale.Crop,
        alignment = Alignment.Center,
    ) {
        // Initialization progress using the new component
        Box(
            modifier =
                Modifier.fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 32.dp, vertical = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Text precedence is the error message, then the stage message, then "Starting...".
            // Progress is treated as a percentage, so 65 becomes 0.65f; a status of 0, a negative
            // value or a missing status passes null.
            SplashProgressIndicator(
                primaryText = state.errorMessage ?: state.initializationStatus?.message ?: "Starting...",
                secondaryText = state.versionInfo?.let { "v${it.versionName}" } ?: "v1.0.0",
                progress =
                    state.initializationStatus?.progress?.takeIf { it > 0 }?.let { it / 100f },
                color = Color.White,
            )
        }
    }
}

// Preview functions for different states
@PreviewLightDark
@Composable
private fun SplashScreenIndeterminatePreview() {
    MOTheme {
        // Progress 0 is filtered out, so this passes null progress and the "v1.0.0" fallback
        // label.
        SplashScreenContent(
            state =
                SplashScreenState(
                    initializationStatus =
                        AppInitializationStatus(
                            stage = InitializationStage.STARTING,
                            progress = 0,
                            message = "Initializing...",
                            isComplete = false,
                        ),
                    versionInfo = null,
                )
        )
    }
}

@PreviewLightDark
@Composable
private fun SplashScreenPreview() {
    MOTheme {
        // Here 65 renders as 0.65f progress with the label "v4.0.0".
        SplashScreenContent(
            state =
                SplashScreenState(
                    initializationStatus =
                        AppInitializationStatus(
                            stage = InitializationStage.INITIALIZING_DATABASES,
                            progress = 65,
                            message = "Loading astronomy databases...",
                            isComplete = false,
                        ),
                    versionInfo =
                        AppVersionInfo(
                            currentVersion = 607,
                            lastVersion = 606,
                            versionName = "4.0.0",
                            isFirstInstall = false,
                            needsDatabaseUpdate = false,
                        ),
                )
        )
    }
}
