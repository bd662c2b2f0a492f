package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupLegacyStyle
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsUiState
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenu
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSatelliteLegendOverlay
import java.util.Locale

// Private composable helpers of the navigation graph for the 3D solar system screen:
// the satellite legend, the settings menu, the search sheet and the selected object
// panel with its popups.

@Composable
private fun SolarSystem3DScreen(
    solarSystem3DViewModel: SolarSystem3DViewModel,
    uiState: State<SolarSystem3DUiState>,
) {
    val satelliteSettings = uiState.value.satelliteSettings
    // Keyed on the view model, this keeps one function reference across recompositions instead of
    // a new one each time.
    val onSatelliteGroupToggled = remember(solarSystem3DViewModel) {
        solarSystem3DViewModel::toggleSatelliteGroup
    }

    SolarSystem3DSatelliteLegendOverlay(
        satelliteSettings = satelliteSettings,
        onSatelliteGroupToggled = onSatelliteGroupToggled,
    )
}

/**
 * Wires the settings menu toggles to the two view models.
 */
@Composable
private fun SolarSystem3DSettingsSheet(
    solarSystem3DViewModel: SolarSystem3DViewModel,
    artificialSatellitesSettingsViewModel: ArtificialSatellitesSettingsViewModel,
    bubbleAnchor: MutableState<Rect?>,
    uiState: State<ArtificialSatellitesSettingsUiState>,
    solarSystemUiState: State<SolarSystem3DUiState>,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onClosed: () -> Unit,
) {
    // Keyed only on the view model, so the bubbleAnchor state captured on first composition stays
    // in this lambda.
    val onToggleAllSatelliteGroups = remember(solarSystem3DViewModel) {
        {
            // Clears any open bubble anchor before toggling all satellite groups.
            bubbleAnchor.value = null
            solarSystem3DViewModel.toggleAllSatelliteGroups()
        }
    }
    SolarSystem3DSettingsMenu(
        visible = visible,
        onDismissRequest = onDismissRequest,
        onClosed = onClosed,
        onToggleAllSatelliteGroups = onToggleAllSatelliteGroups,
        showArtificialSatellites = uiState.value.showArtificialSatellites,
        onShowArtificialSatellitesChanged = remember(artificialSatellitesSettingsViewModel) {
            artificialSatellitesSettingsViewModel::updateShowArtificialSatellites
        },
        showRealisticView = solarSystemUiState.value.showRealisticView,
        onShowRealisticViewChanged = remember(solarSystem3DViewModel) {
            solarSystem3DViewModel::toggleShowRealisticView
        },
        showOrbits = solarSystemUiState.value.showOrbits,
        onShowOrbitsChanged = remember(solarSystem3DViewModel) {
            solarSystem3DViewModel::toggleShowOrbits
        },
        lockTopView = solarSystemUiState.value.isLockTopView,
        onLockTopViewChanged = remember(solarSystem3DViewModel) {
            solarSystem3DViewModel::toggleLockTopView
        },
    )
}

@Composable
private fun SearchSheetOverlay(
    searchQuery: MutableState<String>,
    visible: Boolean,
    onDismissRequest: () -> Unit,
) {
    // Returning early removes the sheet from composition entirely while it is hidden.
    if (!visible) return

    SearchBottomSheet(
        onDismiss = onDismissRequest,
        isOnline = true,
        onQueryChanged = remember { { query: String -> searchQuery.value = query } },
    )
}

/**
 * Hosts the selected-object popup and the two add-to-list sheets that it can open.
 */
