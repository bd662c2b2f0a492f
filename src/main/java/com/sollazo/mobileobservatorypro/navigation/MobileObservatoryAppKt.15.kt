/*
 * Holds two private composables for the 3D solar system screen. SolarSystemRoute passes its
 * caller's state holders to the OpenGL content. It reads each holder's current value and turns the
 * content's callbacks into writes back to those holders, so the caller keeps ownership of dialog
 * flags and the location title. SolarSystemSettingsSheet adds the settings bottom sheet only while
 * its visible flag is true.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsContent
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DOpenGLContent

/**
 * Reading the .value of each holder here, during composition, makes this route recompose when the
 * caller changes a flag or title. The content itself only ever gets plain values, never the
 * holders.
 */
@Composable
private fun SolarSystemRoute(
    activity: Activity,
    jdPositionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    themeClass: String,
    scenePreset: SolarSystem3DScenePreset,
    showDatePicker: MutableState<Boolean>,
    showLocationDialog: MutableState<Boolean>,
    currentLocationTitle: MutableState<String?>,
    isCalculatorOpen: State<Boolean>,
    isReadyForPolarAxis: MutableState<Boolean>,
    uiState: SolarSystem3DUiState,
    viewModel: SolarSystem3DViewModel,
) {
    // The callbacks write the Boolean they receive: onOpenDatePicker(true) sets showDatePicker to
    // true, and onOpenDatePicker(false) sets it to false. onLocationTitleConsumed resets the title
    // to null, so once the content reports the title as used, it receives null on the next
    // recomposition.
    SolarSystem3DOpenGLContent(
        activity = activity,
        uiState = uiState,
        viewModel = viewModel,
        jdPositionManager = jdPositionManager,
        snackbarHostState = snackbarHostState,
        onOpenDatePicker = { showDatePicker.value = it },
        onOpenLocationPicker = { showLocationDialog.value = it },
        themeClass = themeClass,
        currentLocationTitle = currentLocationTitle.value,
        onLocationTitleConsumed = { currentLocationTitle.value = null },
        scenePreset = scenePreset,
        isCalculatorOpen = isCalculatorOpen.value,
        isReadyForPolarAxis = isReadyForPolarAxis.value
    )
}

/**
 * initialCategory is typed Any?, so any value can reach this sheet; the cast below decides which
 * category it opens on.
 */
@Composable
private fun SolarSystemSettingsSheet(
    solarViewModel: SolarSystem3DViewModel,
    satelliteSettingsViewModel: ArtificialSatellitesSettingsViewModel,
    visible: Boolean,
    onDismiss: () -> Unit,
    initialCategory: Any?,
    onCategoryChange: (SolarSystem3DSettingsCategory) -> Unit
) {
    // When visible is false nothing is emitted, so the sheet leaves composition and any state it
    // remembered is discarded.
    if (visible) {
        // Any value that is not a SolarSystem3DSettingsCategory, null included, falls back to
        // CELESTIAL_OBJECTS; for example, a String opens the celestial objects category.
        SolarSystem3DSettingsBottomSheet(
            onDismiss = onDismiss,
            initialCategory = (initialCategory as? SolarSystem3DSettingsCategory)
                ?: SolarSystem3DSettingsCategory.CELESTIAL_OBJECTS,
            viewModel = solarViewModel,
            satellitesSettingsViewModel = satelliteSettingsViewModel,
            onCategoryChange = { onCategoryChange(it) }
        )
    }
}
