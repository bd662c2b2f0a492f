/*
 * Provides three fixed MOCelestialHeroCard setups as composable lambdas. Each passes a null
 * imageBitmap, 16dp padding and its own title, caption and unavailableText. The setups differ only
 * in isLoading and in the background colors.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsMOCelestialHeroCardKt {

    /**
     * This is the only setup with isLoading = true.
     */
    @JvmField
    val moonHeroCard: @Composable () -> Unit = {
        MOCelestialHeroCard(
            title = "Moon",
            imageBitmap = null,
            isLoading = true,
            caption = "Waxing Gibbous • 75%",
            modifier = Modifier.padding(16.dp),
            unavailableText = "Image unavailable"
        )
    }

    /**
     * Pairs the null imageBitmap with isLoading = false, unlike moonHeroCard, so this card is
     * neither loading nor given an image.
     */
    @JvmField
    val sunHeroCard: @Composable () -> Unit = {
        MOCelestialHeroCard(
            title = "Sun",
            imageBitmap = null,
            isLoading = false,
            caption = "SDO AIA 171 • 12:30",
            modifier = Modifier.padding(16.dp),
            unavailableText = "Sun image unavailable"
        )
    }

    /**
     * Image and loading backgrounds are both Black; the other two cards keep the defaults.
     */
    @JvmField
    val fullMoonHeroCard: @Composable () -> Unit = {
        MOCelestialHeroCard(
            title = "Moon",
            imageBitmap = null,
            isLoading = false,
            caption = "Full Moon • 100%",
            modifier = Modifier.padding(16.dp),
            imageBackgroundColor = Color.Black,
            loadingBackgroundColor = Color.Black,
            unavailableText = "Moon image unavailable"
        )
    }
}
