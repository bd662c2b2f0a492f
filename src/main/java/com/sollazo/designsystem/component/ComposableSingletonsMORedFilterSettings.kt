package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Sample rendering of MORedFilterSettings
 * This shows how to use the component with a background
 */
object ComposableSingletonsMORedFilterSettings {

    /**
     * Sample composable showing MORedFilterSettings usage with background
     */
    @Composable
    private fun renderSettings() {
        // Get the current background color
        val backgroundColor = MaterialTheme.colorScheme.background

        // The theme background is read during composition, so the sample follows theme changes.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
        ) {
            // Called with no arguments, so the sample shows only the component's defaults.
            MORedFilterSettings()
        }
    }

    /**
     * Second sample showing MORedFilterSettings usage with background
     */
    @Composable
    private fun renderSettingsWithBackground() {
        // This builds the same tree as renderSettings and differs only in reading the color
        // inline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            MORedFilterSettings()
        }
    }

    /** Lambda rendering the settings sample */
    fun getSettingsWithBackgroundLambda(): @Composable () -> Unit = @Composable {
        // Returns the second sample, not the one from renderSettings.
        renderSettingsWithBackground()
    }

    /** Lambda rendering the settings sample */
    fun getSettingsLambda(): @Composable () -> Unit = @Composable {
        renderSettings()
    }
}
