package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Sample renderings of MORiseTransitSetCard with different data combinations.
 */
object ComposableSingletonsMORiseTransitSetCard {
    
    /**
     * Sample with the data fields populated.
     */
    @Composable
    fun renderFullSet() {
        MORiseTransitSetCard(
            riseTime = "06:30",
            transitTime = "12:45",
            setTime = "18:30",
            riseDirection = "90° E",
            setDirection = "270° W",
            transitAltitude = "45.3°",
            altitude = "23.5°",
            azimuth = "180° S",
            rightAscension = "12h 34m",
            declination = "+23° 45'",
            hourAngle = "+14m 23s"
        )
    }
    
    /**
     * Sample with only transit time and altitude.
     */
    @Composable
    fun renderOnlyTransit() {
        // Rise and set are passed as null, and the arguments left out take their defaults. This
        // shows the card with transit data only.
        MORiseTransitSetCard(
            riseTime = null,
            transitTime = "12:45",
            setTime = null,
            transitAltitude = "23.5°"
        )
    }
}

// Lambdas rendering the sample cards
fun getRenderFullSet(): @Composable () -> Unit = @Composable {
    ComposableSingletonsMORiseTransitSetCard.renderFullSet()
}

/**
 * These top-level functions can call the renderers only because the renderers are public.
 */
fun getRenderOnlyTransit(): @Composable () -> Unit = @Composable {
    ComposableSingletonsMORiseTransitSetCard.renderOnlyTransit()
}