@Composable
private fun SolarSystem3DObjectPopupHost(
    observationStateModel: MutableState<ObservationStateModel>,
    openGLView: MutableState<NewSolarSystemOpenGLView>,
    uiState: State<SolarSystem3DUiState>,
    activity: Activity,
    solarSystem3DViewModel: SolarSystem3DViewModel,
    navController: NavHostController,
    showPopup: Boolean,
    addToFavoriteListObjectName: MutableState<String?>,
    addToListObjectName: MutableState<String?>,
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Fullscreen counts only outside live mode, so in live mode the landscape strip stays reserved
    // even when the fullscreen flag is set.
    val isFullscreen = uiState.value.isFullScreen && !uiState.value.isLiveMode
    val stripWidthDp = 148f.dp

    val selectedObj = uiState.value.selectedObject

    // These are read once per composition. The callbacks below are keyed on them, so they are
    // rebuilt when the state holders hold new objects.
    val targetInfo = observationStateModel.value
    val celestialView = openGLView.value

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isLandscape && !isFullscreen) {
                    // Landscape keeps a 148 dp strip free on the end side unless fullscreen, so
                    // the popup does not cover it.
                    Modifier.padding(end = stripWidthDp)
                } else {
                    Modifier
                },
            ),
        contentAlignment = if (isLandscape) Alignment.CenterStart else Alignment.TopCenter,
    ) {
        val objectImage = selectedObj?.image
        // Line order: position, then equatorial coordinates with magnitude, then optional times,
        // then optional distances. With no selection the list is empty.
        val objectInfoLines: List<String> = if (selectedObj != null) {
            val riseTime = selectedObj.riseTime
            val transitTime = selectedObj.transitTime
            val setTime = selectedObj.setTime
            // The rise/transit/set line is added only when at least one of the three times is
            // known. Missing times are left out rather than shown blank.
            val hasEphem = riseTime != null || transitTime != null || setTime != null

            buildList {
                val locale = Locale.getDefault()
                // Altitude and azimuth are stored in radians; they are shown in degrees.
                val altDeg = Math.toDegrees(selectedObj.altitude.toDouble())
                val azDeg = Math.toDegrees(selectedObj.azimuth.toDouble())
                // Eight 45° sectors centred on north. North wraps around 0°, so it takes both
                // azDeg < 22.5 and azDeg >= 337.5. For example, 300° falls in [292.5, 337.5) and
                // gives "NW".
                val compass = when {
                    azDeg < 22.5 || azDeg >= 337.5 -> "N"
                    azDeg < 67.5 -> "NE"
                    azDeg < 112.5 -> "E"
                    azDeg < 157.5 -> "SE"
                    azDeg < 202.5 -> "S"
                    azDeg < 247.5 -> "SW"
                    azDeg < 292.5 -> "W"
                    else -> "NW"
                }
                add(String.format(locale, "Alt: %.1f°  Az: %.0f° (%s)", altDeg, azDeg, compass))

                // Right ascension arrives in radians; 360° equals 24 h, hence the division by 15.
                // For example, 1.5708 rad is 90°, which is 6 h.
                val raHours = Math.toDegrees(selectedObj.ra.toDouble()) / 15.0
                val raH = raHours.toInt()
                val decDeg = Math.toDegrees(selectedObj.dec.toDouble())
                // The sign is taken before the absolute value because truncating loses it near
                // zero: -0.5° becomes "-0° 30'", not "0° 30'".
                val decSign = if (decDeg >= 0) "+" else "-"
                val decAbs = Math.abs(decDeg)
                val decD = decAbs.toInt()
                // Arcminutes are truncated, not rounded: 12.99° gives 12° 59'.
                val decM = ((decAbs - decD) * 60.0).toInt()
                add(
                    buildString {
                        append("α=")
                        append(raH)
                        append("<sup>h</sup> ")
                        // Minutes of RA are truncated and zero-padded: 6.5 h prints as 6h 30m.
                        append(String.format(locale, "%02d", ((raHours - raH) * 60.0).toInt()))
                        append("<sup>m</sup>  δ=")
                        append(decSign)
                        append(decD)
                        append("° ")
                        append(String.format(locale, "%02d", decM))
                        append("'  m<sub>v</sub>=")
                        append(String.format(locale, "%.1f", selectedObj.magnitude))
                    }
                )

                if (hasEphem) {
                    add(
                        buildList {
                            if (riseTime != null) add("↑$riseTime")
                            if (transitTime != null) add("◇$transitTime")
                            if (setTime != null) add("↓$setTime")
                        }.joinToString("  "),
                    )
                }

                // Distances of zero or less are treated as unknown and produce no line.
                if (selectedObj.distanceFromEarthAU > 0.0) {
                    add(SelectedSolarSystemObject.formatDistance(selectedObj.distanceFromEarthAU, "⊕"))
                }
                if (selectedObj.distanceFromSunAU > 0.0) {
                    add(SelectedSolarSystemObject.formatDistance(selectedObj.distanceFromSunAU, "☉"))
                }
            }
        } else {
            emptyList()
        }

        // Popup content depends on whether an object is selected; visible and enabled follow the
        // showPopup argument.
        SolarSystem3DObjectPopupLegacyStyle(
            selectedObject = selectedObj,
            objectImage = objectImage,
            objectInfoLines = objectInfoLines,
            isCollapsed = uiState.value.isPopupCollapsed,
            showPopup = selectedObj != null,
            isObjectLocked = uiState.value.isObjectLocked,
            onStopObservation = remember(targetInfo, activity, solarSystem3DViewModel) {
                { ObservationAlgorithm.StopGoTo(targetInfo, activity, solarSystem3DViewModel) }
            },
            onStopAll = remember(targetInfo, activity, solarSystem3DViewModel) {
                { ObservationAlgorithm.StopAll(targetInfo, activity, solarSystem3DViewModel) }
            },
            onClose = remember(solarSystem3DViewModel) {
                { solarSystem3DViewModel.closeSelectedSolarSystemObjectPopup() }
            },
            onToggleLock = remember(solarSystem3DViewModel, targetInfo) {
                { ObservationAlgorithm.OnObjectLockModeChanged(targetInfo, solarSystem3DViewModel) }
            },
            onToggleCollapsed = remember(targetInfo, celestialView, selectedObj) {
                {
                    ObservationAlgorithm.SolarSystem3DToggleCollapsedSolarSystemObjectPopup(
                        targetInfo,
                        celestialView,
                        selectedObj,
                    )
                }
            },
            onTrack = remember(selectedObj, targetInfo, activity, navController) {
                { ObservationAlgorithm.StarTrackOnClick(selectedObj, targetInfo, activity, navController) }
            },
            onGoto = remember { {} },
            isLiveMode = uiState.value.isLiveMode,
            onAddToFavorites = remember(selectedObj) {
                { addToFavoriteListObjectName.value = selectedObj?.name }
            },
            onAddToList = remember(selectedObj) {
                { addToListObjectName.value = selectedObj?.name }
            },
            onAddToObservation = remember(selectedObj, navController) {
                { ObservationAlgorithm.AddToObservation(selectedObj, navController) }
            },
            visible = showPopup,
            enabled = showPopup,
        )

        // The favourites sheet stays composed while a name is set; dismissing it clears the name.
        addToFavoriteListObjectName.value?.let { objectName ->
            AddToFavoriteListBottomSheet(
                objectName = objectName,
                catName = selectedObj?.name,
                onDismiss = remember { { addToFavoriteListObjectName.value = null } },
            )
        }

        // Same pattern as the favourites sheet, driven by its own name state.
        addToListObjectName.value?.let { objectName ->
            AddToListBottomSheet(
                objectName = objectName,
                catName = selectedObj?.name,
                onDismiss = remember { { addToListObjectName.value = null } }
            )
        }
    }
}
