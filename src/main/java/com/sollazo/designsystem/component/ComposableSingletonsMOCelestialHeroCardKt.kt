package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * All three cards pass imageUrl = null and vary only isLight, label, fallbackMessage and, in one
 * case, the gradient colours.
 */
object ComposableSingletonsMOCelestialHeroCardKt {

    @JvmField
    val moonHeroCard: @Composable () -> Unit = {
        MOCelestialHeroCard(
            title = "Moon",
            imageUrl = null,
            isLight = true,
            label = "Waxing Gibbous • 75%",
            modifier = Modifier.padding(16.dp),
            fallbackMessage = "Image unavailable"
        )
    }

    @JvmField
    val sunHeroCard: @Composable () -> Unit = {
        MOCelestialHeroCard(
            title = "Sun",
            imageUrl = null,
            isLight = false,
            label = "SDO AIA 171 • 12:30",
            modifier = Modifier.padding(16.dp),
            fallbackMessage = "Sun image unavailable"
        )
    }

    /**
     * Gradient start and end are both Black, so the gradient is one flat colour; the other two
     * cards keep the defaults.
     */
    @JvmField
    val fullMoonHeroCard: @Composable () -> Unit = {
        MOCelestialHeroCard(
            title = "Moon",
            imageUrl = null,
            isLight = false,
            label = "Full Moon • 100%",
            modifier = Modifier.padding(16.dp),
            gradientStart = Color.Black,
            gradientEnd = Color.Black,
            fallbackMessage = "Moon image unavailable"
        )
    }
}
