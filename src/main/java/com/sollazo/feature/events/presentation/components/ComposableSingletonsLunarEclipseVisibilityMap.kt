/*
 * Provides one preview lambda that builds a LunarEclipseVisibilityMapData from sixteen literal
 * float arguments and draws LunarEclipseVisibilityMap with 16 dp padding around it.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData

/**
 * Keeping the lambda in an object gives callers one shared instance.
 */
@Suppress("TestFunctionName")
object ComposableSingletonsLunarEclipseVisibilityMap {
    /** LunarEclipseVisibilityMap preview. */
    val visibilityMapPreview: @Composable () -> Unit = {
        val data = LunarEclipseVisibilityMapData(
            15.0f, -30.0f, 15.0f, -10.0f, 15.0f, 5.0f, 15.0f, 25.0f, 15.0f, 40.0f,
            15.0f, 60.0f, 15.0f, 15.0f, 48.2f, 11.8f
        )
        LunarEclipseVisibilityMap(data, Modifier.padding(16.dp))
    }
}
