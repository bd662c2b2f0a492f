/*
 * Holds three composable lambdas, each built once as a property of this object. One draws a white
 * close icon. The other two render SettingsHeader with fixed titles: one with a terrain icon and
 * one without. Both pass a close callback that does nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Terrain
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Extracted Compose lambdas for SettingsHeader.
 */
internal object ComposableSingletonsSettingsHeader {
    /**
     * The description gives accessibility services the label "Close". The fixed white tint ignores
     * the current theme's content color.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
            tint = Color.White,
        )
    }

    val landscapeHeaderLambda: @Composable () -> Unit = {
        SettingsHeader(
            title = "Landscape Settings",
            icon = Icons.Filled.Terrain,
            onClose = { },
        )
    }

    /**
     * Leaving out icon means SettingsHeader uses its declared default for that parameter.
     */
    val settingsHeaderLambda: @Composable () -> Unit = {
        SettingsHeader(
            title = "Settings",
            onClose = { },
        )
    }
}
