/*
 * Holds the text labels for the sky view settings menu, plus a preview of the menu in which every
 * flag is true and every callback does nothing. Each label is a composable lambda that resolves
 * one string resource when it is composed. Because they live in an object, callers share the same
 * lambda instances.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatory.R

object SkyViewSettingsMenuSingletons {
    /**
     * The fully qualified stringResource and R used here are the same function and resource class
     * as the imported ones used by saveSceneLabel and autoMarkObjectsLabel.
     */
    val navigateLabel: @Composable () -> Unit = {
        Text(
            text =
                androidx.compose.ui.res.stringResource(
                    com.sollazo.mobileobservatory.R.string.Navigate
                )
        )
    }

    val deepSkyImagePlacementToolLabel: @Composable () -> Unit = {
        Text(
            text =
                androidx.compose.ui.res.stringResource(
                    R.string.deep_sky_image_placement_tool
                )
        )
    }

    val settingsLabel: @Composable () -> Unit = {
        Text(
            text =
                androidx.compose.ui.res.stringResource(
                    com.sollazo.mobileobservatory.R.string.Settings
                )
        )
    }

    // Menu with sample values and no-op callbacks
    val menuPreview: @Composable () -> Unit = {
        SkyViewSettingsMenu(
            expanded = true,
            onDismissRequest = {},
            onNavigateClick = {},
            onSettingsClick = {},
            navigateEnabled = true,
            onNavigateToggleChange = {},
            presentationMode = SkyViewPresentationMode.STANDARD,
            onPresentationModeChange = {},
            autoMarkObjects = true,
            onAutoMarkObjectsChange = {},
            showSaveScene = true,
            showPresentationModes = true,
            onSaveScene = {},
            showDeepSkyImagePlacement = true,
            onDeepSkyImagePlacementChange = {}
        )
    }

    /**
     * Unlike the labels above, this label and the next call the imported stringResource directly.
     */
    val saveSceneLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.SaveScene)
        )
    }

    val autoMarkObjectsLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.AutoMarkObjects)
        )
    }
}
